package app.di;

import app.session.timer.TimerServiceInjector;

/**
 * Service-level component; TimerService is the one service injected through it.
 */
public abstract class BaseServiceComponent implements TimerServiceInjector, m.a.b.a_2 {
}
