/*
 * Creates VPN connections from the internet connections screen and checks the result in two
 * places: the configuration the router then holds, read through interfaceConfiguration and router,
 * and the values shown when the editor reopens. Each test taps the end icon of a section header to
 * start an editor, types into it and saves through the bar's Save item. It then waits until the
 * router holds a value before going on. The WireGuard tests need the router to make the key pair
 * first, so the public key must show before the address and peers are typed. The peer key they
 * share lives in the companion object.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.openVpn

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.beldebex.knext.R
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.back
import com.beldebex.knext.TestKNextApplication.Companion.chooseMenuItem
import com.beldebex.knext.TestKNextApplication.Companion.dialog
import com.beldebex.knext.TestKNextApplication.Companion.fragment
import com.beldebex.knext.TestKNextApplication.Companion.interfaceConfiguration
import com.beldebex.knext.TestKNextApplication.Companion.reveal
import com.beldebex.knext.TestKNextApplication.Companion.started
import com.beldebex.knext.TestKNextApplication.Companion.tapText
import com.beldebex.knext.TestKNextApplication.Companion.texts
import com.beldebex.knext.TestKNextApplication.Companion.type
import com.beldebex.knext.TestKNextApplication.Companion.waitFor
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.ConnectionsActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.wireguard.peerDialog.PeerDialogFragment
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * VPN clients on the internet connections: the WireGuard section says it has no connections; an OpenVPN
 * connection added from the VPN section with its configuration is saved to the router, listed, and reopens with its
 * name and configuration.
 */
@RunWith(RobolectricTestRunner::class)
class OpenVpnTest {
    @get:Rule
    val signedIn = TestKNextApplication.SignedInToCloud()

    @Test
    fun openVpnConnectionIsAddedAndListed() {
        val connections = TestKNextApplication.internetConnections()
        val list = connections.window.decorView
        val wireguard = connections.getString(R.string.activity_internet_connections_list_header_wireguard)
        reveal(list, wireguard)
        // Blank texts and the Add text are dropped, so the text right after the WireGuard header
        // is that section's first entry, which must be the no-connections message.
        val shown = texts(list).filter { it.isNotBlank() && it != connections.getString(R.string.add) }
        assertEquals(connections.getString(R.string.activity_internet_connections_list_no_connections), shown[shown.indexOf(wireguard) + 1])

        // The VPN header's end icon offers the connection types; picking OpenVPN starts the editor
        // that next then returns.
        TestKNextApplication.tapEndIcon(connections, connections.getString(R.string.activity_internet_connections_list_header_vpn))
        tapText(connections, connections.getString(R.string.connection_type_openVpn))
        val editor = TestKNextApplication.next<OpenVpnActivity>()
        type(editor.binding.etInterfaceDescription, "Office")
        type(editor.binding.etConfig, "client\nremote vpn.example.test 1194\n")
        chooseMenuItem(editor, R.id.action_save)
        // The router names the new interface OpenVPN0; waiting on its description keeps back()
        // from leaving before the save has reached the router.
        waitFor("OpenVPN0 saved") { interfaceConfiguration("OpenVPN0")["description"]?.asString == "Office" }
        back()

        // reveal runs again on every retry, since the new row may appear only after the list
        // reloads.
        waitFor("the new connection") { reveal(list, "Office"); "Office" in texts(list) }

        val again = TestKNextApplication.connectionEditor<OpenVpnActivity>("Office")
        // The configuration must come back exactly as typed, trailing newline included.
        waitFor("the saved name and config shown") { "Office" in texts(again.binding.etInterfaceDescription) && "client\nremote vpn.example.test 1194\n" in texts(again.binding.etConfig) }
        // The latest toast must still be the saved message from the save above, so reopening the
        // connection raised no other toast after it.
        assertEquals("no error toast", again.getString(R.string.global_msg_savedSuccessfully), ShadowToast.getTextOfLatestToast())
    }
}

/** A WireGuard connection: its key pair made by the router, the public key shown, the typed name kept, the connection saved with its name, address and a peer, and reopened with that address and the peer as saved; the peer edited changes in place. */
@RunWith(RobolectricTestRunner::class)
class WireguardTest {
    @get:Rule
    val signedIn = TestKNextApplication.SignedInToCloud()

    @Test
    fun keyPairIsMadeAndTheConnectionSaved() {
        val connections = TestKNextApplication.internetConnections()
        TestKNextApplication.tapEndIcon(connections, connections.getString(R.string.activity_internet_connections_list_header_wireguard))
        val editor = TestKNextApplication.next<ConnectionsActivity>()
        type(editor.findViewById(R.id.etDesc), "Tunnel")
        TestKNextApplication.tap(editor.findViewById(R.id.btnGeneratePair))
        TestKNextApplication.tapInSheet(editor, editor.getString(R.string.dialog_ok))
        // Reads the router afresh on each call and gives null until the router's wireguard object
        // holds a public key, so the wait below can poll it.
        val key = { TestKNextApplication.router("show/interface/Wireguard0").getAsJsonObject("wireguard")?.get("public-key")?.asString }
        // The wait passes only once the key has the expected length and its text also appears on
        // the editor.
        waitFor("the router's public key shown") { key()?.length == 44 && key() in texts(editor.window.decorView) }
        // Making the key pair must not clear the name typed before it.
        assertTrue("the typed name kept", "Tunnel" in texts(editor.findViewById(R.id.etDesc)))
        type(editor.findViewById(R.id.knetIpAddress), "10.8.0.2")
        tapText(editor, editor.getString(R.string.connection_editor_addPeer))
        // zip stops at the four field ids, so the fifth value, 30, is never typed. The reopened
        // sheet must still show it, and the router holds it as the keepalive interval.
        val peer = listOf("Office", PEER_KEY, "10.8.0.0/24", "vpn.example.test:51820", "30")
        waitFor("the peer sheet") { fragment<PeerDialogFragment>(editor)?.dialog?.isShowing == true }
        for ((field, text) in listOf(R.id.etName, R.id.etPublicKey, R.id.llIpv4AddressContainer, R.id.etEndpoint).zip(peer)) type(dialog<PeerDialogFragment>(editor), field, text)
        TestKNextApplication.tap(dialog<PeerDialogFragment>(editor).findViewById(R.id.btnSave))
        // The peer is kept through its sheet's Save first, then the whole connection is sent
        // through the bar's Save. The router check waits on the description.
        chooseMenuItem(editor, R.id.action_save)
        waitFor("Wireguard0 saved") { interfaceConfiguration("Wireguard0")["description"]?.asString == "Tunnel" }

        val again = TestKNextApplication.connectionEditor<ConnectionsActivity>("Tunnel")
        waitFor("the saved address shown") { "10.8.0.2" in texts(again.findViewById(R.id.knetIpAddress)) }
        // The peer's row is found by its name, which was typed into etName.
        tapText(again, "Office")
        waitFor("the saved peer shown") { fragment<PeerDialogFragment>(again)?.dialog?.isShowing == true && texts(dialog<PeerDialogFragment>(again)).containsAll(peer) }
        // edited, the peer changes in place (one peer a key), and the router holds only what the commands leave
        type(dialog<PeerDialogFragment>(again), R.id.etEndpoint, "vpn2.example.test:51820")
        TestKNextApplication.tap(dialog<PeerDialogFragment>(again).findViewById(R.id.btnSave))
        chooseMenuItem(again, R.id.action_save)
        // The whole peer array is compared, so a second peer with the same key, or the old
        // endpoint left behind, fails the equality.
        val held = JsonParser.parseString("""[{"comment":"Office","key":"$PEER_KEY","endpoint":{"address":"vpn2.example.test:51820"},
            "allow-ips":[{"address":"10.8.0.0","mask":"255.255.255.0"}],"keepalive-interval":{"interval":30}}]""")
        waitFor("the edited peer held") { interfaceConfiguration("Wireguard0")["wireguard"].asJsonObject["peer"] == held }
    }

    /** A configuration file imported as such files are written, its peer's networks separated by ", ": the peer saved with each of them. */
    @Test
    fun importedPeerKeepsEveryAllowedNetwork() {
        val connections = TestKNextApplication.internetConnections()
        TestKNextApplication.tapEndIcon(connections, connections.getString(R.string.activity_internet_connections_list_header_wireguard))
        val editor = TestKNextApplication.next<ConnectionsActivity>()
        waitFor("the import button") { editor.findViewById<android.view.View>(R.id.btnImportConfig).isShown }
        TestKNextApplication.tap(editor.findViewById(R.id.btnImportConfig))
        // started returns the picker intent the import opened, so the picked file can be answered
        // to that same request.
        val pick = started("the file picker") { it.action == Intent.ACTION_OPEN_DOCUMENT }
        // The file holds one interface section and one peer whose AllowedIPs lists two networks
        // separated by a comma and a space.
        val file = java.io.File.createTempFile("Tunnel", ".conf").apply {
            writeText("[Interface]\nPrivateKey = yAup8SN+mJEFao15oed8vzBId+xv2aVTQvLJtJ7mBbs=\nAddress = 10.8.0.2/24\n\n[Peer]\nPublicKey = $PEER_KEY\nAllowedIPs = 10.8.0.0/24, 192.168.1.0/24\nEndpoint = vpn.example.test:51820\n")
        }
        // The picked file's Uri is delivered to the editor as the picker's successful result.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        waitFor("the imported address") { "10.8.0.2" in texts(editor.findViewById(R.id.knetIpAddress)) }
        chooseMenuItem(editor, R.id.action_save)
        // Saving closes the editor; waiting for isFinishing makes sure the save ran before the
        // router is read.
        waitFor("saved and closed") { editor.isFinishing }
        // Both networks must be kept in the file's order, each /24 turned into an address with the
        // mask 255.255.255.0.
        assertEquals(JsonParser.parseString("""[{"address":"10.8.0.0","mask":"255.255.255.0"},{"address":"192.168.1.0","mask":"255.255.255.0"}]"""),
            interfaceConfiguration("Wireguard0")["wireguard"].asJsonObject["peer"].asJsonArray[0].asJsonObject["allow-ips"])
    }

    /** A saved connection reopened with only its listen port edited: the port is saved. */
    @Test
    fun listenPortAloneIsSaved() {
        val connections = TestKNextApplication.internetConnections()
        TestKNextApplication.tapEndIcon(connections, connections.getString(R.string.activity_internet_connections_list_header_wireguard))
        val editor = TestKNextApplication.next<ConnectionsActivity>()
        type(editor.findViewById(R.id.etDesc), "Tunnel")
        TestKNextApplication.tap(editor.findViewById(R.id.btnGeneratePair))
        TestKNextApplication.tapInSheet(editor, editor.getString(R.string.dialog_ok))
        val key = { TestKNextApplication.router("show/interface/Wireguard0").getAsJsonObject("wireguard")?.get("public-key")?.asString }
        waitFor("the router's public key shown") { key()?.length == 44 && key() in texts(editor.window.decorView) }
        type(editor.findViewById(R.id.knetIpAddress), "10.8.0.2")
        chooseMenuItem(editor, R.id.action_save)
        waitFor("Wireguard0 saved") { interfaceConfiguration("Wireguard0")["description"]?.asString == "Tunnel" }

        val again = TestKNextApplication.connectionEditor<ConnectionsActivity>("Tunnel")
        waitFor("the saved address shown") { "10.8.0.2" in texts(again.findViewById(R.id.knetIpAddress)) }
        // Only the port changes here; the name and address stay as the reopened editor loaded
        // them.
        type(again.findViewById(R.id.etPort), "51999")
        chooseMenuItem(again, R.id.action_save)
        // listen-port is compared through its JSON text, so the check passes whether the router
        // holds it as a number, a string or an object containing 51999.
        waitFor("the port saved") { interfaceConfiguration("Wireguard0")["wireguard"].asJsonObject["listen-port"]?.toString()?.contains("51999") == true }
    }

    private companion object {
        /**
         * The same key is typed into the peer sheet, written into the imported file and expected
         * in the router's peer JSON.
         */
        const val PEER_KEY = "xTIBA5rboUvnH4htodjb6e697QjLERt1NAB4mZqp8Dg="
    }
}
