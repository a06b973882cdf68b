package app.session2

suspend fun SessionViewModel.nextExerciseCoroutine() {
    // Only Content has an index, so other states are left unchanged.
    val s = state.value
    if (s is SessionState.Content) {
        // Move on to the next exercise
        state.emit(s.copy(index = s.index + 1))
    }
}
