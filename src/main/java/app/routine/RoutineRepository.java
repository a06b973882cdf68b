package app.routine;

import app.data.dao.IxroTixDao;

import o.n.b.j_2;

/**
 * Holds the editor DAO only and adds no logic of its own.
 */
public final class RoutineRepository {

    public final IxroTixDao dao;

    public RoutineRepository(final IxroTixDao dao) {
        j_2.e(dao, "dao");
        this.dao = dao;
    }
}
