/*
 * Performs the write for RoutineDaoImpl.insertRoutine using that DAO's database and routine
 * insertion adapter. The transaction is marked successful only after the insert returns; otherwise
 * endTransaction in finally rolls it back.
 */
package app.data.dao;

import app.routine.Routine;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

/**
 * Inserts a routine inside a transaction and returns its row id.
 */
public class RoutineInsertCallable implements Callable<Long> {
    public final RoutineDaoImpl routineDao;
    public final Routine routine;

    public RoutineInsertCallable(RoutineDaoImpl routineDao, final Routine routine) {
        this.routineDao = routineDao;
        this.routine = routine;
    }

    @Override public Long call() {
        final RoomDatabase db = routineDao.__db;
        db.beginTransaction();
        try {
            // For a routine whose id is 0, this returns the id the table assigned.
            long result = routineDao.__insertionAdapterOfRoutine.insertAndReturnId(this.routine);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }
}
