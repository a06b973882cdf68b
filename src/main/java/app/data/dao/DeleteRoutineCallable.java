package app.data.dao;

import app.routine.Routine;

import java.util.concurrent.Callable;

public class DeleteRoutineCallable implements Callable<o.j_2> {

  public final Routine routine;

  public final RoutineDaoImpl dao;

  public DeleteRoutineCallable(RoutineDaoImpl dao, Routine routine) {
    this.dao = dao;
    this.routine = routine;
  }

  /**
   * h() runs in finally on every path; k() only when the adapter returns normally.
   */
  @Override
  public o.j_2 call() throws Exception {
    dao.database.a();
    dao.database.g();
    try {
      dao.routineUpdateAdapter.f(routine);
      dao.database.k();
      return o.j_2.a;
    } finally {
      dao.database.h();
    }
  }
}
