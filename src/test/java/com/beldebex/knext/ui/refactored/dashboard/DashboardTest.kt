package com.beldebex.knext.ui.refactored.dashboard

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.beldebex.knext.R
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.assertWorded
import com.beldebex.knext.TestKNextApplication.Companion.openDashboard
import com.beldebex.knext.TestKNextApplication.Companion.rowWith
import com.beldebex.knext.TestKNextApplication.Companion.texts
import com.beldebex.knext.TestKNextApplication.Companion.viewWithText
import com.beldebex.knext.TestKNextApplication.Companion.waitFor
import com.beldebex.knext.models.connectedDevice.ConnectedDevice
import com.beldebex.knext.ui.refactored.dashboard.screen.presentation.sortRules.IPSortRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The network's dashboard, reached from the networks list. */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    @get:Rule
    val signedIn = TestKNextApplication.SignedInToCloud()

    /**
     * The router, the month's traffic (the cloud's sums for the router), the USB tile's drives and the connected devices: three
     * online, the printer offline in another colour with a readable "Offline", each with the state icons its state calls for,
     * each icon its own picture.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun showsRouterTrafficTilesAndConnectedDevices() {
        val dashboard = openDashboard().window.decorView

        val texts = texts(dashboard)
        assertTrue(texts.toString(), texts.containsAll(listOf("Test router", "9.54", "1.91", "Laptop", "Phone")))
        assertEquals("2", texts[texts.indexOf(dashboard.context.getString(R.string.fragment_usb_title)) + 1])
        val settingsRow = viewWithText(dashboard, dashboard.context.getString(R.string.fragment_dashboard_item_cd_online, 3))!!.parent as View
        assertFalse("still loading", settingsRow.findViewById<View>(R.id.pbLoading).isShown)
        // the header's buttons: the network's settings and the account
        assertWorded(dashboard.findViewById(R.id.ivNetworkSettings), dashboard.context.getString(R.string.fragment_dashboard_network_button))
        assertWorded(dashboard.findViewById(R.id.btn_profile), dashboard.context.getString(R.string.activity_profile_title))

        fun row(name: String): View = waitFor(name) { viewWithText(dashboard, name) != null }.let { rowWith(dashboard, name)!! }
        fun icon(row: View, id: Int) = row.findViewById<ImageView>(id).takeIf { it.isShown && (it.drawable?.intrinsicWidth ?: 0) > 0 }
        // the printer has a fixed address and a speed limit, the phone a family profile, the laptop none of them
        val printer = row("Printer")
        assertTrue(icon(printer, R.id.iv_ip) != null && icon(printer, R.id.ivSpeedLimit) != null)
        val offline = printer.findViewById<ImageView>(R.id.iv_device_icon).colorFilter
        // its "Offline" reads at 4.5:1 on the white screen
        val offlineText = printer.findViewById<TextView>(R.id.tv_connection_type)
        assertEquals(dashboard.context.getString(R.string.activity_connected_devices_element_conType_offline), offlineText.text.toString())
        assertTrue(ColorUtils.calculateContrast(offlineText.currentTextColor, Color.WHITE) >= 4.5)
        assertTrue(icon(row("Phone"), R.id.iv_fp) != null)
        val laptop = row("Laptop")
        assertTrue(listOf(R.id.iv_ip, R.id.ivSpeedLimit, R.id.iv_fp).all { icon(laptop, it) == null })
        assertNotEquals("online and offline devices in one colour", offline, laptop.findViewById<ImageView>(R.id.iv_device_icon).colorFilter)
        // the icons for internet filter, alarm, fixed address and family profile, side by side in a row, are drawn apart
        fun picture(id: Int) = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).also { bitmap ->
            printer.findViewById<ImageView>(id).drawable.constantState!!.newDrawable().apply { setBounds(0, 0, 16, 16) }.draw(Canvas(bitmap))
        }.let { bitmap -> IntArray(256).also { bitmap.getPixels(it, 0, 16, 0, 0, 16, 16) }.toList() }
        assertEquals(4, listOf(R.id.ivIf, R.id.ivAlarm, R.id.iv_ip, R.id.iv_fp).map(::picture).distinct().size)
    }

    /** Sorting the devices by address takes IPv6 and empty addresses too: fewer parts first, then by padded parts. */
    @Test
    fun sortsDevicesByAddressWithIpv6AndEmptyOnes() {
        val ips = listOf("192.168.1.10", "fe80::2", "", "192.168.1.9", "fe80::1")
        val devices = ips.mapIndexed { i, ip -> ConnectedDevice("00:00:00:00:00:0$i", null).apply { this.ip = ip } }
        assertEquals(listOf("", "fe80::1", "fe80::2", "192.168.1.9", "192.168.1.10"), devices.sortedWith(IPSortRule()).map { it.ip })
    }
}
