package com.beldebex.knext.ui.refactored.dashboard

import android.view.View
import com.beldebex.knext.R
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.click
import com.beldebex.knext.TestKNextApplication.Companion.dialog
import com.beldebex.knext.TestKNextApplication.Companion.fragment
import com.beldebex.knext.TestKNextApplication.Companion.waitFor
import com.beldebex.knext.TestKNextApplication.Companion.openDashboard
import com.beldebex.knext.TestKNextApplication.Companion.router
import com.beldebex.knext.TestKNextApplication.Companion.tap
import com.beldebex.knext.TestKNextApplication.Companion.texts
import com.beldebex.knext.TestKNextApplication.Companion.type
import com.beldebex.knext.TestKNextApplication.Companion.viewWithText
import com.beldebex.knext.ui.designItems.KNSwitch
import com.beldebex.knext.ui.refactored.connectedDevices.card.ConnectedDeviceCardFragment
import com.beldebex.knext.ui.refactored.connectedDevices.card.cdClientDetails.CdClientDetailsDialog
import com.beldebex.knext.ui.refactored.connectedDevices.card.dialog.speedLimit.SpeedLimitBottomSheet
import com.beldebex.knext.ui.refactored.connectedDevices.card.wifiBandRestriction.WifiBandRestrictionBottomFragment
import com.beldebex.knext.ui.refactored.connectedDevices.card.wifiNodeRestriction.WifiNodeRestrictionBottomFragment
import com.beldebex.knext.ui.refactored.connectedDevices.card.wirelessAccessControl.WirelessAccessControlBottomFragment
import com.beldebex.knext.ui.refactored.mainactivity.MainActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** One connected device's card, opened from the dashboard's device row. */
@RunWith(RobolectricTestRunner::class)
class ConnectedDeviceCardTest {
    @get:Rule
    val signedIn = TestKNextApplication.SignedInToCloud()

    private val laptop = "02:00:00:00:00:10"

    /** The router's entry for the laptop in the configuration list at [path], or null. */
    private fun entry(path: String): JsonObject? = JsonParser.parseString(TestKNextApplication.standIns!!.router.console("GET", path, ""))
        .asJsonArray.map { it.asJsonObject }.firstOrNull { it["mac"].asString == laptop }

    /** The laptop's card, as a tap on its dashboard row opens it, once it shows the laptop's address; the view is the card's, once it has one. */
    private fun laptopCard(): Pair<MainActivity, () -> View> {
        val activity = openDashboard()
        tap(activity.window.decorView, "Laptop")
        val card = { fragment<ConnectedDeviceCardFragment>(activity)?.view ?: activity.window.decorView }
        waitFor("the laptop's card") { viewWithText(card(), "192.168.1.10") != null }
        return activity to card
    }

    /** The card's Wi-Fi band sheet, opened once the card has read the laptop's bands and 40 MHz state. */
    private fun bandSheet(activity: MainActivity, card: () -> View): View {
        waitFor("the band row's value") { activity.getString(R.string.activity_connected_device_card_wifi_band_restriction_all) in texts(card().findViewById(R.id.avWifiBandsRestriction)) }
        click(card().findViewById(R.id.avWifiBandsRestriction))
        return dialog<WifiBandRestrictionBottomFragment>(activity)
    }

    /** Renamed, blocked, limited to 5 Mbit/s, kept to the router's own Wi-Fi, held to 5 GHz and unregistered from its card, each in the router. */
    @Test
    fun renamedBlockedLimitedAndUnregistered() {
        val (activity, card) = laptopCard()

        // until the card has the router's device list, it asks the user to wait
        waitFor("the name's editor") { fragment<CdClientDetailsDialog>(activity) != null || tap(card(), "Laptop").let { false } }
        val details = dialog<CdClientDetailsDialog>(activity)
        type(details, R.id.tilValue, "Work laptop")
        tap(details, "Save")
        waitFor("the new name in the router") { entry("/rci/known/host")?.get("name")?.asString == "Work laptop" }

        tap(card(), activity.getString(R.string.activity_connected_device_card_internet_status_off))
        waitFor("the laptop denied") { entry("/rci/ip/hotspot/host")?.has("deny") == true }

        waitFor("its speed limit offered") { viewWithText(card(), activity.getString(R.string.activity_connected_device_card_speed_limit_noLimit)) != null }
        tap(card(), activity.getString(R.string.activity_connected_device_card_speed_limit_dialog_title))
        val sheet = dialog<SpeedLimitBottomSheet>(activity)
        type(sheet, R.id.knetRx, "5")
        tap(sheet, "Save")
        waitFor("the limit in the router") { entry("/rci/ip/traffic-shape/host")?.get("rate")?.asInt == 5000 }

        // the laptop kept off the hall extender, so it joins the Wi-Fi system at the router only
        waitFor("the Wi-Fi system's nodes") { card().findViewById<View>(R.id.avWifiSystemNodesRestriction).isShown }
        assertTrue("No restriction" in texts(card().findViewById(R.id.avWifiSystemNodesRestriction)))
        click(card().findViewById(R.id.avWifiSystemNodesRestriction))
        click(dialog<WifiNodeRestrictionBottomFragment>(activity), "Hall extender")
        waitFor("the laptop's zone in the router") {
            JsonParser.parseString(TestKNextApplication.standIns!!.router.console("GET", "/rci/mws/zone", "")).toString() == """[{"cid":"r-0001","mac":"$laptop"}]"""
        }

        // the laptop held to 5 GHz at home: the sheet names each band, and the card's row tells the hold
        val bands = bandSheet(activity, card)
        tap(bands, activity.getString(R.string.wifi_system_5_ghz))
        tap(bands, activity.getString(R.string.button_dismiss))
        waitFor("the laptop's band in the router") { entry("/rci/interface/Bridge0/mac/band")?.get("band")?.asInt == 1 }
        waitFor("the band row's value") { viewWithText(card(), activity.getString(R.string.activity_connected_device_card_wifi_band_restriction_oneBand)) != null }

        tap(card(), "Unregister")
        waitFor("the laptop no longer known") { entry("/rci/known/host") == null }
    }

    /** With a deny list on the home segment, the card's Wi-Fi access row puts the laptop in it; 40 MHz turned on reopens on. */
    @Test
    fun wifiAccessListAndWideChannels() {
        TestKNextApplication.standIns!!.router.console("POST", "/rci/interface/Bridge0/mac/access-list", """{"type":"deny","address":false}""")
        val (activity, card) = laptopCard()
        waitFor("the Wi-Fi access list row") { card().findViewById<View>(R.id.avWirelessAccessControl).isShown }
        click(card().findViewById(R.id.avWirelessAccessControl))
        tap(dialog<WirelessAccessControlBottomFragment>(activity), activity.getString(R.string.activity_connected_device_card_internet_status_off))
        waitFor("the laptop in the deny list") { router("interface/Bridge0/mac/access-list").toString() == """{"type":"deny","address":["$laptop"]}""" }

        click(bandSheet(activity, card).findViewById(R.id.swIsVht40Enabled))
        waitFor("the laptop on 40 MHz in the router") { TestKNextApplication.standIns!!.router.read("show/rc/interface/WifiMaster1/mac/vht40") == """["$laptop"]""" }
        val (again, reopened) = laptopCard()
        assertTrue(bandSheet(again, reopened).findViewById<KNSwitch>(R.id.swIsVht40Enabled).isChecked)
    }
}
