package app.di;

import android.app.Application;

import ca.jalsaro.virtuosity.common.App;

public abstract class BaseApplication extends Application
        implements m.a.b.b {
    public final m.a.a.c.c.c componentManager = new m.a.a.c.c.c(new m.a.a.c.c.d() {});

    @Override
    public final Object d() {
        return componentManager.d();
    }

    /**
     * Injection runs first, so App's fields are set before any code that follows super.onCreate().
     */
    @Override
    public void onCreate() {
        ((AppInjector) componentManager.d()).inject((App) this);
        super.onCreate();
    }
}
