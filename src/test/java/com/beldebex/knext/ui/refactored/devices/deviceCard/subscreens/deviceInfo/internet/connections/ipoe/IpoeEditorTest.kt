package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.ipoe

import android.view.View
import com.beldebex.knext.R
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.assertWorded
import com.beldebex.knext.TestKNextApplication.Companion.chooseMenuItem
import com.beldebex.knext.TestKNextApplication.Companion.interfaceConfiguration
import com.beldebex.knext.TestKNextApplication.Companion.tap
import com.beldebex.knext.TestKNextApplication.Companion.tapInSheet
import com.beldebex.knext.TestKNextApplication.Companion.tapText
import com.beldebex.knext.TestKNextApplication.Companion.texts
import com.beldebex.knext.TestKNextApplication.Companion.type
import com.beldebex.knext.TestKNextApplication.Companion.waitFor
import com.beldebex.knext.ui.designItems.KNEditText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The main wired connection edited from the internet connections, given a static address, and saved after the sheet that warns it carries the internet; its name server reopens. */
@RunWith(RobolectricTestRunner::class)
class IpoeEditorTest {
    @get:Rule
    val signedIn = TestKNextApplication.SignedInToCloud()

    @Test
    fun mainConnectionIsSavedAfterItsConfirmSheet() {
        val editor = TestKNextApplication.connectionEditor<IpoeEditorActivity>("GigabitEthernet0")
        waitFor("the MTU") { editor.binding.etEthernetMtu.text.isNotEmpty() }
        type(editor.binding.etEthernetMtu, "1400")
        // Automatic shows none of a static address's fields; Static shows the address, its mask and the gateway
        assertEquals(listOf(false, false, false, false), shownFields(editor))
        assertWorded(editor.binding.knfIpv4.findViewById<View>(R.id.knetDns).findViewById(R.id.ibEndIcon), editor.getString(R.string.add))
        assertWorded(editor.binding.llPingCheck.findViewById(R.id.ivIconEnd), editor.getString(R.string.button_explain))
        tap(editor.binding.knfIpv4.findViewById(R.id.knaMode))
        tapInSheet(editor, editor.getString(R.string.fragment_connection_dsl_inet_ip_mode_auto_static))
        assertEquals(listOf(true, true, false, true), shownFields(editor))
        type(editor.binding.knfIpv4, R.id.knetIpAddress, "192.0.2.50")
        type(editor.binding.knfIpv4, R.id.knetGateway, "192.0.2.254")
        type(editor.binding.knfIpv4, R.id.knetDns, "192.0.2.53")
        chooseMenuItem(editor, R.id.action_save)
        TestKNextApplication.viewWithText(editor, editor.getString(R.string.activity_internet_connections_edit_main_connection_dialog_title))
        tapText(editor, editor.getString(R.string.dialog_ok))
        waitFor("the saved MTU") { interfaceConfiguration("GigabitEthernet0").getAsJsonObject("ip")["mtu"]?.asString == "1400" }
        val list = TestKNextApplication.internetConnections()
        waitFor("the connection listed with its static address") { "192.0.2.50" in texts(list.binding.rvConnectionsList).joinToString() }
        // the name server saved reopens in its field
        val again = TestKNextApplication.connectionEditor<IpoeEditorActivity>("GigabitEthernet0")
        waitFor("the name server reopened") { again.binding.knfIpv4.findViewById<KNEditText>(R.id.knetDns).text == "192.0.2.53" }
    }

    /** Whether the address, mask, remote address and gateway fields of the editor's IPv4 form are shown. */
    private fun shownFields(editor: IpoeEditorActivity) =
        listOf(R.id.knetIpAddress, R.id.knaMask, R.id.knetRemoteAddress, R.id.knetGateway).map { editor.binding.knfIpv4.findViewById<View>(it).isShown }
}
