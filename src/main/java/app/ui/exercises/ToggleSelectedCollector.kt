/*
 * Emits the size of the view model's exercise set into its result count flow, suspending until
 * emitted.
 */
package app.ui.exercises

import ca.jalsaro.virtuosity.screens.exercise_list.ExerciseListViewModel

class ToggleSelectedCollector(private val model: ExerciseListViewModel) {
    suspend fun emitCount() = model.resultCount.emit(model.exerciseSet.size)
}
