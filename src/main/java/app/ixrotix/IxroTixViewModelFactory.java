/*
 * Builds the routine editor's view model for one routine id. It takes the app component from the
 * stored builder, gets or creates that component's cached DAO, wraps the DAO in a
 * RoutineRepository and passes the repository and id to a new IxroTixViewModel.
 */
package app.ixrotix;

import app.di.AppComponent;
import app.di.IxroTixListener;
import app.data.dao.IxroTixDao;
import app.data.module.DatabaseModule;
import app.routine.RoutineRepository;

import ca.jalsaro.virtuosity.common.room.ExerciseDatabase;

import java.util.Objects;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class IxroTixViewModelFactory implements ViewModelProvider.Factory {
    public final IxroTixViewModel.Factory componentBuilder;
    public final long routineId;

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // The factory must be a IxroTixListener. The cast fails otherwise.
        AppComponent component = ((IxroTixListener) componentBuilder).fragmentComponent.appComponent();
        // Lazily creates the singleton DAO with double-checked locking.
        Object dao = component.ixroTixDao;
        if (dao instanceof dagger.internal.MemoizedSentinel) {
            // Locks on the current MemoizedSentinel, so concurrent first callers queue on one monitor
            // and only one builds the DAO.
            synchronized (dao) {
                // Reads the field again under the lock, since another thread may have stored the
                // DAO after the first unlocked check.
                Object current = component.ixroTixDao;
                if (current instanceof dagger.internal.MemoizedSentinel) {
                    DatabaseModule module = component.databaseModule;
                    ExerciseDatabase database = component.provideDatabase();
                    Objects.requireNonNull(module);
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(database, "db");
                    // The DAO comes from the database the component provides; a null result throws
                    // NullPointerException with the message below.
                    current = database.ixroTixDao();
                    Objects.requireNonNull(current, "Cannot return null from a non-@Nullable @Provides method");
                    // DoubleCheck.reentrantCheck returns the new DAO to store, and throws if the
                    // field already holds a different one set during creation.
                    component.ixroTixDao = dagger.internal.DoubleCheck.reentrantCheck(component.ixroTixDao, current);
                }
                dao = current;
            }
        }
        IxroTixDao ixroTixDao = (IxroTixDao) dao;
        RoutineRepository routineRepository = new RoutineRepository(ixroTixDao);
        // Each call makes a new repository and view model, but they share the one cached DAO. The
        // cast to T is not checked at runtime.
        return (T) new IxroTixViewModel(routineId, routineRepository);
    }

    public IxroTixViewModelFactory(IxroTixViewModel.Factory component, long routineId) {
        componentBuilder = component;
        this.routineId = routineId;
    }
}
