package com.beldebex.knext.ui.refactored.dashboard

import android.view.View
import android.widget.TextView
import com.beldebex.knext.R
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.dialog
import com.beldebex.knext.TestKNextApplication.Companion.fragment
import com.beldebex.knext.TestKNextApplication.Companion.waitFor
import com.beldebex.knext.TestKNextApplication.Companion.openDashboard
import com.beldebex.knext.TestKNextApplication.Companion.tap
import com.beldebex.knext.TestKNextApplication.Companion.viewWithText
import com.beldebex.knext.ui.refactored.usb.UsbListFragment
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The router's USB drives, opened from the dashboard's USB tile. */
@RunWith(RobolectricTestRunner::class)
class UsbDrivesTest {
    @get:Rule
    val signedIn = TestKNextApplication.SignedInToCloud()

    /**
     * Parses the console's JSON array of mounts and keeps each entry's filesystem string; a
     * missing field throws.
     */
    private fun mounts() = JsonParser.parseString(TestKNextApplication.standIns!!.router.console("GET", "/rci/system/mount", "")).asJsonArray
        .map { it.asJsonObject["filesystem"].asString }

    /** A partition's row with its mount button, found by the partition's label. */
    private fun mountButton(screen: View, label: String) = (viewWithText(screen, label)!!.parent as View).findViewById<View>(R.id.ivPartitionMountUnmount)
    /**
     * Always BACKUP first, then USB, so the lists it is compared with must keep that order.
     */
    private fun mountWords(screen: View) = listOf("BACKUP", "USB").map { (viewWithText(screen, it)!!.parent as View).findViewById<TextView>(R.id.tvPartitionMountUnmount).text.toString() }

    /** Both drives listed; BACKUP mounted, USB unmounted, then the Flash drive removed safely. */
    @Test
    fun partitionsMountedUnmountedAndDriveEjected() {
        val activity = openDashboard()
        tap(activity.window.decorView, activity.getString(R.string.fragment_usb_title))
        val screen = { fragment<UsbListFragment>(activity)?.view ?: activity.window.decorView }
        waitFor("both drives") { viewWithText(screen(), "Test Flash") != null && viewWithText(screen(), "Test Disk") != null }

        // At the start, BACKUP offers Mount (it is unmounted) and USB offers Unmount (it is
        // mounted).
        assertEquals(listOf("Mount", "Unmount"), mountWords(screen()))
        tap(mountButton(screen(), "BACKUP"))
        // Partitions appear in the mount table by filesystem string, not by label.
        waitFor("BACKUP mounted") { "2222-BBBB:" in mounts() }
        tap(mountButton(screen(), "USB"))
        waitFor("USB unmounted") { "1111-AAAA:" !in mounts() }
        waitFor("the buttons' words swapped") { mountWords(screen()) == listOf("Unmount", "Mount") }
        // Fills the usage format with NUL placeholders, splits on them, escapes each literal piece
        // and joins the pieces with ".+". Any values then match, while the fixed text must match
        // in full. For a format of "%1$s of %2$s", the pieces are "", " of " and "", which gives a
        // pattern of .+ followed by the escaped " of " and then .+.
        waitFor("BACKUP's usage shown") {
            (viewWithText(screen(), "BACKUP")!!.parent as View).findViewById<TextView>(R.id.tvUsage).text
                .matches(Regex(activity.getString(R.string.fragment_usb_item_usb_partition_usage, "\u0000", "\u0000").split("\u0000").joinToString(".+") { Regex.escape(it) }))
        }

        // The drive's eject button (ivMountUnmount) is a different view from a partition's
        // ivPartitionMountUnmount.
        tap((viewWithText(screen(), "Test Flash")!!.parent as View).findViewById<View>(R.id.ivMountUnmount))
        tap(dialog<ConfirmBottomSheetDialog>(activity), "Yes")
        waitFor("the Flash drive gone") { viewWithText(screen(), "Test Flash") == null }
        // After the eject, the router lists only Media1 among its media.
        assertEquals(setOf("Media1"), JsonParser.parseString(TestKNextApplication.standIns!!.router.console("GET", "/rci/show/media", "")).asJsonObject.keySet())
    }
}
