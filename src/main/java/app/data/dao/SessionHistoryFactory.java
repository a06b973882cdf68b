/*
 * Paging asks this factory for a new source whenever the previous one is invalidated; every source
 * shares the one dao and query held here.
 */
package app.data.dao;

import app.history.SessionHistory;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

/**
 * Creates the paged source of SessionHistoryDaoImpl.observeSessions over its query; each source
 * decodes rows with the converter of dao.
 */
public final class SessionHistoryFactory extends DataSource.Factory<Integer, SessionHistory> {
  public final SessionHistoryDaoImpl dao;

  public final RoomSQLiteQuery statement;

  public SessionHistoryFactory(SessionHistoryDaoImpl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public SessionHistoryQuery create() {
    // Each call builds a fresh source over the same statement, named with session_history_table.
    return new SessionHistoryQuery(this, dao.__db, statement, false, true, "session_history_table");
  }
}
