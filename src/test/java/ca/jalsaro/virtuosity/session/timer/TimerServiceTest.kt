/*
 * Tests the timer service end to end under Robolectric. It starts the service with a 65-second
 * exercise, then reads the foreground notification's title, text and action labels, and presses
 * those actions through their pending intents. The test reaches the countdown through the
 * TimerActionReceiver the service registered. The countdown's shadow lets the test fire ticks and
 * the finish by hand, so nothing waits in real time. Each step checks both the notification and
 * the countdown's length and running state.
 */
package ca.jalsaro.virtuosity.session.timer

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Looper
import android.os.Vibrator
import app.session.timer.TimerActionReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class TimerServiceTest {

    @Test
    fun countsDownAndTheNotificationPausesResumesRestartsAndTellsTheEnd() {
        val app = RuntimeEnvironment.getApplication()
        // Gives the default notification sound a 500 ms length with no preparation delay, so a
        // MediaPlayer set to that URI finds media info in the shadow.
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)),
            ShadowMediaPlayer.MediaInfo(500, 0)
        )
        // Runs onCreate, then onStartCommand with flags 0 and start id 1.
        val service = Robolectric.buildService(
            TimerService::class.java,
            Intent().putExtra("EXERCISE_NAME", "Scales").putExtra("EXERCISE_DURATION", 65000L)
        ).create().startCommand(0, 1).get()
        // The countdown the notification's actions reach, through the receiver the service registered.
        val timer = shadowOf(app).registeredReceivers.map { it.broadcastReceiver }.filterIsInstance<TimerActionReceiver>().single().timer
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        fun shown(): List<String> {
            // Runs the main-looper tasks still queued, so the notification reflects the latest
            // tick or press before it is read.
            shadowOf(Looper.getMainLooper()).idle()
            val n = notifications.getNotification(1)
            return listOf(n.extras.getString(Notification.EXTRA_TITLE)!!, n.extras.getString(Notification.EXTRA_TEXT)!!) +
                (n.actions ?: arrayOf()).map { it.title.toString() }
        }
        // Sends the named action's PendingIntent and then runs the looper, so the broadcast
        // reaches the receiver before the next check.
        fun press(action: String) {
            notifications.getNotification(1).actions.first { it.title == action }.actionIntent.send()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Reads the countdown anew on each call. A CountDownTimer's length is fixed when it is
        // built, yet after Resume and Restart its millisInFuture equals the remaining or full
        // time.
        fun countdown() = shadowOf(timer.countDownTimer!!)

        assertEquals(1, shadowOf(service).lastForegroundNotificationId)
        assertEquals(listOf("Scales", "1:05", "Pause", "Restart"), shown())
        assertTrue(countdown().hasStarted())
        // 61500 ms left is 61.5 s, which truncates to 61 s and shows as 1:01.
        countdown().invokeTick(61500)
        assertEquals(listOf("Scales", "1:01", "Pause", "Restart"), shown())

        press("Pause")
        assertEquals(listOf("Scales", "1:01", "Resume", "Restart"), shown())
        assertEquals(61500L to false, countdown().millisInFuture to countdown().hasStarted())
        press("Resume")
        assertEquals(listOf("Scales", "1:01", "Pause", "Restart"), shown())
        assertEquals(61500L to true, countdown().millisInFuture to countdown().hasStarted())
        press("Restart")
        assertEquals(listOf("Scales", "1:05", "Pause", "Restart"), shown())
        assertEquals(65000L to true, countdown().millisInFuture to countdown().hasStarted())
        press("Pause")
        // Restart while paused resets the countdown to 65000 ms but keeps it stopped, so Resume
        // stays offered.
        press("Restart")
        assertEquals(listOf("Scales", "1:05", "Resume", "Restart"), shown())
        assertEquals(65000L to false, countdown().millisInFuture to countdown().hasStarted())

        press("Resume")
        // 400 ms left truncates to 0 s and shows as 0:00.
        countdown().invokeTick(400)
        assertEquals(listOf("Scales", "0:00", "Pause", "Restart"), shown())
        countdown().invokeFinish()
        // After the finish, the notification carries no actions.
        assertEquals(listOf("Scales", "Time is up"), shown())
        assertTrue(shadowOf(app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).isVibrating)
    }
}
