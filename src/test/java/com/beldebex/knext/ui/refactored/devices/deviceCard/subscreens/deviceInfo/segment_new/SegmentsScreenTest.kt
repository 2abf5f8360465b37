/*
 * Drives the segment screens opened from the router card's My network tile, and checks each save
 * through router(...) reads. openSegments goes through the dashboard, and segmentsFromCard taps
 * the card tile and waits for the home segment. Most tests leave with back() and call
 * segmentsFromCard again, so the editors read their values back from the router. Three test
 * classes share these file-level helpers: SegmentsScreenTest (segments, ports, policies, IGMP,
 * mDNS, roaming and Wi-Fi networks), WifiRadioScreenTest (the radios) and AccessPointScreenTest
 * (an access point). Sheets are answered by text with tapInSheet, so each step depends on the
 * strings the previous one shows.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.R
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.back
import com.beldebex.knext.TestKNextApplication.Companion.chooseMenuItem
import com.beldebex.knext.TestKNextApplication.Companion.click
import com.beldebex.knext.TestKNextApplication.Companion.drag
import com.beldebex.knext.TestKNextApplication.Companion.next
import com.beldebex.knext.TestKNextApplication.Companion.openDashboard
import com.beldebex.knext.TestKNextApplication.Companion.recreated
import com.beldebex.knext.TestKNextApplication.Companion.routerCard
import com.beldebex.knext.TestKNextApplication.Companion.router
import com.beldebex.knext.TestKNextApplication.Companion.rowView
import com.beldebex.knext.TestKNextApplication.Companion.rowWith
import com.beldebex.knext.TestKNextApplication.Companion.shown
import com.beldebex.knext.TestKNextApplication.Companion.shownTexts
import com.beldebex.knext.TestKNextApplication.Companion.tap
import com.beldebex.knext.TestKNextApplication.Companion.tapInSheet
import com.beldebex.knext.TestKNextApplication.Companion.tapText
import com.beldebex.knext.TestKNextApplication.Companion.texts
import com.beldebex.knext.TestKNextApplication.Companion.toggle
import com.beldebex.knext.TestKNextApplication.Companion.type
import com.beldebex.knext.TestKNextApplication.Companion.viewWithText
import com.beldebex.knext.TestKNextApplication.Companion.waitFor
import com.beldebex.knext.TestKNextApplication.Companion.windows
import com.beldebex.knext.ui.designItems.KNEditText
import com.beldebex.knext.ui.designItems.KNSwitch
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.igmp.SegmentIgmpEditorFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ip.router.IpEditorFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.SegmentPortsEditorFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.pppoe.SegmentPPPoEEditorFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.roaming.RoamingEditorFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.segmentdetails.SegmentDetailsFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.unregistereddevicepolicy.UnregisteredDevicePolicyEditorFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.wifisettings.WiFiEditorFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.segmentslist.SegmentsListFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.wifigeneral.WiFiGeneralEditorFragment
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * A getter, so each use reads the application Robolectric holds for the running test.
 */
private val app get() = RuntimeEnvironment.getApplication()

/**
 * The segments list as the router card's "My network" tile opens it, once it shows the home segment by its
 * description.
 */
private fun openSegments(): SegmentActivity {
    // openDashboard comes first. After back(), tests call segmentsFromCard alone, since the card
    // is on screen again.
    openDashboard()
    return segmentsFromCard()
}

/**
 * Taps the card's My network text and takes the SegmentActivity that opens. It returns only once
 * the list fragment's view shows Home network, so callers can tap segments by name at once.
 */
private fun segmentsFromCard(): SegmentActivity {
    val card = routerCard()
    tapText(card, card.getString(R.string.activity_device_card_item_my_network))
    val screen = next<SegmentActivity>()
    val list = shown<SegmentsListFragment>(screen)
    waitFor("the home segment") { "Home network" in texts(list.requireView()) }
    return screen
}

/** An access point's Wi-Fi switched off and on from the list, home segments created (an empty name refused with the app's message), renamed and deleted, the home segment's address and mask saved, and a LAN port moved into another segment, back into the home segment and tagged there, on the router. */
@RunWith(RobolectricTestRunner::class)
class SegmentsScreenTest {
    @get:Rule
    val signedIn = TestKNextApplication.SignedInToCloud()

    /**
     * Opens the add item's name sheet, types into the last window (that sheet) and confirms with
     * the app's add string. It does not wait for the result, so callers wait for the new name or
     * check the toast themselves.
     */
    private fun addSegment(screen: SegmentActivity, name: String) {
        chooseMenuItem(screen, R.id.action_add)
        // More than one window means the sheet lies over the activity.
        waitFor("the name sheet") { windows(screen).size > 1 }
        type(windows(screen).last(), name)
        tapInSheet(screen, app.getString(R.string.add))
    }

    /**
     * Lists the descriptions of the interfaces in show/rc/interface that have an iseg object, in
     * the router's order. An interface without a description gives null.
     */
    private fun segments() = router("show/rc/interface").entrySet().filter { it.value.asJsonObject.has("iseg") }
        .map { it.value.asJsonObject["description"]?.asString }

    @Test
    fun segmentsAreCreatedRenamedAndDeleted() {
        val screen = openSegments()
        // the home access point's Wi-Fi switched off and on again by the switch on its row, its word shown whole
        val rows = shown<SegmentsListFragment>(screen).requireView().findViewById<RecyclerView>(R.id.rv_segments)
        val word = viewWithText(rows, app.getString(R.string.activity_segments_wifi_editor_enabled)) as TextView
        val row = rows.findContainingItemView(word)!!
        val switch = row.findViewById<View>(R.id.swWifiIsEnabled)
        // The switch must lie within the row's height, and the word must be at least as wide as
        // its measured text, so neither is clipped.
        assertTrue("the switch whole in its row, its word whole", switch.top >= 0 && switch.bottom <= row.height && word.width >= word.paint.measureText(word.text.toString()))
        // Reads up on AccessPoint0. A missing up counts as off through == true.
        val wifiUp = { router("show/rc/interface")["WifiMaster0/AccessPoint0"].asJsonObject["up"]?.asBoolean == true }
        // Tapping the word's text reaches the switch on its row. Two taps turn the access point
        // off and then on again.
        tap(rows, word.text.toString())
        waitFor("the access point off on the router") { !wifiUp() }
        tap(rows, word.text.toString())
        waitFor("the access point on again") { wifiUp() }
        // An empty name must raise the toast that wraps the empty-name error in
        // activity_error_text, and it creates nothing: the list below holds only three segments.
        addSegment(screen, "")
        assertEquals(app.getString(R.string.activity_error_text, app.getString(R.string.fragment_segments_create_name_empty_error)), ShadowToast.getTextOfLatestToast())
        addSegment(screen, "Guests")
        waitFor("Guests listed") { "Guests" in texts(shown<SegmentsListFragment>(screen).requireView()) }
        addSegment(screen, "Office")
        waitFor("Office listed") { "Office" in texts(shown<SegmentsListFragment>(screen).requireView()) }
        // Home network comes first, then the new segments in the order they were created.
        assertEquals(listOf("Home network", "Guests", "Office"), segments())

        tapText(screen, "Guests")
        val details = shown<SegmentDetailsFragment>(screen)
        // The ivRight view of a row in rvSegmentData opens the rename sheet.
        click(rowView<View>(details.requireView().findViewById(R.id.rvSegmentData), R.id.ivRight))
        waitFor("the rename sheet") { windows(screen).size > 1 }
        type(windows(screen).last(), "Visitors")
        tapInSheet(screen, app.getString(R.string.action_save_data))
        waitFor("the new name on the router") { segments() == listOf("Home network", "Visitors", "Office") }

        // Delete on the details screen, confirmed with yes, removes the segment on the router and
        // returns to the list.
        tapText(screen, app.getString(R.string.action_delete))
        tapInSheet(screen, app.getString(R.string.yes))
        waitFor("Visitors deleted") { segments() == listOf("Home network", "Office") }
        waitFor("back on the list without it") { shown<SegmentsListFragment>(screen).requireView().let { "Office" in texts(it) && "Visitors" !in texts(it) } }

        // the home segment's address and mask saved from its IP settings
        tapText(screen, "Home network")
        tapText(screen, app.getString(R.string.fragment_segments_details_ip_settings))
        val ip = shown<IpEditorFragment>(screen).requireView()
        waitFor("the segment's address") { ip.findViewById<KNEditText>(R.id.etIpAddress).text == "192.168.1.1" }
        type(ip, R.id.etIpAddress, "192.168.1.2")
        click(ip.findViewById<View>(R.id.tvMask))
        // The mask is picked in a sheet by its dotted form.
        tapInSheet(screen, "255.255.254.0")
        chooseMenuItem(screen, R.id.action_save)
        waitFor("the address and mask on the router") {
            // Address and mask must both sit under Bridge0's ip.address object.
            router("show/rc/interface")["Bridge0"].asJsonObject["ip"].asJsonObject["address"].asJsonObject.let { it["address"]?.asString == "192.168.1.2" && it["mask"]?.asString == "255.255.254.0" }
        }

        // the router's ports listed in words by segment; LAN port 4 moved from the home segment into Office through its include type dialog
        val included = app.getString(R.string.fragment_segment_ports_editor_includeType_included)
        // Leaving and reopening from the card makes the Ports screen read the router again.
        back()
        val again = segmentsFromCard()
        val ports = portsOf(again, "Office")
        // Office's block must show port 0, the provider type word, port 4 and the
        // included-with-VLAN word among its texts. On failure, the message lists all the texts
        // found.
        assertTrue(texts(ports).toString(), texts(ports).containsAll(listOf("0", app.getString(R.string.activity_manual_settings_ethernet_change_port_dialog_type_provider), "4", app.getString(R.string.fragment_segment_ports_editor_includeType_includedWithVlan))))
        // Tapping port 4 opens its include type sheet. Included is chosen, then the sheet's save,
        // the screen's save and yes in the question, in that order.
        tap(ports, "4")
        tapInSheet(again, included)
        tapInSheet(again, app.getString(R.string.action_save_data))
        chooseMenuItem(again, R.id.action_save)
        tapInSheet(again, app.getString(R.string.yes))
        // Returns the iseg object of the first interface whose description equals name, and throws
        // if none matches.
        val iseg = { name: String -> router("show/rc/interface").entrySet().first { it.value.asJsonObject["description"]?.asString == name }.value.asJsonObject["iseg"].asJsonObject }
        // Home network's port list must read exactly 1,2,3 without 4. Office must list 4 in port
        // but not in vlan-port.
        waitFor("port 4 in Office alone on the router") { iseg("Home network")["port"].asString == "1,2,3" && iseg("Office").let { "4" in it["port"].asString.split(",") && "4" !in it["vlan-port"].asString.split(",") } }
        back()
        // Reopened from the card, Office's block shows port 4's row with the included word.
        assertTrue(shownTexts(rowWith(portsOf(segmentsFromCard(), "Office"), "4")!!).contains(included))

        // and back into the home segment through the home block's dialog, whose VLAN field is hidden there
        setPort4("Home network", included)
        // The lists are split on commas, so only an exact 4 matches, not a port such as 14.
        waitFor("port 4 back in the home segment alone") { "4" in iseg("Home network")["port"].asString.split(",") && "4" !in iseg("Office")["port"].asString.split(",") }
        back()
        assertTrue(shownTexts(rowWith(portsOf(segmentsFromCard(), "Home network"), "4")!!).contains(included))

        // then set in the home segment with VLAN, its VLAN fixed at 1: tagged there on the router and read back so
        val withVlan = app.getString(R.string.fragment_segment_ports_editor_includeType_includedWithVlan)
        setPort4("Home network", withVlan)
        // Tagged means 4 appears in vlan-port and vlan reads 1.
        waitFor("port 4 tagged in the home segment") { iseg("Home network").let { "4" in it["vlan-port"].asString.split(",") && it["vlan"].asString == "1" } }
        back()
        assertTrue(shownTexts(rowWith(portsOf(segmentsFromCard(), "Home network"), "4")!!).contains(withVlan))
    }

    /** Back to the segments list, then port 4 set to [type] in [segment]'s block of the Ports screen through its include type dialog, and saved. */
    private fun setPort4(segment: String, type: String) {
        // Always begins with back(), so the Ports screen is reopened from the card and read from
        // the router.
        back()
        val screen = segmentsFromCard()
        tap(portsOf(screen, segment), "4")
        tapInSheet(screen, type)
        tapInSheet(screen, app.getString(R.string.action_save_data))
        chooseMenuItem(screen, R.id.action_save)
        tapInSheet(screen, app.getString(R.string.yes))
    }

    /** The Ports screen opened from [segment]'s details: its block of the list, once its ports are listed. */
    private fun portsOf(screen: SegmentActivity, segment: String): View {
        tapText(screen, segment)
        tapText(screen, app.getString(R.string.fragment_segments_details_ports))
        // Scrolls the RecyclerView to each position in turn and idles the main looper so that item
        // is laid out. It then keeps the first item view whose texts number more than one and
        // whose first text starts with the segment name. The whole scan repeats until such a block
        // turns up.
        val list = shown<SegmentPortsEditorFragment>(screen).requireView().findViewById<RecyclerView>(R.id.rvPorts)
        var block: View? = null
        waitFor("$segment's ports") {
            // While no adapter is set, itemCount counts as 0, so the scan finds nothing and the
            // wait goes on.
            block = (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
                list.scrollToPosition(position)
                ShadowLooper.idleMainLooper()
                // Items with a single text are left out.
                list.layoutManager!!.findViewByPosition(position)?.takeIf { texts(it).run { size > 1 && first().startsWith(segment) } }
            }
            block != null
        }
        return block!!
    }

    /** Port 4 tagged in the home segment, then included in a new segment: it stays tagged in the home segment on the router. */
    @Test
    fun portTaggedInOneSegmentStaysWhenIncludedInAnother() {
        val screen = openSegments()
        addSegment(screen, "Office")
        waitFor("Office listed") { "Office" in texts(shown<SegmentsListFragment>(screen).requireView()) }
        val iseg = { name: String -> router("show/rc/interface").entrySet().first { it.value.asJsonObject["description"]?.asString == name }.value.asJsonObject["iseg"].asJsonObject }
        // A missing key reads as an empty string, so has4 gives false rather than throwing.
        val has4 = { name: String, key: String -> "4" in (iseg(name)[key]?.asString ?: "").split(",") }
        setPort4("Home network", app.getString(R.string.fragment_segment_ports_editor_includeType_includedWithVlan))
        waitFor("port 4 tagged in the home segment") { has4("Home network", "vlan-port") }
        setPort4("Office", app.getString(R.string.fragment_segment_ports_editor_includeType_included))
        // Including port 4 in Office must keep it in both Home network's port and vlan-port lists.
        waitFor("port 4 in Office, still tagged in the home segment") { has4("Office", "port") && has4("Home network", "port") && has4("Home network", "vlan-port") }
    }

    /** The home segment's row [row] opened from its details, on the segments list [screen]. */
    private fun homeSegmentEditor(screen: SegmentActivity, row: Int): SegmentActivity {
        // Taps Home network, then the row's string, and returns the same screen so calls chain.
        tapText(screen, "Home network")
        tapText(screen, app.getString(row))
        return screen
    }

    /** The same row opened again once the user has left the segments: what it shows is read back from the router. */
    private fun reopened(row: Int): SegmentActivity {
        back()
        return homeSegmentEditor(segmentsFromCard(), row)
    }

    @Test
    fun unregisteredDevicesPolicyIsSavedAndReopened() {
        val row = R.string.fragment_segments_details_unreg_devices_connection_policy
        // choices[0] and choices[1] are the first two entries of the policy string array. The loop
        // pairs them with deny and permit.
        val choices = app.resources.getStringArray(R.array.fragment_segments_unregistered_device_policy_ft)
        var screen = homeSegmentEditor(openSegments(), row)
        // a segment without an entry lets unregistered devices through all connections
        var current = choices[1]
        // no internet, then through all connections, then the router's connection policy: each the segment's one entry
        for ((choice, entry) in listOf(choices[0] to "\"access\":\"deny\"", choices[1] to "\"access\":\"permit\"", "LTE only" to "\"policy\":\"Policy0\"")) {
            // Each round waits for the previous choice to show before opening the picker, so the
            // reopened editor has read the router.
            val editor = shown<UnregisteredDevicePolicyEditorFragment>(screen).requireView()
            waitFor("$current read") { current in texts(editor) }
            click(editor.findViewById<View>(R.id.tvCurrentPolicy))
            tapInSheet(screen, choice)
            chooseMenuItem(screen, R.id.action_save)
            // The hotspot policy list must hold exactly one Bridge0 entry with just that field.
            // The choice LTE only must write policy Policy0.
            waitFor("$choice on the router") { router("show/rc/ip/hotspot")["policy"].toString() == "[{\"interface\":\"Bridge0\",$entry}]" }
            // reopened hands back a new activity, so screen is replaced before the next round.
            screen = reopened(row)
            current = choice
        }
        waitFor("$current reopened") { current in texts(shown<UnregisteredDevicePolicyEditorFragment>(screen).requireView()) }
    }

    @Test
    fun policyWithoutDescriptionOrPermitIsChosenByItsName() {
        // a connection policy just made on the router: no description, no permitted connection yet
        TestKNextApplication.standIns!!.router.console("POST", "/rci/", """{"ip":{"policy":{"Policy1":{}}}}""")
        val row = R.string.fragment_segments_details_unreg_devices_connection_policy
        val screen = homeSegmentEditor(openSegments(), row)
        val editor = shown<UnregisteredDevicePolicyEditorFragment>(screen).requireView()
        // Before Policy1 is chosen, the editor shows choices[1], the same text as in the previous
        // test's starting state.
        waitFor("the policy read") { app.resources.getStringArray(R.array.fragment_segments_unregistered_device_policy_ft)[1] in texts(editor) }
        click(editor.findViewById<View>(R.id.tvCurrentPolicy))
        // The picker offers the new policy by its bare name, Policy1.
        tapInSheet(screen, "Policy1")
        chooseMenuItem(screen, R.id.action_save)
        waitFor("Policy1 on the router") { router("show/rc/ip/hotspot")["policy"].toString() == "[{\"interface\":\"Bridge0\",\"policy\":\"Policy1\"}]" }
    }

    @Test
    fun pppoePassThroughIsSavedOnAndOff() {
        val row = R.string.fragment_segments_details_pppoe_passthrougth
        var screen = homeSegmentEditor(openSegments(), row)
        var editor = shown<SegmentPPPoEEditorFragment>(screen).requireView()
        // These are lambdas rather than values, so they look up views in whatever editor currently
        // holds and follow each reopen.
        val switch = { editor.findViewById<View>(R.id.swPppoeEnabled).findViewById<CompoundButton>(R.id.sw) }
        val connection = { editor.findViewById<View>(R.id.tvIface) }
        // Off means the switch is unchecked and the connection row hidden.
        waitFor("pass-through read as off") { !connection().isShown && !switch().isChecked }
        tap(switch())
        click(connection())
        waitFor("the connections offered") { windows(screen).size > 1 }
        // The last text in the sheet's list is chosen whatever its name, then looked for by that
        // name on reopen.
        val chosen = texts(windows(screen).last().findViewById<RecyclerView>(R.id.recyclerView)).last()
        tapInSheet(screen, chosen)
        chooseMenuItem(screen, R.id.action_save)
        // Pass-through saves lan-iface Bridge0 under pppoe's pass object.
        waitFor("pass-through into the home segment on the router") { router("pppoe")["pass"]?.asJsonObject?.get("lan-iface")?.asString == "Bridge0" }
        screen = reopened(row)
        editor = shown<SegmentPPPoEEditorFragment>(screen).requireView()
        waitFor("pass-through reopened on through $chosen") { switch().isChecked && chosen in texts(connection()) }

        tap(switch())
        chooseMenuItem(screen, R.id.action_save)
        // Switching pass-through off removes the pass object entirely.
        waitFor("pass-through off on the router") { !router("pppoe").has("pass") }
        editor = shown<SegmentPPPoEEditorFragment>(reopened(row)).requireView()
        waitFor("pass-through reopened off") { !connection().isShown && !switch().isChecked }
    }

    /** [segment]'s screen opened from the segments list, then the row [row] in it: the screen of class T that it opens. */
    private inline fun <reified T : androidx.fragment.app.Fragment> fromDetails(screen: SegmentActivity, segment: String, row: Int): View {
        tapText(screen, segment)
        tapText(screen, app.getString(row))
        return shown<T>(screen).requireView()
    }

    @Test
    fun igmpIsSavedAndReopened() {
        var screen = openSegments()
        var editor = fromDetails<SegmentIgmpEditorFragment>(screen, "Home network", R.string.fragment_segments_details_igmp)
        val on = { editor.findViewById<View>(R.id.sw_igmp_enabled).findViewById<CompoundButton>(R.id.sw) }
        // reopen reassigns screen and editor, which on() and the later waits read.
        val reopen = { back(); screen = segmentsFromCard(); editor = fromDetails<SegmentIgmpEditorFragment>(screen, "Home network", R.string.fragment_segments_details_igmp) }
        val igmp = { name: String -> router("show/rc/interface")[name].asJsonObject["igmp"]?.asJsonObject }
        // switched on for the home segment, with the ISP connection upstream and version 2
        click(on())
        click(editor.findViewById<View>(R.id.tv_igmp_connection))
        tapInSheet(screen, "ISP")
        click(editor.findViewById<View>(R.id.tv_igmp_protocol))
        tapInSheet(screen, "Version 2")
        chooseMenuItem(screen, R.id.action_save)
        // Bridge0 must be downstream, and the igmp-proxy force must be set to protocol igmp-v2 for
        // Version 2.
        waitFor("IGMP on the router") { igmp("Bridge0")?.get("downstream")?.asBoolean == true && router("show/rc/igmp-proxy")["force"]?.toString() == "{\"protocol\":\"igmp-v2\"}" }
        reopen()
        waitFor("IGMP reopened as saved") { on().isChecked && texts(editor).containsAll(listOf("ISP", "Version 2")) }

        // another upstream connection takes the ISP's place
        click(editor.findViewById<View>(R.id.tv_igmp_connection))
        tapInSheet(screen, "LTE")
        chooseMenuItem(screen, R.id.action_save)
        // LTE's UsbLte0 must be upstream, and PPPoE0's upstream flag must be absent rather than
        // left beside it.
        waitFor("LTE upstream alone") { igmp("UsbLte0")?.get("upstream")?.asBoolean == true && igmp("PPPoE0")?.get("upstream") == null }
        reopen()
        waitFor("LTE reopened") { "LTE" in texts(editor) && "ISP" !in texts(editor) }

        // and switched off
        click(on())
        chooseMenuItem(screen, R.id.action_save)
        // Switching off writes downstream false instead of removing the igmp object.
        waitFor("IGMP off on the router") { igmp("Bridge0")?.get("downstream")?.asBoolean == false }
        reopen()
        // Off also hides llIgmpContainer.
        waitFor("IGMP reopened off") { !on().isChecked && !editor.findViewById<View>(R.id.llIgmpContainer).isShown }
    }

    @Test
    fun igmpWithAnUpstreamNotOfferedIsSaved() {
        // IGMP on for the home segment with the DSL line upstream, which the editor does not offer
        TestKNextApplication.standIns!!.router.console("POST", "/rci/", """{"interface":{"Dsl0":{"igmp":{"upstream":true}},"Bridge0":{"igmp":{"downstream":true}}}}""")
        val screen = openSegments()
        val editor = fromDetails<SegmentIgmpEditorFragment>(screen, "Home network", R.string.fragment_segments_details_igmp)
        waitFor("IGMP read as on") { editor.findViewById<View>(R.id.sw_igmp_enabled).findViewById<CompoundButton>(R.id.sw).isChecked }
        // only the version changed and saved: an offered connection goes upstream with it
        click(editor.findViewById<View>(R.id.tv_igmp_protocol))
        tapInSheet(screen, "Version 2")
        chooseMenuItem(screen, R.id.action_save)
        waitFor("version 2 on the router") { router("show/rc/igmp-proxy")["force"]?.toString() == "{\"protocol\":\"igmp-v2\"}" }
    }

    @Test
    fun igmpChangeLeftByBackAsksToSave() {
        val screen = openSegments()
        val editor = fromDetails<SegmentIgmpEditorFragment>(screen, "Home network", R.string.fragment_segments_details_igmp)
        // A change followed by the back dispatcher must bring up the save settings question in the
        // last window instead of leaving.
        click(editor.findViewById<View>(R.id.sw_igmp_enabled).findViewById<CompoundButton>(R.id.sw))
        screen.onBackPressedDispatcher.onBackPressed()
        waitFor("the save question") { app.getString(R.string.dialog_save_settings) in texts(windows(screen).last()) }
    }

    @Test
    fun mdnsReflectorIsSavedAndReopened() {
        var screen = openSegments()
        var ip = fromDetails<IpEditorFragment>(screen, "Home network", R.string.fragment_segments_details_ip_settings)
        val reflector = { ip.findViewById<View>(R.id.swMdns) }
        val on = { reflector().findViewById<CompoundButton>(R.id.sw).isChecked }
        val reopen = { back(); screen = segmentsFromCard(); ip = fromDetails<IpEditorFragment>(screen, "Home network", R.string.fragment_segments_details_ip_settings) }
        // The address check makes sure the editor has loaded before the switch's state is judged.
        waitFor("the mDNS switch, off") { ip.findViewById<KNEditText>(R.id.etIpAddress).text == "192.168.1.1" && reflector().isShown && !on() }
        click(reflector().findViewById<View>(R.id.sw))
        chooseMenuItem(screen, R.id.action_save)
        // On saves enforce true. The whole reflector JSON is compared.
        waitFor("the reflector on the router") { router("show/rc/mdns/reflector").toString() == "{\"enforce\":true}" }
        reopen()
        waitFor("the mDNS switch reopened on") { reflector().isShown && on() }
        click(reflector().findViewById<View>(R.id.sw))
        chooseMenuItem(screen, R.id.action_save)
        waitFor("the reflector off on the router") { router("show/rc/mdns/reflector").toString() == "{\"disable\":true}" }
        reopen()
        waitFor("the mDNS switch reopened off") { ip.findViewById<KNEditText>(R.id.etIpAddress).text == "192.168.1.1" && reflector().isShown && !on() }
    }

    /** The roaming editor: 802.11r on both bands with its domain and key, and band steering to 5 GHz then by default, each reopened as saved; the list shows band steering. */
    @Test
    fun roamingSettingsAreSavedAndReopened() {
        // band steering needs one network on both bands: the 5 GHz network takes the 2.4 GHz one's name
        var screen = openSegments()
        tapText(screen, "Home network")
        tapText(screen, "Home-5G")
        // The 5 GHz network, listed as Home-5G, is renamed Home.
        type(shown<WiFiEditorFragment>(screen).requireView(), R.id.etSsid, "Home")
        chooseMenuItem(screen, R.id.action_save)
        val config = { name: String -> router("show/rc/interface")[name].asJsonObject }
        waitFor("one name on both bands") { config("WifiMaster1/AccessPoint0")["ssid"]?.asString == "Home" }
        back()
        screen = segmentsFromCard()
        tapText(screen, "Home network")
        tapText(screen, app.getString(R.string.fragment_segments_details_roaming_settings))
        var editor = shown<RoamingEditorFragment>(screen).requireView()
        click(editor.findViewById<View>(R.id.tvFtStatus))
        tapInSheet(screen, "On for both bands")
        // ab goes into etFtDid and is saved as mdid. roam-key goes into etFtDk and is not part of
        // the ft object checked below.
        type(editor, R.id.etFtDid, "ab")
        type(editor, R.id.etFtDk, "roam-key")
        click(editor.findViewById<View>(R.id.tvBandsteeringStatus))
        tapInSheet(screen, "5 GHz")
        chooseMenuItem(screen, R.id.action_save)
        waitFor("802.11r and band steering on the router") {
            // Both access points must carry the same ft object, because the choice covers both
            // bands.
            listOf("WifiMaster0/AccessPoint0", "WifiMaster1/AccessPoint0").all { config(it)["ft"]?.toString() == """{"enable":true,"mdid":"ab"}""" }
                && config("Bridge0")["band-steering"]?.toString() == """{"enabled":true,"preference":{"band":"5"}}"""
        }

        // the list shows band steering on the segment, and its button opens the editor as saved
        back()
        screen = segmentsFromCard()
        // Opens the roaming editor from a list row's btnBandSteering button rather than through
        // the details screen.
        val steering = { s: SegmentActivity -> click(rowView<View>(shown<SegmentsListFragment>(s).requireView().findViewById(R.id.rv_segments), R.id.btnBandSteering)) }
        steering(screen)
        editor = shown<RoamingEditorFragment>(screen).requireView()
        waitFor("the roaming settings read back") {
            texts(editor).containsAll(listOf("On for both bands", "5 GHz")) && editor.findViewById<KNEditText>(R.id.etFtDid).text == "ab" && editor.findViewById<KNEditText>(R.id.etFtDk).text == "roam-key"
        }

        // band steering by default drops the preferred band, and reopens so
        click(editor.findViewById<View>(R.id.tvBandsteeringStatus))
        tapInSheet(screen, "Default")
        chooseMenuItem(screen, R.id.action_save)
        // Default drops the preference, leaving only enabled true.
        waitFor("band steering by default on the router") { config("Bridge0")["band-steering"]?.toString() == """{"enabled":true}""" }
        back()
        screen = segmentsFromCard()
        steering(screen)
        editor = shown<RoamingEditorFragment>(screen).requireView()
        waitFor("band steering by default read back") { "Default" in texts(editor) }
    }

    /** 802.11r on the 2.4 GHz band with its domain and key, typed in the roaming editor, stays through a turn of the phone and is what is saved. */
    @Test
    fun roamingEditsStayThroughARecreate() {
        val screen = openSegments()
        tapText(screen, "Home network")
        tapText(screen, app.getString(R.string.fragment_segments_details_roaming_settings))
        val editor = shown<RoamingEditorFragment>(screen).requireView()
        click(editor.findViewById<View>(R.id.tvFtStatus))
        tapInSheet(screen, "On for 2.4 GHz")
        type(editor, R.id.etFtDid, "cd")
        type(editor, R.id.etFtDk, "roam-key")
        // recreate() replaces the activity, and recreated returns the new one. The wait holds
        // until it differs from screen.
        screen.recreate()
        waitFor("the editor recreated") { recreated(screen) !== screen }
        val again = recreated(screen)
        val turned = shown<RoamingEditorFragment>(again).requireView()
        waitFor("the typed settings kept") { "On for 2.4 GHz" in texts(turned) && turned.findViewById<KNEditText>(R.id.etFtDid).text == "cd" }
        chooseMenuItem(again, R.id.action_save)
        // Only AccessPoint0 of WifiMaster0 gets ft, with mdid cd.
        waitFor("802.11r on the 2.4 GHz band on the router") { router("show/rc/interface")["WifiMaster0/AccessPoint0"].asJsonObject["ft"]?.toString() == """{"enable":true,"mdid":"cd"}""" }
    }

    /** A new segment's 2.4 GHz network takes a spare access point: added and removed, it leaves the home network's name and security as they were. */
    @Test
    fun newSegmentsNetworkLeavesTheHomeNetwork() {
        val screen = openSegments()
        addSegment(screen, "Guests")
        tapText(screen, "Guests")
        tapText(screen, app.getString(R.string.fragment_segments_details_wifi2))
        val editor = shown<WiFiEditorFragment>(screen).requireView()
        // etSsid is shown once the new network's form has loaded.
        waitFor("the new network's settings") { editor.findViewById<View>(R.id.etSsid).isShown }
        type(editor, R.id.etSsid, "Guest-WiFi")
        chooseMenuItem(screen, R.id.action_save)
        val config = { name: String -> router("show/rc/interface")[name].asJsonObject }
        val guests = { router("show/rc/interface").entrySet().first { it.value.asJsonObject["description"]?.asString == "Guests" }.value.asJsonObject["iseg"].asJsonObject["include"].asString }
        // Guests' iseg include must name AccessPoint1 on WifiMaster0, not the home AccessPoint0.
        waitFor("the network in Guests") { guests() == "WifiMaster0/AccessPoint1" && config("WifiMaster0/AccessPoint1")["ssid"]?.asString == "Guest-WiFi" }
        // The home access point's whole config is kept as a string to compare after the removal.
        val home = config("WifiMaster0/AccessPoint0").toString()
        assertTrue(home, "\"ssid\":\"Home\"" in home && "wifi-secret" in home)

        back()
        val again = segmentsFromCard()
        tapText(again, "Guests")
        tapText(again, "Guest-WiFi")
        click(shown<WiFiEditorFragment>(again).requireView().findViewById(R.id.tvDeleteWifi))
        tapInSheet(again, app.getString(R.string.yes))
        // Removing the network empties include.
        waitFor("the network out of Guests") { guests() == "" }
        // Checks that the details screen is back after the delete.
        shown<SegmentDetailsFragment>(again)
        // The home access point's config must be unchanged, field for field.
        assertEquals(home, config("WifiMaster0/AccessPoint0").toString())
        back()
        // the segments list shows the home network by its name, secured
        val listed = viewWithText(shown<SegmentsListFragment>(segmentsFromCard()).requireView(), "Home")!!
        // The row holding Home must not show the unsecured word among its shown texts.
        assertFalse(app.getString(R.string.item_segment_access_point_tvWifiUnsecured) in shownTexts(listed.parent as View))
    }
}

/** The 2.4 GHz radio's channel and width, and the 5 GHz radio's beamforming and MU-MIMO, saved and read back in its editor. */
@RunWith(RobolectricTestRunner::class)
class WifiRadioScreenTest {
    @get:Rule
    val signedIn = TestKNextApplication.SignedInToCloud()

    @Test
    fun radioChannelAndWidthAreSavedAndReadBack() {
        val screen = openSegments()
        val rows = shown<SegmentsListFragment>(screen).requireView().findViewById<RecyclerView>(R.id.rv_segments)
        // rowView finds the wifi2 view in the list's rows, and clicking it opens
        // WiFiGeneralEditorFragment.
        click(rowView<View>(rows, R.id.wifi2))
        var editor = shown<WiFiGeneralEditorFragment>(screen).requireView()
        // svContent turns visible once the radio's settings are in.
        waitFor("the radio's settings") { editor.findViewById<View>(R.id.svContent).visibility == View.VISIBLE }
        click(editor.findViewById<View>(R.id.channelNumber))
        tapInSheet(screen, "11")
        click(editor.findViewById<View>(R.id.channelWidth))
        tapInSheet(screen, "20 MHz")
        chooseMenuItem(screen, R.id.action_save)
        // The channel object is checked as a string containing 11 and "20".
        waitFor("the channel on the router") { router("show/rc/interface")["WifiMaster0"].asJsonObject["channel"].toString().let { "11" in it && "\"20\"" in it } }

        // the user leaves the segments and opens the radio's settings again: they are read back from the router
        waitFor("the save confirmed") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.global_msg_savedSuccessfully) }
        back()
        val again = segmentsFromCard()
        click(rowView<View>(shown<SegmentsListFragment>(again).requireView().findViewById(R.id.rv_segments), R.id.wifi2))
        editor = shown<WiFiGeneralEditorFragment>(again).requireView()
        waitFor("the saved channel read back") { texts(editor).containsAll(listOf("11", "20 MHz")) }

        // the router's 5 GHz radio opens with its own settings
        back()
        val five = segmentsFromCard()
        click(rowView<View>(shown<SegmentsListFragment>(five).requireView().findViewById(R.id.rv_segments), R.id.wifi5))
        editor = shown<WiFiGeneralEditorFragment>(five).requireView()
        // 80 MHz among the texts shows the 5 GHz radio's own settings are loaded.
        waitFor("the 5 GHz radio's settings") { editor.findViewById<View>(R.id.svContent).visibility == View.VISIBLE && "80 MHz" in texts(editor) }

        // its beamforming and MU-MIMO switched on, saved and read back on
        toggle(editor, R.id.swBeamforming)
        toggle(editor, R.id.swDlMumimo)
        chooseMenuItem(five, R.id.action_save)
        // Both switches land in one explicit beamforming object.
        waitFor("beamforming and MU-MIMO on the router") { router("show/rc/interface")["WifiMaster1"].asJsonObject["beamforming"]?.toString() == """{"explicit":{"enabled":true,"mu-mimo":true}}""" }
        back()
        val switches = segmentsFromCard()
        click(rowView<View>(shown<SegmentsListFragment>(switches).requireView().findViewById(R.id.rv_segments), R.id.wifi5))
        editor = shown<WiFiGeneralEditorFragment>(switches).requireView()
        // Both switches must be shown, with KNSwitch's checked property true.
        waitFor("beamforming and MU-MIMO read back on") { listOf(R.id.swBeamforming, R.id.swDlMumimo).all { editor.findViewById<KNSwitch>(it).run { isShown && checked } } }
    }
}

/** The home segment's access point: its name, password and WPS saved, a too-short password refused; a WPS session run and stopped; WPA3, then WPA3-Enterprise 192-bit and plain WPA3-Enterprise, saved. */
@RunWith(RobolectricTestRunner::class)
class AccessPointScreenTest {
    @get:Rule
    val signedIn = TestKNextApplication.SignedInToCloud()

    @Test
    fun accessPointNameAndPasswordAreSaved() {
        val screen = openSegments()
        tapText(screen, "Home network")
        shown<SegmentDetailsFragment>(screen)
        tapText(screen, "Home")
        val editor = shown<WiFiEditorFragment>(screen).requireView()
        waitFor("the access point's name") { editor.findViewById<KNEditText>(R.id.etSsid).text == "Home" }
        type(editor, R.id.etSsid, "Attic")
        // short is under the eight-character minimum of a WPA2 passphrase, so the length error
        // must sit on etPsw's nextTextInputLayout.
        type(editor, R.id.etPsw, "short")
        chooseMenuItem(screen, R.id.action_save)
        val password = editor.findViewById<View>(R.id.etPsw).findViewById<TextInputLayout>(R.id.nextTextInputLayout)
        assertEquals(app.getString(R.string.activity_segments_editor_error_wifi_pswPsk_len), password.error?.toString())
        // a WPA2-PSK access point shows no RADIUS server fields
        assertFalse(editor.findViewById<View>(R.id.etRadiusServer).isShown || editor.findViewById<View>(R.id.et_radius_secret).isShown)

        type(editor, R.id.etPsw, "attic-secret")
        // Clicking the WPS switch turns WPS on, as the enabled check below reads.
        click(editor.findViewById<View>(R.id.swAllowWps).findViewById<View>(R.id.sw))
        chooseMenuItem(screen, R.id.action_save)
        waitFor("the access point on the router") {
            // The password is checked as a substring of the authentication JSON.
            router("show/rc/interface")["WifiMaster0/AccessPoint0"].asJsonObject.let { it["ssid"]?.asString == "Attic" && "attic-secret" in it["authentication"].toString() }
        }
        assertEquals(true, router("show/rc/interface")["WifiMaster0/AccessPoint0"].asJsonObject["wps"].asJsonObject["enabled"].asBoolean)
        // the segment lists its access point by the name it now has
        back()
        val again = segmentsFromCard()
        tapText(again, "Home network")
        waitFor("the access point's new name listed") { "Attic" in texts(shown<SegmentDetailsFragment>(again).requireView()) }

        // Start WPS leaves WPS allowed on the access point
        tapText(again, "Attic")
        val reopened = shown<WiFiEditorFragment>(again).requireView()
        val run = reopened.findViewById<View>(R.id.btnRunWps)
        val stop = reopened.findViewById<View>(R.id.btnStopWps)
        waitFor("Start WPS offered") { run.isShown }
        // Before a session, only the start button shows. Starting must keep wps enabled on the
        // router.
        assertFalse("Stop WPS before a session", stop.isShown)
        tap(run.findViewById(R.id.button))
        waitFor("WPS started") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.activity_segments_segment_wifi_editor_wps_run) }
        assertEquals(true, router("show/rc/interface")["WifiMaster0/AccessPoint0"].asJsonObject["wps"].asJsonObject["enabled"].asBoolean)

        // the session counts down on the screen and ends by itself; Stop WPS ends the next one early
        val timeLeft = { shownTexts(reopened.findViewById(R.id.pbWpsTimeLeft)).firstOrNull() }
        waitFor("the session's time left") { timeLeft() != null && stop.isShown && !run.isShown }
        val first = timeLeft()!!
        // A later reading that compares below the first shows the countdown has moved.
        waitFor("the time left counting down") { timeLeft().let { it != null && it < first } }
        waitFor("the session ended") { run.isShown && !stop.isShown && timeLeft() == null }
        tap(run.findViewById(R.id.button))
        waitFor("a new session") { stop.isShown }
        tap(stop.findViewById(R.id.button))
        waitFor("WPS stopped") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.activity_segments_segment_wifi_editor_wps_stop) }
        // After stop, the router's WPS status for the access point reads enabled.
        assertEquals("enabled", router("show/interface/wps/status/wps?name=WifiMaster0/AccessPoint0")["status"].asString)
        waitFor("Start WPS offered again") { run.isShown && !stop.isShown }

        // WPA3 chosen for the access point is saved and read back
        val wpa3 = app.getString(R.string.security_wpa3)
        click(reopened.findViewById<View>(R.id.tvSecurityType))
        tapInSheet(again, wpa3)
        chooseMenuItem(again, R.id.action_save)
        // WPA3 saves encryption with only enable and wpa3 set to true.
        waitFor("WPA3 on the router") { router("show/rc/interface")["WifiMaster0/AccessPoint0"].asJsonObject["encryption"].toString() == """{"enable":true,"wpa3":true}""" }
        back()
        val third = segmentsFromCard()
        tapText(third, "Home network")
        tapText(third, "Attic")
        waitFor("WPA3 read back") { wpa3 in texts(shown<WiFiEditorFragment>(third).requireView()) }

        // WPA3-Enterprise 192-bit, with its RADIUS server, then WPA3-Enterprise: each read back as saved
        var current = third
        var enterprise = shown<WiFiEditorFragment>(current).requireView()
        for (security in listOf(R.string.security_wpa3_192_eap, R.string.security_wpa3_eap).map { app.getString(it) }) {
            click(enterprise.findViewById<View>(R.id.tvSecurityType))
            // the Enterprise choices stand last: the list is scrolled up to them
            waitFor("the security choices") { windows(current).size > 1 }
            // Drags the sheet's list by -600 before tapInSheet looks for the Enterprise item.
            drag(windows(current).last().findViewById<RecyclerView>(R.id.recyclerView), -600f)
            tapInSheet(current, security)
            // The RADIUS fields are filled only when etRadiusServer is empty, so the second round
            // keeps the first round's server.
            if (enterprise.findViewById<KNEditText>(R.id.etRadiusServer).text.isEmpty()) {
                type(enterprise, R.id.etRadiusServer, "192.168.1.5")
                type(enterprise, R.id.etRadiusPort, "1812")
                type(enterprise, R.id.et_radius_secret, "radius-secret")
            }
            chooseMenuItem(current, R.id.action_save)
            // suite-b in the encryption JSON must match whether this round is the 192-bit choice:
            // present for it, absent for plain WPA3-Enterprise.
            waitFor("$security on the router") { "suite-b" in router("show/rc/interface")["WifiMaster0/AccessPoint0"].asJsonObject["encryption"].toString() == (security == app.getString(R.string.security_wpa3_192_eap)) }
            back()
            current = segmentsFromCard()
            tapText(current, "Home network")
            tapText(current, "Attic")
            enterprise = shown<WiFiEditorFragment>(current).requireView()
            waitFor("$security read back") { security in texts(enterprise) }
        }
    }
}
