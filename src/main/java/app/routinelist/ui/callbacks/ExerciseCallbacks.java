/*
 * Receives the routine list's clicks. The two item methods get the clicked item, while the two
 * control methods take none, since only the single unfinished session card has controls.
 */
package app.routinelist.ui.callbacks;

import app.routinelist.ui.RoutineListItem;

/**
 * Clicks on the routine list's items, reached through DispatchClickListener (item clicks) and
 * ControlClickListener (the unfinished session card's two controls).
 */
public interface ExerciseCallbacks {
    void onItemClick(RoutineListItem item);

    void onItemActionClick(RoutineListItem item);

    void onPrimaryControlClick();

    void onSecondaryControlClick();
}
