/*
 * Maps broadcast actions onto control calls on the one ExerciseTimer given at construction:
 * resume, reset for a restart, or pause.
 */
package app.session.timer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;

import kotlin.jvm.internal.Intrinsics;

public final class TimerActionReceiver extends BroadcastReceiver {
    public final ExerciseTimer timer;

    public TimerActionReceiver(ExerciseTimer timer) {
        Intrinsics.checkNotNullParameter(timer, "timer");
        this.timer = timer;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        String action = intent.getAction();
        // Intents with no action, or with an action matching none of the three strings, are
        // ignored.
        if (action != null) {
            // Dispatch on the action's hash, then confirm with equals
            int hashCode = action.hashCode();
            if (hashCode != -1462386756) {
                if (hashCode != -458620651) {
                    if (hashCode == 1845533875 && action.equals("resume_timer")) {
                        this.timer.resume();
                    }
                } else if (action.equals("restart_timer")) {
                    // A restart request maps to reset; no separate restart call exists here.
                    this.timer.reset();
                }
            } else if (action.equals("pause_timer")) {
                // Pause cancels the countdown held by the timer, if it has one, and then sets the
                // timer's state to PAUSED.
                ExerciseTimer t = this.timer;
                CountDownTimer countDownTimer = t.countDownTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                t.updateState(TimerState.PAUSED);
                t.start();
            }
        }
    }
}
