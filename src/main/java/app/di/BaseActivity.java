package app.di;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseActivity extends androidx.appcompat.app.AppCompatActivity
        implements GeneratedComponentManager<Object> {

    /**
     * Used only by generatedComponent() while the activity component is being created.
     */
    public final Object componentLock = new Object();
    public volatile ActivityComponentManager activityComponent;
    public boolean injected = false;

    public BaseActivity() {
        // Inject as soon as the activity's context is available, or right away if it already is.
        addOnContextAvailableListener(new ActivityContextCallback(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked so only one component is built per activity; the field is volatile for
        // the unlocked first read.
        if (activityComponent == null) {
            synchronized (componentLock) {
                if (activityComponent == null) {
                    activityComponent = new ActivityComponentManager(this);
                }
            }
        }
        return activityComponent.generatedComponent();
    }
}
