package app.data.dao;

import app.exercises.usecase.ExerciseLatestBpm;
import app.exercises.usecase.ExerciseName;

import i.a.f2.c;

import java.util.List;

import o.l.d;

public interface ExerciseSummaryDao {

  /**
   * Emits whole lists each time rather than single items.
   */
  c<List<ExerciseLatestBpm>> observeExercises();

  Object deleteExercise(ExerciseName exercise, d<? super o.j_2> continuation);
}
