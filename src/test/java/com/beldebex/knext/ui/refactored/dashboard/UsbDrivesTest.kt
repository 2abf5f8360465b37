package com.beldebex.knext.ui.refactored.dashboard

import android.view.View
import android.widget.TextView
import com.beldebex.knext.R
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.dialog
import com.beldebex.knext.TestKNextApplication.Companion.fragment
import com.beldebex.knext.TestKNextApplication.Companion.idleUntil
import com.beldebex.knext.TestKNextApplication.Companion.openDashboard
import com.beldebex.knext.TestKNextApplication.Companion.touch
import com.beldebex.knext.TestKNextApplication.Companion.touchText
import com.beldebex.knext.TestKNextApplication.Companion.viewWithText
import com.beldebex.knext.ui.refactored.usb.UsbListFragment
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** D10: the router's USB drives, opened from the dashboard's USB tile. */
@RunWith(RobolectricTestRunner::class)
class UsbDrivesTest {
    @get:Rule
    val signedIn = TestKNextApplication.SignedInToCloud()

    private fun mounts() = JsonParser.parseString(TestKNextApplication.standIns!!.router.console("GET", "/rci/system/mount", "")).asJsonArray
        .map { it.asJsonObject["filesystem"].asString }

    /** A partition's row with its mount button, found by the partition's label. */
    private fun mountButton(screen: View, label: String) = (viewWithText(screen, label)!!.parent as View).findViewById<View>(R.id.ivPartitionMountUnmount)

    /** Both drives listed; BACKUP mounted, DATA unmounted, then the Flash drive removed safely. */
    @Test
    fun partitionsMountedUnmountedAndDriveEjected() {
        val activity = openDashboard()
        touchText(activity.window.decorView, "Usb title")
        val screen = { fragment<UsbListFragment>(activity)?.view ?: activity.window.decorView }
        idleUntil("both drives") { viewWithText(screen(), "Test Flash") != null && viewWithText(screen(), "Test Disk") != null }

        touch(mountButton(screen(), "BACKUP"))
        idleUntil("BACKUP mounted") { "2222-BBBB:" in mounts() }
        touch(mountButton(screen(), "DATA"))
        idleUntil("DATA unmounted") { "1111-AAAA:" !in mounts() }
        idleUntil("BACKUP's usage shown") {
            (viewWithText(screen(), "BACKUP")!!.parent as View).findViewById<TextView>(R.id.tvUsage).text.startsWith("Usb item usb partition usage")
        }

        touch((viewWithText(screen(), "Test Flash")!!.parent as View).findViewById<View>(R.id.ivMountUnmount))
        touchText(dialog<ConfirmBottomSheetDialog>(activity), "Yes")
        idleUntil("the Flash drive gone") { viewWithText(screen(), "Test Flash") == null }
        assertEquals(setOf("Media1"), JsonParser.parseString(TestKNextApplication.standIns!!.router.console("GET", "/rci/show/media", "")).asJsonObject.keySet())
    }
}
