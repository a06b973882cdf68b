package app.data.dao;

import app.routine.Routine;
import app.routine.RoutineExercise;
import app.routine.RoutineExerciseEntity;

import java.util.List;

import o.l.d;

public interface IxroTixDao {

  Object getRoutineById(long id, d<? super Routine> continuation);

  Object insertRoutine(Routine routine, d<? super Long> continuation);

  /**
   * Default body lives in IxroTixDao$DefaultImpls and resumes through
   * CreateRoutineContinuation.
   */
  Object createRoutine(
    String name,
    List<RoutineExercise> exercises,
    d<? super o.j_2> continuation
  );

  /**
   * Default body resumes through UpdateRoutineContinuation.
   */
  Object updateRoutine(
    Routine routine,
    List<RoutineExerciseEntity> sets,
    List<RoutineExerciseEntity> otherSets,
    d<? super o.j_2> continuation
  );

  /**
   * The only method here without a continuation; it returns its result directly.
   */
  List<RoutineExerciseEntity> getRoutineSets(long routineId);

  Object insertRoutineSets(List<RoutineExerciseEntity> list, d<? super o.j_2> continuation);

  Object deleteRoutineSets(List<RoutineExerciseEntity> list, d<? super o.j_2> continuation);

  Object deleteRoutine(Routine routine, d<? super o.j_2> continuation);

  Object getRoutineExercises(long id, d<? super List<RoutineExercise>> continuation);
}
