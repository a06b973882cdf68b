/*
 * Rebuilds the exercise at the current index with the same fields and newBpm as its last
 * constructor argument, then swaps it into a copy of the Content state. It starts a save of that
 * exercise on the IO dispatcher and emits the copy. Any state other than Content is ignored.
 */
package app.session2

import app.session.SessionExercise
import app.session.UpdateSessionStateCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun SessionViewModel.updateBpmCoroutine(newBpm: String) {
    val currentState = state.value
    if (currentState is SessionState.Content) {
        // A new list, so the previous state's list stays unchanged.
        val updatedExercises = currentState.exercises.toMutableList()
        val currentIdx = currentState.index
        val currentItem = updatedExercises[currentIdx]

        val updatedItem = SessionExercise(
            currentItem.order,
            currentItem.exerciseId,
            currentItem.name,
            currentItem.duration,
            currentItem.bpmRecord,
            newBpm
        )

        updatedExercises[currentIdx] = updatedItem

        val updatedState = currentState.copy(exercises = updatedExercises)

        // Persist the changed exercise in the background
        val exerciseToSync = updatedState.currentExercise()
        // This launch is not awaited, so the emit below does not wait for the save.
        CoroutineScope(Dispatchers.IO).launch {
            UpdateSessionStateCoroutine(useCase, exerciseToSync).run()
        }

        state.emit(updatedState)
    }
}
