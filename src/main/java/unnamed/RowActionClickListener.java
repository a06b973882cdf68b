/*
 * Reports a click on a routine exercise row to one of two Kotlin function objects, and both
 * receive the row's exercise index. Kind 0 calls the two-argument presenter with that index and
 * the RoutineExercise's duration. Kind 1 calls the one-argument callback with the index alone.
 */
package unnamed;

import android.view.View;

import app.routine.RoutineExercise;
import app.ixrotix.RowSource;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RowActionClickListener implements View.OnClickListener {
    public final Object row;
    public final Object value;
    public final Object presenter;
    public final Object callback;
    public final int kind;

    @Override // android.view.View.OnClickListener
    public final void onClick(final View view) {
        switch (this.kind) {
            // For kind 0, row, value and presenter must hold the right types; callback is not
            // read.
            case 0: {
                ((Function2) this.presenter)
                        .invoke(
                                ((RowSource.RowItem) this.row).exerciseIndex(),
                                ((RoutineExercise) this.value).duration
                        );
                return;
            }
            // For kind 1, only row and callback are read, so value and presenter may be anything.
            case 1: {
                ((Function1) this.callback).invoke(((RowSource.RowItem) this.row).exerciseIndex());
                return;
            }
            default: {
                // Any other kind throws a NullPointerException.
                throw null;
            }
        }
    }

    public RowActionClickListener(
            final int kind,
            final Object row,
            final Object value,
            final Object presenter,
            final Object callback) {
        this.kind = kind;
        this.row = row;
        this.value = value;
        this.presenter = presenter;
        this.callback = callback;
    }
}
