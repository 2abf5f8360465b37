/*
 * Robolectric tests that go from the dashboard into the Wi-Fi system screen and check it against
 * the router reached through TestKNextApplication.standIns. The first test goes through the member
 * list, the transition log, the state check and the licence screen, then reads the router's member
 * list back over its console. The second writes an extra log entry with no time into the router
 * before any screen opens. Every screen is awaited with waitFor before its contents are asserted,
 * and both tests read and change the router's data.
 */
package com.beldebex.knext.ui.refactored.wifiSystem

import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.beldebex.knext.R
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.waitFor
import com.beldebex.knext.TestKNextApplication.Companion.next
import com.beldebex.knext.TestKNextApplication.Companion.openDashboard
import com.beldebex.knext.TestKNextApplication.Companion.started
import com.beldebex.knext.TestKNextApplication.Companion.tap
import com.beldebex.knext.TestKNextApplication.Companion.texts
import com.beldebex.knext.TestKNextApplication.Companion.viewWithText
import com.beldebex.knext.ui.refactored.wifiSystem.transitionLog.TransitionLogActivity
import com.beldebex.knext.ui.refactored.wifiSystem.wifiSystemList.WifiSystemActivity
import com.beldebex.knext.ui.refactored.wifiSystem.wifiSystemList.eula.LegalEulaDpnActivity
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The router's Wi-Fi system (mesh), opened from the dashboard's Wi-Fi system row. */
@RunWith(RobolectricTestRunner::class)
class WifiSystemTest {
    @get:Rule
    val signedIn = TestKNextApplication.SignedInToCloud()

    /**
     * MACs checked against the router's member list: member is expected to be the only member at
     * the start, and candidate is the one the first test adds after it.
     */
    private val member = "02:00:00:00:00:30"
    private val candidate = "02:00:00:00:00:31"

    /**
     * Asks the router's console for /rci/show/mws/member and keeps each entry's mac in the order
     * given, so the equality check below also checks that the new member comes after the existing
     * one.
     */
    private fun members() = JsonParser.parseString(TestKNextApplication.standIns!!.router.console("GET", "/rci/show/mws/member", "")).asJsonArray
        .map { it.asJsonObject["mac"].asString }

    /** Its member and candidate listed, its transition log read; the candidate checked, its licence accepted and added as a member. */
    @Test
    fun candidateCheckedAndAdded() {
        val dashboard = openDashboard()
        tap(dashboard.window.decorView, dashboard.getString(R.string.activity_device_card_wifi_system_settings))
        // The cast fails the test if the tap started any screen other than WifiSystemActivity.
        val system = started(dashboard) as WifiSystemActivity
        val screen = system.window.decorView
        // the member by its host's name, the candidate by its MAC address
        waitFor("the member and the candidate") { viewWithText(screen, "Hall extender") != null && viewWithText(screen, candidate) != null }

        tap(screen, "Transition log")
        val log = started(system) as TransitionLogActivity
        // Waiting for a text containing Phone makes sure the logged move has loaded before the
        // from and to fields are read.
        waitFor("the phone's move") { texts(log.window.decorView).any { "Phone" in it } }
        // it roamed from the router's access point to the extender, named as a host of the router
        assertEquals("Test router", log.findViewById<TextView>(R.id.tvDeviceFrom).text.toString())
        assertEquals("Hall extender", log.findViewById<TextView>(R.id.tvDeviceTo).text.toString())

        tap(screen, system.getString(R.string.activity_wifi_system_check_state))
        // A lambda rather than a value, so each call looks the row up as it stands then, even if
        // the list has made new views. The row is the grandparent of the text view that shows the
        // MAC.
        val candidateRow = { viewWithText(screen, candidate)!!.parent.parent as View }
        waitFor("the candidate checked") { candidateRow().findViewById<View>(R.id.ivDelete).isShown }
        val word = { row: View -> row.findViewById<TextView>(R.id.tvDelete).text.toString() }
        // Both rows show their action in the same tvDelete view: Remove for the existing member
        // and Add for the candidate.
        assertEquals(listOf("Remove", "Add"), listOf(word(viewWithText(screen, "Hall extender")!!.parent.parent as View), word(candidateRow())))
        tap(candidateRow().findViewById<View>(R.id.ivDelete))
        // peekNextStartedActivity reads the next started intent without taking it, so
        // started(system) below still gets the licence screen.
        waitFor("its licence agreement", 10) { shadowOf(system).peekNextStartedActivity()?.component?.className == LegalEulaDpnActivity::class.java.name }
        val agreement = started(system)
        tap(agreement.window.decorView, "Accept")
        // Wait until the router lists the candidate, then check the whole list and its order.
        waitFor("the candidate a member") { candidate in members() }
        assertEquals(listOf(member, candidate), members())
        // opened again, the new member shows its own firmware
        tap(dashboard.window.decorView, dashboard.getString(R.string.activity_device_card_wifi_system_settings))
        // The second tap starts a new WifiSystemActivity, so its window is read instead of the
        // first one.
        val again = started(dashboard).window.decorView
        // The ?.let with == true counts a missing row as not ready yet rather than as a failure.
        waitFor("the new member's own firmware") { viewWithText(again, candidate)?.let { texts(it.parent.parent as View).any { "4.02.C.3.0-1" in it } } == true }
        assertEquals("Remove", word(viewWithText(again, candidate)!!.parent.parent as View))
    }

    /** A move the router logged without its time is listed beside the timed one, with no time shown. */
    @Test
    fun moveWithoutTimeListed() {
        // The entry has mac, ap, segment and band but no time field. It is written before the
        // dashboard opens, so the log screen loads it together with the move that is already
        // logged.
        TestKNextApplication.standIns!!.router.set("show/mws/log/log/2",
            JsonParser.parseString("""{"mac": "02:00:00:00:00:11", "ap": "$member", "segment": 0, "band": 1}"""))
        val dashboard = openDashboard()
        tap(dashboard.window.decorView, dashboard.getString(R.string.activity_device_card_wifi_system_settings))
        val system = next<WifiSystemActivity>()
        waitFor("the member") { viewWithText(system.window.decorView, "Hall extender") != null }
        tap(system.window.decorView, "Transition log")
        val log = next<TransitionLogActivity>()
        // Two rows mention Phone: the entry written above and the timed one.
        waitFor("both of the phone's moves") { texts(log.window.decorView).count { "Phone" in it } == 2 }
        val rows = log.findViewById<ListView>(R.id.lvLogs)
        // Sorting the isEmpty flags removes any dependence on row order: exactly one row must have
        // an empty timestamp and exactly one a filled one.
        assertEquals(listOf(false, true), (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.tvTimestamp).text.isEmpty() }.sorted())
    }
}
