/*
 * Checks the history screen: the empty message, newest-first paging across more sessions than the
 * first load holds, and deletion behind a confirmation dialog. The database is fetched from the
 * application's generated component, so the sessions inserted here are the ones the activity
 * lists. Each step that waits on paging or deletion polls through until, which idles the main
 * looper between checks.
 */
package ca.jalsaro.virtuosity.screens.history

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponent
import app.di.BaseApplication
import app.history.SessionHistory
import ca.jalsaro.virtuosity.R
import ca.jalsaro.virtuosity.common.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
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
class HistoryTest {

    @Test
    fun showsEmptyThenPagesNewestFirstAndDeletesAfterAsking() {
        val db = ((RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as AppComponent)
            .provideDatabase()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.historyFragment
        // The empty message is awaited before the inserts so the screen has finished its first,
        // empty load.
        until { activity.findViewById<View>(R.id.no_history_message)?.visibility == View.VISIBLE }

        // More sessions than the first load (three pages of ten) holds.
        runBlocking(Dispatchers.IO) {
            // Session i is stamped i minutes after session 0, so S44 is newest. Its fields are BPM
            // 144, increase "+44" and note "note 44", which the assertions below read from the top
            // row.
            for (i in 0 until 45) db.sessionDao().insertSession(
                SessionHistory(i * 60000L, "S$i", listOf("Scales"), listOf("${100 + i}"), listOf("+$i"), "note $i", 0L)
            )
        }
        val list = activity.findViewById<RecyclerView>(R.id.history_list)
        // Reads only laid-out children, so it reflects what is on screen rather than everything
        // the adapter holds.
        fun titles() = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.history_title).text.toString() }
        fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()
        // Only the first two titles are compared because how many rows fit depends on the screen
        // height.
        until { titles().take(2) == listOf("S44", "S43") }
        val first = list.getChildAt(0)
        assertEquals("note 44", text(first, R.id.notes_data))
        assertEquals(listOf("Scales", "144", "+44"), listOf(R.id.history_exercise, R.id.history_bpm, R.id.history_increase).map { text(first, it) })

        // Position 44 is the last of 45, and S0 is the oldest, so seeing it proves later pages
        // were loaded.
        list.scrollToPosition(44)
        until { titles().lastOrNull() == "S0" }
        list.scrollToPosition(0)
        until { titles().firstOrNull() == "S44" }

        // Presses delete on the top row and answers the dialog with the given button.
        fun delete(answer: Int) {
            list.getChildAt(0).findViewById<View>(R.id.history_delete_btn).performClick()
            until { ShadowDialog.getLatestDialog()?.isShowing == true }
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(answer).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Counts views in the whole window showing the deleted message; the text is looked up from
        // the string resource.
        fun told() = ArrayList<View>().also {
            activity.window.decorView.findViewsWithText(it, activity.getString(R.string.history_deleted_message), View.FIND_VIEWS_WITH_TEXT)
        }.size
        // Cancelling shows no message and keeps all 45 items with S44 on top.
        delete(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(0, told())
        until { titles().firstOrNull() == "S44" && list.adapter!!.itemCount == 45 }
        // Confirming shows the message once and drops S44, leaving 44 items with S43 on top.
        delete(DialogInterface.BUTTON_POSITIVE)
        assertEquals(1, told())
        until { titles().firstOrNull() == "S43" && list.adapter!!.itemCount == 44 }
    }

    /**
     * Polls up to 200 times, idling the main looper and sleeping 10 ms between checks before
     * failing.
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
