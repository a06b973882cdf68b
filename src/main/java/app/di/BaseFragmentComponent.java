package app.di;

import app.ui.inject.TextInputDialogInjector;
import app.exercise.ExerciseDetailInjector;
import app.ui.exercises.ExerciseListFragmentEntryPoint;
import app.ui.history.HistoryFragmentEntryPoint;
import app.ixrotix.IxroTixInjector;
import app.routinelist.ui.RoutineListEntryPoint;
import app.screens.session.SessionInjector;
import app.screens.summary.SummaryInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Supertype of the fragment component, listing the injector and entry point interfaces for the
 * text input dialog, exercise detail, exercise list, history, IxroTix, routine list, session and
 * summary screens, plus Hilt's fragment and view model factory entry points.
 */
public abstract class BaseFragmentComponent implements TextInputDialogInjector,
        ExerciseDetailInjector,
        ExerciseListFragmentEntryPoint,
        HistoryFragmentEntryPoint,
        IxroTixInjector,
        RoutineListEntryPoint,
        SessionInjector,
        SummaryInjector,
        FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent {
}
