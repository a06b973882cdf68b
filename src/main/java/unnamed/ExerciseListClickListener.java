package unnamed;

import android.view.View;

import app.exercises.usecase.ExerciseLatestBpm;
import app.exercises.usecase.ExerciseName;

import ca.jalsaro.virtuosity.screens.exercise_list.ExerciseListFragment;

import java.util.ArrayList;

public final class ExerciseListClickListener implements View.OnClickListener {
    public final int kind;
    public final Object fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(final View view) {
        switch (this.kind) {
            // Kind 0 only navigates back, without returning a result.
            case 0: {
                ((ExerciseListFragment) this.fragment).r0().onBackPressed();
                return;
            }
            // Kind 1 returns the selected exercises as id/name pairs, then navigates back.
            case 1: {
                final ExerciseListFragment in = (ExerciseListFragment) this.fragment;
                o.e[] results = new o.e[1];
                Iterable selected = o.k.b.m(ExerciseListFragment.getViewModel(in).selectedExercises);
                ArrayList list = new ArrayList<>(l.c.a.a.a_2.w(selected, 10));
                // Only id and name carry over into the result.
                for (ExerciseLatestBpm exercise : (Iterable<ExerciseLatestBpm>) selected) {
                    list.add(new ExerciseName(exercise.id, exercise.name));
                }
                results[0] = new o.e<>("ADD_EXERCISE_RESULTS", list);
                // Result is handed over before navigating back.
                k.h.a_2.G(in, "ADD_EXERCISE_RESULTS", k.h.a_2.d(results));
                ((ExerciseListFragment) this.fragment).r0().onBackPressed();
                return;
            }
            default: {
                // Any other kind throws NullPointerException when clicked.
                throw null;
            }
        }
    }

    public ExerciseListClickListener(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
