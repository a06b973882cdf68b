/*
 * Contract the app component fulfils to inject the App at startup.
 */
package app.di;

import ca.jalsaro.virtuosity.common.App;

public interface AppInjector {
    void inject(App application);
}
