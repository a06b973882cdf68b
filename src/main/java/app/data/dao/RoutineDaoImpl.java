/*
 * Stores routines in routine_table and their ordered exercise rows in routine_exercise_table
 * through Room. Writes go through entity adapters built once in the constructor, and each write
 * runs inside a transaction on Room's coroutine executor. Reads acquire a pooled statement, map
 * cursor rows to Routine, RoutineExercise or RoutineExerciseEntity, and release the statement in a
 * finally block. createRoutine and saveRoutineChanges hand multi-step edits to DaoDefaults inside
 * withTransaction, so those steps commit or roll back together. getRoutineSets is the only
 * blocking method.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.routine.Routine;
import app.routine.RoutineExercise;
import app.routine.RoutineExerciseEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class RoutineDaoImpl implements IxroTixDao {
    /**
     * Every adapter and query below runs on this database. RoutineInsertCallable reads it directly
     * to open its transaction.
     */
    public final RoomDatabase __db;

    /**
     * Used by RoutineInsertCallable through insertAndReturnId, which returns the new row id.
     */
    public final EntityInsertionAdapter<Routine> __insertionAdapterOfRoutine;

    public final EntityInsertionAdapter<RoutineExerciseEntity> __insertionAdapterOfRoutineExerciseEntity;

    public final EntityDeletionOrUpdateAdapter<Routine> __deletionAdapterOfRoutine;

    public final EntityDeletionOrUpdateAdapter<RoutineExerciseEntity> __deletionAdapterOfRoutineExerciseEntity;

    public final EntityDeletionOrUpdateAdapter<Routine> __updateAdapterOfRoutine;

    /**
     * Each adapter pairs one fixed SQL text with a bind method that fills its parameters from a
     * single entity, and it is reused for every call.
     */
    public RoutineDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfRoutine = new EntityInsertionAdapter<Routine>(__db) {
            @Override
            public String createQuery() {
                // An id of 0 is bound as NULL, so Routine(name, 0) is inserted without an id and
                // the table supplies one. Any other id is inserted as given, and a conflict aborts
                // the statement.
                return "INSERT OR ABORT INTO `routine_table` (`name`,`id`) VALUES (?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Routine value) {
                // Column 1 gets NULL for a null name, which matches the nullable name reads in the
                // query methods.
                if (value.name == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.name);
                }
                statement.bindLong(2, value.id);
            }
        };
        this.__insertionAdapterOfRoutineExerciseEntity = new EntityInsertionAdapter<RoutineExerciseEntity>(__db) {
            @Override
            public String createQuery() {
                // A row that conflicts on a unique key is replaced rather than rejected. The
                // deletion adapter for this table identifies rows by routineId and order.
                return "INSERT OR REPLACE INTO `routine_exercise_table` (`routineId`,`order`,`exerciseId`,`duration`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, RoutineExerciseEntity value) {
                statement.bindLong(1, value.routineId);
                statement.bindLong(2, value.order);
                statement.bindLong(3, value.exerciseId);
                statement.bindLong(4, value.duration);
            }
        };
        this.__deletionAdapterOfRoutine = new EntityDeletionOrUpdateAdapter<Routine>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `routine_table` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Routine value) {
                statement.bindLong(1, value.id);
            }
        };
        this.__deletionAdapterOfRoutineExerciseEntity = new EntityDeletionOrUpdateAdapter<RoutineExerciseEntity>(__db) {
            @Override
            public String createQuery() {
                // Rows are matched only by routineId and order; the exerciseId and duration of the
                // entity passed in are ignored.
                return "DELETE FROM `routine_exercise_table` WHERE `routineId` = ? AND `order` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, RoutineExerciseEntity value) {
                statement.bindLong(1, value.routineId);
                statement.bindLong(2, value.order);
            }
        };
        this.__updateAdapterOfRoutine = new EntityDeletionOrUpdateAdapter<Routine>(__db) {
            @Override
            public String createQuery() {
                // The id is bound both as the new value and as the WHERE key. An update therefore
                // never moves a routine to another id; only its name changes.
                return "UPDATE OR ABORT `routine_table` SET `name` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Routine value) {
                if (value.name == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.name);
                }
                statement.bindLong(2, value.id);
                statement.bindLong(3, value.id);
            }
        };
    }

    @Override
    public Object insertRoutine(final Routine routine,
            Continuation<? super Long> continuation) {
        // Resolves to the row id from insertAndReturnId, for example the generated id when the
        // routine's id was 0.
        return CoroutinesRoom.execute(__db, true, new RoutineInsertCallable(this, routine), continuation);
    }

    @Override // app.data.dao.IxroTixDao
    public Object getRoutineById(long routineId, Continuation<? super Routine> continuation) {
        String _sql = "SELECT * FROM routine_table WHERE id = ?";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, routineId);
        CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Routine>() {
            @Override
            public Routine call() throws Exception {
                Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    Routine _result = null;
                    // Only the first row is read, and the result stays null when no routine has
                    // the id.
                    if (_cursor.moveToFirst()) {
                        String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                        long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _result = new Routine(_tmpName, _tmpId);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override // app.data.dao.IxroTixDao
    public Object getRoutineExercises(long routineId, Continuation<? super List<RoutineExercise>> continuation) {
        // The inner join adds each exercise's name to its routine duration, ordered by position. A
        // row whose exerciseId has no match in exercise_table is left out of the result.
        String _sql = "\n        SELECT exerciseId, name, duration\n        FROM routine_exercise_table JOIN exercise_table ON exerciseId = exercise_table.id \n        WHERE routineId = ? ORDER BY `order`\n        ";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, routineId);
        CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RoutineExercise>>() {
            @Override
            public List<RoutineExercise> call() throws Exception {
                Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    int _cursorIndexOfExerciseId = CursorUtil.getColumnIndexOrThrow(_cursor, "exerciseId");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    // The list is sized to the row count, so an unknown routine gives an empty
                    // list, not null.
                    ArrayList arrayList = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        long _tmpExerciseId = _cursor.getLong(_cursorIndexOfExerciseId);
                        String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                        long _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                        RoutineExercise _item = new RoutineExercise(_tmpExerciseId, _tmpName, _tmpDuration);
                        arrayList.add(_item);
                    }
                    return arrayList;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override // app.data.dao.IxroTixDao
    public Object insertRoutineSets(final List<RoutineExerciseEntity> list,
            Continuation<? super Unit> continuation) {
        // The whole list is inserted in one transaction, so a failure on any row rolls back every
        // row before it. An empty list commits without writing anything.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfRoutineExerciseEntity.insert(list);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // app.data.dao.IxroTixDao
    public List<RoutineExerciseEntity> getRoutineSets(long routineId) {
        String _sql = "SELECT * FROM routine_exercise_table WHERE routineId = ? ORDER BY `order`";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, routineId);
        // Throws if the current thread is inside a suspending transaction, because this query runs
        // directly on the caller's thread.
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            int _cursorIndexOfRoutineId = CursorUtil.getColumnIndexOrThrow(_cursor, "routineId");
            int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            int _cursorIndexOfExerciseId = CursorUtil.getColumnIndexOrThrow(_cursor, "exerciseId");
            int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            List<RoutineExerciseEntity> _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                long _tmpRoutineId = _cursor.getLong(_cursorIndexOfRoutineId);
                // order is read as an int while the other columns are read as longs, matching the
                // RoutineExerciseEntity constructor.
                int _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                long _tmpExerciseId = _cursor.getLong(_cursorIndexOfExerciseId);
                long _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                RoutineExerciseEntity _item = new RoutineExerciseEntity(_tmpRoutineId, _tmpOrder, _tmpExerciseId, _tmpDuration);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override // app.data.dao.IxroTixDao
    public Object deleteRoutine(final Routine routine, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // The routine is deleted by id only, so a routine that is not in the table
                    // changes nothing and raises no error.
                    __deletionAdapterOfRoutine.handle(routine);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // app.data.dao.IxroTixDao
    public Object updateRoutine(final Routine routine, Continuation<? super Unit> continuation) {
        // The write step is DeleteRoutineCallable, which receives this DAO and the routine. It
        // runs on the write path like the other mutations.
        return CoroutinesRoom.execute(__db, true, new DeleteRoutineCallable(this, routine), continuation);
    }

    @Override // app.data.dao.IxroTixDao
    public Object deleteRoutineSets(final List<RoutineExerciseEntity> list,
            Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Each entity is removed by its routineId and order, and all of them are
                    // removed in one transaction.
                    __deletionAdapterOfRoutineExerciseEntity.handleMultiple(list);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // app.data.dao.IxroTixDao
    public Object createRoutine(final String routineName, final List<RoutineExercise> exercises,
            Continuation<? super Unit> continuation) {
        // The routine and its exercise rows are written by DaoDefaults.createRoutine, in one
        // transaction.
        return RoomDatabaseKt.withTransaction(__db, new Function1() {
            @Override
            public Object invoke(Object $continuation) {
                // The argument is the continuation supplied by withTransaction. Passing it on
                // keeps every suspension of DaoDefaults.createRoutine inside the same transaction.
                return DaoDefaults.createRoutine(RoutineDaoImpl.this, routineName, exercises,
                        (Continuation) $continuation);
            }
        }, continuation);
    }

    @Override // app.data.dao.IxroTixDao
    public Object saveRoutineChanges(final Routine routine,
            final List<RoutineExerciseEntity> routineDiff,
            final List<RoutineExerciseEntity> removeDiff, Continuation<? super Unit> continuation) {
        // The routine and both diff lists go to DaoDefaults.saveRoutineChanges within one
        // transaction, so if that call throws, none of its writes persist.
        return RoomDatabaseKt.withTransaction(__db, new Function1() {
            @Override
            public Object invoke(Object $continuation) {
                return DaoDefaults.saveRoutineChanges(RoutineDaoImpl.this, routine, routineDiff,
                        removeDiff, (Continuation) $continuation);
            }
        }, continuation);
    }
}
