/*
 * Injects a BaseActivity once its context is available. The first call sets the activity's
 * injected flag, then passes the activity, which must be a MainActivity or the cast throws, to its
 * activity component; later calls do nothing.
 */
package app.di;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import ca.jalsaro.virtuosity.common.MainActivity;

public class ActivityContextCallback implements OnContextAvailableListener {
    public final BaseActivity activity;

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            ((ActivityInjector) activity.generatedComponent()).inject((MainActivity) activity);
        }
    }

    public ActivityContextCallback(BaseActivity activity) {
        this.activity = activity;
    }
}
