/*
 * Reads exercises with their latest recorded BPM as a live stream and deletes exercises, both
 * through the RoomDatabase it is given. observeAll returns a Flow that reruns its query whenever
 * exercise_table or exercise_history_table is written. deleteExercise removes a row by id through
 * an adapter built once in the constructor and reused on every call.
 */
package app.core.common.base.dao;

import android.database.Cursor;

import app.data.dao.ExerciseSummaryDao;
import app.exercises.usecase.ExerciseLatestBpm;
import app.exercises.usecase.ExerciseName;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class ExerciseSummaryDaoImpl implements ExerciseSummaryDao {

  public final RoomDatabase __db;

  public final EntityDeletionOrUpdateAdapter<ExerciseName> __deletionAdapterOfExerciseName;

  public ExerciseSummaryDaoImpl(RoomDatabase database) {
    this.__db = database;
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
          // Only the id is bound, so the other fields of the ExerciseName play no part in which
          // row is deleted.
          statement.bindLong(1, value.id);
        }
      };
  }

  /**
   * Every exercise by name with the BPM of its latest history row, null when it has none.
   */
  @Override
  public Flow<List<ExerciseLatestBpm>> observeAll() {
    // The subquery picks one history row per exercise: the newest time, and for equal times the
    // higher itemId, so two rows with the same time and itemIds 4 and 7 give the BPM of row 7.
    // Names sort with ASCII case ignored, so scales and Scales sit next to each other.
    final String _sql = "SELECT id, name, (SELECT bpm FROM exercise_history_table "
        + "WHERE exerciseId = exercise_table.id ORDER BY time DESC, itemId DESC LIMIT 1) AS bpm "
        + "FROM exercise_table ORDER BY name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array names what the Flow watches; a write to either table makes it query again
    // and emit a fresh list.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"exercise_table", "exercise_history_table"}, new Callable<List<ExerciseLatestBpm>>() {
      @Override
      public List<ExerciseLatestBpm> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfBpm = CursorUtil.getColumnIndexOrThrow(_cursor, "bpm");
          final List<ExerciseLatestBpm> _result = new ArrayList<ExerciseLatestBpm>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // A SQL NULL from the subquery, meaning the exercise has no history, stays null
            // instead of becoming 0.
            final Integer _tmpBpm = _cursor.isNull(_cursorIndexOfBpm) ? null : _cursor.getInt(_cursorIndexOfBpm);
            _result.add(new ExerciseLatestBpm(_cursor.getLong(_cursorIndexOfId), _cursor.getString(_cursorIndexOfName), _tmpBpm));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object deleteExercise(final ExerciseName exercise, Continuation<? super Unit> continuation) {
    // The true flag marks a write, and the explicit transaction commits the delete only when
    // handle returns without throwing.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfExerciseName.handle(exercise);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }
}
