package com.beldebex.knext.ui.refactored.test.testPage

import android.view.View
import android.widget.TextView
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.barTitle
import com.beldebex.knext.TestKNextApplication.Companion.chooseMenuItem
import com.beldebex.knext.TestKNextApplication.Companion.click
import com.beldebex.knext.TestKNextApplication.Companion.doubleTap
import com.beldebex.knext.TestKNextApplication.Companion.networksList
import com.beldebex.knext.TestKNextApplication.Companion.next
import com.beldebex.knext.TestKNextApplication.Companion.onScreen
import com.beldebex.knext.TestKNextApplication.Companion.shown
import com.beldebex.knext.TestKNextApplication.Companion.texts
import com.beldebex.knext.TestKNextApplication.Companion.type
import com.beldebex.knext.TestKNextApplication.Companion.viewWithText
import com.beldebex.knext.TestKNextApplication.Companion.waitFor
import com.beldebex.knext.helpers.ktExtensions.versionCode
import com.beldebex.knext.helpers.ktExtensions.versionName
import com.beldebex.knext.ui.refactored.test.cmd.CmdTestActivity
import com.beldebex.knext.ui.refactored.userprofile.UserProfileFragment
import com.beldebex.standins.TestPeerStandIn
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The profile's app-version row, tapped twice, opens the diagnostics page, which runs its 26 tests against the
 * stand-ins (discovery of the router, the identity server, the rendezvous and service servers, and sessions, large
 * blocks and mirrored blocks with the cloud's test client, direct and through the proxy, in both schemes) and shows
 * them all passed.
 */
@RunWith(RobolectricTestRunner::class)
class TestPageTest {
    @get:Rule
    val signedIn = TestKNextApplication.SignedInToCloud()

    @Test
    fun allTestsPassFromTheProfile() {
        val page = openTestPage()

        fun tests(outcome: String) = Regex("Tests $outcome: \\[([^]]*)]").find(page.findViewById<TextView?>(R.id.tvInfo)?.text?.toString().orEmpty())
            ?.groupValues?.get(1).orEmpty().split(", ").filter { it.isNotEmpty() }
        waitFor("every test done", seconds = 120) { tests("passed").size + tests("failed").size == 26 }
        assertEquals(emptyList<String>(), tests("failed"))
        assertEquals((1..26).map { "$it" }, tests("passed"))

        // set and restart with blocks of 4096 bytes: the rows show the new run's tests and results
        type(page.findViewById(R.id.etDataSizeKb), "4096")
        type(page.findViewById(R.id.etTimeoutSec), "30")
        click(page.findViewById<View>(R.id.btnSetAndRestart))
        waitFor("the new run begun") { tests("passed").size < 26 }
        waitFor("the new run done", seconds = 120) { tests("passed").size + tests("failed").size == 26 }
        assertEquals((1..26).map { "$it" }, tests("passed"))
        assertEquals(12, texts(page.findViewById(R.id.recyclerView)).count { "(4096)" in it })

        // the page's menu on the bar opens the command screen, with its own bar
        chooseMenuItem(page, R.id.cmd)
        val cmd = next<CmdTestActivity>()
        onScreen(viewWithText(cmd.window.decorView, cmd.getString(R.string.activity_cmd_test_btnSend))!!)
        assertEquals("Router commands", barTitle(cmd))
    }

    /** Set and restart while test 23 waits its 3 seconds to start: only the new run goes on, test after test. */
    @Test
    fun restartDuringAWaitRunsOnlyTheNewRun() {
        val page = openTestPage()
        fun done() = Regex("Tests (passed|failed): \\[([^]]*)]").findAll(page.findViewById<TextView?>(R.id.tvInfo)?.text?.toString().orEmpty())
            .flatMap { it.groupValues[2].split(", ") }.filter { it.isNotEmpty() }.toList()
        waitFor("test 22 done", seconds = 120) { "22" in done() }
        click(page.findViewById<View>(R.id.btnSetAndRestart))
        waitFor("the new run begun") { "22" !in done() }
        waitFor("the new run's test 18 done", seconds = 60) {
            check("23" !in done()) { "test 23 ran before test 18" }
            "18" in done()
        }
    }

    /** A command whose query holds a bare flag is sent, and the test client's answer is shown. */
    @Test
    fun commandWithBareFlagSent() {
        val cmd = openCmdTest()
        type(cmd.findViewById(R.id.etRci), "coap://127.0.0.1:${TestKNextApplication.standIns!!.testPeer.port()}/info?verbose")
        click(cmd.window.decorView, cmd.getString(R.string.activity_cmd_test_btnSend))
        waitFor("the answer") { TestPeerStandIn.CID in cmd.findViewById<TextView>(R.id.etResponse).text.toString() }
    }

    /** With POST chosen, the data typed is sent: the test client's mirror sends it back. */
    @Test
    fun postSendsTheData() {
        val cmd = openCmdTest()
        click(cmd.window.decorView, cmd.getString(R.string.activity_cmd_test_rbPost))
        type(cmd.findViewById(R.id.etRci), "coap://127.0.0.1:${TestKNextApplication.standIns!!.testPeer.port()}/tests/mirror")
        type(cmd.findViewById(R.id.etData), "ping 42")
        click(cmd.window.decorView, cmd.getString(R.string.activity_cmd_test_btnSend))
        waitFor("the data mirrored") { cmd.findViewById<TextView>(R.id.etResponse).text.toString() == "ping 42" }
    }

    /** The diagnostics page's bar menu opens the command screen. */
    private fun openCmdTest(): CmdTestActivity {
        val page = openTestPage()
        barTitle(page)
        chooseMenuItem(page, R.id.cmd)
        return next()
    }

    /** The profile's app-version row, tapped twice, opens the diagnostics page. */
    private fun openTestPage(): TestPageActivity {
        val list = networksList()
        click(list.requireView().findViewById(R.id.btn_profile))
        val profile = shown<UserProfileFragment>(list.requireActivity()).requireView()
        val version = KNextApplication.instance.let { it.getString(R.string.activity_profile_version, it.versionName, it.versionCode) }
        waitFor("the version row") { version in texts(profile) }
        doubleTap(profile, version)
        return next<TestPageActivity>()
    }
}
