/*
 * Declares suspending reads of a routine's exercise names and an observable list of routines for
 * display.
 */
package app.data.dao;

import app.routine.RoutineDisplay;

import java.util.List;

public interface ExerciseNameDao {
  public abstract Object getExerciseNames(long routineId, kotlin.coroutines.Continuation<? super List<String>> continuation);

  public abstract kotlinx.coroutines.flow.Flow<List<RoutineDisplay>> getRoutines();
}
