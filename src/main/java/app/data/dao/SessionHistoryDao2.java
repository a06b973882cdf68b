/*
 * Exposes the latest session history entry as an observable Flow.
 */
package app.data.dao;

import app.history.SessionHistory;

public interface SessionHistoryDao2 {
    kotlinx.coroutines.flow.Flow<SessionHistory> observeSessionHistory();
}
