package app.data.dao;

import app.exercises.usecase.ExerciseName;
import app.exercises.usecase.HistoryGraphDataPoint;

import i.a.f2.c;

import java.util.List;

import o.l.d;

public interface ExerciseDao {

  Object updateExercise(ExerciseName exercise, d<? super o.j_2> continuation);

  c<ExerciseName> observeExercise(long id);

  /**
   * Returns only points with time strictly after since, one per time holding its highest bpm.
   */
  Object getHeartRates(
    long exerciseId,
    long since,
    d<? super List<HistoryGraphDataPoint>> continuation
  );

  Object deleteExercise(ExerciseName exercise, d<? super o.j_2> continuation);
}
