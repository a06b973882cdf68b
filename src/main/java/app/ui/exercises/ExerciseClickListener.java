/*
 * Click handler for one exercise row; it forwards the row's exercise and adapter position to the
 * adapter's onItemClick callback.
 */
package app.ui.exercises;

import android.view.View;

import app.exercises.usecase.ExerciseLatestBpm;

public final class ExerciseClickListener implements View.OnClickListener {
    public final ExerciseListAdapter adapter;
    public final ExerciseLatestBpm exercise;
    public final int position;

    public ExerciseClickListener(ExerciseListAdapter adapter, ExerciseLatestBpm exercise, int position) {
        this.adapter = adapter;
        this.exercise = exercise;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Passes the position captured when the listener was built, which can be stale if the list
        // shifted since binding.
        adapter.onItemClick.invoke(exercise, position);
    }
}
