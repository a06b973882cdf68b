package app.di;

import app.ui.inject.TextInputDialogInjector;
import app.exercise.ExerciseDetailInjector;
import app.ui.exercises.ExerciseListFragmentEntryPoint;
import app.ui.history.HistoryFragmentEntryPoint;
import app.ixrotix.IxroTixInjector;
import app.routinelist.ui.RoutineListEntryPoint;
import app.screens.session.SessionInjector;
import app.screens.summary.SummaryInjector;

/**
 * One fragment component implements every screen's injector, so a new screen needs its interface
 * here and its method in FragmentComponent.
 */
public abstract class BaseFragmentComponent implements TextInputDialogInjector,
        ExerciseDetailInjector,
        ExerciseListFragmentEntryPoint,
        HistoryFragmentEntryPoint,
        IxroTixInjector,
        RoutineListEntryPoint,
        SessionInjector,
        SummaryInjector,
        m.a.a.c.b.a_2,
        m.a.b.a_2 {
}
