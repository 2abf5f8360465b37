package com.beldebex.knext.ui.refactored.dashboard

import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.dialog
import com.beldebex.knext.TestKNextApplication.Companion.waitFor
import com.beldebex.knext.TestKNextApplication.Companion.onScreen
import com.beldebex.knext.TestKNextApplication.Companion.openDashboard
import com.beldebex.knext.TestKNextApplication.Companion.tap
import com.beldebex.knext.TestKNextApplication.Companion.type
import com.beldebex.knext.TestKNextApplication.Companion.viewWithText
import com.beldebex.knext.ui.refactored.connectedDevices.card.dialog.speedLimit.SpeedLimitBottomSheet
import com.beldebex.knext.ui.refactored.dashboard.cdsettings.CdSettingsFragment
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The connected-devices settings opened from the dashboard's connected-devices row. */
@RunWith(RobolectricTestRunner::class)
class ConnectedDevicesSettingsTest {
    @get:Rule
    val signedIn = TestKNextApplication.SignedInToCloud()

    private fun router(req: String) = JsonParser.parseString(TestKNextApplication.standIns!!.router.console("GET", req, "")).asJsonObject

    /** New clients registered automatically, and unregistered ones limited to 2 Mbit/s, both written to the router. */
    @Test
    fun autoRegisterAndUnregisteredSpeedLimitReachTheRouter() {
        val activity = openDashboard()
        tap(activity.window.decorView, "List settings")
        val settings = { dialog<CdSettingsFragment>(activity) }
        val autoRegister = activity.getString(R.string.cd_settings_auto_register)
        // the two settings are read at once and answer in either order: each row shows once its own answer is in
        waitFor("both settings read") {
            viewWithText(settings(), activity.getString(R.string.activity_connected_device_card_speed_limit_noLimit)) != null && viewWithText(settings(), autoRegister) != null
        }

        // the explanation under the switch is shown with a size
        onScreen(viewWithText(settings(), activity.getString(R.string.cd_settings_auto_register_info))!!)
        tap(settings(), autoRegister)
        waitFor("auto-registration on in the router") { !router("/rci/ip/hotspot/auto-register")["disable"].asBoolean }

        tap(settings(), activity.getString(R.string.cd_settings_unregistered_speed_limit))
        val sheet = dialog<SpeedLimitBottomSheet>(activity)
        type(sheet, R.id.knetRx, "2")
        tap(sheet, activity.getString(R.string.fragment_change_user_psw_bottom_sheet_save))
        waitFor("the limit in the router") { router("/rci/ip/traffic-shape/unknown-host").has("rate") }
        assertEquals(2000, router("/rci/ip/traffic-shape/unknown-host")["rate"].asInt)
    }

    /** With no current network (its selection cleared) the settings still open with the list's own rows. */
    @Test
    fun settingsOpenWithNoCurrentNetwork() {
        val activity = openDashboard()
        KNextApplication.dependencyGraph.networksManager.currentNetwork = null
        tap(activity.window.decorView, "List settings")
        waitFor("the sort row") { viewWithText(dialog<CdSettingsFragment>(activity), activity.getString(R.string.cd_settings_sort_mode)) != null }
    }
}
