/*
 * Walks the PPPoE and then the IPoE editor through the signed-in test application and checks that
 * each refuses a bad field. In each editor one field is emptied or mistyped, save is chosen from
 * the bar's menu, and the refusal message must be among the field's shown texts. The router's
 * stored configuration is read at the end to prove neither refused save reached it: PPPoE0 keeps
 * its login and GigabitEthernet0 keeps its DHCP address.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections

import android.view.View
import com.beldebex.knext.R
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.back
import com.beldebex.knext.TestKNextApplication.Companion.chooseMenuItem
import com.beldebex.knext.TestKNextApplication.Companion.interfaceConfiguration
import com.beldebex.knext.TestKNextApplication.Companion.next
import com.beldebex.knext.TestKNextApplication.Companion.tapText
import com.beldebex.knext.TestKNextApplication.Companion.texts
import com.beldebex.knext.TestKNextApplication.Companion.type
import com.beldebex.knext.TestKNextApplication.Companion.waitFor
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.ipoe.IpoeEditorActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.pppoe.PppoeEditorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * What the wired connection editors refuse, with the app's messages, sending nothing: a PPPoE connection
 * without a login, and a static IPv4 address that is malformed (the IPv4 mode picker shows the address field
 * only for a static address).
 */
@RunWith(RobolectricTestRunner::class)
class ConnectionFieldsTest {
    @get:Rule
    val signedIn = TestKNextApplication.SignedInToCloud()

    @Test
    fun emptyLoginAndMalformedAddressAreRefused() {
        val connections = TestKNextApplication.internetConnections()
        tapText(connections, "ISP")
        val pppoe = next<PppoeEditorActivity>()
        // The login is cleared only once the stored value has shown up, and the final assertions
        // expect that same "user1" still on the router.
        waitFor("the account") { pppoe.binding.etUserName.text == "user1" }
        type(pppoe.binding.etUserName, "")
        chooseMenuItem(pppoe, R.id.action_save)
        assertTrue(pppoe.getString(R.string.nextTextInputLayout_error_ip_empty) in texts(pppoe.binding.etUserName))
        // Closes the PPPoE editor so the next tap lands on the connections list again.
        back()

        tapText(connections, "GigabitEthernet0")
        val ipoe = next<IpoeEditorActivity>()
        val address = ipoe.binding.knfIpv4.findViewById<View>(R.id.knetIpAddress)
        // The first tap opens the mode picker by the mode now shown (DHCP), and the second tap
        // chooses static, which must bring up the address field.
        tapText(ipoe, ipoe.getString(R.string.fragment_connection_dsl_inet_ip_mode_auto_dhcp))
        tapText(ipoe, ipoe.getString(R.string.fragment_connection_dsl_inet_ip_mode_auto_static))
        assertTrue(address.isShown)
        // It has four dotted parts, but 300 is beyond the 0 to 255 range of an IPv4 octet, so the
        // address is malformed.
        type(address, "192.0.2.300")
        chooseMenuItem(ipoe, R.id.action_save)
        assertTrue(ipoe.getString(R.string.nextTextInputLayout_error_ip_invalid) in texts(address))

        // The refused saves sent nothing: the login and the DHCP address are still those the
        // router had before.
        assertEquals("user1", interfaceConfiguration("PPPoE0").getAsJsonObject("authentication")["identity"].asString)
        assertTrue(interfaceConfiguration("GigabitEthernet0").getAsJsonObject("ip").getAsJsonObject("address").has("dhcp"))
    }
}
