package app.ui.history;

/** Extra parameter type taken by the navigation action constructors of this package. */
public class HistoryArgsMarker {}
