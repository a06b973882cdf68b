/*
 * Turns the DAO's session query into a flow of paged SessionHistory items by building a Pager
 * whose factory asks the DAO for a paging source.
 */
package app.history;

import app.data.dao.SessionHistoryDao;

import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Pages the session history read from the DAO.
 */
public final class ExercisePager {

    public final SessionHistoryDao repository;

    /**
     * Flow of paged session history, ten entries per page.
     */
    public final kotlinx.coroutines.flow.Flow<PagingData<SessionHistory>> pagingFlow;

    public ExercisePager(final SessionHistoryDao dao) {
        Intrinsics.checkNotNullParameter(dao, "dao");
        this.repository = dao;

        final PagingConfig config = new PagingConfig(10);
        // Pager calls invoke() whenever it needs a new source, such as after the current one is
        // invalidated, so observeSessions() is called again each time.
        class PagingSourceFactory extends Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public Object invoke() {
                return repository.observeSessions();
            }

            public PagingSourceFactory() {
                super(0);
            }
        }
        PagingSourceFactory pagingSourceFactory = new PagingSourceFactory();
        pagingFlow = new Pager<Integer, SessionHistory>(config, pagingSourceFactory).getFlow();
    }
}
