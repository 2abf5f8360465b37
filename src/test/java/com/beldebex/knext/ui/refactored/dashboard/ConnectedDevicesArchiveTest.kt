/*
 * Opens the dashboard's archive and registers one archived device, then checks the order of the
 * router's known hosts. It reopens the archive to confirm the device has gone, then deletes
 * everything and checks that the cloud's archive for "net-1" is empty. The dashboard and the
 * archive fragment share one activity, so the screen lambda looks up the fragment's view afresh on
 * each call and falls back to the activity's decor view while no archive fragment is shown.
 */
package com.beldebex.knext.ui.refactored.dashboard

import com.beldebex.knext.R
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.chooseMenuItem
import com.beldebex.knext.TestKNextApplication.Companion.dialog
import com.beldebex.knext.TestKNextApplication.Companion.fragment
import com.beldebex.knext.TestKNextApplication.Companion.waitFor
import com.beldebex.knext.TestKNextApplication.Companion.openDashboard
import com.beldebex.knext.TestKNextApplication.Companion.tap
import com.beldebex.knext.TestKNextApplication.Companion.tapText
import com.beldebex.knext.TestKNextApplication.Companion.viewWithText
import com.beldebex.knext.ui.refactored.connectedDevices.archive.ConnectedDevicesArchiveFragment
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The archive of devices once seen, opened from the dashboard's archive row. */
@RunWith(RobolectricTestRunner::class)
class ConnectedDevicesArchiveTest {
    @get:Rule
    val signedIn = TestKNextApplication.SignedInToCloud()

    /** The tablet registered again (the router's known hosts keep it beside the others), so the archive leaves it out; then the archive emptied. */
    @Test
    fun oneRegisteredThenAllDeleted() {
        val activity = openDashboard()
        tapText(activity, activity.getString(R.string.dashboard_cd_archive_title))
        // A lambda rather than a value, because reopening the archive gives a new fragment whose
        // view a stored reference would miss.
        val screen = { fragment<ConnectedDevicesArchiveFragment>(activity)?.view ?: activity.window.decorView }
        waitFor("the archived devices") { viewWithText(screen(), "Old tablet") != null && viewWithText(screen(), "Old TV") != null }

        tap(screen(), "Old tablet")
        tap(screen(), activity.getString(R.string.fragment_connected_device_card_register))
        waitFor("the tablet registered") { viewWithText(screen(), "Old tablet") == null }
        val known = JsonParser.parseString(TestKNextApplication.standIns!!.router.console("GET", "/rci/known/host", "")).asJsonArray
        // The list is compared in order, so the tablet (…:12) must sit fourth of the five, where
        // the router's known hosts place it, not merely be present.
        assertEquals(listOf("02:00:00:00:00:10", "02:00:00:00:00:11", "02:00:00:00:00:30", "02:00:00:00:00:12", "02:00:00:00:00:20"), known.map { it.asJsonObject["mac"].asString })

        // the archive opened again reads it anew
        activity.onBackPressed()
        // Waiting until the archive fragment is gone makes the next tap land on the dashboard's
        // row rather than on the closing archive.
        waitFor("the dashboard") { fragment<ConnectedDevicesArchiveFragment>(activity) == null }
        tapText(activity, activity.getString(R.string.dashboard_cd_archive_title))
        // Both conditions are needed: with "Old TV" loaded in the new fragment, the missing tablet
        // below means it was left out, not merely not yet read.
        waitFor("the archive again") { fragment<ConnectedDevicesArchiveFragment>(activity) != null && viewWithText(screen(), "Old TV") != null }
        assertNull(viewWithText(screen(), "Old tablet"))

        chooseMenuItem(activity, R.id.action_delete)
        // Delete asks for confirmation first; OK in the confirm sheet carries it out.
        tap(dialog<ConfirmBottomSheetDialog>(activity), activity.getString(R.string.ok))
        // The cloud's stored archive is checked before the screen, so the empty list shown
        // reflects the deletion rather than a failed read.
        waitFor("the archive empty in the cloud") { TestKNextApplication.standIns!!.cloud.read("archived", "net-1").asJsonArray.size() == 0 }
        waitFor("the archive shown empty") { viewWithText(screen(), "Old TV") == null }
    }
}
