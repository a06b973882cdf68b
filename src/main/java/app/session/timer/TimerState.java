/*
 * Three states a timer can be in: stopped, running, paused.
 */
package app.session.timer;

public enum TimerState {
    STOPPED,
    RUNNING,
    PAUSED
}
