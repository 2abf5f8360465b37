package com.beldebex.knext.ui.refactored.dashboard

import com.beldebex.knext.R
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.dialog
import com.beldebex.knext.TestKNextApplication.Companion.idleUntil
import com.beldebex.knext.TestKNextApplication.Companion.openDashboard
import com.beldebex.knext.TestKNextApplication.Companion.touchText
import com.beldebex.knext.TestKNextApplication.Companion.typeInto
import com.beldebex.knext.TestKNextApplication.Companion.viewWithText
import com.beldebex.knext.ui.refactored.connectedDevices.card.dialog.speedLimit.SpeedLimitBottomSheet
import com.beldebex.knext.ui.refactored.dashboard.cdsettings.CdSettingsFragment
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** D4: the connected-devices settings opened from the dashboard's connected-devices row. */
@RunWith(RobolectricTestRunner::class)
class ConnectedDevicesSettingsTest {
    @get:Rule
    val signedIn = TestKNextApplication.SignedInToCloud()

    private fun router(req: String) = JsonParser.parseString(TestKNextApplication.standIns!!.router.console("GET", req, "")).asJsonObject

    /** New clients registered automatically, and unregistered ones limited to 2 Mbit/s, both written to the router. */
    @Test
    fun autoRegisterAndUnregisteredSpeedLimitReachTheRouter() {
        val activity = openDashboard()
        touchText(activity.window.decorView, "Dashboard item cd online: 2")
        val settings = { dialog<CdSettingsFragment>(activity) }
        idleUntil("the unregistered hosts' limit read") { viewWithText(settings(), "Connected device card speed limit no limit") != null }

        touchText(settings(), "Register new devices automatically")
        idleUntil("auto-registration on in the router") { !router("/rci/ip/hotspot/auto-register")["disable"].asBoolean }

        touchText(settings(), "Speed limit for unregistered devices")
        val sheet = dialog<SpeedLimitBottomSheet>(activity)
        typeInto(sheet, R.id.knetRx, "2")
        touchText(sheet, "Save")
        idleUntil("the limit in the router") { router("/rci/ip/traffic-shape/unknown-host").has("rate") }
        assertEquals(2000, router("/rci/ip/traffic-shape/unknown-host")["rate"].asInt)
    }
}
