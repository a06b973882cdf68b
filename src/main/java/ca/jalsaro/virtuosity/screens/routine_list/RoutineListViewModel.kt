/*
 * Two flows feed state: the stored routines from the routine DAO, and savedSession, which
 * loadSavedSession and discardSession set. combine rebuilds the whole item list whenever either
 * flow changes, so a session card appears or goes without reloading the routines. Deletion reads
 * selectedRoutine, which the screen sets before opening its confirmation dialog.
 */
package ca.jalsaro.virtuosity.screens.routine_list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.routine.DeleteRoutineCoroutine
import app.routine.Routine
import app.routine.RoutineRepository
import app.routinelist.ui.ExerciseNumbering
import app.routinelist.ui.RoutineListItem
import app.routinelist.ui.RoutineListState
import java.time.Instant
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * ViewModel of the routine list: the stored routines by name with numbered previews of their
 * exercises, and the card of an unfinished session while one is kept.
 */
class RoutineListViewModel(val repository: RoutineRepository) : ViewModel() {

    /**
     * Loading until the first combined list arrives.
     */
    val state = MutableStateFlow<RoutineListState>(RoutineListState.Loading.INSTANCE)

    private val savedSession = MutableStateFlow<RoutineListItem.SavedSessionCard?>(null)

    /**
     * Routine of the kept unfinished session, read by loadSavedSession.
     */
    var savedRoutineId = 0L

    /**
     * Held so discardSession can cancel a load that is still running.
     */
    private var loadingSavedSession: Job? = null

    /**
     * The routine whose deletion waits for the confirmation dialog's answer.
     */
    var selectedRoutine: RoutineListItem.RoutineCard? = null

    init {
        viewModelScope.launch {
            repository.routineDao.getRoutines().combine(savedSession) { routines, session ->
                val items = ArrayList<RoutineListItem>()
                // Item order: the session card if any, the header, one card per routine, then the
                // footer.
                session?.let { items.add(it) }
                items.add(RoutineListItem.HeaderItem.INSTANCE)
                routines.mapTo(items) {
                    // Numbers the exercises from 1: "1. Scales", "2. Arpeggios", ...
                    val counter = Ref.IntRef().apply { element = 1 }
                    // Each routine gets a fresh counter, so every preview starts at 1, and the
                    // lines are joined with newlines, one exercise per line.
                    RoutineListItem.RoutineCard(
                        it.routine.id,
                        it.routine.name,
                        it.exercises.map(ExerciseNumbering(counter)).joinToString("\n")
                    )
                }
                items.add(RoutineListItem.FooterItem.INSTANCE)
                RoutineListState.Loaded(items)
            }.collect { state.value = it }
        }
    }

    /**
     * Shows the card of the unfinished session while saved_session_table holds one; its routine
     * and start time are kept in the preferences.
     */
    fun loadSavedSession() {
        loadingSavedSession = viewModelScope.launch {
            // 0 when no session id is stored.
            savedRoutineId = repository.preferences.getLong("SAVED_SESSION_ID", 0L)
            val name = repository.sessionDao.getSessionName(savedRoutineId)
            // The card needs both a name for the stored routine and at least one row in the
            // session table; otherwise it is cleared. A missing start time reads as 0, the epoch.
            savedSession.value =
                if (name == null || repository.sessionDao.getAllSessions().isEmpty()) null
                else RoutineListItem.SavedSessionCard(
                    name,
                    Instant.ofEpochMilli(repository.preferences.getLong("SAVED_SESSION_TIME", 0L)),
                    -3L,
                    0
                )
        }
    }

    /**
     * Forgets the unfinished session: its rows, routine, start time and note.
     */
    fun discardSession() {
        // A load still reading the session it discards would bring its card back.
        loadingSavedSession?.cancel()
        // Runs on the IO dispatcher, and the card goes only after the rows and preferences are
        // cleared.
        viewModelScope.launch(Dispatchers.IO) {
            repository.sessionDao.clearSessions()
            // apply writes the preferences in the background without waiting.
            repository.preferences.edit()
                .remove("SAVED_SESSION_ID")
                .remove("SAVED_SESSION_TIME")
                .remove("SAVED_SESSION_NOTE")
                .apply()
            savedSession.value = null
        }
    }

    fun deleteSelectedRoutine() {
        // Nothing happens if no card was chosen.
        val card = selectedRoutine ?: return
        viewModelScope.launch {
            DeleteRoutineCoroutine(repository, Routine(card.name, card.id))()
            // The saved session is reloaded after the deletion, so its card is rebuilt from what
            // remains stored.
            loadSavedSession()
        }
    }
}
