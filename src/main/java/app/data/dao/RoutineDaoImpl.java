package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.routine.Routine;
import app.routine.RoutineExercise;
import app.routine.RoutineExerciseEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import k.u.j_2;
import k.u.k_2;
import k.u.o_2;
import k.u.w;
import k.w.a.f;

/**
 * Data access for routines and their ordered exercise rows. Exercise rows are deleted by the pair
 * routineId and order.
 */
public final class RoutineDaoImpl implements IxroTixDao {
    public final o_2 __db;

    public final k_2<Routine> __insertionAdapterOfRoutine;

    public final k_2<RoutineExerciseEntity> __insertionAdapterOfRoutineExerciseEntity;

    public final j_2<Routine> __deletionAdapterOfRoutine;

    public final j_2<RoutineExerciseEntity> __deletionAdapterOfRoutineExerciseEntity;

    public final j_2<Routine> __updateAdapterOfRoutine;

    public RoutineDaoImpl(o_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfRoutine = new k_2<Routine>(__db) {
            @Override
            public String c() {
                // An id of 0 is bound through nullif as NULL, so 0 stands for a routine not yet
                // stored: id 0 binds NULL, id 7 binds 7. A conflicting row aborts this statement.
                return "INSERT OR ABORT INTO `routine_table` (`name`,`id`) VALUES (?,nullif(?, 0))";
            }

            @Override
            public void e(f statement, Routine value) {
                if (value.name == null) {
                    statement.y(1);
                } else {
                    statement.n(1, value.name);
                }
                statement.o(2, value.id);
            }
        };
        this.__insertionAdapterOfRoutineExerciseEntity = new k_2<RoutineExerciseEntity>(__db) {
            @Override
            public String c() {
                // A row that conflicts on a uniqueness constraint replaces the stored row instead
                // of failing, so saving the same rows again overwrites them.
                return "INSERT OR REPLACE INTO `routine_exercise_table` (`routineId`,`order`,`exerciseId`,`duration`) VALUES (?,?,?,?)";
            }

            @Override
            public void e(f statement, RoutineExerciseEntity value) {
                statement.o(1, value.routineId);
                statement.o(2, value.order);
                statement.o(3, value.exerciseId);
                statement.o(4, value.duration);
            }
        };
        this.__deletionAdapterOfRoutine = new j_2<Routine>(__db) {
            @Override
            public String c() {
                return "DELETE FROM `routine_table` WHERE `id` = ?";
            }

            @Override
            public void e(f statement, Routine value) {
                statement.o(1, value.id);
            }
        };
        this.__deletionAdapterOfRoutineExerciseEntity = new j_2<RoutineExerciseEntity>(__db) {
            @Override
            public String c() {
                // Only routineId and order select the row; the entity's exerciseId and duration
                // play no part in the delete.
                return "DELETE FROM `routine_exercise_table` WHERE `routineId` = ? AND `order` = ?";
            }

            @Override
            public void e(f statement, RoutineExerciseEntity value) {
                statement.o(1, value.routineId);
                statement.o(2, value.order);
            }
        };
        this.__updateAdapterOfRoutine = new j_2<Routine>(__db) {
            @Override
            public String c() {
                // The id is bound both as the new value and as the match key, so this update never
                // changes a routine's id. With no matching row, nothing changes.
                return "UPDATE OR ABORT `routine_table` SET `name` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            public void e(f statement, Routine value) {
                if (value.name == null) {
                    statement.y(1);
                } else {
                    statement.n(1, value.name);
                }
                statement.o(2, value.id);
                statement.o(3, value.id);
            }
        };
    }

    @Override
    public Object insertRoutine(final Routine routine,
            o.l.d<? super Long> continuation) {
        return k.u.g.c(__db, true, new RoutineInsertCallable(this, routine), continuation);
    }

    @Override // app.data.dao.IxroTixDao
    public Object getRoutineById(long routineId, o.l.d<? super Routine> continuation) {
        String _sql = "SELECT * FROM routine_table WHERE id = ?";
        w _statement = w.e(_sql, 1);
        _statement.o(1, routineId);
        CancellationSignal _cancellationSignal = new CancellationSignal();
        return k.u.g.b(__db, false, _cancellationSignal, new Callable<Routine>() {
            @Override
            public Routine call() throws Exception {
                Cursor _cursor = k.u.d0.b.a(__db, _statement, false, null);
                try {
                    int _cursorIndexOfName = k.s.m_2.g(_cursor, "name");
                    int _cursorIndexOfId = k.s.m_2.g(_cursor, "id");
                    Routine _result = null;
                    // Only the first row is read; with no matching id the result stays null.
                    if (_cursor.moveToFirst()) {
                        String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                        long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _result = new Routine(_tmpName, _tmpId);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.g();
                }
            }
        }, continuation);
    }

    @Override // app.data.dao.IxroTixDao
    public Object getRoutineExercises(long routineId, o.l.d<? super List<RoutineExercise>> continuation) {
        // The inner join drops exercise rows whose exerciseId has no row in exercise_table, and
        // name comes from exercise_table. The order column is quoted because ORDER is an SQL
        // keyword.
        String _sql = "\n        SELECT exerciseId, name, duration\n        FROM routine_exercise_table JOIN exercise_table ON exerciseId = exercise_table.id \n        WHERE routineId = ? ORDER BY `order`\n        ";
        w _statement = w.e(_sql, 1);
        _statement.o(1, routineId);
        CancellationSignal _cancellationSignal = new CancellationSignal();
        return k.u.g.b(__db, false, _cancellationSignal, new Callable<List<RoutineExercise>>() {
            @Override
            public List<RoutineExercise> call() throws Exception {
                Cursor _cursor = k.u.d0.b.a(__db, _statement, false, null);
                try {
                    int _cursorIndexOfExerciseId = k.s.m_2.g(_cursor, "exerciseId");
                    int _cursorIndexOfName = k.s.m_2.g(_cursor, "name");
                    int _cursorIndexOfDuration = k.s.m_2.g(_cursor, "duration");
                    ArrayList arrayList = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        long _tmpExerciseId = _cursor.getLong(_cursorIndexOfExerciseId);
                        // A NULL name becomes a null name in the item rather than an empty string.
                        String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                        long _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                        RoutineExercise _item = new RoutineExercise(_tmpExerciseId, _tmpName, _tmpDuration);
                        arrayList.add(_item);
                    }
                    return arrayList;
                } finally {
                    // Closing in finally releases the cursor and statement even when reading a row
                    // throws.
                    _cursor.close();
                    _statement.g();
                }
            }
        }, continuation);
    }

    @Override // app.data.dao.IxroTixDao
    public Object insertRoutineSets(final List<RoutineExerciseEntity> list,
            o.l.d<? super o.j_2> continuation) {
        return k.u.g.c(__db, true, new Callable<o.j_2>() {
            @Override
            public o.j_2 call() throws Exception {
                __db.a();
                __db.g();
                try {
                    __insertionAdapterOfRoutineExerciseEntity.f(list);
                    __db.k();
                    return o.j_2.a;
                } finally {
                    __db.h();
                }
            }
        }, continuation);
    }

    @Override // app.data.dao.IxroTixDao
    public List<RoutineExerciseEntity> getRoutineSets(long routineId) {
        String _sql = "SELECT * FROM routine_exercise_table WHERE routineId = ? ORDER BY `order`";
        w _statement = w.e(_sql, 1);
        _statement.o(1, routineId);
        this.__db.b();
        Cursor _cursor = k.u.d0.b.a(__db, _statement, false, null);
        try {
            int _cursorIndexOfRoutineId = k.s.m_2.g(_cursor, "routineId");
            int _cursorIndexOfOrder = k.s.m_2.g(_cursor, "order");
            int _cursorIndexOfExerciseId = k.s.m_2.g(_cursor, "exerciseId");
            int _cursorIndexOfDuration = k.s.m_2.g(_cursor, "duration");
            List<RoutineExerciseEntity> _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                long _tmpRoutineId = _cursor.getLong(_cursorIndexOfRoutineId);
                int _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                long _tmpExerciseId = _cursor.getLong(_cursorIndexOfExerciseId);
                long _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                RoutineExerciseEntity _item = new RoutineExerciseEntity(_tmpRoutineId, _tmpOrder, _tmpExerciseId, _tmpDuration);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing in finally releases the cursor and statement even when reading a row throws.
            _cursor.close();
            _statement.g();
        }
    }

    @Override // app.data.dao.IxroTixDao
    public Object deleteRoutine(final Routine routine, o.l.d<? super o.j_2> continuation) {
        return k.u.g.c(__db, true, new Callable<o.j_2>() {
            @Override
            public o.j_2 call() throws Exception {
                __db.a();
                __db.g();
                try {
                    __deletionAdapterOfRoutine.f(routine);
                    __db.k();
                    return o.j_2.a;
                } finally {
                    __db.h();
                }
            }
        }, continuation);
    }

    @Override // app.data.dao.IxroTixDao
    public Object deleteRoutineSets(final List<RoutineExerciseEntity> list,
            o.l.d<? super o.j_2> continuation) {
        return k.u.g.c(__db, true, new Callable<o.j_2>() {
            @Override
            public o.j_2 call() throws Exception {
                __db.a();
                __db.g();
                try {
                    final j_2<RoutineExerciseEntity> adapter = __deletionAdapterOfRoutineExerciseEntity;
                    // one acquired statement is bound and executed for every row
                    final f statement = adapter.a();
                    try {
                        // An empty list executes nothing. If a row throws, later rows are skipped
                        // and the statement is still handed back below.
                        for (RoutineExerciseEntity entity : list) {
                            adapter.e(statement, entity);
                            statement.r();
                        }
                    } finally {
                        adapter.d(statement);
                    }
                    __db.k();
                    return o.j_2.a;
                } finally {
                    __db.h();
                }
            }
        }, continuation);
    }

    @Override // app.data.dao.IxroTixDao
    public Object renameRoutine(final String routineName, final List<RoutineExercise> exercises,
            o.l.d<? super o.j_2> continuation) {
        // The rename work is handed to a helper together with this dao and the exercise list.
        return k.s.m_2.s(__db, new o.n.a.l_2() {
            @Override
            public Object m(Object $continuation) {
                return k.s.m_2.e(RoutineDaoImpl.this, routineName, exercises,
                        (o.l.d) $continuation);
            }
        }, continuation);
    }

    @Override // app.data.dao.IxroTixDao
    public Object saveRoutineChanges(final Routine routine,
            final List<RoutineExerciseEntity> routineDiff,
            final List<RoutineExerciseEntity> removeDiff, o.l.d<? super o.j_2> continuation) {
        // Both diff lists go to a helper together with this dao; the order in which they are
        // applied is decided there.
        return k.s.m_2.s(__db, new o.n.a.l_2() {
            @Override
            public Object m(Object $continuation) {
                return k.s.m_2.r(RoutineDaoImpl.this, routine, routineDiff,
                        removeDiff, (o.l.d) $continuation);
            }
        }, continuation);
    }
}
