package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.exercises.usecase.ExerciseName;
import app.exercises.usecase.HistoryGraphDataPoint;

import i.a.f2.c;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import k.s.m_2;
import k.u.d0.b;
import k.u.g;
import k.u.j_2;
import k.u.o_2;
import k.u.w;
import k.w.a.f;
import o.l.d;

@SuppressWarnings({ "unchecked", "deprecation" })
public final class ExerciseDaoImpl implements ExerciseDao {

  public final o_2 __db;

  public final j_2<ExerciseName> __deletionAdapterOfExerciseName;

  public final j_2<ExerciseName> __updateAdapterOfExerciseName;

  public ExerciseDaoImpl(o_2 database) {
    this.__db = database;
    // Deletes by the id column, which holds the value's timestamp field.
    __deletionAdapterOfExerciseName =
      new j_2<ExerciseName>(database) {
        @Override
        public String c() {
          return "DELETE FROM `exercise_table` WHERE `id` = ?";
        }

        @Override
        public void e(
          f statement,
          ExerciseName value
        ) {
          statement.o(1, value.timestamp);
        }
      };
    __updateAdapterOfExerciseName =
      new j_2<ExerciseName>(database) {
        @Override
        public String c() {
          // Both id placeholders get the same timestamp, so the row key is rewritten to itself and
          // only name really changes; a constraint conflict aborts rather than replaces.
          return "UPDATE OR ABORT `exercise_table` SET `name` = ?,`id` = ? WHERE `id` = ?";
        }

        @Override
        public void e(
          f statement,
          ExerciseName value
        ) {
          // A null name is bound as SQL NULL.
          if (value.name == null) {
            statement.y(1);
          } else {
            statement.n(1, value.name);
          }
          statement.o(2, value.timestamp);
          statement.o(3, value.timestamp);
        }
      };
  }

  @Override
  public Object deleteExercise(final ExerciseName exercise, d<? super o.j_2> continuation) {
    return g.c(__db, true, new Callable<o.j_2>() {
      @Override
      public o.j_2 call() throws Exception {
        // h() runs in finally after success or failure; k() is reached only when the adapter call
        // returns normally.
        __db.a();
        __db.g();
        try {
          __deletionAdapterOfExerciseName.f(exercise);
          __db.k();
          return o.j_2.a;
        } finally {
          __db.h();
        }
      }
    }, continuation);
  }

  @Override
  public Object getHeartRates(final long exerciseId, final long since, final d<? super List<HistoryGraphDataPoint>> continuation) {
    // Duplicate times collapse to one row carrying the maximum bpm, in ascending time order.
    final String _sql = "\n"
        + "        SELECT time, MAX(bpm) as bpm \n"
        + "        FROM exercise_history_table\n"
        + "        WHERE exerciseId = ? AND time > ?\n"
        + "        GROUP BY time\n"
        + "        ORDER by time\n"
        + "        ";
    final w _statement = w.e(_sql, 2);
    int _argIndex = 1;
    _statement.o(_argIndex, exerciseId);
    _argIndex = 2;
    _statement.o(_argIndex, since);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return g.b(__db, false, _cancellationSignal, new Callable<List<HistoryGraphDataPoint>>() {
      @Override
      public List<HistoryGraphDataPoint> call() throws Exception {
        final Cursor _cursor = b.a(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTime = m_2.g(_cursor, "time");
          final int _cursorIndexOfBpm = m_2.g(_cursor, "bpm");
          // Presized to the row count so the list never grows while filling.
          final List<HistoryGraphDataPoint> _result = new ArrayList<HistoryGraphDataPoint>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HistoryGraphDataPoint _item;
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final int _tmpBpm;
            _tmpBpm = _cursor.getInt(_cursorIndexOfBpm);
            _item = new HistoryGraphDataPoint(_tmpTime,_tmpBpm);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released right after the single read; observeExercise keeps its statement until
          // finalize because its callable can run more than once.
          _statement.g();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateExercise(final ExerciseName exercise, final d<? super o.j_2> continuation) {
    return g.c(__db, true, new Callable<o.j_2>() {
      @Override
      public o.j_2 call() throws Exception {
        __db.a();
        __db.g();
        try {
          __updateAdapterOfExerciseName.f(exercise);
          __db.k();
          return o.j_2.a;
        } finally {
          __db.h();
        }
      }
    }, continuation);
  }

  @Override
  public c<ExerciseName> observeExercise(final long id) {
    final String _sql = "SELECT * FROM exercise_table WHERE id = ?";
    final w _statement = w.e(_sql, 1);
    int _argIndex = 1;
    _statement.o(_argIndex, id);
    // The statement is not released inside call(), since the callable may run again for
    // exercise_table; it is released in finalize.
    return g.a(__db, false, new String[]{"exercise_table"}, new Callable<ExerciseName>() {
      @Override
      public ExerciseName call() throws Exception {
        final Cursor _cursor = b.a(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = m_2.g(_cursor, "name");
          // The timestamp field is filled from the id column, matching the adapters above.
          final int _cursorIndexOfTimestamp = m_2.g(_cursor, "id");
          final ExerciseName _result;
          if(_cursor.moveToFirst()) {
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _result = new ExerciseName(_tmpName,_tmpTimestamp);
          } else {
            // No matching row yields null, not an exception.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.g();
      }
    });
  }
}
