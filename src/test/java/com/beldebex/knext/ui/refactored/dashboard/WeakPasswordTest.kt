package com.beldebex.knext.ui.refactored.dashboard

import com.beldebex.knext.R
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.dialog
import com.beldebex.knext.TestKNextApplication.Companion.fragment
import com.beldebex.knext.TestKNextApplication.Companion.waitFor
import com.beldebex.knext.TestKNextApplication.Companion.openDashboard
import com.beldebex.knext.TestKNextApplication.Companion.recreated
import com.beldebex.knext.TestKNextApplication.Companion.tap
import com.beldebex.knext.TestKNextApplication.Companion.texts
import com.beldebex.knext.TestKNextApplication.Companion.type
import com.beldebex.knext.TestKNextApplication.Companion.viewWithText
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.changeUserPswDialog.ChangeUserPasswordBottomSheet
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The dashboard's weak-password card replaces the router's admin password. */
@RunWith(RobolectricTestRunner::class)
class WeakPasswordTest {
    @get:Rule
    val signedIn = TestKNextApplication.SignedInToCloud()

    /**
     * Reads the admin entry's password from the router's user listing; it starts as "secret", as
     * the later assertion expects.
     */
    private fun adminPassword() = JsonParser.parseString(TestKNextApplication.standIns!!.router.console("GET", "/rci/show/rc/user", "")).asJsonObject["admin"].asJsonObject["password"].asString

    /** A confirmation that differs and a password the router calls too short are refused on the sheet; a strong one reaches the router and the cloud, which no longer marks it weak. */
    @Test
    fun weakAdminPasswordReplaced() {
        val activity = openDashboard()
        tap(activity.window.decorView, "Change password")
        val sheet = dialog<ChangeUserPasswordBottomSheet>(activity)

        type(sheet, R.id.knetPasswordNew, "Stronger-pass-1")
        type(sheet, R.id.knetPasswordConfirm, "Stronger-pass-2")
        tap(sheet, "Save")
        // Asserted at once, with no wait, so the mismatch must be reported on the sheet before
        // anything is sent.
        assertTrue(texts(sheet).toString(), activity.getString(R.string.activity_change_password_are_not_match) in texts(sheet))

        type(sheet, R.id.knetPasswordNew, "short1")
        type(sheet, R.id.knetPasswordConfirm, "short1")
        tap(sheet, "Save")
        // Waited for because the verdict comes back from the router; "short1" is 6 characters,
        // below the minimum of 8 used in the message.
        waitFor("the router's verdict") { viewWithText(sheet, activity.getString(R.string.fragment_change_user_psw_bottom_sheet_validation_error_too_short, 8)) != null }
        // The refused password leaves the router's admin password unchanged.
        assertEquals("secret", adminPassword())

        type(sheet, R.id.knetPasswordNew, "Stronger-pass-1")
        type(sheet, R.id.knetPasswordConfirm, "Stronger-pass-1")
        tap(sheet, "Save")
        waitFor("the new password in the router") { adminPassword() == "Stronger-pass-1" }
        // The `?.` keeps the wait false, rather than throwing, while the record has no password
        // field.
        waitFor("the app's credentials in the cloud") { TestKNextApplication.standIns!!.cloud.read("networks", "0", "devices", "0", "password")?.asString == "Stronger-pass-1" }
        assertEquals("strong", TestKNextApplication.standIns!!.cloud.read("networks", "0", "devices", "0", "metadata", "password_type")!!.asString)
        // A successful save dismisses the sheet, so the fragment lookup finds none.
        assertNull(fragment<ChangeUserPasswordBottomSheet>(activity))
    }

    /** The router takes the new password but the cloud can't be reached: the app says something went wrong, not that the password is set. */
    @Test
    fun cloudUnreachableAfterTheRouterIsShownAsAFailure() {
        val activity = openDashboard()
        tap(activity.window.decorView, "Change password")
        val sheet = dialog<ChangeUserPasswordBottomSheet>(activity)
        // Stopped after the sheet is open and before Save, so only the cloud step can fail.
        TestKNextApplication.standIns!!.cloud.stop()
        type(sheet, R.id.knetPasswordNew, "Stronger-pass-1")
        type(sheet, R.id.knetPasswordConfirm, "Stronger-pass-1")
        tap(sheet, "Save")
        waitFor("the new password in the router") { adminPassword() == "Stronger-pass-1" }
        // Allows up to 60 seconds for the failure toast.
        waitFor("the failure shown", seconds = 60) { ShadowToast.showedToast(activity.getString(R.string.general_error_message)) }
        // The success message must never have been shown alongside the failure.
        assertFalse(ShadowToast.showedToast(activity.getString(R.string.activity_device_card_adminPswSet)))
    }

    /** The sheet, open when the main screen is recreated (a turn of the phone), comes back and still replaces the password. */
    @Test
    fun sheetOpenThroughARecreateStillReplacesThePassword() {
        val activity = openDashboard()
        tap(activity.window.decorView, "Change password")
        dialog<ChangeUserPasswordBottomSheet>(activity)
        activity.recreate()
        // Compared by identity, because recreated(activity) is expected to return a new instance
        // once the recreate finishes.
        waitFor("the main screen recreated") { recreated(activity) !== activity }
        // Waits until the restored fragment has its dialog before dialog<> is asked for it.
        waitFor("the sheet restored") { fragment<ChangeUserPasswordBottomSheet>(recreated(activity))?.dialog != null }
        val sheet = dialog<ChangeUserPasswordBottomSheet>(recreated(activity))
        type(sheet, R.id.knetPasswordNew, "Stronger-pass-1")
        type(sheet, R.id.knetPasswordConfirm, "Stronger-pass-1")
        tap(sheet, "Save")
        waitFor("the new password in the router") { adminPassword() == "Stronger-pass-1" }
    }
}
