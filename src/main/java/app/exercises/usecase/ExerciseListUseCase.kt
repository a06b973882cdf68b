package app.exercises.usecase

import app.data.dao.ExerciseDao

/**
 * What the exercise list changes in the database: it adds exercises (AddExerciseCoroutine).
 */
class ExerciseListUseCase(
    val dao: ExerciseDao,
)
