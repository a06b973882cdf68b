package app.exercises.usecase

class AddExerciseCoroutine(
    private val useCase: ExerciseListUseCase,
    val name: String,
) {
    suspend operator fun invoke() {
        // Every new exercise is inserted with timestamp 0L, whatever its name.
        useCase.dao.insertExercise(ExerciseName(name, 0L))
    }
}
