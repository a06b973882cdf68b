/*
 * Wraps a flow of routine lists so that each emitted list is turned into display items, pairing
 * every routine with the exercise names looked up by its id, and passes the new list on to the
 * downstream collector.
 */
package app.data.dao

import app.routine.Routine
import app.routine.RoutineDisplay

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Attaches the exercise name previews to every routine of the upstream list
@OptIn(InternalCoroutinesApi::class)
class RoutinesWithPreviewsFlow(
    private val upstream: Flow<List<Routine>>,
    private val previewRepository: ExerciseNameDao,
) : Flow<List<@JvmSuppressWildcards RoutineDisplay>> {

    override suspend fun collect(collector: FlowCollector<List<RoutineDisplay>>) {
        upstream.collect(object : FlowCollector<List<Routine>> {
            override suspend fun emit(value: List<Routine>) {
                val routines = value.map {
                    // Calls getExerciseNames once per routine, in list order, and emits nothing
                    // downstream until the whole list is mapped.
                    RoutineDisplay(it, previewRepository.getExerciseNames(it.id))
                }
                collector.emit(routines)
            }
        })
    }
}
