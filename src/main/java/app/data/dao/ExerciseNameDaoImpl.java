/*
 * Reads routine names and exercise names through Room. getExerciseNames runs one join query for a
 * routine on Room's coroutine executor and returns the names in the order of the `order` column.
 * getRoutines takes the live routine list from queryRoutines and wraps it, together with this DAO,
 * in RoutinesWithPreviewsFlow. The routine query is registered against routine_table, so a new
 * list is emitted each time that table changes.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.routine.Routine;
import app.routine.RoutineDisplay;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class ExerciseNameDaoImpl implements ExerciseNameDao {
	public final RoomDatabase db;

	public ExerciseNameDaoImpl(RoomDatabase database) {
		db = database;
	}

	@Override public Object getExerciseNames(final long routineId,
	                                         kotlin.coroutines.Continuation<? super List<String>> continuation) {
		final RoomSQLiteQuery sql = RoomSQLiteQuery.acquire(
			"\n        SELECT name\n        FROM routine_exercise_table JOIN exercise_table ON exerciseId = exercise_table"
			+ ".id \n"
			+ "        WHERE routineId = ? ORDER BY `order`\n"
			+ "        ", 1);
		sql.bindLong(1, routineId);

		return CoroutinesRoom.execute(db, false, new CancellationSignal(), new Callable() {
			@Override public List<String> call() {
				final Cursor query = DBUtil.query(db, sql, false, null);
				try {
					var names = new ArrayList<String>(query.getCount());

					while (query.moveToNext()) {
						// A NULL name is kept as a null entry, so the list has one element for
						// each row.
						names.add(query.isNull(0) ? null : query.getString(0));
					}

					return names;
				} finally {
					query.close();
					// The statement goes back to the pool after its single read. queryRoutines
					// instead keeps its statement for as long as the flow lives.
					sql.release();
				}
			}
		}, continuation);
	}

	@Override public kotlinx.coroutines.flow.Flow<List<RoutineDisplay>> getRoutines() {
		final kotlinx.coroutines.flow.Flow<List<Routine>> routines = queryRoutines();

		return new RoutinesWithPreviewsFlow(routines, this);
	}

	public kotlinx.coroutines.flow.Flow<List<Routine>> queryRoutines() {
		final var sql = RoomSQLiteQuery.acquire("SELECT * FROM routine_table ORDER BY name COLLATE NOCASE ASC", 0);

		// The flow runs this callable again whenever routine_table is invalidated, so one bound
		// statement serves every emission and cannot be released after each read.
		return CoroutinesRoom.createFlow(db, false, new String[]{ "routine_table" }, new Callable<List<Routine>>() {
			@Override public List<Routine> call() {
				final var query = DBUtil.query(db, sql, false, null);
				try {
					final var nameIndex = CursorUtil.getColumnIndexOrThrow(query, "name");
					final var idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");

					final var list = new ArrayList<Routine>(query.getCount());

					while (query.moveToNext()) {
						final var name = query.isNull(nameIndex) ? null : query.getString(nameIndex);
						final var id = query.getLong(idIndex);
						list.add(new Routine(name, id));
					}

					return list;
				} finally {
					query.close();
				}
			}

			// The pooled statement is released only when the callable is finalized, because the
			// flow may query again at any time before that.
			@Override public void finalize() {
				sql.release();
			}
		});
	}
}
