package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.history.SessionHistory;

import i.a.d0;
import i.a.n0;

import java.util.List;
import java.util.concurrent.Callable;

import k.r.h1;
import k.r.t1;
import k.s.m_2;
import k.u.d0.b;
import k.u.g;
import k.u.j_2;
import k.u.o_2;
import k.u.w;
import k.w.a.f;
import o.l.d;

public final class SessionHistoryDaoImpl implements SessionHistoryDao {

  public final StringListConverter converter;

  public final j_2<SessionHistory> __deletionAdapterOfSessionHistory;

  public final o_2 __db;

  public SessionHistoryDaoImpl(o_2 database) {
    this.__db = database;
    this.converter = new StringListConverter();
    __deletionAdapterOfSessionHistory =
      new j_2<SessionHistory>(database) {
        @Override
        public String c() {
          // Rows are removed by id only; other fields of the value are ignored.
          return "DELETE FROM `session_history_table` WHERE `id` = ?";
        }

        @Override
        public void e(
          f statement,
          SessionHistory value
        ) {
          statement.o(1, value.id);
        }
      };
  }

  @Override
  public Object deleteSession(final SessionHistory SessionHistory,
      final d<? super o.j_2> continuation) {
    return g.c(__db, true, new Callable<o.j_2>() {
      @Override
      public o.j_2 call() throws Exception {
        __db.a();
        // h() runs in finally after success or failure; k() only after the delete returns
        // normally.
        __db.g();
        try {
          __deletionAdapterOfSessionHistory.f(SessionHistory);
          __db.k();
          return o.j_2.a;
        } finally {
          __db.h();
        }
      }
    }, continuation);
  }

  @Override
  public Object getSessionById(final long id, final d<? super SessionHistory> continuation) {
    final String _sql = "SELECT * FROM session_history_table WHERE id = ?";
    final w _statement = w.e(_sql, 1);
    int _argIndex = 1;
    _statement.o(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return g.b(__db, false, _cancellationSignal, new Callable<SessionHistory>() {
      @Override
      public SessionHistory call() throws Exception {
        final Cursor _cursor = b.a(__db, _statement, false, null);
        try {
          // Columns are located by name, so the table's column order does not matter.
          final int _cursorIndexOfTime = m_2.g(_cursor, "time");
          final int _cursorIndexOfTitle = m_2.g(_cursor, "title");
          final int _cursorIndexOfExercises = m_2.g(_cursor, "exercises");
          final int _cursorIndexOfBpms = m_2.g(_cursor, "bpms");
          final int _cursorIndexOfImprovements = m_2.g(_cursor, "improvements");
          final int _cursorIndexOfNote = m_2.g(_cursor, "note");
          final int _cursorIndexOfId = m_2.g(_cursor, "id");
          final SessionHistory _result;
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
            // List columns are stored as JSON text; a NULL column reaches jsonToList as null.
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
            // No row with this id yields null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released after the single read, since this statement is not reused.
          _statement.g();
        }
      }
    }, continuation);
  }

  @Override
  public h1<Integer, SessionHistory> observeSessions() {
    // Newest sessions first; no arguments, hence the zero count.
    final String _sql = "SELECT * FROM session_history_table ORDER BY time DESC";
    final w _statement = w.e(_sql, 0);
    // Pages are loaded through SessionHistoryQuery
    final k.r.o_2.b<Integer, SessionHistory> _factory = new SessionHistoryFactory(this, _statement);
    // One dispatcher serves both the paged source and its fetches.
    d0 fetchDispatcher = n0.b_3;
    return (h1<Integer, SessionHistory>) new t1(fetchDispatcher, new k.r.p_2(_factory, fetchDispatcher)).e();
  }
}
