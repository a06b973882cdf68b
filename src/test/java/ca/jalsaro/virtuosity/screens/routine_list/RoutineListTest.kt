/*
 * Covers the routine list: ordering and subtitles, opening the editor, starting a practice
 * session, the resume card for an unfinished session, discarding that card, deleting a routine by
 * long press, and the footer. The database is seeded before the activity is built, so the first
 * load already holds both routines. The local helpers poll the list through until and assert the
 * destination and routineId of each screen opened. practiseAlpha leaves a session unfinished, and
 * the later steps rely on the card it leaves behind.
 */
package ca.jalsaro.virtuosity.screens.routine_list

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponent
import app.di.BaseApplication
import app.exercises.usecase.ExerciseName
import app.routine.Routine
import app.routine.RoutineExerciseEntity
import ca.jalsaro.virtuosity.R
import ca.jalsaro.virtuosity.common.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.time.Duration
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
class RoutineListTest {

    @Test
    fun listsStartsEditsDeletesAndResumes() {
        val db = ((RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as AppComponent)
            .provideDatabase()
        // Holds the id returned for "alpha", because also hands back the inserted id rather than
        // the block's result.
        val alpha = runBlocking(Dispatchers.IO) {
            db.exerciseDao().insertExercise(ExerciseName("Scales", 1))
            db.exerciseDao().insertExercise(ExerciseName("Arpeggios", 2))
            db.ixroTixDao().insertRoutine(Routine("Beta", 0))
            // "Beta" is inserted first and 'B' sorts before 'a' in plain String order, yet "alpha"
            // is listed first, so the list ignores case.
            db.ixroTixDao().insertRoutine(Routine("alpha", 0)).also {
                db.ixroTixDao().insertRoutineSets(
                    listOf(RoutineExerciseEntity(it, 1, 2, 60000), RoutineExerciseEntity(it, 2, 1, 60000))
                )
            }
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment)
        fun list() = activity.findViewById<RecyclerView>(R.id.routine_list)
        // Keeps only rows with a card title, which drops the header and footer.
        fun cards() = list().children.toList().filter { it.findViewById<View>(R.id.card_title) != null }
        fun titles() = cards().map { it.findViewById<TextView>(R.id.card_title).text.toString() }
        // Checks both the screen reached and the routineId argument it received.
        fun opened(destination: Int, routineId: Long) {
            until { nav.currentDestination!!.id == destination }
            assertEquals(routineId, nav.currentBackStackEntry!!.arguments!!.getLong("routineId"))
        }
        // Leaves the current screen and waits for the routine list to be current again.
        fun back() { activity.onBackPressedDispatcher.onBackPressed(); until { nav.currentDestination!!.id == R.id.routineListFragment } }

        until { titles() == listOf("alpha", "Beta") }
        assertEquals("1. Arpeggios\n2. Scales", cards()[0].findViewById<TextView>(R.id.card_subtitle).text.toString())

        cards()[0].findViewById<View>(R.id.card_action_button).performClick()
        opened(R.id.ixroTixFragment, alpha)
        back()

        // Tapping a card's body starts a session at its first exercise, Arpeggios. Going back
        // leaves the session unfinished.
        fun practiseAlpha() {
            until { titles().size == 2 }
            cards()[0].performClick()
            until { activity.findViewById<TextView>(R.id.session_exercise_name)?.text?.toString() == "Arpeggios" }
            back()
        }
        practiseAlpha()

        // The unfinished session's card comes first, resumes the session and discards it.
        until { titles().firstOrNull() == activity.getString(R.string.routine_saved_session_title, "alpha") }
        cards()[0].performClick()
        opened(R.id.sessionFragment, alpha)
        back()
        // Going back from the resumed session leaves three cards: the session card, alpha and
        // Beta.
        until { titles().size == 3 }
        // The session card's action button discards the session, leaving only the two routines.
        cards()[0].findViewById<View>(R.id.card_action_button).performClick()
        until { titles() == listOf("alpha", "Beta") }

        // Deleting the routine of the unfinished session takes its card away too.
        practiseAlpha()
        until { titles().size == 3 }
        // Index 1 is alpha, because the session card is first. A long press asks before deleting.
        cards()[1].performLongClick()
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        until { titles() == listOf("Beta") }

        // The footer opens the editor with routineId 0.
        list().children.last().performClick()
        opened(R.id.ixroTixFragment, 0L)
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
