/*
 * Hilt entry point; HiltBindingFragment casts its generated component to it to inject
 * RoutineListFragment.
 */
package app.routinelist.ui;

import ca.jalsaro.virtuosity.screens.routine_list.RoutineListFragment;

public interface RoutineListEntryPoint {
    void injectFragment(RoutineListFragment injectee);
}
