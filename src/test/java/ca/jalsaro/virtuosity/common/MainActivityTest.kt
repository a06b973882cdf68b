/*
 * Robolectric check of MainActivity's bottom navigation. The activity starts on the routine list,
 * and selecting each of the three tabs makes that tab's fragment the current destination.
 */
package ca.jalsaro.virtuosity.common

import android.os.Looper
import androidx.navigation.Navigation
import ca.jalsaro.virtuosity.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startsOnTheRoutineListAndSwitchesTheThreeTabs() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navController = Navigation.findNavController(activity, R.id.nav_host_fragment)
        val navView = activity.findViewById<BottomNavigationView>(R.id.nav_view)
        assertEquals(R.id.routineListFragment, navController.currentDestination!!.id)
        // The order ends on the routine list, so every tab, the starting one included, is selected
        // while another is showing.
        for (tab in listOf(R.id.exerciseListFragment, R.id.historyFragment, R.id.routineListFragment)) {
            navView.selectedItemId = tab
            // Idling the main looper runs the queued navigation before the destination is read.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(tab, navController.currentDestination!!.id)
        }
    }
}
