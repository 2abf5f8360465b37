package com.beldebex.knext.ui.refactored.dashboard

import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.waitFor
import com.beldebex.knext.TestKNextApplication.Companion.openDashboard
import com.beldebex.knext.TestKNextApplication.Companion.started
import com.beldebex.knext.TestKNextApplication.Companion.tap
import com.beldebex.knext.TestKNextApplication.Companion.texts
import com.beldebex.knext.ui.refactored.wifiSystem.wifiSystemList.eula.LegalEulaDpnActivity
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric

/** A router whose licence agreement and privacy notice wait for acceptance asks for them from the dashboard. */
@RunWith(RobolectricTestRunner::class)
class RouterLegalDocumentsTest {
    @get:Rule
    val signedIn = TestKNextApplication.SignedInToCloud()

    private val router get() = TestKNextApplication.standIns!!.router

    private fun accepted(document: String) = JsonParser.parseString(router.console("GET", "/rci/$document", "")).asJsonObject["accept"].asBoolean

    /** The agreement opens first, then the notice; each acceptance reaches the router. */
    @Test
    fun agreementThenPrivacyNoticeAccepted() {
        router.console("POST", "/rci/", """{"eula":{"accept":false},"dpn":{"accept":false}}""")
        openDashboard()
        // each opens over the dashboard, which stays started: it opens the notice once the agreement is accepted
        fun opened(what: String) = Robolectric.buildActivity(LegalEulaDpnActivity::class.java,
            started(what) { it.component?.className == LegalEulaDpnActivity::class.java.name }).setup().get()

        val agreement = opened("the licence agreement")
        waitFor("its text") { texts(agreement.window.decorView).any { it.startsWith("Licence agreement") } }
        tap(agreement.window.decorView, "Accept")
        waitFor("the agreement accepted in the router") { accepted("eula") }

        val notice = opened("the privacy notice")
        waitFor("its text") { texts(notice.window.decorView).any { it.startsWith("Privacy notice") } }
        tap(notice.window.decorView, "Accept")
        waitFor("the notice accepted in the router") { accepted("dpn") }
        assertEquals(null, JsonParser.parseString(router.console("POST", "/rci/show/last-change", "")).asJsonObject["eula-status"])
    }
}
