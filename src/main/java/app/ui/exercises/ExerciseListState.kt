/*
 * Screen state for the exercise list: either empty, or loaded with all exercises and a search
 * query.
 */
package app.ui.exercises

import app.exercises.usecase.ExerciseLatestBpm

sealed class ExerciseListState {
    object Empty : ExerciseListState()
    data class Loaded(
        val allExercises: List<ExerciseLatestBpm>,
        val query: String
    ) : ExerciseListState() {
        /**
         * Only names are lowercased, so the query must already be lowercase; an empty query keeps
         * all.
         */
        val filteredExercises = allExercises.filter { it.name.lowercase().contains(query) }
    }
}
