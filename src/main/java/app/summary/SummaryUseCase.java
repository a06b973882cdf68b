/*
 * Gives the summary screen one Flow of the latest session history; it is fetched from the DAO
 * once, when the object is built, and every collector shares it.
 */
package app.summary;

import app.data.dao.SessionHistoryDao2;
import app.history.SessionHistory;

import kotlinx.coroutines.flow.Flow;

/**
 * The latest completed session, as the summary screen shows it.
 */
public final class SummaryUseCase {
    public final Flow<SessionHistory> history;

    public SummaryUseCase(SessionHistoryDao2 dao) {
        this.history = dao.observeSessionHistory();
    }
}
