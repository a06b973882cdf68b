/*
 * Foreground service that runs one exercise countdown at a time. onCreate builds the notifier, a
 * player for the default notification sound, the ExerciseTimer on a main-thread scope and a
 * receiver for the three notification actions. onStartCommand resets the timer to the requested
 * exercise and starts it. onDestroy cancels the countdown, unregisters the receiver, cancels the
 * scope and releases the player.
 */
package ca.jalsaro.virtuosity.session.timer

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.os.Build
import android.os.IBinder
import android.os.Vibrator
import app.session.timer.ExerciseTimer
import app.session.timer.TimerActionReceiver
import app.session.timer.TimerNotifier
import app.session.timer.TimerServiceBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * Foreground service on the timer channel that counts down the exercise named in its start
 * intent ("EXERCISE_NAME", "EXERCISE_DURATION" in milliseconds); the notification's actions reach
 * the timer through a receiver registered here.
 */
class TimerService : TimerServiceBase() {
    /**
     * Must be set before onCreate, which passes it to the notifier.
     */
    lateinit var notificationManager: NotificationManager
    lateinit var sharedPreferences: SharedPreferences

    /**
     * The SupervisorJob keeps one failing child from cancelling the others. Cancelling the scope
     * in onDestroy ends them all.
     */
    private val timerScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private lateinit var notifier: TimerNotifier
    private lateinit var mediaPlayer: MediaPlayer
    private lateinit var timer: ExerciseTimer
    private lateinit var receiver: TimerActionReceiver

    override fun onCreate() {
        super.onCreate()
        notifier = TimerNotifier(this, notificationManager)
        // Without a playable default sound, an unprepared player stays silent.
        mediaPlayer = MediaPlayer.create(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)) ?: MediaPlayer()
        // getSystemService can return null, and the nullable cast passes that null on to the
        // timer.
        timer = ExerciseTimer(notifier, mediaPlayer, getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?, timerScope)
        receiver = TimerActionReceiver(timer)
        val filter = IntentFilter()
        filter.addAction("pause_timer")
        filter.addAction("resume_timer")
        filter.addAction("restart_timer")
        // From Android 13 the registration can carry this flag; not exported means only broadcasts
        // sent from within this app reach the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(receiver, filter)
        }
    }

    /**
     * Each start replaces the running countdown with one for the given exercise, counting at once.
     */
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // The running countdown is stopped before the new name and duration are written, so two
        // countdowns never run at once.
        timer.stopTimer()
        timer.exerciseName = intent.getStringExtra("EXERCISE_NAME") ?: ""
        // A missing duration gives a countdown of 0 ms.
        timer.remainingMillis = intent.getLongExtra("EXERCISE_DURATION", 0L)
        timer.start()
        timer.resume()
        // startForeground must follow a startForegroundService call promptly, or the system stops
        // the app. This call uses notification id 1.
        startForeground(1, notifier.builder.build())
        // If the system kills the service, it is not recreated.
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent): IBinder? = null

    /**
     * The countdown and the receiver stop before the scope is cancelled and the player is
     * released, so no callback reaches a released player.
     */
    override fun onDestroy() {
        timer.countDownTimer?.cancel()
        unregisterReceiver(receiver)
        timerScope.cancel()
        mediaPlayer.release()
        super.onDestroy()
    }
}
