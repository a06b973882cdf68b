package app.exercise;

import ca.jalsaro.virtuosity.common.room.ExerciseDatabase;

import java.util.Objects;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.di.AppComponent;
import app.di.ExerciseDetailListener;
import app.data.dao.ExerciseDao;
import app.data.module.DatabaseModule;
import app.exercises.usecase.ExerciseDetailUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class ExerciseDetailViewModelFactory implements ViewModelProvider.Factory {

    public final ExerciseDetailViewModel.Listener componentBuilder;
    public final long exerciseId;

    @Override
    public <T extends ViewModel> T create(final Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // Reaches the AppComponent through the listener's fragment component; the DAO slot lives
        // there, so every factory shares one instance.
        AppComponent component = ((ExerciseDetailListener) componentBuilder).fragmentComponent.appComponent();
        // Lazily provide the exercise DAO, memoized on the component
        Object exerciseDao = component.exerciseDao;
        // The slot is filled only while it still holds a MemoizedSentinel; the test is repeated
        // under the lock so two threads never both build the DAO.
        if (exerciseDao instanceof dagger.internal.MemoizedSentinel) {
            // Locks on the current slot value, not on the component, so the monitor is the very
            // object being replaced.
            synchronized (exerciseDao) {
                Object current = component.exerciseDao;
                if (current instanceof dagger.internal.MemoizedSentinel) {
                    DatabaseModule module = component.databaseModule;
                    ExerciseDatabase database = component.provideDatabase();
                    Objects.requireNonNull(module);
                    Intrinsics.checkNotNullParameter(database, "db");
                    current = database.exerciseDao();
                    Objects.requireNonNull(current, "Cannot return null from a non-@Nullable @Provides method");
                    component.exerciseDao = dagger.internal.DoubleCheck.reentrantCheck(component.exerciseDao, current);
                }
                exerciseDao = current;
            }
        }
        ExerciseDetailUseCase useCase = new ExerciseDetailUseCase((ExerciseDao) exerciseDao);
        return (T) new ExerciseDetailViewModel(exerciseId, useCase);
    }

    public ExerciseDetailViewModelFactory(final ExerciseDetailViewModel.Listener componentBuilder, final long exerciseId) {
        super();
        this.componentBuilder = componentBuilder;
        this.exerciseId = exerciseId;
    }
}
