/*
 * Builds the session screen's view model for one routine. create reaches the app component through
 * the listener and gets the shared session DAO. It pairs the DAO with the shared preferences in a
 * new SessionRepository, then passes that and the routine id to a new SessionViewModel.
 */
package app.session2;

import java.util.Objects;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.di.AppComponent;
import app.di.SessionListener;
import app.data.dao.SessionDao;
import app.session.SessionRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;

import kotlin.jvm.internal.Intrinsics;

public final class SessionViewModelFactory implements ViewModelProvider.Factory {

    public final SessionViewModel.Listener listener;
    public final long routineId;

    @Override
    public <T extends ViewModel> T create(final Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // The listener must be a SessionListener, or this cast throws ClassCastException.
        AppComponent component = ((SessionListener) listener).fragmentComponent.appComponent();
        // Lazily provide the session DAO, memoized on the component, so every factory shares one
        // instance.
        Object sessionDao = component.sessionDao;
        // The field holds a MemoizedSentinel until the DAO is first made. The recheck inside the
        // lock catches another thread that finished first.
        if (sessionDao instanceof MemoizedSentinel) {
            synchronized (sessionDao) {
                Object current = component.sessionDao;
                if (current instanceof MemoizedSentinel) {
                    current = component.provideDatabase().sessionDao();
                    Objects.requireNonNull(current, "Cannot return null from a non-@Nullable @Provides method");
                    // reentrantCheck stores the new DAO, and throws if a recursive provision
                    // already stored a different one.
                    component.sessionDao = DoubleCheck.reentrantCheck(component.sessionDao, current);
                }
                sessionDao = current;
            }
        }
        SessionRepository repository = new SessionRepository((SessionDao) sessionDao, component.provideSharedPreferences());
        // modelClass is never consulted, so every request yields a SessionViewModel behind an
        // unchecked cast.
        return (T) new SessionViewModel(routineId, repository);
    }

    public SessionViewModelFactory(final SessionViewModel.Listener listener, final long routineId) {
        super();
        this.listener = listener;
        this.routineId = routineId;
    }
}
