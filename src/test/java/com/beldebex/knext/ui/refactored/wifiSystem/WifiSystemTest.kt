package com.beldebex.knext.ui.refactored.wifiSystem

import android.view.View
import com.beldebex.knext.R
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.idleUntil
import com.beldebex.knext.TestKNextApplication.Companion.openDashboard
import com.beldebex.knext.TestKNextApplication.Companion.startedBy
import com.beldebex.knext.TestKNextApplication.Companion.touch
import com.beldebex.knext.TestKNextApplication.Companion.touchText
import com.beldebex.knext.TestKNextApplication.Companion.allTexts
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

/** D11: the router's Wi-Fi system (mesh), opened from the dashboard's Wi-Fi system row. */
@RunWith(RobolectricTestRunner::class)
class WifiSystemTest {
    @get:Rule
    val signedIn = TestKNextApplication.SignedInToCloud()

    private val member = "02:00:00:00:00:30"
    private val candidate = "02:00:00:00:00:31"

    private fun members() = JsonParser.parseString(TestKNextApplication.standIns!!.router.console("GET", "/rci/show/mws/member", "")).asJsonArray
        .map { it.asJsonObject["mac"].asString }

    /** Its member and candidate listed, its transition log read; the candidate checked, its licence accepted and added as a member. */
    @Test
    fun candidateCheckedAndAdded() {
        val dashboard = openDashboard()
        touchText(dashboard.window.decorView, "Device card wifi system settings")
        val system = startedBy(dashboard) as WifiSystemActivity
        val screen = system.window.decorView
        // the router knows the extenders by their MAC addresses only
        idleUntil("the member and the candidate") { viewWithText(screen, member) != null && viewWithText(screen, candidate) != null }

        touchText(screen, "Transition log")
        val log = startedBy(system) as TransitionLogActivity
        idleUntil("the phone's move") { allTexts(log.window.decorView).any { "Hall extender" in it } }

        touchText(screen, "Wifi system check state")
        val candidateRow = { viewWithText(screen, candidate)!!.parent.parent as View }
        idleUntil("the candidate checked") { candidateRow().findViewById<View>(R.id.ivDelete).isShown }
        touch(candidateRow().findViewById<View>(R.id.ivDelete))
        idleUntil("its licence agreement", 10) { shadowOf(system).peekNextStartedActivity()?.component?.className == LegalEulaDpnActivity::class.java.name }
        val agreement = startedBy(system)
        touchText(agreement.window.decorView, "Accept")
        idleUntil("the candidate a member") { candidate in members() }
        assertEquals(listOf(member, candidate), members())
    }
}
