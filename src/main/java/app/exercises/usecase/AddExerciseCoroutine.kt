package app.exercises.usecase

class AddExerciseCoroutine(
    private val useCase: ExerciseListUseCase,
    val name: String,
) {
    suspend operator fun invoke() {
        // Every new exercise is inserted with id 0L, so the database gives it the next id.
        useCase.dao.insertExercise(ExerciseName(name, 0L))
    }
}
