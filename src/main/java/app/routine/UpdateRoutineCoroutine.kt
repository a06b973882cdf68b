/*
 * Rebuilds a routine's exercise rows from the new list and saves them, the renamed routine and the
 * surplus stored rows in one DAO call.
 */
package app.routine

class UpdateRoutineCoroutine(
    private val useCase: RoutineRepository,
    private val routineId: Long,
    private val exercises: List<RoutineExercise>,
    private val routineName: String
) {

    suspend operator fun invoke() {

        val storedSets = useCase.dao.getRoutineSets(routineId)

        // Orders start at 1, so three exercises give orders 1, 2 and 3.
        val newSets = exercises.mapIndexed { index, exercise ->
            RoutineExerciseEntity(
                routineId,
                index + 1,
                exercise.exerciseId,
                exercise.duration
            )
        }

        // Stored sets past the new exercise count are no longer part of the routine
        val setsToDelete = storedSets.filter { it.order > exercises.size }

        useCase.dao.saveRoutineChanges(
            Routine(routineName, routineId), newSets, setsToDelete
        )
    }
}
