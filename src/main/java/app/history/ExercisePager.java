package app.history;

import app.data.dao.SessionHistoryDao;

import k.r.a1;
import k.r.b1;
import k.r.c1;
import k.r.o0;
import k.r.t1;
import k.r.z0;

import o.n.b.j_2;
import o.n.b.k_2;

/**
 * Pages the session history read from the DAO.
 */
public final class ExercisePager {

    public final SessionHistoryDao repository;

    /**
     * Flow of paged session history, ten entries per page.
     */
    public final i.a.f2.c<c1<SessionHistory>> pagingFlow;

    public ExercisePager(final SessionHistoryDao dao) {
        j_2.e(dao, "dao");
        this.repository = dao;

        final b1 config = new b1(10, 0, false,
                0, 0, 0, 62);
        class PagingSourceFactory extends k_2 implements o.n.a.a_2 {
            @Override
            public Object e() {
                // Calls the DAO on every invocation and caches nothing, so each request from the
                // pager gets a fresh result from the repository.
                return repository.observeSessions();
            }

            public PagingSourceFactory() {
                super(0);
            }
        }
        PagingSourceFactory pagingSourceFactory = new PagingSourceFactory();
        // Only field c of the built object is kept; which wrapper receives the factory depends on
        // the factory's own type.
        pagingFlow = new o0<>((Object) pagingSourceFactory instanceof t1
                ? new z0(pagingSourceFactory)
                : new a1(pagingSourceFactory, null), null, config).c;
    }
}
