/*
 * Declares routine storage: reads of a routine, its sets and its exercises, and writes that
 * insert, update or delete routines and sets. Every method except getRoutineSets suspends through
 * a Continuation, while getRoutineSets returns its list directly.
 */
package app.data.dao;

import app.routine.Routine;
import app.routine.RoutineExercise;
import app.routine.RoutineExerciseEntity;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface IxroTixDao {

  Object getRoutineById(long id, Continuation<? super Routine> continuation);

  Object insertRoutine(Routine routine, Continuation<? super Long> continuation);

  /**
   * Default body lives in DaoDefaults.createRoutine and resumes through
   * CreateRoutineContinuation.
   */
  Object createRoutine(
    String name,
    List<RoutineExercise> exercises,
    Continuation<? super kotlin.Unit> continuation
  );

  /**
   * The default body is DaoDefaults.saveRoutineChanges, resumed through UpdateRoutineContinuation.
   */
  Object saveRoutineChanges(
    Routine routine,
    List<RoutineExerciseEntity> sets,
    List<RoutineExerciseEntity> otherSets,
    Continuation<? super kotlin.Unit> continuation
  );

  /**
   * Takes no Continuation, so unlike the other methods it runs on, and blocks, the calling thread.
   */
  List<RoutineExerciseEntity> getRoutineSets(long routineId);

  Object insertRoutineSets(List<RoutineExerciseEntity> list, Continuation<? super kotlin.Unit> continuation);

  Object deleteRoutineSets(List<RoutineExerciseEntity> list, Continuation<? super kotlin.Unit> continuation);

  Object deleteRoutine(Routine routine, Continuation<? super kotlin.Unit> continuation);

  Object updateRoutine(Routine routine, Continuation<? super kotlin.Unit> continuation);

  Object getRoutineExercises(long id, Continuation<? super List<RoutineExercise>> continuation);
}
