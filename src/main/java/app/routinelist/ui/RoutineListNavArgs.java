/*
 * Empty type with no members; the navigation action constructors accept an instance of it.
 */
package app.routinelist.ui;

public class RoutineListNavArgs {
}
