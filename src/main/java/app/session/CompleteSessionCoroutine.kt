package app.session

import app.history.SessionHistory

class CompleteSessionCoroutine(
    private val useCase: SessionRepository,
    private val entries: List<SessionExercise>,
    private val timestamp: Long,
    private val title: String,
    private val note: String
) {
    suspend fun run() {
        // Entries whose exercise no longer exists are left out of the update, while the history
        // below still lists every entry.
        val updatedEntries = entries.filter { useCase.dao.hasExercise(it.exerciseId) }
        val history = SessionHistory(
            timestamp,
            title,
            entries.map { it.name },
            entries.map { it.newBpm },
            // Only an increase over the previous record is shown, prefixed with "+"
            entries.map {
                // For example, 120 against a record of 115 gives "+5".
                val d = (it.newBpm.toInt() - it.bpmRecord)
                if (d > 0) "+$d" else ""
            },
            note,
            0L
        )
        useCase.dao.completeSession(updatedEntries, history, timestamp)
    }
}
