/*
 * Builds the app's dependency graph on Hilt and Dagger. One app-wide component lazily creates and
 * caches the notification manager, shared preferences, input method manager, Room database and
 * four DAOs, while repositories, the pager and the use case are made fresh on each request.
 * Activity-retained, activity, fragment, view model and service components are nested inner
 * classes that reach those cached values through AppComponent.this. Control runs down builders:
 * retainedComponentBuilder, then activityComponentBuilder, then fragmentComponentBuilder, each
 * step injecting fields into its Android class. View models come from
 * getHiltInternalFactoryFactory, whose key set must match ViewModelComponent's map, where each key
 * is tied to a ViewModelFactory id.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.inputmethod.InputMethodManager;

import ca.jalsaro.virtuosity.common.App;
import ca.jalsaro.virtuosity.common.MainActivity;
import ca.jalsaro.virtuosity.common.room.ExerciseDatabase;
import ca.jalsaro.virtuosity.screens.dialogs.TextInputDialog;
import ca.jalsaro.virtuosity.screens.exercise_detail.ExerciseDetailFragment;
import ca.jalsaro.virtuosity.screens.exercise_list.ExerciseListFragment;
import ca.jalsaro.virtuosity.screens.exercise_list.ExerciseListViewModel;
import ca.jalsaro.virtuosity.screens.history.HistoryFragment;
import ca.jalsaro.virtuosity.screens.history.HistoryViewModel;
import ca.jalsaro.virtuosity.screens.routine_editor.IxroTixFragment;
import ca.jalsaro.virtuosity.screens.routine_list.RoutineListFragment;
import ca.jalsaro.virtuosity.screens.routine_list.RoutineListViewModel;
import ca.jalsaro.virtuosity.screens.session.SessionFragment;
import ca.jalsaro.virtuosity.screens.summary.SummaryFragment;
import ca.jalsaro.virtuosity.screens.summary.SummaryViewModel;
import ca.jalsaro.virtuosity.session.timer.TimerService;

import app.data.dao.ExerciseNameDao;
import app.data.dao.ExerciseSummaryDao;
import app.data.dao.SessionHistoryDao;
import app.data.dao.SessionHistoryDao2;
import app.data.module.DatabaseModule;
import app.exercises.usecase.HistoryRepository;
import app.history.ExercisePager;
import app.routine.RoutineRepository;
import app.summary.SummaryUseCase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;

import javax.inject.Provider;

/**
 * BaseApplication's supplier constructs it; every nested component is an inner class, so any of
 * them reaches the app-wide cached bindings of the one instance that created it.
 */
public final class AppComponent extends BaseAppComponent {

    public final DatabaseModule databaseModule;
    /**
     * Every binding that needs the Application gets it from this through
     * ApplicationContextModule_ProvideApplicationFactory.provideApplication.
     */
    public final ApplicationContextModule appContext;

    public AppComponent(DatabaseModule databaseModule, ApplicationContextModule appContext) {
        this.databaseModule = databaseModule;
        this.appContext = appContext;
    }

    /**
     * Assigns nothing; BaseApplication.onCreate still calls it before Application.onCreate runs.
     */
    @Override
    public void inject(App application) {

    }

    /**
     * Returns a new builder on each call, and each build() makes a separate
     * ActivityRetainedComponent with its own lifecycle slot.
     */
    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedBuilder();
    }

    /**
     * Each call gives a fresh builder; TimerService injection draws only on app-wide cached
     * bindings.
     */
    @Override
    public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilder();
    }

    public final class ActivityRetainedBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        @Override
        public ActivityRetainedComponent build() {
            return new ActivityRetainedComponent();
        }
    }

    /**
     * Middle layer between the app component and activity components; activity and view model
     * components built from it are its inner classes and reach app bindings through
     * appComponent().
     */
    public final class ActivityRetainedComponent extends BaseActivityRetainedComponent {
        final AppComponent appComponent() {
            return AppComponent.this;
        }

        /**
         * Holds a MemoizedSentinel until getActivityRetainedLifecycle() first runs, then the
         * created object. It is volatile so the unlocked first read sees a fully published value.
         */
        public volatile Object lifecycle = new MemoizedSentinel();

        /**
         * A new ActivityBuilder per call, so activities never share a half-filled builder.
         */
        @Override
        public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityBuilder();
        }

        /**
         * Double-checked locking. The lock is the field's initial MemoizedSentinel, so once it has
         * been replaced, later calls take no lock. The re-read inside the block keeps two threads
         * from each creating an object.
         */
        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            Object local = lifecycle;
            if (local instanceof MemoizedSentinel) {
                synchronized (local) {
                    local = lifecycle;
                    if (local instanceof MemoizedSentinel) {
                        local = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
                        // reentrantCheck returns the new object unless a reentrant call already
                        // stored a different one, in which case it throws IllegalStateException;
                        // the stored value replaces the sentinel.
                        lifecycle = DoubleCheck.reentrantCheck(lifecycle, local);
                    }
                }
            }
            // Once initialised, local holds the stored object, so every caller of this retained
            // component gets the same lifecycle.
            return (ActivityRetainedLifecycle) local;
        }

        /**
         * Fresh per activityComponentBuilder() call; build() makes the activity component from
         * whatever activity was last set, null if none was.
         */
        public final class ActivityBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
            public Activity activity;

            @Override
            public ActivityBuilder activity(Activity activity) {
                this.activity = activity;
                return this;
            }

            @Override
            public ActivityComponentBuilder build() {
                return new ActivityComponentBuilder(activity);
            }
        }

        /**
         * Builder of ViewModelComponent handed to the view model factory; each build() makes a new
         * ViewModelComponent with the last saved-state handle set.
         */
        public final class ActivityComponentHolder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
            public SavedStateHandle savedStateHandle;

            @Override
            public ActivityComponentHolder savedStateHandle(SavedStateHandle savedStateHandle) {
                this.savedStateHandle = savedStateHandle;
                return this;
            }

            @Override
            public ViewModelComponent build() {
                return new ViewModelComponent(savedStateHandle);
            }
        }

        /**
         * The activity component itself: ActivityBuilder.build() returns it, and it injects
         * MainActivity and hands out fragment component builders.
         */
        public final class ActivityComponentBuilder extends BaseActivityComponent {

            public ActivityComponentBuilder(Activity activity) {
            }

            final ActivityRetainedComponent activityRetainedComponent() {
                return ActivityRetainedComponent.this;
            }

            /**
             * Both fields get the app-wide cached instances, so each injected MainActivity shares
             * one NotificationManager with TimerService and one SharedPreferences with the
             * fragments and the timer.
             */
            @Override
            public void inject(MainActivity mainActivity) {
                mainActivity.notificationManager = AppComponent.this.provideNotificationManager();
                mainActivity.prefs = AppComponent.this.provideSharedPreferences();
            }

            /**
             * New factory per call; each build() makes a separate FragmentComponent, so listeners
             * created for different fragments hold different components.
             */
            @Override
            public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
                return new ActivityComponentFactory();
            }

            public final class ActivityComponentFactory implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
                public Fragment fragment;

                @Override
                public ActivityComponentFactory fragment(Fragment fragment) {
                    this.fragment = fragment;
                    return this;
                }

                @Override
                public FragmentComponent build() {
                    return new FragmentComponent(fragment);
                }
            }

            /**
             * Per-fragment injector with no state of its own; listeners it creates keep a
             * reference to it, and all other values come from the app component.
             */
            public final class FragmentComponent extends BaseFragmentComponent {

                public FragmentComponent(Fragment fragment) {
                }

                public AppComponent appComponent() {
                    return AppComponent.this;
                }

                @Override
                public void injectTextInputDialog(TextInputDialog textInputDialog) {
                    // The binding is only initialised here; the dialog keeps no reference to it.
                    appComponent().provideInputMethodManager();
                }

                @Override
                public void injectExerciseDetailFragment(ExerciseDetailFragment exerciseDetailFragment) {
                    // A new listener per injection, bound to this fragment component.
                    exerciseDetailFragment.listener = new ExerciseDetailListener(this);
                }

                @Override
                public void inject(SessionFragment sessionFragment) {
                    // The input method manager and preferences are the app-wide cached instances;
                    // only the listener is new on each injection.
                    sessionFragment.inputMethodManager = appComponent().provideInputMethodManager();
                    sessionFragment.sharedPreferences = appComponent().provideSharedPreferences();
                    sessionFragment.sessionListener = new SessionListener(this);
                }

                @Override
                public void inject(ExerciseListFragment exerciseListFragment) {
                    exerciseListFragment.inputMethodManager = appComponent().provideInputMethodManager();
                    // The DAO is read from the cached database on each injection rather than
                    // cached itself.
                    exerciseListFragment.exerciseDao = appComponent().provideDatabase().exerciseDao();
                }

                @Override
                public void inject(IxroTixFragment ixroTixFragment) {
                    ixroTixFragment.inputMethodManager = appComponent().provideInputMethodManager();
                    // Cached input method manager plus a new listener bound to this fragment
                    // component.
                    ixroTixFragment.listener = new IxroTixListener(this);
                }

                @Override
                public void injectFragment(RoutineListFragment routineListFragment) {
                    // The same cached SharedPreferences the session fragment and TimerService
                    // receive.
                    routineListFragment.sharedPreferences = appComponent().provideSharedPreferences();
                }

                /**
                 * Assigns no fields.
                 */
                @Override
                public void inject(SummaryFragment summaryFragment) {

                }

                /**
                 * Assigns no fields.
                 */
                @Override
                public void inject(HistoryFragment historyFragment) {

                }

                /**
                 * Builds the view model factory input: the application, the class names
                 * ViewModelComponent can create, and a builder of that component.
                 */
                @Override
                public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
                    // The Application comes from the app component's context module, reached
                    // through the retained component.
                    Application application =
                            ApplicationContextModule_ProvideApplicationFactory.provideApplication(activityRetainedComponent()
                                    .appComponent()
                                    .appContext);

                    // Keys of the view models that can be created through the view model component.
                    ArrayList<String> viewModelKeys = new ArrayList<>(4);
                    // These names must match the keys in ViewModelComponent.getHiltViewModelMap()
                    // exactly, or the view model lookup finds no provider.
                    viewModelKeys.add("ca.jalsaro.virtuosity.screens.exercise_list.ExerciseListViewModel");
                    viewModelKeys.add("ca.jalsaro.virtuosity.screens.history.HistoryViewModel");
                    viewModelKeys.add("ca.jalsaro.virtuosity.screens.routine_list.RoutineListViewModel");
                    viewModelKeys.add("ca.jalsaro.virtuosity.screens.summary.SummaryViewModel");

                    // With four keys the list is neither empty nor of size one, so the third
                    // branch runs and the keys go into an unmodifiable HashSet copy. The new
                    // ActivityComponentHolder makes view model components from this same retained
                    // component.
                    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                            application,
                            viewModelKeys.isEmpty() ?
                                    Collections.emptySet()
                                    : (viewModelKeys.size() == 1 ? Collections.singleton(viewModelKeys.get(0))
                                    : Collections.unmodifiableSet(new HashSet<>(viewModelKeys))),
                            activityRetainedComponent()
                                    .new ActivityComponentHolder());
                }
            }
        }

        /**
         * Creates the exercise list, history, routine list and summary view models. Providers are
         * built on first use per component instance and reused on later getHiltViewModelMap() calls.
         */
        public final class ViewModelComponent extends BaseViewModelComponent {
            /**
             * Each provider field is null until getHiltViewModelMap first reaches it, then reused
             * on later calls.
             */
            public volatile Provider<ExerciseListViewModel> exerciseListProvider;
            public volatile Provider<HistoryViewModel> historyProvider;
            public volatile Provider<RoutineListViewModel> routineListProvider;
            public volatile Provider<SummaryViewModel> summaryProvider;

            public ViewModelComponent(SavedStateHandle savedStateHandle) {
            }

            @SuppressWarnings("unchecked")
            @Override
            public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
                // Sized for the four entries put below.
                MapBuilder mapBuilder = MapBuilder.newMapBuilder(4);
                // A raw Provider lets one local hold each of the four provider types in turn.
                Provider provider = this.exerciseListProvider;
                if (provider == null) {
                    // Id 0 selects ExerciseListViewModel in ViewModelFactory.get(); ids 1 to 3
                    // follow the same order as the keys.
                    provider = new ViewModelFactory(0);
                    this.exerciseListProvider = provider;
                }
                mapBuilder
                        .put("ca.jalsaro.virtuosity.screens.exercise_list.ExerciseListViewModel", provider);
                provider = this.historyProvider;
                if (provider == null) {
                    provider = new ViewModelFactory(1);
                    this.historyProvider = provider;
                }
                mapBuilder.put("ca.jalsaro.virtuosity.screens.history.HistoryViewModel", provider);
                provider = this.routineListProvider;
                if (provider == null) {
                    provider = new ViewModelFactory(2);
                    this.routineListProvider = provider;
                }
                mapBuilder.put("ca.jalsaro.virtuosity.screens.routine_list.RoutineListViewModel", provider);
                provider = this.summaryProvider;
                if (provider == null) {
                    provider = new ViewModelFactory(3);
                    this.summaryProvider = provider;
                }
                mapBuilder.put("ca.jalsaro.virtuosity.screens.summary.SummaryViewModel", provider);
                // A new map object on each call, holding the same four provider objects after the
                // first call.
                return mapBuilder.build();
            }

            final ActivityRetainedComponent activityRetainedComponent() {
                return ActivityRetainedComponent.this;
            }

            /**
             * Maps a fixed id to one view model. Every get() call builds a new instance with a newly
             * created repository, pager or use case.
             */
            public final class ViewModelFactory<T> implements Provider<T> {
                /**
                 * 0 is exercise list, 1 history, 2 routine list, 3 summary; any other value makes
                 * get() throw.
                 */
                public final int id;

                @SuppressWarnings("unchecked")
                @Override
                public T get() {
                    // Each case asks the app component for a fresh dependency; for example, id 2
                    // builds a RoutineRepository from the cached routine DAO and preferences plus
                    // two DAOs read straight from the database.
                    switch (this.id) {
                        case 0:
                            return (T) new ExerciseListViewModel(activityRetainedComponent()
                                    .appComponent()
                                    .provideHistoryRepository());
                        case 1:
                            return (T) new HistoryViewModel(activityRetainedComponent()
                                    .appComponent()
                                    .provideHistoryPager());
                        case 2:
                            return (T) new RoutineListViewModel(activityRetainedComponent()
                                    .appComponent()
                                    .provideRoutineRepository());
                        case 3:
                            return (T) new SummaryViewModel(activityRetainedComponent()
                                    .appComponent()
                                    .provideSummaryUseCase());
                        default:
                            // The bad id becomes the error's message.
                            throw new AssertionError(this.id);
                    }
                }

                public ViewModelFactory(int id) {
                    this.id = id;
                }
            }
        }
    }

    /**
     * Collects the service, then build() makes a ServiceComponent; a new builder comes from each
     * serviceComponentBuilder() call.
     */
    public final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
        public Service service;

        @Override
        public ServiceComponentBuilder service(Service service) {
            this.service = service;
            return this;
        }

        @Override
        public ServiceComponent build() {
            return new ServiceComponent(service);
        }
    }

    /**
     * Injects TimerService from app-wide cached bindings only.
     */
    public final class ServiceComponent extends BaseServiceComponent {
        public ServiceComponent(Service service) {
        }

        @Override
        public void inject(TimerService timerService) {
            // The same cached NotificationManager and SharedPreferences instances that
            // MainActivity receives.
            timerService.notificationManager = AppComponent.this.provideNotificationManager();
            timerService.sharedPreferences = AppComponent.this.provideSharedPreferences();
        }
    }

    // Each binding is created lazily once, guarded by a sentinel and double-checked locking.
    public volatile Object notificationManager = new MemoizedSentinel();

    /**
     * Gets the system NotificationManager on the first call. The lock is the field's initial
     * MemoizedSentinel, so later calls take no lock.
     */
    public final NotificationManager provideNotificationManager() {
        Object local = notificationManager;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = notificationManager;
                if (local instanceof MemoizedSentinel) {
                    Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appContext);
                    // If getSystemService returns null, null is cached; null is not a
                    // MemoizedSentinel, so the lookup is never retried and callers get null.
                    local = application.getSystemService(NotificationManager.class);
                    notificationManager = DoubleCheck.reentrantCheck(notificationManager, local);
                }
            }
        }
        return (NotificationManager) local;
    }

    /**
     * Sentinel until provideSharedPreferences first runs, and the lock object for that first run.
     */
    public volatile Object sharedPreferences = new MemoizedSentinel();

    public final SharedPreferences provideSharedPreferences() {
        Object local = sharedPreferences;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = sharedPreferences;
                if (local instanceof MemoizedSentinel) {
                    Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appContext);
                    Context applicationContext = application.getApplicationContext();
                    // The app's default preferences file.
                    local = applicationContext.getSharedPreferences(
                            applicationContext.getPackageName() + "_preferences", Context.MODE_PRIVATE);
                    sharedPreferences = DoubleCheck.reentrantCheck(sharedPreferences, local);
                }
            }
        }
        return (SharedPreferences) local;
    }

    /**
     * Sentinel until provideInputMethodManager first runs, and its lock for that run.
     */
    public volatile Object inputMethodManager = new MemoizedSentinel();

    public final InputMethodManager provideInputMethodManager() {
        Object local = inputMethodManager;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = inputMethodManager;
                if (local instanceof MemoizedSentinel) {
                    Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appContext);
                    // As with the notification manager, a null result here would be cached and
                    // returned on every later call.
                    local = application.getSystemService(InputMethodManager.class);
                    inputMethodManager = DoubleCheck.reentrantCheck(inputMethodManager, local);
                }
            }
        }
        return (InputMethodManager) local;
    }

    /**
     * Holds the one database instance every DAO provider and injected fragment reads from.
     */
    public volatile Object database = new MemoizedSentinel();

    public final ExerciseDatabase provideDatabase() {
        Object local = database;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = database;
                if (local instanceof MemoizedSentinel) {
                    Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appContext);
                    // Cached here after the first call, so repeated DAO lookups reuse this
                    // database object.
                    local = ExerciseDatabase.Companion.getInstance(application);
                    database = DoubleCheck.reentrantCheck(database, local);
                }
            }
        }
        return (ExerciseDatabase) local;
    }

    public volatile Object settingsRepository = new MemoizedSentinel();

    public volatile Object sessionRepository = new MemoizedSentinel();

    public volatile Object timerRepository = new MemoizedSentinel();

    public volatile Object exerciseDao = new MemoizedSentinel();

    public volatile Object ixroTixDao = new MemoizedSentinel();

    public volatile Object sessionDao = new MemoizedSentinel();

    public volatile Object exerciseSummaryDao = new MemoizedSentinel();

    /**
     * Cached DAO for HistoryRepository.
     */
    private final ExerciseSummaryDao provideExerciseSummaryDao() {
        Object local = exerciseSummaryDao;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = exerciseSummaryDao;
                if (local instanceof MemoizedSentinel) {
                    local = provideDatabase().exerciseSummaryDao();
                    // A null DAO throws NullPointerException with this message before the field is
                    // written, so the sentinel stays and the next call tries again, unlike the
                    // system-service providers, which cache null.
                    Objects.requireNonNull(local, "Cannot return null from a non-@Nullable @Provides method");
                    exerciseSummaryDao = DoubleCheck.reentrantCheck(exerciseSummaryDao, local);
                }
            }
        }
        return (ExerciseSummaryDao) local;
    }

    public volatile Object historyDao = new MemoizedSentinel();

    /**
     * Only provideHistoryPager uses this DAO; it has the same null check as provideExerciseSummaryDao.
     */
    private final SessionHistoryDao provideHistoryDao() {
        Object local = historyDao;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = historyDao;
                if (local instanceof MemoizedSentinel) {
                    local = provideDatabase().historyDao();
                    Objects.requireNonNull(local, "Cannot return null from a non-@Nullable @Provides method");
                    historyDao = DoubleCheck.reentrantCheck(historyDao, local);
                }
            }
        }
        return (SessionHistoryDao) local;
    }

    public volatile Object routineDao = new MemoizedSentinel();

    /**
     * Cached DAO for RoutineRepository, with the same null check as provideExerciseSummaryDao.
     */
    private final ExerciseNameDao provideRoutineDao() {
        Object local = routineDao;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = routineDao;
                if (local instanceof MemoizedSentinel) {
                    local = provideDatabase().routineDao();
                    Objects.requireNonNull(local, "Cannot return null from a non-@Nullable @Provides method");
                    routineDao = DoubleCheck.reentrantCheck(routineDao, local);
                }
            }
        }
        return (ExerciseNameDao) local;
    }

    public volatile Object summaryDao = new MemoizedSentinel();

    /**
     * Cached DAO for SummaryUseCase, with the same null check as provideExerciseSummaryDao.
     */
    private final SessionHistoryDao2 provideSummaryDao() {
        Object local = summaryDao;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = summaryDao;
                if (local instanceof MemoizedSentinel) {
                    local = provideDatabase().summaryDao();
                    Objects.requireNonNull(local, "Cannot return null from a non-@Nullable @Provides method");
                    summaryDao = DoubleCheck.reentrantCheck(summaryDao, local);
                }
            }
        }
        return (SessionHistoryDao2) local;
    }

    /**
     * A new pager per call over the one cached history DAO, so each HistoryViewModel built gets
     * its own pager.
     */
    public final ExercisePager provideHistoryPager() {
        return new ExercisePager(provideHistoryDao());
    }

    /**
     * A new repository per call over the cached exercise summary DAO.
     */
    public final HistoryRepository provideHistoryRepository() {
        return new HistoryRepository(provideExerciseSummaryDao());
    }

    /**
     * A new repository per call. The routine DAO and preferences are cached; the other two DAOs
     * are read from the database on each call.
     */
    public final RoutineRepository provideRoutineRepository() {
        return new RoutineRepository(
                provideRoutineDao(),
                provideSharedPreferences(), provideDatabase().ixroTixDao(), provideDatabase().sessionDao());
    }

    /**
     * A new use case per call over the cached summary DAO.
     */
    public final SummaryUseCase provideSummaryUseCase() {
        return new SummaryUseCase(provideSummaryDao());
    }
}
