/*
 * Robolectric checks of the exercise detail. store seeds data by completing one-exercise sessions
 * at chosen ages before now. The first check drives MainActivity from the exercise list into the
 * detail, through the range spinner and its statistics, a rename dialog, and a delete dialog
 * cancelled and then confirmed, where "Exercise deleted" is shown once. The second check loads
 * every range directly through ExerciseDetailViewModel and HistoryLoadCoroutine and compares the
 * statistics and chart points. until polls the main looper between steps.
 */
package ca.jalsaro.virtuosity.screens.exercise_detail

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponent
import app.di.BaseApplication
import app.exercise.ExerciseDetailViewModel
import app.exercise.HistoryLoadCoroutine
import app.exercises.usecase.ExerciseDetailUseCase
import app.exercises.usecase.ExerciseDetailUseCase.ExerciseDetailState
import app.exercises.usecase.ExerciseName
import app.history.SessionHistory
import app.session.SessionExercise
import ca.jalsaro.virtuosity.R
import ca.jalsaro.virtuosity.common.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ExerciseDetailTest {

    private val db by lazy {
        ((RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as AppComponent).provideDatabase()
    }
    /**
     * Captured once, so the ages stored by store and the x values expected later refer to the same
     * instant.
     */
    private val now = System.currentTimeMillis()
    private val day = 86_400_000L

    /** Adds the exercises and stores each (exercise index, age, bpm) as a completed session; returns the ids. */
    private fun store(names: List<String>, vararg history: Triple<Int, Long, Int>): List<Long> = runBlocking(Dispatchers.IO) {
        // Each (index, age, bpm) is stored as a completed session of that exercise at now minus
        // age, with an empty improvement.
        names.forEach { db.exerciseDao().insertExercise(ExerciseName(it, 0L)) }
        // single fails if two exercises share a name.
        val ids = names.map { name -> db.exerciseSummaryDao().observeAll().first().single { it.name == name }.id }
        for ((i, age, bpm) in history) db.sessionDao().completeSession(
            listOf(SessionExercise(1, ids[i], names[i], 60_000L, 0, "$bpm")),
            SessionHistory(now - age, "R", listOf(names[i]), listOf("$bpm"), listOf(""), null, 0L), now - age
        )
        ids
    }

    @Test
    fun showsEachRangeThenRenamesAndDeletes() {
        // Only the id of Scales is kept. It gets points at 200, 20 and 10 days old with 100, 120
        // and 110 BPM.
        val (scales) = store(listOf("Scales", "Other"), Triple(0, 200 * day, 100), Triple(0, 20 * day, 120), Triple(0, 10 * day, 110))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment)
        // Gives an empty list while the exercise list is not on screen.
        fun rows() = activity.findViewById<RecyclerView>(R.id.exercise_list)?.children?.toList().orEmpty()
        fun names() = rows().map { it.findViewById<TextView>(R.id.exercise_name).text.toString() }
        fun open(name: String) {
            // Waits for the row, clicks it, then waits until navigation reaches the detail.
            until { name in names() }
            rows()[names().indexOf(name)].performClick()
            until { nav.currentDestination!!.id == R.id.exerciseDetailFragment }
        }
        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
        fun stats() = listOf(R.id.max_bpm_label, R.id.min_bpm_label, R.id.average_bpm_label, R.id.improvement_label).map(::text)
        // Waits for a dialog, optionally types into its text input, clicks the button, then lets
        // the main looper run the result.
        fun answer(button: Int, input: String? = null) {
            until { ShadowDialog.getLatestDialog()?.isShowing == true }
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            input?.let { dialog.findViewById<EditText>(R.id.text_input)!!.setText(it) }
            dialog.getButton(button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.exerciseListFragment
        open("Scales")

        // The spinner starts on the last 7 days, which hold nothing.
        until { activity.findViewById<View>(R.id.statistics_container).visibility == View.GONE }
        // Position 4 brings all three points in: max 120, min 100, average (100+120+110)/3 = 110,
        // and improvement is the newest 110 minus the oldest 100, giving +10.
        activity.findViewById<Spinner>(R.id.range_spinner).setSelection(4)
        until { text(R.id.max_bpm_label) == "Max: 120 BPM" }
        assertEquals(listOf("Max: 120 BPM", "Min: 100 BPM", "Average: 110 BPM", "Improvement: +10 BPM"), stats())

        fun menu(item: Int) = activity.findViewById<Toolbar>(R.id.exercise_detail_toolbar).menu.performIdentifierAction(item, 0)
        menu(R.id.rename_exercise)
        answer(DialogInterface.BUTTON_POSITIVE, "Etudes")
        until { activity.findViewById<Toolbar>(R.id.exercise_detail_toolbar).title == "Etudes" }
        activity.onBackPressedDispatcher.onBackPressed()
        until { names() == listOf("Etudes", "Other") }
        // The renamed row shows 110, the newest session's BPM, not the 120 peak.
        assertEquals("110 BPM", rows()[0].findViewById<TextView>(R.id.max_bpm).text.toString())
        open("Etudes")

        menu(R.id.delete_exercise)
        // The negative button cancels, so the detail stays open.
        answer(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(R.id.exerciseDetailFragment, nav.currentDestination!!.id)
        menu(R.id.delete_exercise)
        answer(DialogInterface.BUTTON_POSITIVE)
        until { names() == listOf("Other") }
        // Counts the views in the window that show "Exercise deleted".
        fun told() = ArrayList<View>().also {
            activity.window.decorView.findViewsWithText(it, "Exercise deleted", View.FIND_VIEWS_WITH_TEXT)
        }.size
        assertEquals(1, told())
        // Coming back from another exercise does not tell it again.
        open("Other")
        activity.onBackPressedDispatcher.onBackPressed()
        until { names() == listOf("Other") }
        assertEquals(0, told())
        // Deleting the exercise also removes its BPM history.
        assertEquals(0, runBlocking(Dispatchers.IO) { db.exerciseDao().getBpmHistory(scales, 0L).size })
    }

    @Test
    fun eachRangeKeepsOnlyItsDaysAndComputesTheStatistics() {
        val hour = 3_600_000L
        // (age, bpm) oldest first, one hour each side of every range's edge.
        val points = listOf(365 * day + hour to 50, 365 * day - hour to 140, 90 * day + hour to 82, 90 * day - hour to 124,
            30 * day + hour to 90, 30 * day - hour to 96, 7 * day + hour to 110, 7 * day - hour to 100)
        // B's one-day-old 200 must not leak into A's ranges, and C has no sessions at all.
        val (a, _, none) = store(listOf("A", "B", "C"), *points.map { Triple(0, it.first, it.second) }.toTypedArray(), Triple(1, day, 200))
        // Each load builds a fresh view model, runs the load on IO and returns the resulting
        // history state.
        fun load(id: Long, range: Int) = ExerciseDetailViewModel(id, ExerciseDetailUseCase(db.exerciseDao())).let {
            runBlocking(Dispatchers.IO) { HistoryLoadCoroutine(it, range)() }
            it.history.value
        }
        // Range -> max, min, average, improvement (last minus first), from how many of the newest points.
        val expected = listOf(listOf(100, 100, 100, 0, 1), listOf(110, 96, 102, 4, 3), listOf(124, 90, 104, -24, 5),
            listOf(140, 82, 106, -40, 7), listOf(140, 50, 99, 50, 8))
        for ((range, e) in expected.withIndex()) {
            val state = load(a, range) as ExerciseDetailState.Loaded
            assertEquals(e.take(4), listOf(state.maxBpm.toInt(), state.minBpm.toInt(), state.avgBpm, state.periodImprovement))
            // Each chart point is (session time, BPM), in the same oldest-first order as points.
            assertEquals(points.takeLast(e[4]).map { (now - it.first).toFloat() to it.second.toFloat() },
                state.dataSet.values.map { it.x to it.y })
        }
        // An exercise with no sessions is Empty even at range 4.
        assertEquals(ExerciseDetailState.Empty, load(none, 4))
    }

    /**
     * Polls up to 200 times, idling the main looper and sleeping 10 ms so IO-dispatcher work can
     * finish, then fails after about 2 s.
     */
    private fun until(check: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(10)
        }
        fail("condition not met")
    }
}
