package app.ixrotix;

import app.di.AppComponent;
import app.di.IxroTixListener;
import app.data.dao.IxroTixDao;
import app.di.module.DatabaseModule;
import app.routine.RoutineRepository;

import ca.jalsaro.virtuosity.common.room.ExerciseDatabase;

import java.util.Objects;

import k.n.b0;
import k.n.d0;

public final class IxroTixViewModelFactory implements d0.b {
    public final IxroTixViewModel.Factory componentBuilder;
    public final long routineId;

    @SuppressWarnings("unchecked")
    @Override
    public <T extends b0> T a(Class<T> modelClass) {
        o.n.b.j_2.e(modelClass, "modelClass");
        IxroTixViewModel.Factory factory = componentBuilder;
        long routineId = this.routineId;
        // The factory must be a IxroTixListener. The cast fails otherwise.
        AppComponent component = ((IxroTixListener) factory).holder.this$2.this$1.this$0;
        // Lazily creates the singleton DAO with double-checked locking.
        Object dao = component.ixroTixDao;
        if (dao instanceof m.b.c) {
            // Locks on the current m.b.c object, so concurrent first callers queue on one monitor
            // and only one builds the DAO.
            synchronized (dao) {
                Object current = component.ixroTixDao;
                if (current instanceof m.b.c) {
                    DatabaseModule module = component.databaseModule;
                    ExerciseDatabase database = component.exerciseDatabase();
                    Objects.requireNonNull(module);
                    o.n.b.j_2.e(database, "db");
                    current = database.ixroTixDao();
                    // A null DAO throws here and is never stored in the component.
                    Objects.requireNonNull(current, "Cannot return null from a non-@Nullable @Provides method");
                    m.b.a_2.b(component.ixroTixDao, current);
                    component.ixroTixDao = current;
                }
                dao = current;
            }
        }
        IxroTixDao ixroTixDao = (IxroTixDao) dao;
        // Only the DAO is shared. Each call builds a new repository and view model for the stored
        // routineId.
        RoutineRepository routineRepository = new RoutineRepository(ixroTixDao);
        return (T) new IxroTixViewModel(routineId, routineRepository);
    }

    public IxroTixViewModelFactory(IxroTixViewModel.Factory component, long routineId) {
        componentBuilder = component;
        this.routineId = routineId;
    }
}
