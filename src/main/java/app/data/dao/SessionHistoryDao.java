/*
 * Declares session history access: a suspending delete, a suspending lookup by id, and a
 * PagingSource over all sessions.
 */
package app.data.dao;

import app.history.SessionHistory;

import androidx.paging.PagingSource;
import kotlin.coroutines.Continuation;

public interface SessionHistoryDao {

  Object deleteSession(SessionHistory SessionHistory, Continuation<? super kotlin.Unit> continuation);

  Object getSessionById(long id, Continuation<? super SessionHistory> continuation);

  PagingSource<Integer, SessionHistory> observeSessions();
}
