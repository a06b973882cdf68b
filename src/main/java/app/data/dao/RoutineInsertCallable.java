package app.data.dao;

import app.routine.Routine;

import java.util.concurrent.Callable;

import k.u.o_2;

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
        final o_2 db = routineDao.__db;
        db.a();
        db.g();
        try {
            // With id 0 bound as NULL, the returned value is the new row's id rather than 0.
            long result = routineDao.__insertionAdapterOfRoutine.g(this.routine);
            db.k();
            return result;
        } finally {
            db.h();
        }
    }
}
