package app.ixrotix

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.routine.CreateRoutineCoroutine
import app.routine.DeleteRoutineCoroutine
import app.routine.RoutineRepository
import app.routine.UpdateRoutineCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class IxroTixViewModel(
    private val routineId: Long,
    private val useCase: RoutineRepository
) : ViewModel() {

    var state = MutableStateFlow<EditorState>(EditorState.IdleState.instance)
    var selectedIndex = -1

    init {
        // An id of 0 starts a new routine at once; other ids leave IdleState until loading
        // completes.
        when (routineId) {
            0L -> state.value = EditorState.NewRoutineState(ArrayList(), "")
            else -> viewModelScope.launch {
                state.value = when (val routine = useCase.dao.getRoutineById(routineId)) {
                    // An id with no stored routine ends in LoadedState, not EditingState.
                    null -> EditorState.LoadedState.instance
                    else -> {
                        // Mutable copy so the editor can change the exercises.
                        val exercises = useCase.dao.getRoutineExercises(routineId).toMutableList()
                        EditorState.EditingState(
                            routine,
                            exercises,
                            routine.name
                        )
                    }
                }
            }
        }
    }

    /**
     * Stores a new routine, or the changes to the edited one, under the name and exercises of the
     * current state.
     */
    suspend fun save() {
        when (val state = state.value) {
            is EditorState.NewRoutineState ->
                CreateRoutineCoroutine(useCase, state.nameInputText, state.exercises)()
            // Reads the stored rows without suspending, so it must leave the main thread.
            is EditorState.EditingState -> withContext(Dispatchers.IO) {
                UpdateRoutineCoroutine(useCase, routineId, state.exercises, state.nameInputText)()
            }
        }
    }

    suspend fun delete() {
        (state.value as? EditorState.EditingState)?.let { DeleteRoutineCoroutine(useCase, it.routine)() }
    }

    interface Factory

}
