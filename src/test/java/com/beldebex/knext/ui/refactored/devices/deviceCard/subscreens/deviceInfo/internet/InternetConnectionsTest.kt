package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.beldebex.knext.R
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.assertWorded
import com.beldebex.knext.TestKNextApplication.Companion.awaitOnMain
import com.beldebex.knext.TestKNextApplication.Companion.shownViews
import com.beldebex.knext.TestKNextApplication.Companion.tap
import com.beldebex.knext.TestKNextApplication.Companion.tapText
import com.beldebex.knext.TestKNextApplication.Companion.texts
import com.beldebex.knext.TestKNextApplication.Companion.viewWithText
import com.beldebex.knext.TestKNextApplication.Companion.waitFor
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The internet connections as the router card's tile opens them, titled on the bar: the wired connection and the PPPoE one over
 * it; switching the PPPoE connection on, and the main connection off after its confirm sheet, reach the router.
 */
@RunWith(RobolectricTestRunner::class)
class InternetConnectionsTest {
    @get:Rule
    val signedIn = TestKNextApplication.SignedInToCloud()

    @Test
    fun connectionsAreListedAndSwitched() {
        val screen = TestKNextApplication.internetConnections()
        // its title stands on the bar above the list
        assertTrue(screen.getString(R.string.activity_internet_title) in texts(screen.findViewById(androidx.appcompat.R.id.action_bar)))
        assertEquals(false, switchOf(screen, "ISP").isChecked)
        assertWorded(shownViews(screen.window.decorView).first { it.id == R.id.ivIconEnd }, screen.getString(R.string.add))

        tap(switchOf(screen, "ISP"))
        waitFor("PPPoE0 up") { switchOf(screen, "ISP").isChecked && isUp("PPPoE0") }

        tap(switchOf(screen, "GigabitEthernet0"))
        tapText(screen, screen.getString(R.string.dialog_ok))
        waitFor("GigabitEthernet0 down") { !switchOf(screen, "GigabitEthernet0").isChecked && !isUp("GigabitEthernet0") }
    }

    @Test
    fun aConnectionWhoseScheduleNamesNoNextActionIsShownOffBySchedule() {
        // the router lists the schedule's actions with none marked next
        TestKNextApplication.standIns!!.router.console("POST", "/rci/interface/PPPoE0", """{"schedule":"schedule0"}""")
        val screen = TestKNextApplication.internetConnections()
        waitFor("PPPoE0 off by schedule") { screen.getString(R.string.interface_state_down_on_schedule) in texts(screen.binding.rvConnectionsList) }
    }

    @Test
    fun aConnectionOffByScheduleShowsItsMessageInPlaceOfItsSwitch() {
        TestKNextApplication.standIns!!.router.console("POST", "/rci/interface/PPPoE0", """{"schedule":"schedule0"}""")
        val screen = TestKNextApplication.internetConnections()
        waitFor("PPPoE0 off by schedule") { screen.getString(R.string.interface_state_down_on_schedule) in texts(screen.binding.rvConnectionsList) }
        assertFalse("the switch beside its message", switchOf(screen, "ISP").isShown)
    }

    /** The switch of the connection row that shows [name]. */
    private fun switchOf(screen: InternetActivity, name: String): SwitchCompat =
        (viewWithText(screen, name).parent as View).findViewById(R.id.swIsActive)

    /** Whether the router reports the interface up. */
    private fun isUp(name: String): Boolean {
        val interfaces: DeviceInterfacesControlManager = TestKNextApplication.managed("provideDeviceInterfacesControlManagerProvider")
        return awaitOnMain(interfaces.getInterfaces(TestKNextApplication.currentNetworkRouter()).firstOrError()).getInterfaceByName(name).isActive
    }
}
