package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.R
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.back
import com.beldebex.knext.TestKNextApplication.Companion.chooseMenuItem
import com.beldebex.knext.TestKNextApplication.Companion.click
import com.beldebex.knext.TestKNextApplication.Companion.next
import com.beldebex.knext.TestKNextApplication.Companion.openDashboard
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
import com.beldebex.knext.TestKNextApplication.Companion.type
import com.beldebex.knext.TestKNextApplication.Companion.viewWithText
import com.beldebex.knext.TestKNextApplication.Companion.waitFor
import com.beldebex.knext.TestKNextApplication.Companion.windows
import com.beldebex.knext.ui.designItems.KNEditText
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ip.router.IpEditorFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.SegmentPortsEditorFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.segmentdetails.SegmentDetailsFragment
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

private val app get() = RuntimeEnvironment.getApplication()

/**
 * The segments list as the router card's "My network" tile opens it (G1-G3), once it shows the home segment by its
 * description. Each job is its own class: the rule does not close openDashboard's activity, and a second test of the
 * same class then can't sign in.
 */
private fun openSegments(): SegmentActivity {
    openDashboard()
    return segmentsFromCard()
}

private fun segmentsFromCard(): SegmentActivity {
    val card = routerCard()
    tapText(card, card.getString(R.string.activity_device_card_item_my_network))
    val screen = next<SegmentActivity>()
    val list = shown<SegmentsListFragment>(screen)
    waitFor("the home segment") { "Home network" in texts(list.requireView()) }
    return screen
}

/** G1: an access point's Wi-Fi switched off and on from the list, home segments created (an empty name refused with the app's message), renamed and deleted, the home segment's address and mask saved, and a LAN port moved into another segment, back into the home segment and tagged there, on the router. */
@RunWith(RobolectricTestRunner::class)
class SegmentsScreenTest {
    @get:Rule
    val signedIn = TestKNextApplication.SignedInToCloud()

    private fun addSegment(screen: SegmentActivity, name: String) {
        chooseMenuItem(screen, R.id.action_add)
        waitFor("the name sheet") { windows(screen).size > 1 }
        type(windows(screen).last(), name)
        tapInSheet(screen, app.getString(R.string.add))
    }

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
        assertTrue("the switch whole in its row, its word whole", switch.top >= 0 && switch.bottom <= row.height && word.width >= word.paint.measureText(word.text.toString()))
        val wifiUp = { router("show/rc/interface")["WifiMaster0/AccessPoint0"].asJsonObject["up"]?.asBoolean == true }
        tap(rows, word.text.toString())
        waitFor("the access point off on the router") { !wifiUp() }
        tap(rows, word.text.toString())
        waitFor("the access point on again") { wifiUp() }
        addSegment(screen, "")
        assertEquals(app.getString(R.string.activity_error_text, app.getString(R.string.fragment_segments_create_name_empty_error)), ShadowToast.getTextOfLatestToast())
        addSegment(screen, "Guests")
        waitFor("Guests listed") { "Guests" in texts(shown<SegmentsListFragment>(screen).requireView()) }
        addSegment(screen, "Office")
        waitFor("Office listed") { "Office" in texts(shown<SegmentsListFragment>(screen).requireView()) }
        assertEquals(listOf("Home network", "Guests", "Office"), segments())

        tapText(screen, "Guests")
        val details = shown<SegmentDetailsFragment>(screen)
        click(rowView<View>(details.requireView().findViewById(R.id.rvSegmentData), R.id.ivRight))
        waitFor("the rename sheet") { windows(screen).size > 1 }
        type(windows(screen).last(), "Visitors")
        tapInSheet(screen, app.getString(R.string.action_save_data))
        waitFor("the new name on the router") { segments() == listOf("Home network", "Visitors", "Office") }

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
        tapInSheet(screen, "255.255.254.0")
        chooseMenuItem(screen, R.id.action_save)
        waitFor("the address and mask on the router") {
            router("show/rc/interface")["Bridge0"].asJsonObject["ip"].asJsonObject["address"].asJsonObject.let { it["address"]?.asString == "192.168.1.2" && it["mask"]?.asString == "255.255.254.0" }
        }

        // the router's ports listed in words by segment; LAN port 4 moved from the home segment into Office through its include type dialog
        val included = app.getString(R.string.fragment_segment_ports_editor_includeType_included)
        back()
        val again = segmentsFromCard()
        val ports = portsOf(again, "Office")
        assertTrue(texts(ports).toString(), texts(ports).containsAll(listOf("0", app.getString(R.string.activity_manual_settings_ethernet_change_port_dialog_type_provider), "4", app.getString(R.string.fragment_segment_ports_editor_includeType_includedWithVlan))))
        tap(ports, "4")
        tapInSheet(again, included)
        tapInSheet(again, app.getString(R.string.action_save_data))
        chooseMenuItem(again, R.id.action_save)
        tapInSheet(again, app.getString(R.string.yes))
        val iseg = { name: String -> router("show/rc/interface").entrySet().first { it.value.asJsonObject["description"]?.asString == name }.value.asJsonObject["iseg"].asJsonObject }
        waitFor("port 4 in Office alone on the router") { iseg("Home network")["port"].asString == "1,2,3" && iseg("Office").let { "4" in it["port"].asString.split(",") && "4" !in it["vlan-port"].asString.split(",") } }
        back()
        assertTrue(shownTexts(rowWith(portsOf(segmentsFromCard(), "Office"), "4")!!).contains(included))

        // and back into the home segment through the home block's dialog, whose VLAN field is hidden there
        setPort4("Home network", included)
        waitFor("port 4 back in the home segment alone") { "4" in iseg("Home network")["port"].asString.split(",") && "4" !in iseg("Office")["port"].asString.split(",") }
        back()
        assertTrue(shownTexts(rowWith(portsOf(segmentsFromCard(), "Home network"), "4")!!).contains(included))

        // then set in the home segment with VLAN, its VLAN fixed at 1: tagged there on the router and read back so
        val withVlan = app.getString(R.string.fragment_segment_ports_editor_includeType_includedWithVlan)
        setPort4("Home network", withVlan)
        waitFor("port 4 tagged in the home segment") { iseg("Home network").let { "4" in it["vlan-port"].asString.split(",") && it["vlan"].asString == "1" } }
        back()
        assertTrue(shownTexts(rowWith(portsOf(segmentsFromCard(), "Home network"), "4")!!).contains(withVlan))
    }

    /** Back to the segments list, then port 4 set to [type] in [segment]'s block of the Ports screen through its include type dialog, and saved. */
    private fun setPort4(segment: String, type: String) {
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
        val list = shown<SegmentPortsEditorFragment>(screen).requireView().findViewById<RecyclerView>(R.id.rvPorts)
        var block: View? = null
        waitFor("$segment's ports") {
            block = (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
                list.scrollToPosition(position)
                ShadowLooper.idleMainLooper()
                list.layoutManager!!.findViewByPosition(position)?.takeIf { texts(it).run { size > 1 && first().startsWith(segment) } }
            }
            block != null
        }
        return block!!
    }

    /** A new segment's 2.4 GHz network takes a spare access point: added and removed, it leaves the home network's name and security as they were. */
    @Test
    fun newSegmentsNetworkLeavesTheHomeNetwork() {
        val screen = openSegments()
        addSegment(screen, "Guests")
        tapText(screen, "Guests")
        tapText(screen, app.getString(R.string.fragment_segments_details_wifi2))
        val editor = shown<WiFiEditorFragment>(screen).requireView()
        waitFor("the new network's settings") { editor.findViewById<View>(R.id.etSsid).isShown }
        type(editor, R.id.etSsid, "Guest-WiFi")
        chooseMenuItem(screen, R.id.action_save)
        val config = { name: String -> router("show/rc/interface")[name].asJsonObject }
        val guests = { router("show/rc/interface").entrySet().first { it.value.asJsonObject["description"]?.asString == "Guests" }.value.asJsonObject["iseg"].asJsonObject["include"].asString }
        waitFor("the network in Guests") { guests() == "WifiMaster0/AccessPoint1" && config("WifiMaster0/AccessPoint1")["ssid"]?.asString == "Guest-WiFi" }
        val home = config("WifiMaster0/AccessPoint0").toString()
        assertTrue(home, "\"ssid\":\"Home\"" in home && "wifi-secret" in home)

        back()
        val again = segmentsFromCard()
        tapText(again, "Guests")
        tapText(again, "Guest-WiFi")
        click(shown<WiFiEditorFragment>(again).requireView().findViewById(R.id.tvDeleteWifi))
        tapInSheet(again, app.getString(R.string.yes))
        waitFor("the network out of Guests") { guests() == "" }
        shown<SegmentDetailsFragment>(again)
        assertEquals(home, config("WifiMaster0/AccessPoint0").toString())
        back()
        // the segments list shows the home network by its name, secured
        val listed = viewWithText(shown<SegmentsListFragment>(segmentsFromCard()).requireView(), "Home")!!
        assertFalse(app.getString(R.string.item_segment_access_point_tvWifiUnsecured) in shownTexts(listed.parent as View))
    }
}

/** G2: the 2.4 GHz radio's channel and width saved and read back in its editor. */
@RunWith(RobolectricTestRunner::class)
class WifiRadioScreenTest {
    @get:Rule
    val signedIn = TestKNextApplication.SignedInToCloud()

    @Test
    fun radioChannelAndWidthAreSavedAndReadBack() {
        val screen = openSegments()
        val rows = shown<SegmentsListFragment>(screen).requireView().findViewById<RecyclerView>(R.id.rv_segments)
        click(rowView<View>(rows, R.id.wifi2))
        var editor = shown<WiFiGeneralEditorFragment>(screen).requireView()
        waitFor("the radio's settings") { editor.findViewById<View>(R.id.svContent).visibility == View.VISIBLE }
        click(editor.findViewById<View>(R.id.channelNumber))
        tapInSheet(screen, "11")
        click(editor.findViewById<View>(R.id.channelWidth))
        tapInSheet(screen, "20 MHz")
        chooseMenuItem(screen, R.id.action_save)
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
        waitFor("the 5 GHz radio's settings") { editor.findViewById<View>(R.id.svContent).visibility == View.VISIBLE && "80 MHz" in texts(editor) }
    }
}

/** G3: the home segment's access point: its name, password and WPS saved, a too-short password refused; a WPS session run and stopped. */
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
        type(editor, R.id.etPsw, "short")
        chooseMenuItem(screen, R.id.action_save)
        val password = editor.findViewById<View>(R.id.etPsw).findViewById<TextInputLayout>(R.id.nextTextInputLayout)
        assertEquals(app.getString(R.string.activity_segments_editor_error_wifi_pswPsk_len), password.error?.toString())
        // a WPA2-PSK access point shows no RADIUS server fields
        assertFalse(editor.findViewById<View>(R.id.etRadiusServer).isShown || editor.findViewById<View>(R.id.et_radius_secret).isShown)

        type(editor, R.id.etPsw, "attic-secret")
        click(editor.findViewById<View>(R.id.swAllowWps).findViewById<View>(R.id.sw))
        chooseMenuItem(screen, R.id.action_save)
        waitFor("the access point on the router") {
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
        assertFalse("Stop WPS before a session", stop.isShown)
        tap(run.findViewById(R.id.button))
        waitFor("WPS started") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.activity_segments_segment_wifi_editor_wps_run) }
        assertEquals(true, router("show/rc/interface")["WifiMaster0/AccessPoint0"].asJsonObject["wps"].asJsonObject["enabled"].asBoolean)

        // the session counts down on the screen and ends by itself; Stop WPS ends the next one early
        val timeLeft = { shownTexts(reopened.findViewById(R.id.pbWpsTimeLeft)).firstOrNull() }
        waitFor("the session's time left") { timeLeft() != null && stop.isShown && !run.isShown }
        val first = timeLeft()!!
        waitFor("the time left counting down") { timeLeft().let { it != null && it < first } }
        waitFor("the session ended") { run.isShown && !stop.isShown && timeLeft() == null }
        tap(run.findViewById(R.id.button))
        waitFor("a new session") { stop.isShown }
        tap(stop.findViewById(R.id.button))
        waitFor("WPS stopped") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.activity_segments_segment_wifi_editor_wps_stop) }
        assertEquals("enabled", router("show/interface/wps/status/wps?name=WifiMaster0/AccessPoint0")["status"].asString)
        waitFor("Start WPS offered again") { run.isShown && !stop.isShown }
    }
}
