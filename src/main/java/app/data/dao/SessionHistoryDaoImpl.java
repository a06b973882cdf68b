/*
 * Implements SessionHistoryDao over a Room database for session_history_table. deleteSession runs
 * a delete-by-id adapter inside a transaction. getSessionById maps one row to a SessionHistory,
 * decoding its three list columns from JSON with converter. observeSessions hands a newest-first
 * query to SessionHistoryFactory and turns the result into a PagingSource. SessionHistoryQuery
 * reaches the same converter through the factory's dao when it converts each page, so single
 * lookups and paged loads decode lists identically.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.history.SessionHistory;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.paging.DataSource;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.coroutines.Continuation;

public final class SessionHistoryDaoImpl implements SessionHistoryDao {

  /**
   * Decodes the exercises, bpms and improvements columns; a single instance serves this DAO and
   * its paged loads.
   */
  public final StringListConverter converter;

  public final EntityDeletionOrUpdateAdapter<SessionHistory> __deletionAdapterOfSessionHistory;

  public final RoomDatabase __db;

  public SessionHistoryDaoImpl(RoomDatabase database) {
    this.__db = database;
    this.converter = new StringListConverter();
    __deletionAdapterOfSessionHistory =
      new EntityDeletionOrUpdateAdapter<SessionHistory>(database) {
        @Override
        public String createQuery() {
          return "DELETE FROM `session_history_table` WHERE `id` = ?";
        }

        @Override
        public void bind(
          SupportSQLiteStatement statement,
          SessionHistory value
        ) {
          // Only id is bound, so the session's other fields do not affect which row is deleted.
          statement.bindLong(1, value.id);
        }
      };
  }

  @Override
  public Object deleteSession(final SessionHistory SessionHistory,
      final Continuation<? super kotlin.Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        // endTransaction() runs in finally after success or failure; setTransactionSuccessful()
        // only after the delete returns normally.
        __db.beginTransaction();
        try {
          // An id with no row deletes nothing, and the transaction still commits.
          __deletionAdapterOfSessionHistory.handle(SessionHistory);
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getSessionById(final long id, final Continuation<? super SessionHistory> continuation) {
    final String _sql = "SELECT * FROM session_history_table WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false: a plain read with no transaction; the signal lets CoroutinesRoom cancel the query
    // along with the awaiting coroutine.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SessionHistory>() {
      @Override
      public SessionHistory call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is resolved by name before any row is read, so a missing column
          // throws instead of reading the wrong data.
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfExercises = CursorUtil.getColumnIndexOrThrow(_cursor, "exercises");
          final int _cursorIndexOfBpms = CursorUtil.getColumnIndexOrThrow(_cursor, "bpms");
          final int _cursorIndexOfImprovements = CursorUtil.getColumnIndexOrThrow(_cursor, "improvements");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final SessionHistory _result;
          // Only the first matching row is mapped, and no match resumes the caller with null.
          if(_cursor.moveToFirst()) {
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpExercises;
            if (_cursor.isNull(_cursorIndexOfExercises)) {
              _tmpExercises = null;
            } else {
              _tmpExercises = _cursor.getString(_cursorIndexOfExercises);
            }
            final List<String> _tmpExercises1;
            // Null column text is passed on as well; Gson's fromJson returns null for null input,
            // so this list can be null.
            _tmpExercises1 = converter.jsonToList(_tmpExercises);
            final String _tmpBpms;
            if (_cursor.isNull(_cursorIndexOfBpms)) {
              _tmpBpms = null;
            } else {
              _tmpBpms = _cursor.getString(_cursorIndexOfBpms);
            }
            final List<String> _tmpBpms1;
            _tmpBpms1 = converter.jsonToList(_tmpBpms);
            final String _tmpImprovements;
            if (_cursor.isNull(_cursorIndexOfImprovements)) {
              _tmpImprovements = null;
            } else {
              _tmpImprovements = _cursor.getString(_cursorIndexOfImprovements);
            }
            final List<String> _tmpImprovements1;
            _tmpImprovements1 = converter.jsonToList(_tmpImprovements);
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result = new SessionHistory(_tmpTime,_tmpTitle,_tmpExercises1,_tmpBpms1,_tmpImprovements1,_tmpNote,_tmpId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement serves this single query only, so it is released together with the
          // cursor.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public PagingSource<Integer, SessionHistory> observeSessions() {
    // Newest sessions first, so the first page holds the latest times.
    final String _sql = "SELECT * FROM session_history_table ORDER BY time DESC";
    // Takes no arguments; the statement is passed to the factory, which owns it from here on.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Pages are loaded through SessionHistoryQuery
    final DataSource.Factory<Integer, SessionHistory> _factory = new SessionHistoryFactory(this, _statement);
    // asPagingSourceFactory adapts the DataSource.Factory, and invoke builds one source, so each
    // call to observeSessions returns a new PagingSource.
    return _factory.asPagingSourceFactory().invoke();
  }
}
