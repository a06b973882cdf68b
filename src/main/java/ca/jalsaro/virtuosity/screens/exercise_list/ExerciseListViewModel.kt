package ca.jalsaro.virtuosity.screens.exercise_list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.exercises.usecase.ExerciseLatestBpm
import app.exercises.usecase.HistoryRepository
import app.ui.exercises.ExerciseListState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * ViewModel to tie together the Exercise List layout with the [HistoryRepository] for obtaining the exercises.
 */
class ExerciseListViewModel(private val useCase: HistoryRepository) : ViewModel() {

    // Search states
    private var nameQuery: String = ""

    /**
     * [StateFlow] which houses the current state of the exercise list.
     */
    val state = MutableStateFlow<ExerciseListState>(ExerciseListState.Empty)

    @JvmField val exerciseSet = linkedSetOf<ExerciseLatestBpm>()
    val resultCount = MutableStateFlow<Int>(0)

    init {
        viewModelScope.launch {
            useCase.dao.observeAll().collect {
                // Each list from the DAO is wrapped with the current query, so a filter set
                // earlier stays applied when the stored exercises change.
                state.emit(ExerciseListState.Loaded(it, nameQuery))
            }
        }
    }

    /**
     * Sets the name query, updating the state with the matches based on it.
     */
    fun setNameQuery(name: String) {
        // Normalized and stored before launching, so later DAO emissions in init use the same
        // query.
        nameQuery = name.lowercase().trim()
        viewModelScope.launch {
            (state.value as? ExerciseListState.Loaded)?.let {
                // Re-filters the last loaded list; while the state is still Empty nothing is
                // emitted here, and the next DAO emission picks up the query instead.
                state.emit(ExerciseListState.Loaded(it.allExercises, nameQuery))
            }
        }
    }


}
