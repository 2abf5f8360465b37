/*
 * Drives the app's user management for a router through its screens as a signed-in user, from an
 * application's settings to the users list, one user's editor and the access settings sheet. Each
 * step waits on what the screen shows or on what the router reports, so the single test follows
 * one order: change a password, save on leaving, delete a user, then copy a new web address. The
 * activities `users` and `editor` are held across steps, and the test returns to the list after
 * the editor closes.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.R
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.copiedText
import com.beldebex.knext.TestKNextApplication.Companion.assertWorded
import com.beldebex.knext.TestKNextApplication.Companion.tap
import com.beldebex.knext.TestKNextApplication.Companion.tapBackArrow
import com.beldebex.knext.TestKNextApplication.Companion.tapText
import com.beldebex.knext.TestKNextApplication.Companion.fragments
import com.beldebex.knext.TestKNextApplication.Companion.openApplications
import com.beldebex.knext.TestKNextApplication.Companion.openFrom
import com.beldebex.knext.TestKNextApplication.Companion.returnTo
import com.beldebex.knext.TestKNextApplication.Companion.router
import com.beldebex.knext.TestKNextApplication.Companion.rowWith
import com.beldebex.knext.TestKNextApplication.Companion.startNext
import com.beldebex.knext.TestKNextApplication.Companion.tapInSheet
import com.beldebex.knext.TestKNextApplication.Companion.type
import com.beldebex.knext.TestKNextApplication.Companion.windowWith
import com.beldebex.knext.TestKNextApplication.Companion.waitFor
import com.beldebex.knext.ui.designItems.KNEditText
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.changeUserPswDialog.ChangeUserPasswordBottomSheet
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.list.accessSettings.AccessSettingsDialogFragment
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The router's users, reached from an application's "manage users": a password changed, a user deleted, a new web address copied. */
@RunWith(RobolectricTestRunner::class)
class RouterUsersTest {
    /**
     * JUnit applies this rule around each test, so every test starts signed in to the cloud.
     */
    @get:Rule
    val signedIn = TestKNextApplication.SignedInToCloud()

    /**
     * Expected texts come from the app's own string resources, so they match the screens in any
     * locale the test runs in.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aUsersPasswordIsChangedAndAnotherUserDeleted() {
        val smb = openFrom(openApplications(), app.getString(R.string.application_name_cifs))
        // The server name reads "r" only once the settings have loaded from the router, so the tap
        // below reaches a filled screen.
        waitFor("the SMB settings") { smb.findViewById<KNEditText>(R.id.knetServerName).text == "r" }
        tap(smb.findViewById<android.view.View>(R.id.btnManageUsers))
        val users = startNext(smb) as FragmentActivity
        val rows = users.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the users") { rowWith(rows, "alice") != null && rowWith(rows, "bob") != null }
        // A positive height shows the rows were laid out as well as bound, so the taps that follow
        // land on them.
        assertTrue("rows laid out", rowWith(rows, "alice")!!.height > 0)

        tap(rowWith(rows, "alice")!!)
        val editor = startNext(users) as FragmentActivity
        // Elvis binds tighter than the comparison, so a missing adapter counts as zero rows and
        // the wait keeps going.
        waitFor("alice's rights") { editor.findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount ?: 0 > 0 }
        tap(editor.findViewById<android.view.View>(R.id.btnChangePsw))
        waitFor("the password sheet") { fragments(editor.supportFragmentManager).any { it is ChangeUserPasswordBottomSheet && it.view != null } }
        val sheet = fragments(editor.supportFragmentManager).first { it is ChangeUserPasswordBottomSheet }.requireView()
        type(sheet, R.id.knetPasswordNew, "short1")
        type(sheet, R.id.knetPasswordConfirm, "short1")
        tap(sheet.findViewById<android.view.View>(R.id.btnSave))
        // The field's error is held by its inner input layout, not by the edit text itself.
        val newPassword = sheet.findViewById<KNEditText>(R.id.knetPasswordNew).findViewById<TextInputLayout>(R.id.nextTextInputLayout)
        waitFor("the router's refusal of a short password") { newPassword.error != null }
        // The expected message is built with 8 as its argument, the same way the screen fills it.
        assertEquals(app.getString(R.string.fragment_change_user_psw_bottom_sheet_validation_error_too_short, 8), newPassword.error.toString())

        type(sheet, R.id.knetPasswordNew, "Sunny-Meadow-42")
        type(sheet, R.id.knetPasswordConfirm, "Sunny-Meadow-42")
        tap(sheet.findViewById<android.view.View>(R.id.btnSave))
        waitFor("the sheet closed") { fragments(editor.supportFragmentManager).none { it is ChangeUserPasswordBottomSheet } }
        // leaving the editor by its up arrow asks whether to save the change, and Yes saves it
        tapBackArrow(editor)
        windowWith(editor, "Save the changes before leaving?")
        tapInSheet(editor, app.getString(R.string.yes))
        waitFor("alice's new password on the router") {
            // The stored password is matched as JSON text, so a quoted or nested value still
            // contains the typed string.
            router("user")["alice"].asJsonObject["password"].toString().contains("Sunny-Meadow-42")
        }
        // Sorted, so the check does not depend on the order the router keeps the tags in, and the
        // rights are shown to survive the save.
        assertEquals(listOf("cifs", "ftp", "torrent"), router("user")["alice"].asJsonObject["tag"].asJsonArray.map { it.asString }.sorted())
        waitFor("the editor closed after the save") { editor.isFinishing }

        // back on the list, which reads the users again (their rights as the router keeps them after the save)
        returnTo(users)
        // The list is re-read after the return, so stale rows could otherwise pass the later
        // checks.
        waitFor("the users read again") { rowWith(rows, "alice") != null && rowWith(rows, "bob") != null }
        // On bob's row, the view with id ibCopy opens a confirmation, and its Yes deletes him.
        tap(rowWith(rows, "bob")!!.findViewById<android.view.View>(R.id.ibCopy))
        tapInSheet(users, app.getString(R.string.yes))
        waitFor("bob deleted") { !router("user").has("bob") }
        // Requiring alice to remain shows that only bob's row was removed, not the whole list.
        waitFor("bob's row gone") { rowWith(rows, "bob") == null && rowWith(rows, "alice") != null }

        // the access sheet says its Telnet switch opens Telnet to the internet
        tap(users.findViewById<android.view.View>(R.id.accessSettings))
        windowWith(users, "Allow Telnet from the internet")
        // another HTTPS port gives the router's web address anew, and the row's Copy copies it
        tapText(users, app.getString(R.string.fragment_user_access_settings_dialog_port_https))
        // Choosing 8443 makes the screen build its web address again with that port.
        tapInSheet(users, "8443")
        val access = fragments(users.supportFragmentManager).first { it is AccessSettingsDialogFragment }.requireView()
        val copy = access.findViewById<android.view.View>(R.id.knavNewDnsAddress).findViewById<android.view.View>(R.id.ivIconEnd)
        // Checks that the icon carries the copy button's wording before it is tapped.
        assertWorded(copy, app.getString(R.string.test_page_list_item_info_btnCpy))
        tap(copy)
        // The clipboard holds the address with the chosen port and a trailing slash.
        assertEquals("https://myrouter.example.test:8443/", copiedText())
    }
}
