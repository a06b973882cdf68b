/*
 * Forwards a click to one of two ExerciseCallbacks methods, chosen by the kind given at
 * construction: 0 calls onPrimaryControlClick and 1 calls onSecondaryControlClick.
 */
package unnamed;

import android.view.View;

import app.routinelist.ui.callbacks.ExerciseCallbacks;

public final class ControlClickListener implements View.OnClickListener {
    public final Object extra;
    public final Object target;
    public final int kind;

    @Override // android.view.View.OnClickListener
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                // target must be an ExerciseCallbacks, or this cast throws ClassCastException at
                // click time.
                final ExerciseCallbacks callbacks = (ExerciseCallbacks) this.target;
                callbacks.onPrimaryControlClick();
                return;
            }
            case 1: {
                final ExerciseCallbacks callbacks = (ExerciseCallbacks) this.target;
                callbacks.onSecondaryControlClick();
                return;
            }
            default: {
                // Any other kind throws a NullPointerException, because throwing null does so.
                throw null;
            }
        }
    }

    public ControlClickListener(final int kind, final Object extra, final Object target) {
        this.kind = kind;
        this.extra = extra;
        this.target = target;
    }
}
