/*
 * Passes a routine name and its exercises straight to the DAO to create it.
 */
package app.routine

class CreateRoutineCoroutine(
    private val useCase: RoutineRepository,
    private val name: String,
    private val routineExercises: List<RoutineExercise>
) {

    suspend operator fun invoke() {
        useCase.dao.createRoutine(name, routineExercises)
    }
}
