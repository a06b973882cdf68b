/*
 * Supertype of the service component, adding TimerService injection to Hilt's service component
 * interfaces.
 */
package app.di;

import app.session.timer.TimerServiceInjector;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseServiceComponent implements TimerServiceInjector, ServiceComponent, GeneratedComponent {
}
