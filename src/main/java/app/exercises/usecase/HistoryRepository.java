/*
 * Holds the summary DAO it is given and rejects a null one with an exception at construction.
 */
package app.exercises.usecase;

import app.data.dao.ExerciseSummaryDao;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryRepository {
     //fields
    public final ExerciseSummaryDao dao;

    public HistoryRepository(ExerciseSummaryDao exerciseSummaryDao) {
        Intrinsics.checkNotNullParameter(exerciseSummaryDao, "dao");
        this.dao = exerciseSummaryDao;
    }

}
