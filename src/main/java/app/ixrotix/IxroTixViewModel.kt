package app.ixrotix

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.routine.RoutineRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class IxroTixViewModel(
    private val routineId: Long,
    private val useCase: RoutineRepository
) : ViewModel() {

    var state = MutableStateFlow<IxroTixState>(IxroTixState.IdleState)
    var selectedIndex = -1

    init {
        // An id of 0 starts a new routine at once; other ids leave IdleState until loading
        // completes.
        when (routineId) {
            0L -> state.value = IxroTixState.NewRoutineState(ArrayList(), "")
            else -> viewModelScope.launch {
                state.value = when (val routine = useCase.dao.getRoutine(routineId)) {
                    // An id with no stored routine ends in LoadedState, not EditingState.
                    null -> IxroTixState.LoadedState
                    else -> {
                        // Mutable copy so the editor can change tempRoutine.
                        val exercises = useCase.dao.getExercises(routineId).toMutableList()
                        IxroTixState.EditingState(
                            routine = routine,
                            tempRoutine = exercises,
                            tempRoutineName = routine.name
                        )
                    }
                }
            }
        }
    }

    interface EditorState

}
