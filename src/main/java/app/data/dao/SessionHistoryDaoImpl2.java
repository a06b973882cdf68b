/*
 * Implements that read with Room: observeSessionHistory wraps one SQL query in a Flow that Room
 * re-runs whenever session_history_table changes. Each run opens a cursor, maps the single
 * aggregate row to a SessionHistory or null, and closes the cursor. The three list columns are
 * stored as text and turned into lists by the shared converter.
 */
package app.data.dao;

import android.database.Cursor;

import app.history.SessionHistory;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class SessionHistoryDaoImpl2 implements SessionHistoryDao2 {
    public final RoomDatabase database;
    /**
     * One converter instance is reused by every query run to turn the stored text columns into
     * lists.
     */
    public final StringListConverter converter;

    public SessionHistoryDaoImpl2(RoomDatabase database) {
        this.converter = new StringListConverter();
        this.database = database;
    }

    @Override
    public kotlinx.coroutines.flow.Flow<SessionHistory> observeSessionHistory() {

        // In SQLite, bare columns next to MAX(time) take their values from the row holding the
        // largest time, so the returned row describes the newest session.
        String sql = "\n            SELECT MAX(time) as time, title, exercises, bpms, improvements, note, id \n            FROM session_history_table \n            ";
        // The statement has zero bind arguments and is acquired once; every re-run of the callable
        // reuses it, which is why it is released only in finalize.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        // The false flag runs the query outside a transaction; the table array tells Room which
        // invalidations trigger a fresh emission.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"session_history_table"}, new Callable() {
            @Override
            public Object call() {
                int indexTime;
                int indexTitle;
                String titleStr;
                int indexExercises;
                String exercisesStr;
                int indexBpms;
                String bpmsStr;
                int indexImprovements;
                String improvementsStr;
                int indexNote;
                int indexId;
                SessionHistory result = null;
                // Each emission queries afresh; the cursor is closed in the finally block even if
                // a column lookup throws.
                Cursor cursor = DBUtil.query(SessionHistoryDaoImpl2.this.database, statement, false, null);
                try {
                    // Columns are found by name, so the "time" alias in the SQL must stay; a
                    // missing column throws instead of yielding -1.
                    indexTime = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                    indexTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    indexExercises = CursorUtil.getColumnIndexOrThrow(cursor, "exercises");
                    indexBpms = CursorUtil.getColumnIndexOrThrow(cursor, "bpms");
                    indexImprovements = CursorUtil.getColumnIndexOrThrow(cursor, "improvements");
                    indexNote = CursorUtil.getColumnIndexOrThrow(cursor, "note");
                    indexId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    // Because of the aggregate, a row exists even for an empty table; its NULL time
                    // leaves result null.
                    if (cursor.moveToFirst() && !cursor.isNull(indexTime)) {
                        // id is read without an isNull check, unlike the text columns.
                        long time = cursor.getLong(indexTime);
                        if (cursor.isNull(indexTitle)) {
                            titleStr = null;
                        } else {
                            titleStr = cursor.getString(indexTitle);
                        }
                        if (cursor.isNull(indexExercises)) {
                            exercisesStr = null;
                        } else {
                            exercisesStr = cursor.getString(indexExercises);
                        }
                        // The raw text, which may be null, goes straight to converter.jsonToList;
                        // the same steps repeat for bpms and improvements.
                        List<String> exercises = SessionHistoryDaoImpl2.this.converter.jsonToList(exercisesStr);
                        if (cursor.isNull(indexBpms)) {
                            bpmsStr = null;
                        } else {
                            bpmsStr = cursor.getString(indexBpms);
                        }
                        List<String> bpms = SessionHistoryDaoImpl2.this.converter.jsonToList(bpmsStr);
                        if (cursor.isNull(indexImprovements)) {
                            improvementsStr = null;
                        } else {
                            improvementsStr = cursor.getString(indexImprovements);
                        }
                        List<String> improvements = SessionHistoryDaoImpl2.this.converter.jsonToList(improvementsStr);
                        String note = cursor.isNull(indexNote) ? null : cursor.getString(indexNote);
                        long id = cursor.getLong(indexId);
                        // Argument order follows the SessionHistory constructor: time, title, the
                        // three lists, note, then id.
                        result = new SessionHistory(time, titleStr, exercises, bpms, improvements, note, id);
                    }
                } finally {
                    cursor.close();
                }
                return result;
            }

            @Override
            public void finalize() {
                statement.release();
            }
        });
    }
}
