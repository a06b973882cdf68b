package app.session.timer;

import ca.jalsaro.virtuosity.session.timer.TimerService;

/**
 * The object returned from TimerServiceBase.generatedComponent() must implement this, or the cast in onCreate
 * fails.
 */
public interface TimerServiceInjector {
    void inject(TimerService timerService);
}
