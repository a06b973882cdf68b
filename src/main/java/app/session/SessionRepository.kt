/*
 * Loads a practice session's exercises and resets the kept session when needed. getExercises
 * either returns the stored session rows unchanged, or replaces them with the routine's exercises
 * and records the routine id, start time and an empty note in the preferences.
 */
package app.session

import android.content.SharedPreferences
import app.data.dao.SessionDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The practice session's data: its exercises in the DAO, and in the preferences the routine it
 * belongs to, when it started and its note.
 */
class SessionRepository(
    val dao: SessionDao,
    val preferences: SharedPreferences
) {
    suspend fun getSessionName(routineId: Long): String = dao.getSessionName(routineId)

    /**
     * The kept unfinished session if it is this routine's; otherwise a new one from the routine's
     * exercises, each with its BPM record, which replaces the kept one.
     */
    suspend fun getExercises(routineId: Long): List<SessionExercise> {
        val kept = dao.getAllSessions()
        // Example: the saved id is 5 and rows exist. A call for routine 5 returns those rows and
        // leaves the start time untouched. A call for routine 7 rebuilds everything and resets the
        // time.
        if (kept.isNotEmpty() && preferences.getLong("SAVED_SESSION_ID", 0L) == routineId) {
            return kept
        }
        val exercises = dao.getSessionsForRoutine(routineId)
        // Clearing must finish before the inserts, or the new rows would mix with the old
        // session's.
        withContext(Dispatchers.IO) { dao.clearSessions() }
        exercises.forEach { dao.insertSession(it) }
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        preferences.edit()
            .putLong("SAVED_SESSION_ID", routineId)
            .putLong("SAVED_SESSION_TIME", System.currentTimeMillis())
            .putString("SAVED_SESSION_NOTE", "")
            .apply()
        return exercises
    }
}
