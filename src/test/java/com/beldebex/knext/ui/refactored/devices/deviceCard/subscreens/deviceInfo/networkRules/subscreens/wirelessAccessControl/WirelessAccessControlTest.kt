/*
 * Drives the Wi-Fi access control screen: it lists known hosts, registers devices through the
 * add-device bottom sheet and saves a permit list for Bridge0. addDeviceSheet opens a fresh
 * WirelessAccessControlAddDeviceBottomFragment only after any earlier one is gone. It returns the
 * sheet's view so fields can be typed by id. Registered devices are checked both in rvDevices and
 * in the router's known/host list. The final save is compared with the router's MAC access-list
 * for Bridge0.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.wirelessAccessControl

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.beldebex.knext.R
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.chooseMenuItem
import com.beldebex.knext.TestKNextApplication.Companion.click
import com.beldebex.knext.TestKNextApplication.Companion.fragment
import com.beldebex.knext.TestKNextApplication.Companion.router
import com.beldebex.knext.TestKNextApplication.Companion.routerList
import com.beldebex.knext.TestKNextApplication.Companion.tapInSheet
import com.beldebex.knext.TestKNextApplication.Companion.tapText
import com.beldebex.knext.TestKNextApplication.Companion.texts
import com.beldebex.knext.TestKNextApplication.Companion.type
import com.beldebex.knext.TestKNextApplication.Companion.viewWithText
import com.beldebex.knext.TestKNextApplication.Companion.waitFor
import com.beldebex.knext.ui.designItems.KNSwitch
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Wi-Fi access control from the router card's network rules: the known hosts listed, a malformed MAC refused, two devices added, one allowed. */
@RunWith(RobolectricTestRunner::class)
class WirelessAccessControlTest {
    @get:Rule
    val signedIn = TestKNextApplication.SignedInToCloud()

    @Test
    fun devicesAreAddedAndOneAllowed() {
        val wac = TestKNextApplication.openNetworkRule<WirelessAccessControlActivity>(R.string.activity_wireless_access_control_title)
        waitFor("the known hosts") { texts(wac.binding.rvDevices).containsAll(listOf("Laptop", "Phone")) }
        // the Devices box's word reads on the box's fill
        val box = wac.binding.ivDevicesList
        // The view at index 1 of the box's parent is read as the Devices word.
        val word = (box.parent as ViewGroup).getChildAt(1) as TextView
        // calculateContrast compares the word's current color with the default color of the box's
        // GradientDrawable fill. 4.5 is the least ratio accepted.
        assertTrue(ColorUtils.calculateContrast(word.currentTextColor, (box.drawable as GradientDrawable).color!!.defaultColor) >= 4.5)

        val sheet = addDeviceSheet(wac)
        type(sheet, R.id.etHostname, "Tablet")
        // The last group of 02:00:00:00:00:2 has one digit, so Register must show the invalid MAC
        // error on etMac.
        type(sheet, R.id.etMac, "02:00:00:00:00:2")
        click(sheet.findViewById(R.id.btnRegister))
        assertTrue(RuntimeEnvironment.getApplication().getString(R.string.nextTextInputLayout_error_mac_invalid) in texts(sheet.findViewById(R.id.etMac)))
        // The same sheet is reused after the error, now with a full MAC.
        type(sheet, R.id.etMac, "02:00:00:00:00:20")
        click(sheet.findViewById(R.id.btnRegister))
        addDeviceSheet(wac).let {
            type(it, R.id.etHostname, "TV")
            type(it, R.id.etMac, "02:00:00:00:00:21")
            click(it.findViewById(R.id.btnRegister))
        }
        waitFor("both devices listed") { texts(wac.binding.rvDevices).containsAll(listOf("Tablet", "TV")) }
        val known = routerList("known/host").map { it.asJsonObject["name"].asString to it.asJsonObject["mac"].asString }
        // containsAll is used because the router's list also holds the hosts it already knew.
        assertTrue(known.containsAll(listOf("Tablet" to "02:00:00:00:00:20", "TV" to "02:00:00:00:00:21")))

        // only the tablet is allowed on the home segment's Wi-Fi: all devices chosen, then none, then the tablet
        tapText(wac, wac.getString(R.string.activity_wireless_access_control_select_all))
        tapText(wac, wac.getString(R.string.activity_wireless_access_control_select_none))
        // The text view sits inside the row. Climbing parents until a KNSwitch is reached finds
        // the switch that selects the tablet.
        var tablet: View = viewWithText(wac.binding.rvDevices, "Tablet")!!
        while (tablet !is KNSwitch) tablet = tablet.parent as View
        click(tablet)
        click(wac.binding.tvMethodSelection)
        // The whitelist method, once saved, becomes type permit holding only the tablet's address.
        tapInSheet(wac, wac.getString(R.string.activity_wireless_access_control_method_whitelist))
        chooseMenuItem(wac, R.id.action_save)
        waitFor("the allow list on the router") {
            // Compared as the whole JSON string, so any extra field or address fails the check.
            router("interface/Bridge0/mac/access-list").toString() == """{"type":"permit","address":["02:00:00:00:00:20"]}"""
        }
    }

    /** The add-device sheet, opened once no other is. */
    private fun addDeviceSheet(wac: WirelessAccessControlActivity): View {
        // Waiting for the previous sheet to go keeps fragment() from handing back the old one.
        waitFor("no add sheet open") { fragment<WirelessAccessControlAddDeviceBottomFragment>(wac) == null }
        tapText(wac, wac.getString(R.string.activity_wireless_access_control_button_add_device))
        // The wait is on the view, not just the fragment, so requireView below has a view to
        // return.
        waitFor("the add sheet") { fragment<WirelessAccessControlAddDeviceBottomFragment>(wac)?.view != null }
        return fragment<WirelessAccessControlAddDeviceBottomFragment>(wac)!!.requireView()
    }
}
