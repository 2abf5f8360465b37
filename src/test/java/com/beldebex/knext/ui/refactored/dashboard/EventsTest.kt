package com.beldebex.knext.ui.refactored.dashboard

import android.widget.TextView
import com.beldebex.knext.R
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.chooseMenuItem
import com.beldebex.knext.TestKNextApplication.Companion.dialog
import com.beldebex.knext.TestKNextApplication.Companion.fragment
import com.beldebex.knext.TestKNextApplication.Companion.waitFor
import com.beldebex.knext.TestKNextApplication.Companion.openDashboard
import com.beldebex.knext.TestKNextApplication.Companion.tap
import com.beldebex.knext.TestKNextApplication.Companion.viewWithText
import com.beldebex.knext.ui.refactored.dashboard.screen.DashboardFragment
import com.beldebex.knext.ui.refactored.events.EventListFragment
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The network's events, opened from the dashboard's events tile. */
@RunWith(RobolectricTestRunner::class)
class EventsTest {
    @get:Rule
    val signedIn = TestKNextApplication.SignedInToCloud()

    /**
     * The events tile counts the events since the user last read them (the year-old one is not new): 0 once read, 1 for
     * one that comes after. The router's events listed, then cleared through the confirm sheet, in the cloud too.
     */
    @Test
    fun eventsListedThenCleared() {
        val cloud = TestKNextApplication.standIns!!.cloud
        cloud.event("net-1", "Router Test router restarted")
        val activity = openDashboard()
        // Yields null while the DashboardFragment or its view is absent, so the waits on "1" and
        // "0" stay false rather than throwing.
        val counter = { fragment<DashboardFragment>(activity)?.view?.findViewById<TextView>(R.id.tv_events_counter)?.text?.toString() }
        waitFor("the week's event counted") { counter() == "1" }
        // Falls back to the whole window when the list fragment is absent, so viewWithText still
        // has a view to search.
        val screen = { fragment<EventListFragment>(activity)?.view ?: activity.window.decorView }
        val read = {
            tap(activity.window.decorView, activity.getString(R.string.fragment_events_title))
            waitFor("the router's events") { viewWithText(screen(), "Router Test router is online") != null && viewWithText(screen(), "Router Test router restarted") != null }
        }
        read()
        activity.onBackPressed()
        waitFor("none counted once read") { counter() == "0" }
        read()
        // Added while the list is open, so this event comes after the last read and should raise
        // the counter from 0 to 1.
        cloud.event("net-1", "Router Test router is offline")
        activity.onBackPressed()
        waitFor("the event after the read counted") { counter() == "1" }
        read()

        chooseMenuItem(activity, R.id.action_clear)
        tap(dialog<ConfirmBottomSheetDialog>(activity), "Yes")
        waitFor("no events in the cloud") { TestKNextApplication.standIns!!.cloud.read("events", "net-1").asJsonArray.size() == 0 }
        // Only the online event's row is checked for removal.
        waitFor("no events shown") { viewWithText(screen(), "Router Test router is online") == null }
    }
}
