/*
 * Contract the activity component fulfils to fill a MainActivity's injected fields.
 */
package app.di;

import ca.jalsaro.virtuosity.common.MainActivity;

public interface ActivityInjector {
    void inject(MainActivity mainActivity);
}
