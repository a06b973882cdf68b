/*
 * Keeps one exercise's detail state: init collects that exercise from the DAO into state for as
 * long as viewModelScope lives, while history exposes the use case's own flow unchanged.
 */
package app.exercise

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.exercises.usecase.ExerciseDetailUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ExerciseDetailViewModel(
    val exerciseId: Long,
    val detailUseCase: ExerciseDetailUseCase
) : ViewModel() {

    val state = MutableStateFlow<ExerciseDetailState>(ExerciseDetailState.Idle.INSTANCE)

    init {
        viewModelScope.launch {
            // A null exercise maps to Loading, not back to Idle.
            detailUseCase.dao.observeExercise(exerciseId).collect { exc ->
                state.emit(if (exc != null) ExerciseDetailState.Loaded(exc) else ExerciseDetailState.Loading.INSTANCE)
            }
        }
    }

    val history: StateFlow<ExerciseDetailUseCase.ExerciseDetailState> = detailUseCase.state

    var selectedRange: Int = -1

    interface Listener
}
