/*
 * Steps the Content state's index back by one and emits it, leaving any other state unchanged.
 */
package app.session2

suspend fun SessionViewModel.previousExerciseCoroutine() {
    val currentState = state.value
    if (currentState is SessionState.Content) {
        state.emit(currentState.copy(index = currentState.index - 1))
    }
}
