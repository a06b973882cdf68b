package app.di;

public abstract class BaseActivity extends k.b.c.g
        implements m.a.b.b {

    /**
     * Used only by d() while the activity component is being created.
     */
    public final Object componentLock = new Object();
    public volatile m.a.a.c.c.a_2 activityComponent;
    public boolean injected = false;

    public BaseActivity() {
        // Inject as soon as the activity's context is available, or right away if it already is.
        ActivityContextCallback callback = new ActivityContextCallback(this);
        k.a.d.a_2 contextAwareHelper = g;
        if (contextAwareHelper.b != null) {
            callback.a(contextAwareHelper.b);
        }
        contextAwareHelper.a.add(callback);
    }

    @Override
    public final Object d() {
        // Double-checked so only one component is built per activity; the field is volatile for
        // the unlocked first read.
        if (activityComponent == null) {
            synchronized (componentLock) {
                if (activityComponent == null) {
                    activityComponent = new m.a.a.c.c.a_2(this);
                }
            }
        }
        return activityComponent.d();
    }
}
