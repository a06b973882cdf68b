package app.session.timer;

import android.app.Service;

import ca.jalsaro.virtuosity.session.timer.TimerService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class TimerServiceBase extends Service implements GeneratedComponentManager<Object> {
    /**
     * volatile lets the unlocked check in generatedComponent() see a fully built manager published
     * by another thread.
     */
    public volatile ServiceComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    // Lazily creates the component manager using double-checked locking
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // injected makes injection run at most once. It runs before super.onCreate, and the cast
        // requires this object to be a TimerService.
        if (!injected) {
            injected = true;
            ((TimerServiceInjector) generatedComponent()).inject((TimerService) this);
        }
        super.onCreate();
    }
}
