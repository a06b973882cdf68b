/*
 * Implements ExerciseDao over a Room database for exercise_table, reading history from
 * exercise_history_table. The constructor builds three SQL adapters: delete by id, rename by id,
 * and insert with an automatic id. Each write method runs one adapter inside a transaction, in a
 * Callable handed to CoroutinesRoom.execute. getBpmHistory runs a one-shot grouped query that can
 * be cancelled. observeExercise builds a Flow whose query re-runs when exercise_table changes.
 * Both reads look up column indexes by name and map cursor rows to value objects.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.exercises.usecase.ExerciseName;
import app.exercises.usecase.HistoryGraphDataPoint;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.coroutines.Continuation;

@SuppressWarnings({ "unchecked", "deprecation" })
public final class ExerciseDaoImpl implements ExerciseDao {

  // Shared by every adapter and query, and supplies the begin, commit and end calls that each
  // write wraps around its adapter.
  public final RoomDatabase __db;

  public final EntityDeletionOrUpdateAdapter<ExerciseName> __deletionAdapterOfExerciseName;

  public final EntityDeletionOrUpdateAdapter<ExerciseName> __updateAdapterOfExerciseName;

  public final EntityInsertionAdapter<ExerciseName> __insertionAdapterOfExerciseName;

  public ExerciseDaoImpl(RoomDatabase database) {
    this.__db = database;
    // Deletes by the id column.
    __deletionAdapterOfExerciseName =
      new EntityDeletionOrUpdateAdapter<ExerciseName>(database) {
        @Override
        public String createQuery() {
          return "DELETE FROM `exercise_table` WHERE `id` = ?";
        }

        @Override
        public void bind(
          SupportSQLiteStatement statement,
          ExerciseName value
        ) {
          statement.bindLong(1, value.id);
        }
      };
    __updateAdapterOfExerciseName =
      new EntityDeletionOrUpdateAdapter<ExerciseName>(database) {
        @Override
        public String createQuery() {
          // Both id placeholders get the same id, so the row key is rewritten to itself and
          // only name really changes; a constraint conflict aborts rather than replaces.
          return "UPDATE OR ABORT `exercise_table` SET `name` = ?,`id` = ? WHERE `id` = ?";
        }

        @Override
        public void bind(
          SupportSQLiteStatement statement,
          ExerciseName value
        ) {
          // A null name is bound as SQL NULL rather than passed to bindString.
          if (value.name == null) {
            statement.bindNull(1);
          } else {
            statement.bindString(1, value.name);
          }
          // Parameter 2 is the SET value for id and parameter 3 is the WHERE key.
          statement.bindLong(2, value.id);
          statement.bindLong(3, value.id);
        }
      };
    __insertionAdapterOfExerciseName =
      new EntityInsertionAdapter<ExerciseName>(database) {
        @Override
        public String createQuery() {
          // An id of 0 is bound through nullif as NULL, so the new row gets the next id.
          return "INSERT OR ABORT INTO `exercise_table` (`name`,`id`) VALUES (?,nullif(?, 0))";
        }

        @Override
        public void bind(
          SupportSQLiteStatement statement,
          ExerciseName value
        ) {
          statement.bindString(1, value.name);
          // With id 5 the row is inserted under key 5, and an existing row 5 makes the OR ABORT
          // insert throw.
          statement.bindLong(2, value.id);
        }
      };
  }

  @Override
  public Object deleteExercise(final ExerciseName exercise, Continuation<? super kotlin.Unit> continuation) {
    // The true flag marks this as a transactional write for CoroutinesRoom.execute, which runs the
    // callable and delivers its Unit result to continuation.
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        // endTransaction() runs in finally after success or failure; setTransactionSuccessful() is
        // reached only when the adapter call returns normally.
        __db.beginTransaction();
        try {
          // Only id is bound, so an exercise whose id matches no row deletes nothing and still
          // commits.
          __deletionAdapterOfExerciseName.handle(exercise);
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertExercise(final ExerciseName exercise, final Continuation<? super kotlin.Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A key conflict throws here, so setTransactionSuccessful is skipped and endTransaction
          // rolls the insert back.
          __insertionAdapterOfExerciseName.insert(exercise);
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getBpmHistory(final long exerciseId, final long since, final Continuation<? super List<HistoryGraphDataPoint>> continuation) {
    // Keeps one exercise's history rows newer than since, collapses rows that share a time into
    // their highest bpm, and sorts by time ascending. For example, rows (t=10, bpm=90), (t=10,
    // bpm=95) and (t=12, bpm=80) give the points (10, 95) and (12, 80).
    final String _sql = "\n"
        + "        SELECT time, MAX(bpm) as bpm \n"
        + "        FROM exercise_history_table\n"
        + "        WHERE exerciseId = ? AND time > ?\n"
        + "        GROUP BY time\n"
        + "        ORDER by time\n"
        + "        ";
    // Pooled query with two arguments, released in the finally block below once the cursor is
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, exerciseId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, since);
    // Lets CoroutinesRoom cancel the running query when the awaiting coroutine is cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false: a plain read with no transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HistoryGraphDataPoint>>() {
      @Override
      public List<HistoryGraphDataPoint> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfBpm = CursorUtil.getColumnIndexOrThrow(_cursor, "bpm");
          // Sized to the row count, so no matching rows gives an empty list, not null.
          final List<HistoryGraphDataPoint> _result = new ArrayList<HistoryGraphDataPoint>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HistoryGraphDataPoint _item;
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final int _tmpBpm;
            // bpm comes from MAX(bpm), aliased back to bpm so the column lookup above finds it.
            _tmpBpm = _cursor.getInt(_cursorIndexOfBpm);
            _item = new HistoryGraphDataPoint(_tmpTime,_tmpBpm);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateExercise(final ExerciseName exercise, final Continuation<? super kotlin.Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Matches on id, so an exercise with no stored row updates nothing and still commits.
          __updateAdapterOfExerciseName.handle(exercise);
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<ExerciseName> observeExercise(final long id) {
    final String _sql = "SELECT * FROM exercise_table WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The table list makes Room re-run call() whenever exercise_table changes, so the Flow emits
    // the current row after each write.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"exercise_table"}, new Callable<ExerciseName>() {
      @Override
      public ExerciseName call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final ExerciseName _result;
          // Only the first row is mapped; an id with no row emits null.
          if(_cursor.moveToFirst()) {
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result = new ExerciseName(_tmpName,_tmpId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is reused by every re-run of the Flow's query, so it is released here when
      // the callable is finalized rather than after each query.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
