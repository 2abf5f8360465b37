/*
 * Drives the SMB and AFP settings screens one after the other from one applications list. Each
 * screen is edited by view id, saved from its menu, and counted as saved once the activity
 * finishes. SMB is then reopened to read its values back, and the router's show/cifs and show/afp
 * JSON is checked directly. AFP is expected to show the server name just saved for SMB, so the SMB
 * part must run first.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens

import androidx.fragment.app.FragmentActivity
import com.beldebex.knext.R
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.tap
import com.beldebex.knext.TestKNextApplication.Companion.chooseMenuItem
import com.beldebex.knext.TestKNextApplication.Companion.openApplications
import com.beldebex.knext.TestKNextApplication.Companion.openFrom
import com.beldebex.knext.TestKNextApplication.Companion.pickFolder
import com.beldebex.knext.TestKNextApplication.Companion.router
import com.beldebex.knext.TestKNextApplication.Companion.toggle
import com.beldebex.knext.TestKNextApplication.Companion.type
import com.beldebex.knext.TestKNextApplication.Companion.waitFor
import com.beldebex.knext.ui.designItems.KNEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** SMB and AFP file sharing opened from the applications list, changed and saved to the router. */
@RunWith(RobolectricTestRunner::class)
class FileSharingTest {
    @get:Rule
    val signedIn = TestKNextApplication.SignedInToCloud()

    private val app = RuntimeEnvironment.getApplication()

    /** SMB gets a second folder of the USB drive shared, with anonymous access; AFP is switched on. */
    @Test
    fun smbShareAndAfpAreSaved() {
        // Kept and reused, so all three screens open from the same list.
        val list = openApplications()

        val smb = openFrom(list, app.getString(R.string.application_name_cifs)) as FragmentActivity
        // Waiting for the loaded name "r" makes sure the router's settings are on screen before
        // anything is changed.
        waitFor("the SMB settings") { smb.findViewById<KNEditText>(R.id.knetServerName).text == "r" }
        tap(smb.findViewById<android.view.View>(R.id.btnSharedAccess))
        // Adds USB:/Media, which the assert below expects after the existing USB:/ share.
        pickFolder(smb, "USB", "Media")
        // Anonymous access reads back from the router as permissive = true.
        toggle(smb.window.decorView, R.id.swAnonymousAccess)
        type(smb.window.decorView, R.id.knetServerName, "nas-smb")
        type(smb.window.decorView, R.id.knetWorkingGroup, "EGROUP")
        chooseMenuItem(smb, R.id.action_save)
        // The screen finishing is taken as the save having gone through.
        waitFor("SMB saved") { smb.isFinishing }
        val again = openFrom(list, app.getString(R.string.application_name_cifs))
        // Both values must come back from the router in the reopened screen, not only be sent.
        waitFor("the saved server name and work group read back") {
            again.findViewById<KNEditText>(R.id.knetServerName).text == "nas-smb" && again.findViewById<KNEditText>(R.id.knetWorkingGroup).text == "EGROUP"
        }
        val cifs = router("show/cifs")
        assertTrue(cifs["permissive"].asBoolean)
        // Compares in order: the existing USB:/ share first, then the new USB:/Media.
        assertEquals(listOf("USB:/", "USB:/Media"), cifs["share"].asJsonArray.map { it.asJsonObject["mount"].asString })

        val afp = openFrom(list, app.getString(R.string.application_name_aft))
        // AFP shows the same server name that SMB just saved, so "nas-smb" here proves it loaded.
        waitFor("the AFP settings") { afp.findViewById<KNEditText>(R.id.knetServerName).text == "nas-smb" }
        toggle(afp.window.decorView, R.id.swActive)
        chooseMenuItem(afp, R.id.action_save)
        waitFor("AFP saved") { afp.isFinishing }
        // Read from show/afp after the screen finished.
        assertTrue(router("show/afp")["enabled"].asBoolean)
    }
}
