/*
 * Checks the DLNA settings screen against the router's JSON, read through router(...) and the
 * router's console. The first test adds a media folder and reopens the screen, where it starts a
 * rebuild, checks the port range, and then switches the server on and saves. The second test
 * unmounts the USB partition from the dashboard's USB fragment and watches the database-folder
 * error appear on the DLNA screen, then mounts it again to clear the error. Screens update
 * asynchronously, so each step waits on a condition instead of asserting at once.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.R
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.tap
import com.beldebex.knext.TestKNextApplication.Companion.fragment
import com.beldebex.knext.TestKNextApplication.Companion.openDashboard
import com.beldebex.knext.TestKNextApplication.Companion.returnTo
import com.beldebex.knext.TestKNextApplication.Companion.viewWithText
import com.beldebex.knext.ui.refactored.usb.UsbListFragment
import com.google.gson.JsonParser
import com.beldebex.knext.TestKNextApplication.Companion.chooseMenuItem
import com.beldebex.knext.TestKNextApplication.Companion.openApplications
import com.beldebex.knext.TestKNextApplication.Companion.openFrom
import com.beldebex.knext.TestKNextApplication.Companion.pickFolder
import com.beldebex.knext.TestKNextApplication.Companion.router
import com.beldebex.knext.TestKNextApplication.Companion.rowView
import com.beldebex.knext.TestKNextApplication.Companion.texts
import com.beldebex.knext.TestKNextApplication.Companion.type
import com.beldebex.knext.TestKNextApplication.Companion.waitFor
import com.beldebex.knext.ui.designItems.KNEditText
import com.beldebex.knext.ui.designItems.KNSwitch
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import com.beldebex.knext.ui.refactored.applications.subscreens.dlna.recycler.ReindexHolder
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The DLNA media server opened from the applications list: a media folder added, the server switched on and saved. */
@RunWith(RobolectricTestRunner::class)
class DlnaTest {
    /**
     * Applied around each test, so every test starts from the signed-in state this rule sets up.
     */
    @get:Rule
    val signedIn = TestKNextApplication.SignedInToCloud()

    private val app = RuntimeEnvironment.getApplication()

    /** The server can be switched on once it has a media folder, so the screen is opened again to switch it on; its port takes only 1-65535. */
    @Test
    fun mediaFolderIsAddedAndTheServerSwitchedOn() {
        val list = openApplications()
        val dlnaName = app.getString(R.string.application_name_dlna)
        // The cast is there because pickFolder is called here with a FragmentActivity.
        val dlna = openFrom(list, dlnaName) as FragmentActivity
        // The add button lives inside a recycler row, so rowView finds it among the rows rather
        // than in the activity's layout.
        tap(rowView<android.view.View>(dlna.findViewById(R.id.recyclerView), R.id.btnAddMediaFolder))
        pickFolder(dlna, "USB", "Media")
        waitFor("the media folder on the router") {
            // True only when the directory array has an entry exactly equal to "USB:/Media"; a
            // missing array makes the chain null, and null == true is false.
            router("show/rc/dlna")["directory"]?.asJsonArray?.any { it.asJsonObject["directory"].asString == "USB:/Media" } == true
        }

        // Reopened from the same list, because the switch can be turned on only once a folder
        // exists and the first screen had none.
        val again = openFrom(list, dlnaName)
        val rows = again.findViewById<RecyclerView>(R.id.recyclerView)
        // The folder must come back from the router into the reopened screen's rows.
        waitFor("the media folder listed") { "USB:/Media" in texts(rows) }
        // rebuilding the library is an action, not configuration: the router keeps its configuration as it was
        fun reindex() = (0 until rows.childCount).map { rows.getChildAt(it) }.lastOrNull { rows.getChildViewHolder(it) is ReindexHolder }
        // The rebuild row is last, so the list is scrolled to the final position and idled until
        // its holder is attached for reindex() to find among the children.
        waitFor("the rebuild button") { rows.scrollToPosition(rows.adapter!!.itemCount - 1); ShadowLooper.idleMainLooper(); reindex() != null }
        tap(reindex()!!.findViewById<View>(R.id.button))
        // A disabled rebuild button shows the tap was taken.
        waitFor("the rebuild started") { reindex()?.isEnabled == false }
        // No rescan key in the router's DLNA configuration confirms the rebuild was sent as an
        // action only.
        assertFalse(router("show/rc/dlna").has("rescan"))
        // The switch becomes enabled only after the folder is listed, so it is awaited before use.
        waitFor("the server's switch enabled") { rowView<KNSwitch>(rows, R.id.swActive).isEnabled }
        // a port past 65535 is refused with the UDP proxy's message, and the router keeps its port
        type(again.window.decorView, R.id.etPort, "70000")
        // 70000 is above the 65535 limit, so this save must stop at validation.
        chooseMenuItem(again, R.id.action_save)
        val port = rowView<KNEditText>(rows, R.id.etPort).findViewById<TextInputLayout>(R.id.nextTextInputLayout)
        // A null error gives null here, which fails against the expected message.
        assertEquals(app.getString(R.string.nextTextInputLayout_error_port_value), port.error?.toString())
        // 8200 is the router's port before the edit, so the refused save changed nothing.
        assertEquals(8200, router("show/rc/dlna")["port"].asInt)
        // The valid 8200 is typed back first so the second save passes validation.
        type(again.window.decorView, R.id.etPort, "8200")
        tap(rowView<KNSwitch>(rows, R.id.swActive).findViewById(R.id.sw))
        chooseMenuItem(again, R.id.action_save)
        // The router's service list gains dlna once the switch is saved.
        waitFor("the DLNA server on") { router("show/rc/service").has("dlna") }
    }

    /** The database folder's error, shown while its drive is unmounted, goes once the drive is mounted again. */
    @Test
    fun databaseFolderErrorGoesWithItsDriveBack() {
        val dashboard = openDashboard()
        tap(dashboard.window.decorView, dashboard.getString(R.string.fragment_usb_title))
        // A lambda, so every lookup re-resolves the fragment's current view and falls back to the
        // whole window when none is found.
        val usb = { fragment<UsbListFragment>(dashboard)?.view ?: dashboard.window.decorView }
        waitFor("the USB partition") { viewWithText(usb(), "USB") != null }
        // The mount control is found through the parent of the "USB" label, so it belongs to that
        // partition's row.
        fun mountButton() = (viewWithText(usb(), "USB")!!.parent as View).findViewById<View>(R.id.ivPartitionMountUnmount)
        fun mountWord() = (viewWithText(usb(), "USB")!!.parent as View).findViewById<TextView>(R.id.tvPartitionMountUnmount).text.toString()
        // Reads the router's mount list directly, so the mount state is checked apart from what
        // the screen says.
        fun usbMounted() = JsonParser.parseString(TestKNextApplication.standIns!!.router.console("GET", "/rci/system/mount", "")).asJsonArray.any { it.asJsonObject["filesystem"].asString == "1111-AAAA:" }
        tap(mountButton())
        // Both sides must agree: the router no longer lists the filesystem, and the label offers
        // "Mount".
        waitFor("USB unmounted") { !usbMounted() && mountWord() == "Mount" }

        val dlna = openFrom(openApplications(), app.getString(R.string.application_name_dlna))
        val rows = dlna.findViewById<RecyclerView>(R.id.recyclerView)
        // Re-fetched on each call so the check always sees the row's current view.
        fun dbRow() = rowView<View>(rows, R.id.avDirectory)
        val error = app.getString(R.string.activity_dlna_item_db_folder_error)
        // The error must appear while the drive is unmounted.
        waitFor("the database folder's error") { error in texts(dbRow()) }

        returnTo(dashboard)
        // The dashboard must still offer Mount before the button is tapped again.
        waitFor("USB's mount button") { mountWord() == "Mount" }
        tap(mountButton())
        waitFor("USB mounted") { usbMounted() }
        // Checked on the same rows view found earlier, without reopening the DLNA screen.
        waitFor("the error gone") { error !in texts(dbRow()) }
    }
}
