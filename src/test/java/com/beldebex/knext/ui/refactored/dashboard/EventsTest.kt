package com.beldebex.knext.ui.refactored.dashboard

import com.beldebex.knext.R
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.chooseMenuItem
import com.beldebex.knext.TestKNextApplication.Companion.dialog
import com.beldebex.knext.TestKNextApplication.Companion.fragment
import com.beldebex.knext.TestKNextApplication.Companion.waitFor
import com.beldebex.knext.TestKNextApplication.Companion.openDashboard
import com.beldebex.knext.TestKNextApplication.Companion.tap
import com.beldebex.knext.TestKNextApplication.Companion.viewWithText
import com.beldebex.knext.ui.refactored.events.EventListFragment
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** D7: the network's events, opened from the dashboard's events tile. */
@RunWith(RobolectricTestRunner::class)
class EventsTest {
    @get:Rule
    val signedIn = TestKNextApplication.SignedInToCloud()

    /** The router's event listed, then cleared through the confirm sheet, in the cloud too. */
    @Test
    fun eventsListedThenCleared() {
        val activity = openDashboard()
        tap(activity.window.decorView, activity.getString(R.string.fragment_events_title))
        val screen = { fragment<EventListFragment>(activity)?.view ?: activity.window.decorView }
        waitFor("the router's event") { viewWithText(screen(), "Router Test router is online") != null }

        chooseMenuItem(activity, R.id.action_clear)
        tap(dialog<ConfirmBottomSheetDialog>(activity), "Yes")
        waitFor("no events in the cloud") { TestKNextApplication.standIns!!.cloud.read("events", "net-1").asJsonArray.size() == 0 }
        waitFor("no events shown") { viewWithText(screen(), "Router Test router is online") == null }
    }
}
