/*
 * Counts down an exercise with an Android CountDownTimer and publishes each tick as formatted text
 * through a state flow that keeps a notification up to date. When the countdown ends, it posts a
 * finished notification, vibrates if a vibrator exists and plays the media player. remainingMillis
 * is the full length, and overrideMillis holds the last ticked time so a rebuilt timer continues
 * from there. start() only builds the timer; resume() sets it running.
 */
package app.session.timer

import android.media.MediaPlayer
import android.os.Build
import android.os.CountDownTimer
import android.os.VibrationEffect
import android.os.Vibrator

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ExerciseTimer(
    private val notificationManager: TimerNotifier,
    private val mediaPlayer: MediaPlayer,
    private val vibrator: Vibrator?,
    private val timerScope: CoroutineScope,
) {

    var remainingMillis: Long = 0L
    @JvmField var countDownTimer: CountDownTimer? = null
    private var savedDuration: Int? = null
    var exerciseName: String = ""
    /**
     * A null value means start from remainingMillis. For example, with remainingMillis at 30000
     * and ticks having reached 12000, start() builds a timer from 12000.
     */
    private var overrideMillis: MutableStateFlow<Long?> = MutableStateFlow(null)
    private val timeTextFlow = MutableStateFlow("")
    var state = MutableStateFlow(TimerState.STOPPED)

    init {
        // Refresh the notification whenever the displayed time changes
        timerScope.launch(Main) {
            // StateFlow skips equal values, so ticks that format to the same text do not refresh
            // the notification.
            timeTextFlow.collect {
                notificationManager.updateNotification(
                    exerciseName,
                    timeTextFlow.value,
                    state.value
                )
            }
        }
    }

    fun start() {
        val startingMillis = overrideMillis.value ?: remainingMillis
        // The timer is only built here, ticking about every 16 ms; it counts down only after
        // resume() calls its start().
        countDownTimer = object : CountDownTimer(startingMillis, 16) {
            override fun onTick(millisUntilFinished: Long) {
                emitTime(millisUntilFinished)
            }

            override fun onFinish() {
                stopTimer()
                val builder = notificationManager.createBuilder()
                notificationManager.builder = builder
                builder.setContentTitle(exerciseName)
                builder.setContentText(notificationManager.finishedText)
                notificationManager.systemNotificationManager.notify(1, builder.build())

                vibrator?.run {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrate(
                            VibrationEffect.createWaveform(
                                longArrayOf(200, 250, 200, 250), -1
                            )
                        )
                    } else {
                        vibrate(longArrayOf(200, 250, 200, 250), -1)
                    }
                }
                mediaPlayer.start()
            }
        }
        // Shows the starting time at once, before the first tick.
        emitTime(startingMillis)
    }

    private fun emitTime(time: Long) {
        timerScope.launch(Main) {
            overrideMillis.emit(time)
            timeTextFlow.emit(time.timeFormatted())
        }
    }

    fun reset() {
        countDownTimer?.cancel()
        // Clearing the override makes the rebuilt timer start from the full remainingMillis.
        overrideMillis.value =
            null
        val state = if (remainingMillis != 0L) {
            start()
            // A running timer is restarted from the full length; otherwise it stays paused at that
            // length.
            if (this@ExerciseTimer.state.value == TimerState.RUNNING) {
                resume()
                return
            } else {
                TimerState.PAUSED
            }
        } else {
            TimerState.STOPPED
        }

        updateState(state)
    }

    fun updateState(state: TimerState) {
        this.state.value = state
        notificationManager.updateNotification(exerciseName, timeTextFlow.value, state)
    }

    fun stopTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
        // Cleared so the next start() begins from remainingMillis.
        overrideMillis.value = null
        timerScope.launch(Main) {
            timeTextFlow.emit(0L.timeFormatted())
        }
        updateState(TimerState.STOPPED)

    }

    fun resume() {
        // Does nothing if no timer is built, as after stopTimer().
        countDownTimer?.run {
            start()
            updateState(TimerState.RUNNING)
        }
    }
}
