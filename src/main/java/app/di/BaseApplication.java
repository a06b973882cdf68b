/*
 * Application base class that owns the app-wide component. The ApplicationComponentManager calls
 * the supplier to build an AppComponent from a new DatabaseModule and a context module wrapping
 * this application, and generatedComponent() returns the component the manager holds. onCreate
 * injects the app before calling super.onCreate.
 */
package app.di;

import android.app.Application;

import ca.jalsaro.virtuosity.common.App;

import app.data.module.DatabaseModule;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseApplication extends Application
        implements GeneratedComponentManager<Object> {
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            // Runs only when the manager needs the component; the context module wraps this
            // application.
            return new AppComponent(new DatabaseModule(), new ApplicationContextModule(BaseApplication.this));
        }
    });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        ((AppInjector) componentManager.generatedComponent()).inject((App) this);
        super.onCreate();
    }
}
