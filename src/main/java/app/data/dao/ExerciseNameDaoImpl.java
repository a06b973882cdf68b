package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.routine.Routine;
import app.routine.RoutineDisplay;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import k.u.o_2;
import k.u.w;

public final class ExerciseNameDaoImpl implements ExerciseNameDao {
	public final o_2 db;

	public ExerciseNameDaoImpl(o_2 database) {
		db = database;
	}

	@Override public Object getExerciseNames(final long routineId,
	                                         o.l.d<? super List<String>> continuation) {
		final w sql = w.e(
			"\n        SELECT name\n        FROM routine_exercise_table JOIN exercise_table ON exerciseId = exercise_table"
			+ ".id \n"
			+ "        WHERE routineId = ? ORDER BY `order`\n"
			+ "        ", 1);
		sql.o(1, routineId);

		return k.u.g.b(db, false, new CancellationSignal(), new Callable() {
			@Override public List<String> call() {
				final Cursor query = k.u.d0.b.a(db, sql, false, null);
				try {
					var names = new ArrayList<String>(query.getCount());

					while (query.moveToNext()) {
						// Column 0 is read by position because the query selects only name.
						names.add(query.isNull(0) ? null : query.getString(0));
					}

					return names;
				} finally {
					query.close();
					sql.g();
				}
			}
		}, continuation);
	}

	@Override public i.a.f2.c<List<RoutineDisplay>> getRoutines() {
		final i.a.f2.c<List<Routine>> routines = queryRoutines();

		// The routine list flow is wrapped together with this dao to produce display items.
		return new RoutinesWithPreviewsFlow(routines, this);
	}

	public i.a.f2.c<List<Routine>> queryRoutines() {
		// NOCASE ordering sorts names regardless of letter case, so "apple" comes before "Banana".
		final var sql = w.e("SELECT * FROM routine_table ORDER BY name COLLATE NOCASE ASC", 0);

		return k.u.g.a(db, false, new String[]{ "routine_table" }, new Callable<List<Routine>>() {
			@Override public List<Routine> call() {
				final var query = k.u.d0.b.a(db, sql, false, null);
				try {
					final var nameIndex = k.s.m_2.g(query, "name");
					final var idIndex = k.s.m_2.g(query, "id");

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

			// The cursor is closed on every call, but the statement is kept until this callable is
			// finalized, so every run reuses the same statement.
			@Override public void finalize() {
				sql.g();
			}
		});
	}
}
