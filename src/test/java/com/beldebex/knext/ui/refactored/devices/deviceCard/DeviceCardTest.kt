/*
 * Opens the router card for the current network's router and waits until its status has loaded. It
 * then checks the bound header, chart and traffic views, the accessible words on the buttons and
 * the header's colour contrast. It renames the router through the menu and checks the new name
 * both on the card and through DevicesManager. Finally it reboots the router through the confirm
 * sheet, waits for MainActivity and reads the uptime through DeviceSystemControlManager. The same
 * router object is used to build the card and for the final uptime check.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import androidx.core.graphics.ColorUtils
import com.beldebex.knext.R
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.assertWorded
import com.beldebex.knext.TestKNextApplication.Companion.awaitOnMain
import com.beldebex.knext.TestKNextApplication.Companion.tap
import com.beldebex.knext.TestKNextApplication.Companion.tapText
import com.beldebex.knext.TestKNextApplication.Companion.waitFor
import com.beldebex.knext.managers.account.DevicesManager
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager
import com.beldebex.knext.ui.refactored.mainactivity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The router card opened as the dashboard's router row opens it: the router's name, firmware, address and
 * speed from the router stand-in, CPU/memory and traffic from the cloud's statistics; the menu renames the router
 * in the cloud, and reboots it after the confirm sheet.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceCardTest {
    @get:Rule
    val signedIn = TestKNextApplication.SignedInToCloud()

    @Test
    fun cardShowsTheRouterRenamesAndRebootsIt() {
        val router = TestKNextApplication.currentNetworkRouter()
        val card = TestKNextApplication.routerCard(router)
        with(card.binding) {
            // Waits on three things that fill in separately: the firmware text, the download speed
            // and the chart's data.
            waitFor("the router's status") { tvNdmsVersion.text.toString() == "4.03" && tvDownload.text.isNotEmpty() && cpuMemElement.bcChartMemoryCpuBar.data != null }
            // The expected speed is built from the app's own format resource, with "8.0 " and the
            // Mbit/s unit string, so resource wording is not copied in.
            assertEquals(listOf("Test router", "GigabitEthernet0", "192.0.2.1", card.getString(R.string.activity_device_card_speed_download, "8.0 " + card.getString(R.string.mbits_per_second))),
                listOf(tvDeviceDescription, tvNetworkName, tvNetworkIp, tvDownload).map { it.text.toString() })
            // Two data sets, CPU and memory, with three entries each.
            assertEquals(listOf(3, 3), cpuMemElement.bcChartMemoryCpuBar.data.dataSets.map { it.entryCount })
            assertEquals(listOf("1000", "200"), listOf(trafficElement.tvTotalValueRx, trafficElement.tvTotalValueTx).map { it.text.toString() })
            assertWorded(ibMenu, card.getString(R.string.button_more_actions))
            // the Menu's shape stands apart from the header, its white word readable on it
            val menuColour = (ibMenu.drawable as GradientDrawable).color!!.defaultColor
            val headerColour = (appBarLayout.background as ColorDrawable).color
            assertNotEquals(headerColour, menuColour)
            // A ratio of 4.5 is the WCAG AA minimum for normal-size text.
            assertTrue(ColorUtils.calculateContrast(Color.WHITE, menuColour) >= 4.5)
            // the header's texts stand light on it
            assertTrue(ColorUtils.calculateContrast(tvDeviceDescription.currentTextColor, headerColour) >= 4.5)
            assertWorded(ibDelete, card.getString(R.string.action_delete))

            tap(ibMenu)
            tapText(card, card.getString(R.string.activity_device_card_menu_item_rename))
            // The rename dialog is the top window, so the name is typed into the last one.
            TestKNextApplication.type(TestKNextApplication.windows(card).last(), "Attic router")
            tapText(card, card.getString(R.string.dialog_ok))
            waitFor("the new name") { tvDeviceDescription.text.toString() == "Attic router" }
        }
        val devices: DevicesManager = TestKNextApplication.managed("provideDevicesManagerProvider")
        // firstOrError takes the first emission, and single() also asserts that net-1 has exactly
        // one device.
        assertEquals("Attic router", awaitOnMain(devices.getDevices("net-1").firstOrError()).single().name)

        tap(card.binding.ibMenu)
        tapText(card, card.getString(R.string.activity_device_card_menu_item_reboot))
        tapText(card, card.getString(R.string.yes))
        // The reboot is expected to send the app back to MainActivity.
        TestKNextApplication.started("the dashboard") { it.component?.className == MainActivity::class.java.name }
        val system: DeviceSystemControlManager = TestKNextApplication.managed("deviceSystemControlManagerProvider")
        assertEquals(0L, awaitOnMain(system.getSystemDeviceInfo(router).firstOrError()).uptime)
    }
}
