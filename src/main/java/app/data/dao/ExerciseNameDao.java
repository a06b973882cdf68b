package app.data.dao;

import app.routine.RoutineDisplay;

import java.util.List;

public interface ExerciseNameDao {
  /**
   * Names come back in the routine's stored order, and a NULL name stays null.
   */
  public abstract Object getExerciseNames(long routineId, o.l.d<? super List<String>> continuation);

  public abstract i.a.f2.c<List<RoutineDisplay>> getRoutines();
}
