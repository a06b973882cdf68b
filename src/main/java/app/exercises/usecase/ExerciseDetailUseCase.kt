package app.exercises.usecase

import app.data.dao.ExerciseDao
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import kotlinx.coroutines.flow.MutableStateFlow

class ExerciseDetailUseCase(
    val dao: ExerciseDao,
) {
    val state: MutableStateFlow<ExerciseDetailState> = MutableStateFlow(ExerciseDetailState.Loading)

    /**
     * Always emits Loading first, then exactly one of Empty or Loaded for the exercise's samples
     * after since.
     */
    suspend fun getExerciseHistorySince(exerciseId: Long, since: Long) {
        state.emit(ExerciseDetailState.Loading)

        val samples = dao.getBpmHistory(exerciseId, since).map { Entry(it.time.toFloat(), it.bpm.toFloat()) }

        // The Empty branch must come first, because maxOf, minOf, first and last throw on an empty
        // list.
        state.emit(
            if (samples.isEmpty()) ExerciseDetailState.Empty else ExerciseDetailState.Loaded(
                maxBpm = samples.maxOf { it.y },
                minBpm = samples.minOf { it.y },
                avgBpm = samples.map { it.y }.average().toInt(),
                periodImprovement = (samples.last().y - samples.first().y).toInt(),
                dataSet = LineDataSet(samples, null)
            )
        )
    }

    sealed class ExerciseDetailState {
        object Loading : ExerciseDetailState()
        object Empty : ExerciseDetailState()

        /**
         * A sample of data as seen in exercise details page.
         *
         * @param maxBpm        Maximum recorded bpm
         * @param minBpm        Minimum recorded bpm
         * @param avgBpm        Mean recorded bpm
         * @param periodImprovement Difference between first and last exercise session
         * @param dataSet           Coordinate data to draw.
         */
        data class Loaded(
            val maxBpm: Float,
            val minBpm: Float,
            val avgBpm: Int,
            val periodImprovement: Int,
            val dataSet: LineDataSet,
        ) : ExerciseDetailState()
    }
}
