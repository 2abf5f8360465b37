/*
 * Adds VPN connections, a proxy and a 6in4 tunnel from the internet connections screen and checks
 * them both on the router's configuration and in the screen's list. It also checks L2TP field
 * errors, the "use for Internet" switch across two saves, and the not-saved sheet after the editor
 * is recreated. Each test starts from the list returned by internetConnections and reaches an
 * editor either through the add helper or through a section header's end icon. The save helper
 * fills an editor, saves it and returns to that same list, so several connections can be added one
 * after another within one test.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections

import android.view.View
import com.beldebex.knext.R
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.back
import com.beldebex.knext.TestKNextApplication.Companion.chooseMenuItem
import com.beldebex.knext.TestKNextApplication.Companion.interfaceConfiguration
import com.beldebex.knext.TestKNextApplication.Companion.fragments
import com.beldebex.knext.TestKNextApplication.Companion.next
import com.beldebex.knext.TestKNextApplication.Companion.recreated
import com.beldebex.knext.TestKNextApplication.Companion.tapBackArrow
import com.beldebex.knext.TestKNextApplication.Companion.tapInSheet
import com.beldebex.knext.TestKNextApplication.Companion.tapText
import com.beldebex.knext.TestKNextApplication.Companion.type
import com.beldebex.knext.TestKNextApplication.Companion.waitFor
import com.beldebex.knext.ui.designItems.KNEditText
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.InternetActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.ConnectionsActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.pptp.PptpEditorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** PPTP and L2TP connections added from the internet connections' VPN section, saved, and listed there; an L2TP one's fields checked. */
@RunWith(RobolectricTestRunner::class)
class VpnOverInternetTest {
    @get:Rule
    val signedIn = TestKNextApplication.SignedInToCloud()

    @Test
    fun pptpAndL2tpConnectionsAreAddedAndListed() {
        val connections = TestKNextApplication.internetConnections()
        add(connections, R.string.connection_type_PPTP)
        // PPTP has its own editor activity with a binding, while L2TP and the other kinds open the
        // shared ConnectionsActivity and are filled through view ids.
        val pptp = next<PptpEditorActivity>()
        with(pptp.binding) {
            type(etInterfaceDescription, "Branch")
            type(etServiceAddress, "pptp.example.test")
            type(etUserName, "branch-user")
            type(etPassword, "branch-secret")
        }
        chooseMenuItem(pptp, R.id.action_save)
        // The save counts as done once the router holds the typed server as PPTP0's peer. The 0
        // suffix expects it to be the first PPTP interface.
        waitFor("PPTP0 saved") { interfaceConfiguration("PPTP0")["peer"]?.asString == "pptp.example.test" }
        // Closes the editor so the next add starts from the list again.
        back()

        add(connections, R.string.connection_type_L2TP)
        val l2tp = next<ConnectionsActivity>()
        for ((field, text) in listOf(R.id.etConnectionName to "Work", R.id.etAddress to "l2tp.example.test", R.id.etUserName to "work-user", R.id.etPassword to "work-secret")) {
            type(l2tp.findViewById(field), text)
        }
        chooseMenuItem(l2tp, R.id.action_save)
        waitFor("L2TP0 saved") { interfaceConfiguration("L2TP0")["peer"]?.asString == "l2tp.example.test" }
        back()

        val list = connections.window.decorView
        // Every name is revealed and then read on each try, so the condition holds only when both
        // rows can be found in the list's texts.
        waitFor("both listed") { listOf("Branch", "Work").all { name -> TestKNextApplication.reveal(list, name); name in TestKNextApplication.texts(list) } }
        // Checks that the account was saved under authentication.identity, not only the server.
        assertEquals("work-user", interfaceConfiguration("L2TP0").getAsJsonObject("authentication")["identity"].asString)
    }

    /** An IKEv2 and an SSTP connection, a proxy and a 6in4 tunnel, each added from its section's add button, saved and listed. */
    @Test
    fun ikev2SstpProxyAndTunnelAreAddedAndListed() {
        val connections = TestKNextApplication.internetConnections()
        // The IKEv2 and SSTP editors take the same four fields, and the shared address and account
        // are enough because each connection is told apart by its name.
        for ((kind, name) in listOf(R.string.connection_type_ikev2 to "Office", R.string.connection_type_sstp to "Cloud")) {
            add(connections, kind)
            save(next<ConnectionsActivity>(), R.id.etConnectionName to name, R.id.etAddress to "vpn.example.test", R.id.etUserName to "user", R.id.etPassword to "secret")
        }
        TestKNextApplication.tapEndIcon(connections, connections.getString(R.string.activity_internet_connections_list_header_proxy))
        // A proxy is filled through etServerAddress, not etAddress as the VPN kinds are.
        save(next<ConnectionsActivity>(), R.id.etConnectionName to "Filter", R.id.etServerAddress to "proxy.example.test")
        TestKNextApplication.tapEndIcon(connections, connections.getString(R.string.activity_internet_connections_list_header_ip6ToIp4Tunnels))
        // The tunnel takes a name and an IPv4 address only.
        save(next<ConnectionsActivity>(), R.id.etConnectionName to "Broker", R.id.knetIpAddress to "203.0.113.20")

        // The names must come back in the order they were added, one for each first interface of
        // its kind. A missing interface or description would show up as null in the list.
        assertEquals(listOf("Office", "Cloud", "Filter", "Broker"), listOf("IKE0", "SSTP0", "Proxy0", "TunnelSixInFour0").map { interfaceConfiguration(it)["description"]?.asString })
        val list = connections.window.decorView
        waitFor("all listed") { listOf("Office", "Cloud", "Filter", "Broker").all { name -> TestKNextApplication.reveal(list, name); name in TestKNextApplication.texts(list) } }
    }

    /** A proxy's not-saved alert, once answered, is not asked again when the editor is recreated (a turn of the phone). */
    @Test
    fun answeredNotSavedAlertIsNotAskedAgainOnRecreate() {
        val connections = TestKNextApplication.internetConnections()
        TestKNextApplication.tapEndIcon(connections, connections.getString(R.string.activity_internet_connections_list_header_proxy))
        val proxy = next<ConnectionsActivity>()
        // Once the sheet has been answered, the back arrow must not bring the sheet up again.
        TestKNextApplication.tap(proxy.findViewById(R.id.etConnectionName)) // the field takes the keyboard: the form counts as changed
        type(proxy.window.decorView, R.id.etConnectionName, "Filter")
        type(proxy.window.decorView, R.id.etServerAddress, "proxy.example.test")
        // With the form changed, the back arrow asks whether to save instead of leaving the
        // editor.
        tapBackArrow(proxy)
        // Yes saves; the editor stays open
        tapInSheet(proxy, proxy.getString(R.string.yes))
        waitFor("saved") { ShadowToast.getTextOfLatestToast() == proxy.getString(R.string.global_msg_savedSuccessfully) }
        // Answering the sheet dismisses it, so no confirm sheet is left among the editor's
        // fragments before the recreate.
        assertTrue(fragments(proxy).none { it is ConfirmBottomSheetDialog })
        proxy.recreate()
        // recreated gives the new activity instance, and the test waits until it is no longer the
        // old object.
        waitFor("the editor recreated") { recreated(proxy) !== proxy }
        val again = recreated(proxy)
        // Runs the work posted on the main looper, so a sheet the new instance would show is
        // already added before the check.
        ShadowLooper.idleMainLooper()
        assertTrue(fragments(again).none { it is ConfirmBottomSheetDialog })
    }

    /** Fills the editor's fields, saves from its bar and goes back to the list by the bar's back arrow. */
    private fun save(editor: ConnectionsActivity, vararg fields: Pair<Int, String>) {
        // Fields are found by id under the editor's whole window, so one helper serves every kind
        // of editor.
        for ((field, text) in fields) type(editor.window.decorView, field, text)
        chooseMenuItem(editor, R.id.action_save)
        waitFor("saved") { ShadowToast.getTextOfLatestToast() == editor.getString(R.string.global_msg_savedSuccessfully) }
        // Clearing the toast stops the next save's wait from matching this save's message.
        ShadowToast.reset()
        tapBackArrow(editor)
        // The back arrow after a save must close the editor, with no not-saved sheet in the way.
        waitFor("the editor left by its back arrow") { editor.isFinishing }
        back()
    }

    /** A new L2TP connection is not saved without its name, a well-formed server, its account and an MTU in range. */
    @Test
    fun l2tpFieldsAreCheckedBeforeSaving() {
        val connections = TestKNextApplication.internetConnections()
        add(connections, R.string.connection_type_L2TP)
        val l2tp = next<ConnectionsActivity>()
        // The space makes the text neither an address nor a domain, which gives the
        // address-or-domain error, not the empty one.
        type(l2tp.findViewById(R.id.etAddress), "l2tp example")
        // An MTU of 40 is expected to be refused with the MTU error.
        type(l2tp.findViewById(R.id.etMtu), "40")
        chooseMenuItem(l2tp, R.id.action_save)
        // Lets the posted validation run before the fields' errors are read.
        ShadowLooper.idleMainLooper()
        val empty = l2tp.getString(R.string.nextTextInputLayout_error_ip_empty)
        // Errors are compared in field order: name, server, user, password, MTU. The three
        // untouched fields each show the empty-field error.
        assertEquals(listOf(empty, l2tp.getString(R.string.nextTextInputLayout_error_ip_address_or_domain_invalid), empty, empty, l2tp.getString(R.string.nextTextInputLayout_error_mtu)),
            listOf(R.id.etConnectionName, R.id.etAddress, R.id.etUserName, R.id.etPassword, R.id.etMtu).map { l2tp.findViewById<KNEditText>(it).error })
    }

    /** An L2TP connection's "use for Internet" turned on and saved, then off and saved again on the same screen: the router no longer uses it for the Internet. */
    @Test
    fun l2tpInternetUseTurnedOffAfterASaveIsSaved() {
        val connections = TestKNextApplication.internetConnections()
        add(connections, R.string.connection_type_L2TP)
        val l2tp = next<ConnectionsActivity>()
        for ((field, text) in listOf(R.id.etConnectionName to "Work", R.id.etAddress to "l2tp.example.test", R.id.etUserName to "work-user", R.id.etPassword to "work-secret")) {
            type(l2tp.findViewById(field), text)
        }
        // The tap goes to the inner switch of the "use for Internet" row.
        val useForInternet = l2tp.findViewById<View>(R.id.swUseForInternet).findViewById<View>(R.id.sw)
        // Each pass taps the switch once, so it goes on for the first save and off for the second.
        for (used in listOf(true, false)) {
            TestKNextApplication.tap(useForInternet)
            chooseMenuItem(l2tp, R.id.action_save)
            waitFor("saved") { ShadowToast.getTextOfLatestToast() == l2tp.getString(R.string.global_msg_savedSuccessfully) }
            // Clears the toast so the second pass waits for its own save message.
            ShadowToast.reset()
            // The router marks internet use with a global key under ip. The safe call and "==
            // true" also treat a missing ip object as not used.
            waitFor("L2TP0 used for the Internet: $used") { (interfaceConfiguration("L2TP0").getAsJsonObject("ip")?.has("global") == true) == used }
        }
    }

    /** The VPN section's add button, then the connection type in the sheet it opens. */
    private fun add(connections: InternetActivity, typeName: Int) {
        TestKNextApplication.tapEndIcon(connections, connections.getString(R.string.activity_internet_connections_list_header_vpn))
        // The connection type is picked by its label text in the sheet the end icon opened.
        tapText(connections, connections.getString(typeName))
    }
}
