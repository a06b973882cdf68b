package app.data.dao;

import app.history.SessionHistory;

public interface SessionHistoryDao2 {
    /**
     * The implementation reads one aggregate row, so it yields at most one SessionHistory.
     */
    i.a.f2.c<SessionHistory> observeSessionHistory();
}
