package app.exercises.usecase

class RenameExerciseCoroutine(
    private val useCase: ExerciseDetailUseCase,
    val exercise: ExerciseName,
    val newName: String,
) {
    /**
     * Keeps the original id and replaces only the name.
     */
    suspend operator fun invoke() {
        useCase.dao
            .updateExercise(ExerciseName(newName, exercise.id))
    }
}
