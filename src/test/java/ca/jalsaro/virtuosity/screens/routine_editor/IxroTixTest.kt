/*
 * Walks the routine editor through creating, editing, renaming, saving and deleting routines, and
 * reads both the screens and the stored rows to check the result. Each test gets its own activity
 * and nav controller, because JUnit builds a new instance per test method and these fields are set
 * at construction. Durations are entered by pressing the labelled keys of the duration picker, and
 * dialogs are answered through answer, which waits until the picker or confirmation destination
 * has closed. Almost every step is followed by until, which advances the main looper by 20 ms per
 * round so delayed posts also run.
 */
package ca.jalsaro.virtuosity.screens.routine_editor

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponent
import app.di.BaseApplication
import app.exercise.ExerciseListActionArgs
import app.exercises.usecase.ExerciseName
import app.ixrotix.IxroTixToExerciseListAction
import app.ixrotix.IxroTixToRoutineListAction
import app.routine.Routine
import app.routine.RoutineExercise
import app.routine.RoutineExerciseEntity
import ca.jalsaro.virtuosity.R
import ca.jalsaro.virtuosity.common.MainActivity
import com.google.android.material.textfield.TextInputLayout
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp") // every row in sight
class IxroTixTest {

    private val db = ((RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as AppComponent)
        .provideDatabase()
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    /**
     * Looked up once per instance; every navigation assertion reads its current destination.
     */
    private val nav = Navigation.findNavController(activity, R.id.nav_host_fragment)

    @Test
    fun createsEditsAndDeletesARoutine() {
        runBlocking(Dispatchers.IO) {
            // The numbers 1, 2 and 3 given here reappear as the first value of each
            // RoutineExercise asserted below, for example 3 for Chords.
            listOf("Scales", "Arpeggios", "Chords").forEachIndexed { i, name -> db.exerciseDao().insertExercise(ExerciseName(name, i + 1L)) }
        }
        until { rows(R.id.routine_list).size == 2 } // header and footer
        // The last row of the routine list opens the editor for a new routine.
        rows(R.id.routine_list).last().performClick()
        until { nav.currentDestination!!.id == R.id.ixroTixFragment }
        activity.findViewById<EditText>(R.id.ixrotix_name_edit).setText("Morning")
        // The editor's last row is the add row, which opens the exercise list.
        rows(R.id.ixrotix_list).last().performClick()
        until { rows(R.id.exercise_list).size == 3 }
        // Tapping Scales, Chords, Arpeggios fixes that order in the routine rather than the list's
        // own order.
        for (name in listOf("Scales", "Chords", "Arpeggios")) {
            rows(R.id.exercise_list).first { it.findViewById<TextView>(R.id.exercise_name).text == name }.performClick()
            // until { true } only idles the looper once between taps.
            until { true }
        }
        activity.findViewById<View>(R.id.add_exercises_fab).performClick()
        // Four rows: the three picked exercises plus the add row.
        until { rows(R.id.ixrotix_list).size == 4 }
        // Row 0 gets "1" (0:01, 1000 ms), row 1 gets "130" (1:30, 90000 ms) and row 2 gets "25"
        // (0:25, 25000 ms). These are the durations asserted after saving.
        for ((row, digits) in listOf("1", "130", "25").withIndex()) {
            rows(R.id.ixrotix_list)[row].performClick()
            pick(digits, DialogInterface.BUTTON_POSITIVE)
        }
        menu(R.id.ixrotix_save)
        // Three rows after saving: header, Morning and footer.
        until { nav.currentDestination!!.id == R.id.routineListFragment && rows(R.id.routine_list).size == 3 }
        assertEquals("Morning", text(rows(R.id.routine_list)[1], R.id.card_title))
        assertEquals("1. Scales\n2. Chords\n3. Arpeggios", text(rows(R.id.routine_list)[1], R.id.card_subtitle))
        // Assumes this is the first routine stored in this test's database.
        val id = 1L // the first routine stored
        assertEquals(
            listOf(RoutineExercise(1, "Scales", 1000), RoutineExercise(3, "Chords", 90000), RoutineExercise(2, "Arpeggios", 25000)),
            exercises(id)
        )

        // A card's action button reopens that routine in the editor.
        rows(R.id.routine_list)[1].findViewById<View>(R.id.card_action_button).performClick()
        until { rows(R.id.ixrotix_list).size == 4 }
        // Removes Chords, then the snackbar action restores it at its old position. The add row
        // contributes the trailing empty title.
        remove(1)
        activity.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        until { rows(R.id.ixrotix_list).map { text(it, R.id.card_title) } == listOf("Scales", "Chords", "Arpeggios", "") }
        remove(0)
        activity.findViewById<EditText>(R.id.ixrotix_name_edit).setText("Evening")
        menu(R.id.ixrotix_save)
        until { nav.currentDestination!!.id == R.id.routineListFragment }
        // The remaining exercises keep their ids and durations.
        assertEquals(listOf(RoutineExercise(3, "Chords", 90000), RoutineExercise(2, "Arpeggios", 25000)), exercises(id))
        assertEquals("Evening", runBlocking(Dispatchers.IO) { db.ixroTixDao().getRoutineById(id)!!.name })

        // Deleting Chords leaves Arpeggios at order 2; saving unchanged renumbers it and drops the old row.
        runBlocking(Dispatchers.IO) { db.exerciseDao().deleteExercise(ExerciseName("Chords", 3)) }
        // Three rows again: the routine survives losing one of its exercises.
        until { rows(R.id.routine_list).size == 3 }
        rows(R.id.routine_list)[1].findViewById<View>(R.id.card_action_button).performClick()
        // Only Arpeggios and the add row remain after Chords was deleted.
        until { rows(R.id.ixrotix_list).size == 2 }
        menu(R.id.ixrotix_save)
        until { nav.currentDestination!!.id == R.id.routineListFragment }
        assertEquals(listOf(RoutineExercise(2, "Arpeggios", 25000)), exercises(id))

        until { rows(R.id.routine_list).size == 3 }
        rows(R.id.routine_list)[1].findViewById<View>(R.id.card_action_button).performClick()
        until { rows(R.id.ixrotix_list).size == 2 }
        // Delete asks first; answering positively returns to a list of only header and footer.
        menu(R.id.ixrotix_delete)
        answer(DialogInterface.BUTTON_POSITIVE)
        until { nav.currentDestination!!.id == R.id.routineListFragment && rows(R.id.routine_list).size == 2 }
        assertNull(runBlocking(Dispatchers.IO) { db.ixroTixDao().getRoutineById(id) })

        // Directions built as the screens build them read a flag that is not put as false.
        val toList = IxroTixToExerciseListAction(null).apply { arguments["editingRoutine"] = true }
        // Checks that passing null and passing nothing give equal directions once the same flag is
        // put.
        assertEquals(IxroTixToExerciseListAction().apply { arguments["editingRoutine"] = true }, toList)
        val toExercises = ExerciseListActionArgs().apply { arguments["exerciseDeleted"] = true }
        // Each flag read here differs from the one put on that object, so all three read false.
        assertEquals(listOf(false, false, false), listOf(toList.exerciseDeleted, IxroTixToRoutineListAction().routineDeleted, toExercises.editingRoutine))
    }

    @Test
    fun picksDurationsWithTheKeypadAndCancelKeepsTheOld() {
        // Seeds one exercise at 90000 ms, which shows as 1:30, and keeps the new routine's id from
        // the also block.
        val id = runBlocking(Dispatchers.IO) {
            db.exerciseDao().insertExercise(ExerciseName("Scales", 1))
            db.ixroTixDao().insertRoutine(Routine("Morning", 0)).also {
                db.ixroTixDao().insertRoutineSets(listOf(RoutineExerciseEntity(it, 1, 1, 90000)))
            }
        }
        nav.navigate(R.id.ixroTixFragment, bundleOf("routineId" to id))
        // Two rows: the exercise and the add row.
        until { rows(R.id.ixrotix_list).size == 2 }
        // Opens the picker on row 0, presses the keys, answers with the given button, then waits
        // for the subtitle to show the expected time.
        fun pickOnRow(keys: String, button: Int, shown: String) {
            rows(R.id.ixrotix_list)[0].performClick()
            pick(keys, button)
            until { text(rows(R.id.ixrotix_list)[0], R.id.card_subtitle) == shown }
        }
        pickOnRow("\u232B4", DialogInterface.BUTTON_POSITIVE, "1:34") // 01:30 less its last digit, then 4
        // The C key clears the earlier 1:34 before 7 is entered, so the result is 0:07.
        pickOnRow("C7", DialogInterface.BUTTON_POSITIVE, "0:07")
        // Cancelling discards the typed 9 and keeps the previous duration.
        pickOnRow("9", DialogInterface.BUTTON_NEGATIVE, "0:07")
    }

    @Test
    fun refusesABlankNameAndKeepsTheRoutineWhenDeleteIsCancelled() {
        // A routine with no exercises is enough to exercise renaming and deleting.
        val id = runBlocking(Dispatchers.IO) { db.ixroTixDao().insertRoutine(Routine("Morning", 0)) }
        nav.navigate(R.id.ixroTixFragment, bundleOf("routineId" to id))
        val name = { activity.findViewById<EditText>(R.id.ixrotix_name_edit) }
        until { name()?.text?.toString() == "Morning" }
        // A single space counts as blank: save is refused with the error on the layout and the
        // test stays on the editor.
        name().setText(" ")
        menu(R.id.ixrotix_save)
        assertEquals(activity.getString(R.string.routine_name_missing), activity.findViewById<TextInputLayout>(R.id.ixrotix_name_layout).error)
        menu(R.id.ixrotix_delete)
        // Cancelling the delete leaves the editor open and the stored name unchanged.
        answer(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(R.id.ixroTixFragment, nav.currentDestination!!.id)
        assertEquals("Morning", runBlocking(Dispatchers.IO) { db.ixroTixDao().getRoutineById(id)!!.name })
    }

    /**
     * Empty while the list is not in the hierarchy, so it can be polled before the screen appears.
     */
    private fun rows(list: Int) = activity.findViewById<RecyclerView>(list)?.children?.toList().orEmpty()

    /**
     * Empty when the view or its text is missing, which is what the add row yields.
     */
    private fun text(view: View, id: Int) = view.findViewById<TextView>(id)?.text?.toString().orEmpty()

    private fun exercises(id: Long) = runBlocking(Dispatchers.IO) { db.ixroTixDao().getRoutineExercises(id) }

    /**
     * Runs the menu item as if it were chosen, then idles once.
     */
    private fun menu(item: Int) {
        activity.findViewById<Toolbar>(R.id.ixrotix_toolbar).menu.performIdentifierAction(item, 0)
        until { true }
    }

    /**
     * Presses the action button of the given editor row, which removes it, then idles once.
     */
    private fun remove(row: Int) {
        rows(R.id.ixrotix_list)[row].findViewById<View>(R.id.card_action_button).performClick()
        until { true }
    }

    /** Presses the keys on the shown duration picker, then the given button. */
    private fun pick(keys: String, button: Int) = answer(button) { dialog ->
        for (key in keys) key(dialog, key.toString()).performClick()
    }

    /** Waits for the dialog, acts on it, presses the given button and waits until the dialog is gone. */
    private fun answer(button: Int, act: (AlertDialog) -> Unit = {}) {
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        act(dialog)
        dialog.getButton(button).performClick()
        // The picker and the confirmation are both navigation destinations, so waiting for neither
        // to be current covers both kinds of dialog.
        until { nav.currentDestination!!.id != R.id.durationPickerDialogFragment && nav.currentDestination!!.id != R.id.confirmationDialog }
    }

    /**
     * Searches the dialog's view tree depth first for a Button whose text equals the label. The !!
     * fails the test when no such key exists.
     */
    private fun key(dialog: AlertDialog, label: String): View {
        fun find(view: View): View? = if (view is Button && view.text == label) view
            else (view as? ViewGroup)?.children?.firstNotNullOfOrNull { find(it) }
        return find(dialog.window!!.decorView)!!
    }

    /**
     * Each round advances the main looper clock by 20 ms, so delayed posts run too, then sleeps 10
     * ms. The test fails after 200 rounds.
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
