/*
 * Runs DeleteSessionHistoryCoroutine for the given id, handing it this use case and its dao.
 */
package app.history

import app.data.dao.SessionHistoryDao

class HistoryUseCase(
    val dao: SessionHistoryDao,
) {
    suspend fun deleteSessionHistory(id: Long) {
        DeleteSessionHistoryCoroutine(this, id)()
    }
}
