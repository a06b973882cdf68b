/*
 * Declares exercise storage: suspending insert, update, delete and BPM-history reads, each taking
 * a Continuation and returning Object, plus a Flow of one exercise by id.
 */
package app.data.dao;

import app.exercises.usecase.ExerciseName;
import app.exercises.usecase.HistoryGraphDataPoint;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface ExerciseDao {

  Object updateExercise(ExerciseName exercise, Continuation<? super kotlin.Unit> continuation);

  Flow<ExerciseName> observeExercise(long id);

  /**
   * In ExerciseDaoImpl, since is an exclusive lower bound on time, and each time yields one point.
   */
  Object getBpmHistory(
    long exerciseId,
    long since,
    Continuation<? super List<HistoryGraphDataPoint>> continuation
  );

  Object deleteExercise(ExerciseName exercise, Continuation<? super kotlin.Unit> continuation);

  Object insertExercise(ExerciseName exercise, Continuation<? super kotlin.Unit> continuation);
}
