package app.data.dao;

import app.routine.Routine;

import java.util.concurrent.Callable;

public class DeleteRoutineCallable implements Callable<kotlin.Unit> {

  public final Routine routine;

  public final RoutineDaoImpl dao;

  public DeleteRoutineCallable(RoutineDaoImpl dao, Routine routine) {
    this.dao = dao;
    this.routine = routine;
  }

  /**
   * endTransaction() runs in finally on every path; setTransactionSuccessful() only when the adapter
   * returns normally. Runs the update of updateRoutine(Routine).
   */
  @Override
  public kotlin.Unit call() throws Exception {
    dao.__db.beginTransaction();
    try {
      dao.__updateAdapterOfRoutine.handle(routine);
      dao.__db.setTransactionSuccessful();
      return kotlin.Unit.INSTANCE;
    } finally {
      dao.__db.endTransaction();
    }
  }
}
