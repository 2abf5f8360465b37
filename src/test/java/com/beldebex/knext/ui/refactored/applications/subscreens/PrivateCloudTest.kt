/*
 * Checks the FTP and SFTP screens, where each switch and picker takes effect without a Save step.
 * Every change is confirmed by waiting on the router's JSON, not on the UI. FTP must first show
 * its port 21, then it is opened to the internet and switched on. A user's home folder is set and
 * cleared, and a port held by udpxy is refused while the router keeps 21. SFTP is opened from the
 * same list and must show port 22 before its switch is used.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens

import com.beldebex.knext.R
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.assertWorded
import com.beldebex.knext.TestKNextApplication.Companion.dialog
import com.beldebex.knext.TestKNextApplication.Companion.openApplications
import com.beldebex.knext.TestKNextApplication.Companion.openFrom
import com.beldebex.knext.TestKNextApplication.Companion.pickFolder
import com.beldebex.knext.TestKNextApplication.Companion.router
import com.beldebex.knext.TestKNextApplication.Companion.rowWith
import com.beldebex.knext.TestKNextApplication.Companion.tap
import com.beldebex.knext.TestKNextApplication.Companion.texts
import com.beldebex.knext.TestKNextApplication.Companion.toggle
import com.beldebex.knext.TestKNextApplication.Companion.type
import com.beldebex.knext.TestKNextApplication.Companion.waitFor
import androidx.fragment.app.FragmentActivity
import com.beldebex.knext.ui.designItems.KNActionView
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.getTextBottomSheetDialog.GetTextBottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** FTP and SFTP opened from the applications list; each switch is saved to the router at once. */
@RunWith(RobolectricTestRunner::class)
class PrivateCloudTest {
    @get:Rule
    val signedIn = TestKNextApplication.SignedInToCloud()

    private val app = RuntimeEnvironment.getApplication()

    /** FTP is opened to the internet and switched on, a user given a home folder and its Clear taken back; SFTP is switched on. */
    @Test
    fun ftpAndSftpSwitchesAreSaved() {
        val list = openApplications()

        val ftp = openFrom(list, app.getString(R.string.application_name_ftp))
        // The port is shown as the action view's name text, so "21" there means the router's
        // settings have loaded.
        waitFor("the FTP settings") { ftp.findViewById<KNActionView>(R.id.llPort).getNameText() == "21" }
        assertTrue(app.getString(R.string.fragment_application_ftp_port) in texts(ftp.findViewById(R.id.llPort)))
        toggle(ftp.window.decorView, R.id.swAccessFromInternet)
        // Opening FTP to the internet adds a public key under security-level.
        waitFor("FTP open to the internet") { router("show/rc/ip/ftp")["security-level"].asJsonObject.has("public") }
        toggle(ftp.window.decorView, R.id.swActive)
        // Switching on is read from show/ip/ftp, a different path from the one the internet
        // setting is read from.
        waitFor("FTP on") { router("show/ip/ftp")["enabled"].asBoolean }

        // alice's own home folder, picked from her row, is cleared by the row's Clear
        val users = ftp.findViewById<android.view.View>(R.id.llUsersContainer)
        // Tapping alice's row opens the folder picker that pickFolder then drives.
        tap(rowWith(users, "alice")!!)
        pickFolder(ftp as FragmentActivity, "USB", "Media")
        waitFor("alice's home folder") { router("user")["alice"].asJsonObject.has("home") }
        // The Clear icon shows only once the home folder is set, so the test waits for it before
        // using it.
        waitFor("her row's Clear") { rowWith(users, "alice")?.findViewById<android.view.View>(R.id.ivIconEnd)?.isShown == true }
        val clear = rowWith(users, "alice")!!.findViewById<android.view.View>(R.id.ivIconEnd)
        // Clear must carry the erase wording, so the icon can be told apart by its description.
        assertWorded(clear, app.getString(R.string.item_networks_list_search_erase))
        tap(clear)
        // Clearing removes the home key from the router's record of alice.
        waitFor("alice's home folder cleared") { !router("user")["alice"].asJsonObject.has("home") }

        // the UDP proxy's port is taken
        tap(ftp.findViewById(R.id.llPort))
        // The dialog is looked up again on each call, so each step acts on the sheet that is
        // showing.
        type(dialog<GetTextBottomSheetDialog>(ftp), R.id.tilValue, "4022")
        tap(dialog<GetTextBottomSheetDialog>(ftp), app.getString(R.string.dialog_ok))
        // The message is formatted with "udpxy", so it must name the service that holds port 4022.
        waitFor("the port refused") { app.getString(R.string.nextTextInputLayout_error_port_is_busy, "udpxy") in texts(dialog<GetTextBottomSheetDialog>(ftp)) }
        // The router still holds 21, so the refused port was never sent.
        assertEquals(21, router("show/rc/ip/ftp")["port"].asInt)

        val sftp = openFrom(list, app.getString(R.string.application_name_sftp))
        waitFor("the SFTP settings") { sftp.findViewById<KNActionView>(R.id.llPort).getNameText() == "22" }
        toggle(sftp.window.decorView, R.id.swActive)
        // Both the SFTP enable flag and the ssh service must be set; a missing enable gives null,
        // which fails == true.
        waitFor("SFTP on") { router("show/rc/ip/ssh")["sftp"].asJsonObject["enable"]?.asBoolean == true && router("show/rc/service").has("ssh") }
    }
}
