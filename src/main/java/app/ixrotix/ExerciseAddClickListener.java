/*
 * Reinserts a stored RoutineExercise at a stored index into the live exercise list of the view
 * model's current state, then hands that list to the fragment's adapter.
 */
package app.ixrotix;

import android.view.View;

import app.routine.RoutineExercise;

import ca.jalsaro.virtuosity.screens.routine_editor.IxroTixFragment;

import java.util.List;
import java.util.Objects;

/**
 * Inserts an exercise back at its position and refreshes the shown list.
 */
public final class ExerciseAddClickListener implements View.OnClickListener {
    public final IxroTixFragment fragment;
    public final RoutineExercise exercise;
    public final int position;

    @Override
    public final void onClick(View view) {
        IxroTixViewModel viewModel = fragment.getViewModel();
        // Throws NullPointerException if the fragment has no view model yet.
        Objects.requireNonNull(viewModel);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exercise, "exercise");
        List<RoutineExercise> exercises = viewModel.getState().getValue().getExercises();
        // List.add shifts the item at position and every later item one place right. Position must
        // lie in 0..size or it throws IndexOutOfBoundsException.
        exercises.add(position, exercise);
        fragment.adapter.submitList(fragment.getViewModel().getState().getValue().getExercises());
    }

    public ExerciseAddClickListener(IxroTixFragment ixroTixFragment, RoutineExercise routineExercise, int position) {
        this.fragment = ixroTixFragment;
        this.exercise = routineExercise;
        this.position = position;
    }
}
