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
        val alpha = runBlocking(Dispatchers.IO) {
            db.exerciseDao().insertExercise(ExerciseName("Scales", 1))
            db.exerciseDao().insertExercise(ExerciseName("Arpeggios", 2))
            db.ixroTixDao().insertRoutine(Routine("beta", 0))
            db.ixroTixDao().insertRoutine(Routine("Alpha", 0)).also {
                db.ixroTixDao().insertRoutineSets(
                    listOf(RoutineExerciseEntity(it, 1, 2, 60000), RoutineExerciseEntity(it, 2, 1, 60000))
                )
            }
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment)
        fun list() = activity.findViewById<RecyclerView>(R.id.routine_list)
        fun cards() = list().children.toList().filter { it.findViewById<View>(R.id.card_title) != null }
        fun titles() = cards().map { it.findViewById<TextView>(R.id.card_title).text.toString() }
        fun back() { activity.onBackPressedDispatcher.onBackPressed(); until { nav.currentDestination!!.id == R.id.routineListFragment } }

        until { titles() == listOf("Alpha", "beta") }
        assertEquals("1. Arpeggios\n2. Scales", cards()[0].findViewById<TextView>(R.id.card_subtitle).text.toString())

        cards()[0].findViewById<View>(R.id.card_action_button).performClick()
        until { nav.currentDestination!!.id == R.id.ixroTixFragment }
        assertEquals(alpha, nav.currentBackStackEntry!!.arguments!!.getLong("routineId"))
        back()

        until { titles().size == 2 }
        cards()[0].performClick()
        until { nav.currentDestination!!.id == R.id.sessionFragment }
        assertEquals(alpha, nav.currentBackStackEntry!!.arguments!!.getLong("routineId"))
        back()

        // The unfinished session's card comes first and resumes the session.
        val c = ((RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as AppComponent)
        println("DBG " + titles() + c.provideSharedPreferences().all + runBlocking(Dispatchers.IO) { db.sessionDao().getAllSessions() + db.sessionDao().getSessionName(alpha) })
        until { titles().firstOrNull() == activity.getString(R.string.routine_saved_session_title, "Alpha") }
        cards()[0].performClick()
        until { nav.currentDestination!!.id == R.id.sessionFragment }
        back()
        until { titles().size == 3 }
        cards()[0].findViewById<View>(R.id.card_action_button).performClick()
        until { titles() == listOf("Alpha", "beta") }

        cards()[1].performLongClick()
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        until { titles() == listOf("Alpha") }

        list().children.last().performClick()
        until { nav.currentDestination!!.id == R.id.ixroTixFragment }
        assertEquals(0L, nav.currentBackStackEntry!!.arguments!!.getLong("routineId"))
    }

    private fun until(check: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(10)
        }
        fail("condition not met")
    }
}
