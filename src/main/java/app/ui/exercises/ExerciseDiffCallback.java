package app.ui.exercises;

import app.exercises.usecase.ExerciseLatestBpm;

import k.t.b.q;

import o.n.b.j_2;

/**
 * Both checks read the adapter's static selection sets, so results depend on the selection at the
 * moment the diff runs.
 */
public final class ExerciseDiffCallback extends q.e {
    // Equal items count as unchanged only while their membership in the two selection sets differs.
    @Override
    public boolean a(Object oldObject, Object newObject) {
        ExerciseLatestBpm oldItem = (ExerciseLatestBpm)oldObject;
        ExerciseLatestBpm newItem = (ExerciseLatestBpm)newObject;
        j_2.e(oldItem, "oldItem");
        j_2.e(newItem, "newItem");
        return j_2.a(oldItem, newItem) && ((ExerciseListAdapter.lastSelectedExercises.contains(oldItem) != ExerciseListAdapter.selectedExercises.contains(oldItem)));
    }

    /**
     * Rows with equal name and bpm match; a change to either one makes a different row.
     */
    @Override
    public boolean b(Object oldObject, Object newObject) {
        ExerciseLatestBpm oldItem = (ExerciseLatestBpm)oldObject;
        ExerciseLatestBpm newItem = (ExerciseLatestBpm)newObject;
        j_2.e(oldItem, "oldItem");
        j_2.e(newItem, "newItem");
        return j_2.a(oldItem.name, newItem.name) && j_2.a(oldItem.bpm, newItem.bpm);
    }
}
