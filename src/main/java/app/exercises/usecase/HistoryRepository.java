package app.exercises.usecase;

import app.data.dao.ExerciseSummaryDao;

import o.n.b.j_2;

/**
 * Wraps the summary DAO. The dao field is final and set once.
 */
public final class HistoryRepository {
     //fields
    public final ExerciseSummaryDao dao;

    public HistoryRepository(ExerciseSummaryDao exerciseSummaryDao) {
        j_2.e(exerciseSummaryDao, "dao");
        this.dao = exerciseSummaryDao;
    }

}
