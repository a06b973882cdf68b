/*
 * Turns a range spinner position into a cutoff in epoch milliseconds and asks the view model's use
 * case for that exercise's history since then, ignoring any return value.
 */
package app.exercise

import kotlin.time.Duration.Companion.days

class HistoryLoadCoroutine(
    private val viewModel: ExerciseDetailViewModel, private val selected: Int
) {

    suspend operator fun invoke() {

        // Spinner position picks how far back the history reaches; the last one means all time
        val time = when (selected) {
            0 -> System.currentTimeMillis() - 7.days.inWholeMilliseconds
            1 -> System.currentTimeMillis() - 30.days.inWholeMilliseconds
            2 -> System.currentTimeMillis() - (90.days.inWholeMilliseconds)
            3 -> System.currentTimeMillis() - (365.days.inWholeMilliseconds)
            // Zero is the epoch, so no history is cut off.
            4 -> 0L
            else -> throw Exception("Illegal spinner position: $selected")
        }

        viewModel.detailUseCase.getExerciseHistorySince(viewModel.exerciseId, time)
    }
}
