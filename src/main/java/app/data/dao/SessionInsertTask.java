/*
 * Inserts one SessionHistory through the store's insertion adapter inside a database transaction
 * and returns the new row id. Marking the transaction successful before returning lets
 * endTransaction commit; if the insert throws, that step is skipped and the insert is rolled back.
 */
package app.data.dao;

import app.history.SessionHistory;

import java.util.concurrent.Callable;

public class SessionInsertTask implements Callable {
    public final SessionHistory session;
    public final SessionStore store;

    public SessionInsertTask(SessionStore sessionStore, SessionHistory sessionHistory) {
        super();
        this.store = sessionStore;
        this.session = sessionHistory;
    }

    @Override
    public Object call() {
        this.store.database.beginTransaction();
        try {
            final long id = this.store.__insertionAdapterOfSessionHistory.insertAndReturnId(this.session);
            this.store.database.setTransactionSuccessful();
            return id;
        }
        finally {
            this.store.database.endTransaction();
        }
    }
}
