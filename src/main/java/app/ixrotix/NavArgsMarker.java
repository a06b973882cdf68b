package app.ixrotix;

/**
 * Marker parameter type for the navigation action constructors.
 */
public class NavArgsMarker {
}
