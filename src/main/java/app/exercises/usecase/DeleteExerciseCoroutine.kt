/*
 * Invoking it passes the held exercise to the detail use case's dao.deleteExercise.
 */
package app.exercises.usecase

class DeleteExerciseCoroutine(
    val useCase: ExerciseDetailUseCase,
    val exercise: ExerciseName,
) {
    suspend operator fun invoke() {
        useCase.dao.deleteExercise(exercise)
    }
}
