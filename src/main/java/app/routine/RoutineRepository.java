package app.routine;

import android.content.SharedPreferences;

import app.data.dao.ExerciseNameDao;
import app.data.dao.IxroTixDao;
import app.data.dao.SessionDao;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the DAOs and adds no logic of its own. The editor builds it with the editor DAO only; the
 * routine list with the second constructor, which also gives the routines with their previews and
 * the kept unfinished session.
 */
public final class RoutineRepository {

    public final IxroTixDao dao;

    public ExerciseNameDao routineDao;
    public SessionDao sessionDao;
    public SharedPreferences preferences;

    public RoutineRepository(final IxroTixDao dao) {
        Intrinsics.checkNotNullParameter(dao, "dao");
        this.dao = dao;
    }

    public RoutineRepository(final ExerciseNameDao routineDao, final SharedPreferences preferences,
                             final IxroTixDao dao, final SessionDao sessionDao) {
        this(dao);
        this.routineDao = routineDao;
        this.preferences = preferences;
        this.sessionDao = sessionDao;
    }
}
