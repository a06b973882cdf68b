/*
 * Application class with no members of its own; all setup comes from BaseApplication.
 */
package ca.jalsaro.virtuosity.common;

import app.di.BaseApplication;

public final class App extends BaseApplication {

}
