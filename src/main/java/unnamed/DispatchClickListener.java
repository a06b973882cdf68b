/*
 * Routes a list item click to ExerciseCallbacks with the bound RoutineListItem: kind 0 calls
 * onItemClick and kind 1 calls onItemActionClick. The target and item are fixed at construction,
 * so one listener instance serves one item and one action.
 */
package unnamed;

import android.view.View;

import app.routinelist.ui.RoutineListItem;
import app.routinelist.ui.callbacks.ExerciseCallbacks;

public final class DispatchClickListener implements View.OnClickListener {
    public final Object item;
    public final Object target;
    public final int kind;

    @Override // android.view.View.OnClickListener
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                // Both casts run only at click time, so wrongly typed fields fail when the view is
                // clicked, not when the listener is built.
                final ExerciseCallbacks callbacks = (ExerciseCallbacks) this.target;
                final RoutineListItem listItem = (RoutineListItem) this.item;
                callbacks.onItemClick(listItem);
                return;
            }
            case 1: {
                final ExerciseCallbacks callbacks = (ExerciseCallbacks) this.target;
                final RoutineListItem listItem = (RoutineListItem) this.item;

                callbacks.onItemActionClick(listItem);
                return;
            }
            default: {
                // Any other kind throws a NullPointerException.
                throw null;
            }
        }
    }
    
    public DispatchClickListener(final int kind, final Object target, final Object item) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }
}
