/*
 * Keeps the session screen's state in a MutableStateFlow that starts at SessionState.initial. In
 * viewModelScope it then loads the session name, the exercises and a saved note, and emits Empty
 * or Content. The extension functions in this package read and replace that state.
 */
package app.session2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.session.SessionRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SessionViewModel(
    sessionId : Long,
    val useCase : SessionRepository
) : ViewModel()
{
    val state = MutableStateFlow<SessionState>(SessionState.initial)
    interface Listener
    init {
        viewModelScope.launch {
            val name = useCase.getSessionName(sessionId)
            val exercises = useCase.getExercises(sessionId)
            // A null result falls back to an empty note.
            val note = useCase.preferences.getString("SAVED_SESSION_NOTE", "") ?: ""
            // An empty exercise list yields Empty; otherwise Content starts at index 0.
            state.emit(
                if(exercises.isEmpty()) SessionState.Empty
                else SessionState.Content(
                    name,
                    exercises,
                    note,
                    0
                )
            )
        }
    }
}
