/*
 * Tells RecyclerView's DiffUtil how to match exercise rows between two lists and when a matched
 * row needs rebinding.
 */
package app.ui.exercises;

import app.exercises.usecase.ExerciseLatestBpm;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class ExerciseDiffCallback extends DiffUtil.ItemCallback<ExerciseLatestBpm> {
    // Equal items count as unchanged only while their membership in the two selection sets agrees.
    @Override
    public boolean areContentsTheSame(ExerciseLatestBpm oldObject, ExerciseLatestBpm newObject) {
        ExerciseLatestBpm oldItem = (ExerciseLatestBpm)oldObject;
        ExerciseLatestBpm newItem = (ExerciseLatestBpm)newObject;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Both lookups use oldItem. The row is rebound when it is in only one of the two static
        // selection sets on ExerciseListAdapter, so a change in selection redraws it even if the
        // data is equal.
        return Intrinsics.areEqual(oldItem, newItem) && ((ExerciseListAdapter.lastSelectedExercises.contains(oldItem) == ExerciseListAdapter.selectedExercises.contains(oldItem)));
    }

    @Override
    public boolean areItemsTheSame(ExerciseLatestBpm oldObject, ExerciseLatestBpm newObject) {
        ExerciseLatestBpm oldItem = (ExerciseLatestBpm)oldObject;
        ExerciseLatestBpm newItem = (ExerciseLatestBpm)newObject;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Rows are matched by name and bpm together, not by an id. A new bpm for the same name
        // therefore shows as a removal plus an insertion rather than a change.
        return Intrinsics.areEqual(oldItem.name, newItem.name) && Intrinsics.areEqual(oldItem.bpm, newItem.bpm);
    }
}
