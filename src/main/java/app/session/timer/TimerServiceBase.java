package app.session.timer;

import android.app.Service;

import ca.jalsaro.virtuosity.session.timer.TimerService;

import m.a.a.c.c.f;

import m.a.b.b;

public abstract class TimerServiceBase extends Service implements b {
    /**
     * volatile lets the unlocked check in d() see a fully built manager published by another
     * thread.
     */
    public volatile f componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    // Lazily creates the component manager using double-checked locking
    @Override
    public final Object d() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new f(this);
                }
            }
        }
        return componentManager.d();
    }

    @Override
    public void onCreate() {
        // injected makes injection run at most once. It runs before super.onCreate, and the cast
        // requires this object to be a TimerService.
        if (!injected) {
            injected = true;
            ((TimerServiceInjector) d()).inject((TimerService) this);
        }
        super.onCreate();
    }
}
