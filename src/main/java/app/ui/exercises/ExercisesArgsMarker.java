package app.ui.exercises;

/** Extra parameter type taken by the navigation action constructors of this package. */
public class ExercisesArgsMarker {}
