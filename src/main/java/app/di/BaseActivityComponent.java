package app.di;

/**
 * Activity-level component; its injector sets MainActivity's notification manager and preferences.
 */
public abstract class BaseActivityComponent implements ActivityInjector,
        m.a.a.c.c.e.a_2,
        m.a.b.a_2 {
}
