package app.di;

import android.content.Context;

import ca.jalsaro.virtuosity.common.MainActivity;

public class ActivityContextCallback implements k.a.d.b {
    public final BaseActivity activity;

    @Override
    public void a(Context context) {
        // The flag limits injection to one time, even if the callback fires again.
        if (!activity.injected) {
            activity.injected = true;
            ((ActivityInjector) activity.d()).inject((MainActivity) activity);
        }
    }

    public ActivityContextCallback(BaseActivity activity) {
        this.activity = activity;
    }
}
