/*
 * Handles two ExerciseListFragment buttons by kind: 0 only goes back, and 1 returns the selected
 * exercises to the caller and then goes back. The results go out through the fragment result API
 * as a list of ExerciseName. The string ADD_EXERCISE_RESULTS serves both as the request key and as
 * the bundle key.
 */
package unnamed;

import android.view.View;

import app.exercises.usecase.ExerciseLatestBpm;
import app.exercises.usecase.ExerciseName;

import ca.jalsaro.virtuosity.screens.exercise_list.ExerciseListFragment;

import java.util.ArrayList;
import java.util.List;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class ExerciseListClickListener implements View.OnClickListener {
    public final int kind;
    public final Object fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                ((ExerciseListFragment) this.fragment).requireActivity().onBackPressed();
                return;
            }
            case 1: {
                final ExerciseListFragment listFragment = (ExerciseListFragment) this.fragment;
                Pair[] results = new Pair[1];
                // The view model's exercise set is copied into a list first, so the loop runs on a
                // snapshot, and the ArrayList is sized to match it.
                List<ExerciseLatestBpm> selected = CollectionsKt.toList(ExerciseListFragment.getViewModel(listFragment).exerciseSet);
                ArrayList<ExerciseName> list = new ArrayList<>(selected.size());
                for (ExerciseLatestBpm exercise : selected) {
                    list.add(new ExerciseName(exercise.name, exercise.id));
                }
                results[0] = new Pair<>("ADD_EXERCISE_RESULTS", list);
                // The result is set before onBackPressed pops this screen.
                FragmentKt.setFragmentResult(listFragment, "ADD_EXERCISE_RESULTS", BundleKt.bundleOf(results));
                listFragment.requireActivity().onBackPressed();
                return;
            }
            default: {
                // Any other kind throws a NullPointerException.
                throw null;
            }
        }
    }

    public ExerciseListClickListener(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
