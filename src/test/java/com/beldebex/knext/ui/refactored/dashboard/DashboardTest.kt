package com.beldebex.knext.ui.refactored.dashboard

import android.view.View
import com.beldebex.knext.R
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.assertWorded
import com.beldebex.knext.TestKNextApplication.Companion.openDashboard
import com.beldebex.knext.TestKNextApplication.Companion.texts
import com.beldebex.knext.TestKNextApplication.Companion.viewWithText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** D1: the network's dashboard, reached from the networks list. */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    @get:Rule
    val signedIn = TestKNextApplication.SignedInToCloud()

    /** The router, the month's traffic (the cloud's sums for the router), the USB tile's drives and the connected devices, all online. */
    @Test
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
    }
}
