package app.data.dao;

import app.history.SessionHistory;

import k.r.h1;
import o.l.d;

public interface SessionHistoryDao {

  Object deleteSession(SessionHistory SessionHistory, d<? super o.j_2> continuation);

  Object getSessionById(long id, d<? super SessionHistory> continuation);

  /**
   * Pages are keyed by Integer; ordering is newest first, set in observeSessions.
   */
  h1<Integer, SessionHistory> observeSessions();
}
