/*
 * Keeps the floating action button in step with the selection count. It collects the view model's
 * count flow and, for each value, either labels and extends the button or shrinks it; a negative
 * count throws.
 */
package app.ui.exercises

import app.ui.binding.ListScreenBinding
import ca.jalsaro.virtuosity.R
import ca.jalsaro.virtuosity.screens.exercise_list.ExerciseListFragment
import kotlinx.coroutines.flow.collect

class AddExercisesFabUpdater(
    private val binding: ListScreenBinding,
    private val fragment: ExerciseListFragment
) {
    suspend fun update() {
        fragment.viewModel.resultCount.collect { resultCount ->

            when {
                resultCount > 0 -> {
                    // The count is passed twice: once to pick the plural form, then as the format
                    // argument.
                    binding.fab.text = fragment.resources.getQuantityString(
                        R.plurals.add_n_exercises,
                        resultCount,
                        resultCount
                    )
                    binding.fab.extend()
                }

                resultCount == 0 -> {
                    binding.fab.shrink()
                }

                else -> throw Exception("Illegal number of exercises selected: $resultCount")

            }
        }
    }
}
