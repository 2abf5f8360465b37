package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.beldebex.knext.R
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.copiedText
import com.beldebex.knext.TestKNextApplication.Companion.click
import com.beldebex.knext.TestKNextApplication.Companion.openManagement
import com.beldebex.knext.TestKNextApplication.Companion.router
import com.beldebex.knext.TestKNextApplication.Companion.started
import com.beldebex.knext.TestKNextApplication.Companion.tapInSheet
import com.beldebex.knext.TestKNextApplication.Companion.texts
import com.beldebex.knext.TestKNextApplication.Companion.waitFor
import com.beldebex.knext.ui.refactored.mainactivity.MainActivity
import com.google.gson.JsonPrimitive
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The router card's Management tile shows the router's identifiers and copies its CID; the self-test the
 * router offers is saved to the document the user picks; a reboot and a factory reset, each through its confirm
 * sheet, reach the router.
 */
@RunWith(RobolectricTestRunner::class)
class ManagementTest {
    @get:Rule
    val signedIn = TestKNextApplication.SignedInToCloud()

    @Test
    fun identifiersSelfTestRebootAndReset() {
        val management = openManagement()
        with(management.binding) {
            waitFor("the router's identifiers and the session's rights (whoami)") { "r-0001" in texts(cid) && users.isShown }
            click(cid.findViewById(R.id.ibCopy))
            assertEquals("r-0001", copiedText())

            /** The self-test as the user saves it to a document. */
            fun selfTest(): String {
                click(selfTestDownload)
                val create = started("the document picker") { it.action == Intent.ACTION_CREATE_DOCUMENT }
                val document = File.createTempFile("self-test", ".txt")
                shadowOf(management).receiveResult(create, Activity.RESULT_OK, Intent().setData(Uri.fromFile(document)))
                waitFor("the self-test saved") { document.readText().startsWith("! self-test of Test router") }
                return document.readText()
            }
            assertTrue("uptime: 3600" in selfTest())

            click(reboot)
            tapInSheet(management, management.getString(R.string.yes))
            started("the dashboard after the reboot") { it.component?.className == MainActivity::class.java.name }
            assertEquals(0, router("show/system")["uptime"].asInt)
            assertTrue("uptime: 0" in selfTest())

            // the owner changed the router's name at the router itself; a factory reset brings back the one it came with
            TestKNextApplication.standIns!!.router.set("system/hostname", JsonPrimitive("attic"))
            click(reset)
            tapInSheet(management, management.getString(R.string.yes))
            started("the dashboard after the reset") { it.component?.className == MainActivity::class.java.name }
            assertEquals("r", router("rc/system")["hostname"].asString)
        }
    }

    /** The self-test saved over a document that held a longer text leaves none of that text behind. */
    @Test
    fun selfTestReplacesALongerDocument() {
        val management = openManagement()
        with(management.binding) {
            waitFor("the router's identifiers and the session's rights (whoami)") { "r-0001" in texts(cid) && users.isShown }
            click(selfTestDownload)
            val create = started("the document picker") { it.action == Intent.ACTION_CREATE_DOCUMENT }
            val document = File.createTempFile("self-test", ".txt").apply { writeText("stale line\n".repeat(10_000)) }
            shadowOf(management).receiveResult(create, Activity.RESULT_OK, Intent().setData(Uri.fromFile(document)))
            waitFor("the self-test saved") { document.readText().startsWith("! self-test of Test router") }
            assertFalse("stale line" in document.readText())
        }
    }
}
