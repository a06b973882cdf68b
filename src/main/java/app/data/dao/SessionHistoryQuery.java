/*
 * Converts each page of session_history_table rows that LimitOffsetDataSource loads into
 * SessionHistory objects. The base class runs the query with a limit and offset and passes the
 * resulting cursor to convertRows. The three list columns are decoded with the DAO's converter,
 * reached through owner, so paged rows decode exactly as getSessionById does.
 */
package app.data.dao;

import android.database.Cursor;

import app.history.SessionHistory;

import java.util.ArrayList;
import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

public class SessionHistoryQuery extends LimitOffsetDataSource<SessionHistory> {

  /**
   * The factory that built this source; convertRows reads owner.dao.converter through it.
   */
  public final SessionHistoryFactory owner;

  public SessionHistoryQuery(
    SessionHistoryFactory owner,
    RoomDatabase db,
    RoomSQLiteQuery sqLiteQuery,
    boolean inTransaction,
    boolean initInvalidationTracker,
    String... tables
  ) {
    // tables names the tables whose changes invalidate this source when initInvalidationTracker is
    // true.
    super(db, sqLiteQuery, inTransaction, initInvalidationTracker, tables);
    this.owner = owner;
  }

  @Override
  public List<SessionHistory> convertRows(Cursor cursor) {
    // Column positions are resolved on each call, so the order of columns in the page query does
    // not matter.
    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(cursor, "time");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
    final int _cursorIndexOfExercises = CursorUtil.getColumnIndexOrThrow(cursor, "exercises");
    final int _cursorIndexOfBpms = CursorUtil.getColumnIndexOrThrow(cursor, "bpms");
    final int _cursorIndexOfImprovements = CursorUtil.getColumnIndexOrThrow(cursor, "improvements");
    final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(cursor, "note");
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    // Sized to the cursor's row count, so an empty page gives an empty list.
    final List<SessionHistory> _result = new ArrayList<SessionHistory>(cursor.getCount());
    while (cursor.moveToNext()) {
      final SessionHistory _item;
      final long _tmpTime;
      _tmpTime = cursor.getLong(_cursorIndexOfTime);
      final String _tmpTitle;
      if (cursor.isNull(_cursorIndexOfTitle)) {
        _tmpTitle = null;
      } else {
        _tmpTitle = cursor.getString(_cursorIndexOfTitle);
      }
      final String _tmpExercises;
      if (cursor.isNull(_cursorIndexOfExercises)) {
        _tmpExercises = null;
      } else {
        _tmpExercises = cursor.getString(_cursorIndexOfExercises);
      }
      final List<String> _tmpExercises1;
      // A null exercises column decodes to a null list rather than an empty one.
      _tmpExercises1 = owner.dao.converter.jsonToList(_tmpExercises);
      final String _tmpBpms;
      if (cursor.isNull(_cursorIndexOfBpms)) {
        _tmpBpms = null;
      } else {
        _tmpBpms = cursor.getString(_cursorIndexOfBpms);
      }
      final List<String> _tmpBpms1;
      _tmpBpms1 = owner.dao.converter.jsonToList(_tmpBpms);
      final String _tmpImprovements;
      if (cursor.isNull(_cursorIndexOfImprovements)) {
        _tmpImprovements = null;
      } else {
        _tmpImprovements = cursor.getString(_cursorIndexOfImprovements);
      }
      final List<String> _tmpImprovements1;
      _tmpImprovements1 = owner.dao.converter.jsonToList(_tmpImprovements);
      final String _tmpNote;
      if (cursor.isNull(_cursorIndexOfNote)) {
        _tmpNote = null;
      } else {
        _tmpNote = cursor.getString(_cursorIndexOfNote);
      }
      final long _tmpId;
      _tmpId = cursor.getLong(_cursorIndexOfId);
      _item =
        new SessionHistory(
          _tmpTime,
          _tmpTitle,
          _tmpExercises1,
          _tmpBpms1,
          _tmpImprovements1,
          _tmpNote,
          _tmpId
        );
      _result.add(_item);
    }
    return _result;
  }
}
