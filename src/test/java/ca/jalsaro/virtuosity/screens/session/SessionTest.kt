/*
 * Plays a routine through the session screen, leaves partway, resumes from the saved-session card,
 * finishes, and checks the summary, the stored history and the BPM chart data. Earlier records are
 * seeded through completeSession, so the session shows a record to beat and the summary can show
 * the increase over it. The shadow application records the started timer service, whose extras are
 * read directly. Finishing ends the saved session, which the last assertion reads from the shared
 * preferences.
 */
package ca.jalsaro.virtuosity.screens.session

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.Navigation
import androidx.paging.PagingSource
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponent
import app.di.BaseApplication
import app.di.DateFormats
import app.exercises.usecase.ExerciseName
import app.history.SessionHistory
import app.routine.Routine
import app.routine.RoutineExerciseEntity
import app.session.SessionExercise
import ca.jalsaro.virtuosity.R
import ca.jalsaro.virtuosity.common.MainActivity
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SessionTest {

    @Test
    fun aRoutineIsPractisedLeftResumedAndSummarised() {
        val app = RuntimeEnvironment.getApplication()
        val component = (app as BaseApplication).generatedComponent() as AppComponent
        val db = component.provideDatabase()
        runBlocking(Dispatchers.IO) {
            listOf("Scales", "Chords", "Arpeggios").forEachIndexed { i, name -> db.exerciseDao().insertExercise(ExerciseName(name, i + 1L)) }
            val routine = db.ixroTixDao().insertRoutine(Routine("Daily", 0))
            // Sets 1 to 3 point at exercises 1 to 3 in that order, each 65000 ms long, which shows
            // as 1:05 on the timer button.
            db.ixroTixDao().insertRoutineSets((1..3).map { RoutineExerciseEntity(routine, it, it.toLong(), 65000) })
            // Earlier records: Scales 100, Chords 80.
            val earlier = listOf(SessionExercise(1, 1, "Scales", 0, 0, "100"), SessionExercise(2, 2, "Chords", 0, 0, "80"))
            // Stores the earlier records as a finished session titled "Earlier" at time 1000.
            db.sessionDao().completeSession(earlier, SessionHistory(1000L, "Earlier", listOf(), listOf(), listOf(), null, 0L), 1000L)
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment)
        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
        // Polls for the card with the given title among laid-out rows, taps it, and waits for the
        // session screen.
        fun openCard(title: String) {
            fun card() = activity.findViewById<RecyclerView?>(R.id.routine_list)?.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
                ?.firstOrNull { it.findViewById<TextView>(R.id.card_title)?.text?.toString() == title }
            until { card() != null }
            card()!!.performClick()
            until { nav.currentDestination!!.id == R.id.sessionFragment }
        }
        fun enterBpm(bpm: String) = activity.findViewById<EditText>(R.id.session_bpm_input).setText(bpm)
        // Idles once after the click so its effects are applied before the next assertion.
        fun press(id: Int) { activity.findViewById<View>(id).performClick(); shadowOf(Looper.getMainLooper()).idle() }

        openCard("Daily")
        until { text(R.id.session_exercise_name) == "Scales" }
        // The BPM input starts filled with the exercise's record, 100.
        assertEquals(listOf("Daily", "Exercise 1 of 3", "Record: 100 BPM", "Start timer (1:05)", "100"),
            listOf(activity.findViewById<Toolbar>(R.id.session_toolbar).title.toString(),
                text(R.id.session_progress), text(R.id.session_bpm_record), text(R.id.session_timer_button), text(R.id.session_bpm_input)))
        // An empty BPM disables the next button.
        enterBpm("")
        until { !activity.findViewById<View>(R.id.session_next_button).isEnabled }
        enterBpm("110")
        activity.findViewById<EditText>(R.id.session_note_input).setText("Steady")
        press(R.id.session_timer_button)
        // Takes the next service start recorded by the shadow application, which is the timer
        // started by the click.
        val timer = shadowOf(app).nextStartedService
        assertEquals("Scales" to 65000L, timer.getStringExtra("EXERCISE_NAME") to timer.getLongExtra("EXERCISE_DURATION", 0))
        press(R.id.session_next_button)
        until { text(R.id.session_exercise_name) == "Chords" }
        enterBpm("75")

        // Leaving keeps the session; its card resumes it at the first exercise, with the BPMs and note.
        activity.onBackPressedDispatcher.onBackPressed()
        // Opening the resume card brings back the session at exercise 1 with the entered BPMs and
        // note.
        openCard(activity.getString(R.string.routine_saved_session_title, "Daily"))
        until { text(R.id.session_exercise_name) == "Scales" }
        assertEquals(listOf("Exercise 1 of 3", "110", "Steady"), listOf(text(R.id.session_progress), text(R.id.session_bpm_input), text(R.id.session_note_input)))
        press(R.id.session_next_button)
        until { text(R.id.session_exercise_name) == "Chords" }
        assertEquals("75", text(R.id.session_bpm_input))
        press(R.id.session_next_button)
        until { text(R.id.session_exercise_name) == "Arpeggios" }
        enterBpm("60")
        // On the last exercise the next button reads Finish.
        assertEquals("Finish", text(R.id.session_next_button))
        press(R.id.session_next_button)

        until { nav.currentDestination!!.id == R.id.summaryFragment && text(R.id.history_title) == "Daily" }
        val rows = activity.findViewById<RecyclerView>(R.id.history_data)
        // Scales 110 against a record of 100 shows +10. Chords 75 is below its 80, so its increase
        // is blank. Arpeggios has no record, so 60 shows +60.
        assertEquals(listOf("Scales 110 +10", "Chords 75 ", "Arpeggios 60 +60"), (0 until rows.childCount).map { row ->
            listOf(R.id.history_exercise, R.id.history_bpm, R.id.history_increase).joinToString(" ") { rows.getChildAt(row).findViewById<TextView>(it).text }
        })
        assertEquals("Steady", text(R.id.notes_data))
        runBlocking(Dispatchers.IO) {
            // Loads the first page straight from the PagingSource: no key, at most 10 items, no
            // placeholders.
            val page = db.historyDao().observeSessions().load(PagingSource.LoadParams.Refresh(null, 10, false))
            val history = (page as PagingSource.LoadResult.Page).data
            // Newest first: the session just finished comes before "Earlier".
            assertEquals(listOf("Daily", "Earlier"), history.map { it.title })
            assertEquals(DateFormats.formatInstant(Instant.ofEpochMilli(history[0].time)), text(R.id.history_date))
            // The exercise's chart gains the session.
            assertEquals(listOf(100, 110), db.exerciseDao().getBpmHistory(1, 0L).map { it.bpm })
        }
        // Finishing removes the saved-session id from preferences, so no resume card remains.
        assertFalse(component.provideSharedPreferences().contains("SAVED_SESSION_ID"))
    }

    /**
     * Polls up to 200 rounds, each advancing the looper 20 ms and sleeping 10 ms, then fails.
     */
    private fun until(check: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (check()) return
            Thread.sleep(10)
        }
        fail("condition not met")
    }
}
