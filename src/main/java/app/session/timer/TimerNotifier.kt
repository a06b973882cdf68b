/*
 * Posts and refreshes the timer's notification. Every update builds a new builder, adds the
 * buttons that fit the timer state, keeps the builder in the builder field and reposts under id 1,
 * which replaces the notification already shown. Each button is a broadcast limited to the app's
 * own package.
 */
package app.session.timer

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import ca.jalsaro.virtuosity.R

/**
 * The timer's notification (id 1) on the timer channel, with the actions TimerActionReceiver
 * handles.
 */
class TimerNotifier(
    private val context: Context,
    val systemNotificationManager: NotificationManager
) {
    val finishedText: String = context.getString(R.string.timer_finished)
    var builder: NotificationCompat.Builder = createBuilder()

    fun createBuilder(): NotificationCompat.Builder =
        NotificationCompat.Builder(context, context.getString(R.string.timer_notification_channel_id))
            .setSmallIcon(R.drawable.ic_timer)
            .setOnlyAlertOnce(true)

    /**
     * Shows the exercise and its time, with pause while running, resume while paused, and restart.
     */
    fun updateNotification(exerciseName: String, timeText: String, state: TimerState) {
        // A new builder is needed each time because addAction appends; reusing the old one would
        // pile up pause, resume and restart buttons.
        val builder = createBuilder()
        builder.setContentTitle(exerciseName)
        builder.setContentText(timeText)
        when (state) {
            TimerState.RUNNING -> builder.addAction(0, context.getString(R.string.timer_pause), actionIntent("pause_timer"))
            TimerState.PAUSED -> builder.addAction(0, context.getString(R.string.timer_resume), actionIntent("resume_timer"))
            // A stopped timer shows only the restart button.
            TimerState.STOPPED -> Unit
        }
        builder.addAction(0, context.getString(R.string.timer_restart), actionIntent("restart_timer"))
        this.builder = builder
        // With setOnlyAlertOnce, reposting under the same id updates the notification without
        // sounding or vibrating again.
        systemNotificationManager.notify(1, builder.build())
    }

    /**
     * Every action uses request code 0. The differing intent actions still keep the PendingIntents
     * apart, because the action is part of intent matching.
     */
    private fun actionIntent(action: String): PendingIntent =
        PendingIntent.getBroadcast(context, 0, Intent(action).setPackage(context.packageName), PendingIntent.FLAG_IMMUTABLE)
}
