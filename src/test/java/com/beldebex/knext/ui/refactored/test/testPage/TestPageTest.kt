package com.beldebex.knext.ui.refactored.test.testPage

import android.content.ClipboardManager
import android.content.Context
import com.beldebex.knext.TestKNextApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The diagnostics page runs its test chain against the stand-ins; the report it copies names the passed
 * tests (discovery of the router, the identity server, the rendezvous and service servers) and the failed
 * ones (the test client that the cloud does not know).
 */
@RunWith(RobolectricTestRunner::class)
class TestPageTest {
    @Before
    fun startProcess() = TestKNextApplication.startProcess()

    @After
    fun stopStandIns() = TestKNextApplication.standIns!!.stop()

    @Test
    fun reportNamesPassedAndFailedTests() {
        val page = Robolectric.buildActivity(TestPageActivity::class.java).setup().get()
        val clipboard = page.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        var report = ""
        val deadline = System.currentTimeMillis() + 90_000
        while (System.currentTimeMillis() < deadline && !report.contains("\n\t26. ")) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(200)
            page.presenter.onCopyToClipboardClickListener()
            report = clipboard.primaryClip?.getItemAt(0)?.text?.toString().orEmpty()
        }
        fun numbers(list: String) = Regex("\n\t(\\d+)\\. ").findAll(report.substringAfter(list).substringBefore("\n]")).map { it.groupValues[1].toInt() }.toList()
        assertEquals((1..9).toList(), numbers("Tests passed: ["))
        assertEquals((10..26).toList(), numbers("Tests failed: ["))
        assertTrue(report.substringAfter("Discovery cid's: [").startsWith("\n\tr-0001\n"))
    }
}
