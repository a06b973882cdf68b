/*
 * Deletes the given routine through the repository's DAO, nothing else.
 */
package app.routine

class DeleteRoutineCoroutine(
    private val useCase: RoutineRepository,
    private val routine: Routine
) {

    suspend operator fun invoke() {
        useCase.dao.deleteRoutine(routine)
    }
}
