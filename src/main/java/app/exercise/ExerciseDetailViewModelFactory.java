package app.exercise;

import ca.jalsaro.virtuosity.common.room.ExerciseDatabase;

import java.util.Objects;

import k.n.b0;
import k.n.d0;

import app.di.AppComponent;
import app.di.ExerciseDetailListener;
import app.data.dao.ExerciseDao;
import app.data.module.DatabaseModule;
import app.exercises.usecase.ExerciseDetailUseCase;

import o.n.b.j_2;

public final class ExerciseDetailViewModelFactory implements d0.b {

    public final ExerciseDetailViewModel.Listener componentBuilder;
    public final long exerciseId;

    @Override
    public <T extends b0> T a(final Class<T> modelClass) {
        j_2.e(modelClass, "modelClass");
        ExerciseDetailViewModel.Listener builder = this.componentBuilder;
        long exerciseId = this.exerciseId;
        // Reaches the AppComponent through three nested links; the DAO slot lives there, so every
        // factory shares one instance.
        AppComponent component = ((ExerciseDetailListener) builder).fragmentComponent.outer2.outer1.outer0;
        // Lazily provide the exercise DAO, memoized on the component
        Object exerciseDao = component.exerciseDao;
        // The slot is filled only while it still holds an m.b.c; the test is repeated under the
        // lock so two threads never both build the DAO.
        if (exerciseDao instanceof m.b.c) {
            // Locks on the current slot value, not on the component, so the monitor is the very
            // object being replaced.
            synchronized (exerciseDao) {
                Object current = component.exerciseDao;
                if (current instanceof m.b.c) {
                    DatabaseModule module = component.databaseModule;
                    ExerciseDatabase database = component.exerciseDatabase();
                    Objects.requireNonNull(module);
                    j_2.e(database, "db");
                    current = database.exerciseDao();
                    Objects.requireNonNull(current, "Cannot return null from a non-@Nullable @Provides method");
                    m.b.a_2.b(component.exerciseDao, current);
                    component.exerciseDao = current;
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
