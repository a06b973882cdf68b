/*
 * Drives the exercise list screen inside a Robolectric-built MainActivity with real clicks,
 * dialogs and the search view, then checks what the laid-out rows show. Both tests read the same
 * lazily built activity, so the nav controller and the row helpers always look at one window.
 * Database writes and navigation finish after the click that starts them, so every step that waits
 * on them goes through until, which idles the main looper and polls. The second test seeds
 * exercises through the DAO and reaches the list from the routine editor, where rows are picked
 * rather than opened.
 */
package ca.jalsaro.virtuosity.screens.exercise_list

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponent
import app.di.BaseApplication
import app.exercises.usecase.ExerciseName
import app.ui.exercises.ExerciseDiffCallback
import app.ui.exercises.ExerciseListAdapter
import ca.jalsaro.virtuosity.R
import ca.jalsaro.virtuosity.common.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import kotlinx.coroutines.Dispatchers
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
class ExerciseListTest {

    /**
     * Built on first read, so in the second test the DAO seeding finishes before the activity
     * exists.
     */
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }
    private val nav by lazy { Navigation.findNavController(activity, R.id.nav_host_fragment) }

    /**
     * Returns an empty list while the RecyclerView is not yet in the hierarchy, so polling checks
     * can call it early. children holds only laid-out rows, not every adapter item.
     */
    private fun rows() = activity.findViewById<RecyclerView>(R.id.exercise_list)?.children?.toList().orEmpty()
    private fun names() = rows().map { it.findViewById<TextView>(R.id.exercise_name).text.toString() }

    @Test
    fun addsThroughTheDialogSearchesAndOpensTheDetail() {
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.exerciseListFragment
        // The empty message appearing also shows that the first load has finished before anything
        // is added.
        until { activity.findViewById<View>(R.id.no_exercises_message)?.visibility == View.VISIBLE }
        // The empty string checks that the dialog accepts a blank name and adds a row with blank
        // text.
        for (name in listOf("Scales", "arpeggios", "")) {
            activity.findViewById<View>(R.id.add_exercises_fab).performClick()
            // The FAB may show the dialog only after queued looper work, so the dialog is awaited
            // before it is cast.
            until { ShadowDialog.getLatestDialog()?.isShowing == true }
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            dialog.findViewById<EditText>(R.id.text_input)!!.setText(name)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            until { names().contains(name) }
        }
        // With plain String ordering "Scales" would sort before "arpeggios", because 'S' comes
        // before 'a'. The expected order therefore shows that the list ignores case and puts the
        // blank name first.
        assertEquals(listOf("", "arpeggios", "Scales"), names())
        assertEquals(listOf("0 BPM", "0 BPM", "0 BPM"), rows().map { it.findViewById<TextView>(R.id.max_bpm).text.toString() })
        val list = activity.findViewById<RecyclerView>(R.id.exercise_list)
        // Each section name is the upper-cased first letter of its row, and the blank name gives
        // an empty section.
        assertEquals(listOf("", "A", "S"), (0..2).map { (list.adapter as ExerciseListAdapter).getSectionName(it) })

        // Only "Scales" may remain for " SCA", so the query is matched regardless of case and of
        // the leading space. Passing false filters while typing, without a submit.
        val toolbar = activity.findViewById<Toolbar>(R.id.exercise_list_toolbar)
        (toolbar.menu.findItem(R.id.search_exercises).actionView as SearchView).setQuery(" SCA", false)
        until { names() == listOf("Scales") }

        rows()[0].performClick()
        until { nav.currentDestination!!.id == R.id.exerciseDetailFragment }
        until { activity.findViewById<Toolbar>(R.id.exercise_detail_toolbar)?.title == "Scales" }
    }

    @Test
    fun selectionHandsThePicksBackToTheEditorInTappedOrder() {
        // Runs the inserts on an IO thread and blocks until they finish.
        runBlocking(Dispatchers.IO) {
            val dao = ((RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as AppComponent)
                .provideDatabase().exerciseDao()
            listOf("Arpeggios", "Chords", "Scales").forEach { dao.insertExercise(ExerciseName(it, 0L)) }
        }
        // 0L is the same routine id that the routine list's footer passes when it opens the
        // editor.
        nav.navigate(R.id.ixroTixFragment, bundleOf("routineId" to 0L))
        // Rows without a card_title view are skipped.
        fun editorNames() = activity.findViewById<RecyclerView>(R.id.ixrotix_list).children
            .mapNotNull { it.findViewById<TextView>(R.id.card_title)?.text?.toString() }.toList()
        // Opens the list from the editor and taps the names in the given order. It then checks the
        // selection state, the diff callback and the FAB label, and leaves either by the FAB or by
        // the toolbar's back button.
        fun pick(vararg tapped: String, confirm: Boolean) {
            until { activity.findViewById<View>(R.id.add_exercises_button) != null }
            activity.findViewById<View>(R.id.add_exercises_button).performClick()
            until { names() == listOf("Arpeggios", "Chords", "Scales") }
            for (name in tapped) {
                // The index is looked up by name each time because the list shows names
                // alphabetically, not in tap order.
                rows()[names().indexOf(name)].performClick()
                // Idling after each tap applies the selection before the next tap.
                shadowOf(Looper.getMainLooper()).idle()
            }
            // Chords is tapped twice, so its second tap clears it. That leaves Arpeggios and
            // Scales selected.
            assertEquals(listOf(true, false, true), rows().map { it.isSelected })
            // Equal rows whose selection has not changed since they were drawn need no redraw.
            val shown = (activity.findViewById<RecyclerView>(R.id.exercise_list).adapter as ExerciseListAdapter).currentList
            assertEquals(listOf(true, true, true), shown.map { ExerciseDiffCallback().areContentsTheSame(it, it) })
            val fab = activity.findViewById<ExtendedFloatingActionButton>(R.id.add_exercises_fab)
            assertEquals("Add 2 exercises", fab.text.toString())
            if (confirm) fab.performClick()
            else activity.findViewById<Toolbar>(R.id.exercise_list_toolbar).children.first { it is ImageButton }.performClick()
            until { nav.currentDestination!!.id == R.id.ixroTixFragment }
        }

        pick("Scales", "Chords", "Arpeggios", "Chords", confirm = false)
        until { editorNames().isEmpty() }
        // The editor keeps tap order without the deselected Chords: Scales first, then Arpeggios.
        pick("Scales", "Chords", "Arpeggios", "Chords", confirm = true)
        until { editorNames() == listOf("Scales", "Arpeggios") }
    }

    /**
     * Up to 200 rounds, each idling the main looper, checking, then sleeping 10 ms so background
     * threads can progress. return inside the inline repeat lambda leaves until itself, and fail
     * is reached only if no round passed.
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
