package app.di;

/**
 * Root component type that AppComponent extends; it carries the application injector.
 */
public abstract class BaseAppComponent
        implements AppInjector,
        m.a.a.c.c.b.b_2,
        m.a.a.c.c.f.a_2,
        m.a.b.a_2 {
}
