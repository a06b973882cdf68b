/*
 * Declares a Flow of exercises with their latest BPM and a suspending delete of one exercise.
 */
package app.data.dao;

import app.exercises.usecase.ExerciseLatestBpm;
import app.exercises.usecase.ExerciseName;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface ExerciseSummaryDao {

  Flow<List<ExerciseLatestBpm>> observeAll();

  Object deleteExercise(ExerciseName exercise, Continuation<? super kotlin.Unit> continuation);
}
