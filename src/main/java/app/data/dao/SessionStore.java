/*
 * Implements SessionDao with Room adapters built once in the constructor and reused: three insert
 * adapters, one update adapter and one shared delete statement, while queries are prepared per
 * call. Reads and writes go through CoroutinesRoom.execute, and each write runs in its own
 * transaction. completeSession wraps DaoDefaults.completeSession in withTransaction so that its
 * steps commit or roll back together. Saved session rows are keyed by their order column on both
 * the insert and the update path. Cursor rows become SessionExercise objects only in readSessions,
 * which both session queries share.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.exercises.usecase.ExerciseHistory;
import app.history.SessionHistory;
import app.session.SessionExercise;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * SessionDao over saved_session_table (the unfinished session, one row per exercise keyed by
 * order), session_history_table and exercise_history_table.
 */
public final class SessionStore implements SessionDao {
  public final RoomDatabase database;

  /**
   * Turns the three list fields of a SessionHistory into JSON strings when a history row is
   * written.
   */
  public final StringListConverter converter;

  /** Inserts a history entry; SessionInsertTask reads the new row's id from it. */
  public final EntityInsertionAdapter<SessionHistory> __insertionAdapterOfSessionHistory;

  public final EntityInsertionAdapter<SessionExercise> __insertionAdapterOfSessionExercise;

  public final EntityInsertionAdapter<ExerciseHistory> __insertionAdapterOfExerciseHistory;

  public final EntityDeletionOrUpdateAdapter<SessionExercise> __updateAdapterOfSessionExercise;

  public final SharedSQLiteStatement __preparedStmtOfClearSessions;

  public SessionStore(RoomDatabase database) {
    this.database = database;
    this.converter = new StringListConverter();
    this.__insertionAdapterOfSessionHistory = new EntityInsertionAdapter<SessionHistory>(database) {
      @Override
      public String createQuery() {
        // A constraint conflict aborts the insert with an exception. An id of 0 is bound through
        // nullif as NULL so the database assigns the id, and any other id is stored as given.
        return "INSERT OR ABORT INTO `session_history_table` (`time`,`title`,`exercises`,`bpms`,`improvements`,`note`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SessionHistory value) {
        statement.bindLong(1, value.time);
        statement.bindString(2, value.title);
        statement.bindString(3, converter.listToJson(value.exercises));
        statement.bindString(4, converter.listToJson(value.bpms));
        statement.bindString(5, converter.listToJson(value.improvements));
        // note is the one nullable column written here, bound as SQL NULL when absent.
        if (value.note == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.note);
        }
        // The id goes last, into the seventh placeholder inside nullif.
        statement.bindLong(7, value.id);
      }
    };
    this.__insertionAdapterOfSessionExercise = new EntityInsertionAdapter<SessionExercise>(database) {
      @Override
      public String createQuery() {
        // The row of the same order is replaced, so saving an exercise again overwrites it.
        return "INSERT OR REPLACE INTO `saved_session_table` (`order`,`exerciseId`,`name`,`duration`,`bpmRecord`,`newBpm`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SessionExercise value) {
        bindSession(statement, value);
      }
    };
    this.__insertionAdapterOfExerciseHistory = new EntityInsertionAdapter<ExerciseHistory>(database) {
      @Override
      public String createQuery() {
        // itemId follows the same rule as the history id: 0 means a new id is assigned.
        return "INSERT OR ABORT INTO `exercise_history_table` (`exerciseId`,`sessionId`,`bpm`,`time`,`itemId`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ExerciseHistory value) {
        statement.bindLong(1, value.exerciseId);
        statement.bindLong(2, value.sessionId);
        statement.bindLong(3, value.bpm);
        statement.bindLong(4, value.time);
        statement.bindLong(5, value.itemId);
      }
    };
    this.__updateAdapterOfSessionExercise = new EntityDeletionOrUpdateAdapter<SessionExercise>(database) {
      @Override
      public String createQuery() {
        // order is bound to both the SET and the WHERE clause with the same value, so an update
        // rewrites the row at that position but never moves it. A session exercise with no
        // matching order changes nothing.
        return "UPDATE OR ABORT `saved_session_table` SET `order` = ?,`exerciseId` = ?,`name` = ?,`duration` = ?,`bpmRecord` = ?,`newBpm` = ? WHERE `order` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SessionExercise value) {
        bindSession(statement, value);
        statement.bindLong(7, value.order);
      }
    };
    // The shared statement is compiled once and handed out again after each release.
    this.__preparedStmtOfClearSessions = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM saved_session_table";
      }
    };
  }

  /**
   * Positions 1 to 6 match the column list of both the insert and the update; the update adds its
   * WHERE key as position 7.
   */
  static void bindSession(SupportSQLiteStatement statement, SessionExercise value) {
    statement.bindLong(1, value.order);
    statement.bindLong(2, value.exerciseId);
    statement.bindString(3, value.name);
    statement.bindLong(4, value.duration);
    statement.bindLong(5, value.bpmRecord);
    statement.bindString(6, value.newBpm);
  }

  /**
   * Columns are looked up by name, so a query only has to return these six columns, in any order.
   * The cursor stays open, and closing it is the caller's job.
   */
  static List<SessionExercise> readSessions(Cursor cursor) {
    final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(cursor, "order");
    final int _cursorIndexOfExerciseId = CursorUtil.getColumnIndexOrThrow(cursor, "exerciseId");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
    final int _cursorIndexOfBpmRecord = CursorUtil.getColumnIndexOrThrow(cursor, "bpmRecord");
    final int _cursorIndexOfNewBpm = CursorUtil.getColumnIndexOrThrow(cursor, "newBpm");
    final List<SessionExercise> _result = new ArrayList<SessionExercise>(cursor.getCount());
    while (cursor.moveToNext()) {
      _result.add(new SessionExercise(cursor.getInt(_cursorIndexOfOrder),
          cursor.getLong(_cursorIndexOfExerciseId), cursor.getString(_cursorIndexOfName),
          cursor.getLong(_cursorIndexOfDuration), cursor.getInt(_cursorIndexOfBpmRecord),
          cursor.getString(_cursorIndexOfNewBpm)));
    }
    return _result;
  }

  @Override
  public void clearSessions() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearSessions.acquire();
    database.beginTransaction();
    try {
      // Removes every saved session row, whatever its order.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      __preparedStmtOfClearSessions.release(_stmt);
    }
  }

  @Override
  public Object getAllSessions(Continuation<? super List<SessionExercise>> continuation) {
    // Rows come back by order, the position each exercise holds in the session.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM saved_session_table ORDER BY `order`", 0);
    // The false flag marks a read, and the CancellationSignal lets a cancelled coroutine stop the
    // query.
    return CoroutinesRoom.execute(database, false, new CancellationSignal(), new Callable<List<SessionExercise>>() {
      @Override
      public List<SessionExercise> call() throws Exception {
        // Cursor and statement are both released after this one read, so each call of
        // getAllSessions prepares its own.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          return readSessions(_cursor);
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * The routine's exercises in order as a new session: the record is the exercise's highest BPM
   * (0 without history), and the new BPM starts at the record.
   */
  @Override
  public Object getSessionsForRoutine(long routineId, Continuation<? super List<SessionExercise>> continuation) {
    // The join to exercise_table drops routine rows whose exercise no longer exists. For example,
    // history BPMs 80 and 95 give bpmRecord 95 and newBpm "95" as text, and no history gives 0 and
    // "0".
    final String _sql = "SELECT `order`, exerciseId, name, duration, bpmRecord, CAST(bpmRecord AS TEXT) AS newBpm FROM ("
        + "SELECT `order`, exerciseId, name, duration, IFNULL((SELECT MAX(bpm) FROM exercise_history_table "
        + "WHERE exercise_history_table.exerciseId = routine_exercise_table.exerciseId), 0) AS bpmRecord "
        + "FROM routine_exercise_table JOIN exercise_table ON exerciseId = exercise_table.id WHERE routineId = ?) "
        + "ORDER BY `order`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, routineId);
    return CoroutinesRoom.execute(database, false, new CancellationSignal(), new Callable<List<SessionExercise>>() {
      @Override
      public List<SessionExercise> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          return readSessions(_cursor);
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertSessionEntries(final List<ExerciseHistory> session, Continuation<? super Unit> continuation) {
    // All entries go in one transaction, so a failing row leaves none of them stored.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          __insertionAdapterOfExerciseHistory.insert(session);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object completeSession(final List<SessionExercise> sessions, final SessionHistory history,
      final long time, Continuation<? super Unit> continuation) {
    // withTransaction runs every step of DaoDefaults.completeSession in one transaction, so an
    // exception at any step, such as an unreadable newBpm, rolls back the history entry and the
    // exercise rows.
    return RoomDatabaseKt.withTransaction(database, new Function1() {
      @Override
      public Object invoke(Object $continuation) {
        return DaoDefaults.completeSession(SessionStore.this, sessions, history, time, (Continuation) $continuation);
      }
    }, continuation);
  }

  @Override
  public Object insertSession(final SessionExercise sessionExercise, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          __insertionAdapterOfSessionExercise.insert(sessionExercise);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertSession(SessionHistory history, Continuation<? super Long> continuation) {
    // The Long result becomes the sessionId of the exercise rows written next in
    // DaoDefaults.completeSession.
    return CoroutinesRoom.execute(database, true, new SessionInsertTask(this, history), continuation);
  }

  @Override
  public Object updateSessions(final List<SessionExercise> sessions, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Each session exercise updates the row of its order, all in one transaction; since an
          // update creates no rows, the sessions must already be saved.
          __updateAdapterOfSessionExercise.handleMultiple(sessions);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /** Whether the exercise of this id still exists. */
  @Override
  public boolean hasExercise(long id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM exercise_table WHERE id = ?)", 1);
    _statement.bindLong(1, id);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // This query blocks on the calling thread. EXISTS always yields one row holding 1 or 0, so
      // an unknown id gives false.
      return _cursor.moveToFirst() && _cursor.getInt(0) != 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getSessionName(long routineId, Continuation<? super String> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT name FROM routine_table WHERE id = ?", 1);
    _statement.bindLong(1, routineId);
    return CoroutinesRoom.execute(database, false, new CancellationSignal(), new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // An unknown routine id yields no row and so null.
          return _cursor.moveToFirst() ? _cursor.getString(0) : null;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
