package app.routine

class UpdateRoutineCoroutine(
    private val useCase: RoutineRepository,
    private val routineId: Long,
    private val exercises: List<RoutineExercise>,
    private val routineName: String
) {

    suspend operator fun invoke() {

        val currentThings = useCase.dao.getRoutineSets(routineId)

        // Order is 1-based by list position, so three exercises get orders 1, 2, 3.
        val newThings = exercises.mapIndexed { index, s ->
            RoutineExerciseEntity(
                routineId,
                index + 1,
                s.exerciseId,
                s.duration
            )
        }

        // Stored sets past the new exercise count are no longer part of the routine
        val setsToDelete = currentThings.filter { it.order > exercises.size }

        // The routine name, rewritten sets and trimmed sets go to the DAO together.
        useCase.dao.saveRoutineChanges(
            Routine(routineName, routineId), newThings, setsToDelete
        )
    }
}
