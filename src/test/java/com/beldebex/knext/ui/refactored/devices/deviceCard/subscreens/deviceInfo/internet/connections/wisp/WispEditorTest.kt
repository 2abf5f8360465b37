package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp

import android.Manifest
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.chooseMenuItem
import com.beldebex.knext.TestKNextApplication.Companion.interfaceConfiguration
import com.beldebex.knext.TestKNextApplication.Companion.shownTexts
import com.beldebex.knext.TestKNextApplication.Companion.tap
import com.beldebex.knext.TestKNextApplication.Companion.tapText
import com.beldebex.knext.TestKNextApplication.Companion.waitFor
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp.scanner.VerticalScannerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The Wi-Fi station listed among the internet connections: the network picked from the router's site survey,
 * its password saved through Save on the bar and read back on the router, and the QR scanner opened once the camera is allowed;
 * the saved client opened again with its values, and a WPS session started and stopped on it.
 */
@RunWith(RobolectricTestRunner::class)
class WispEditorTest {
    @get:Rule
    val signedIn = TestKNextApplication.SignedInToCloud()

    @Test
    fun surveyedNetworkIsSavedAndScannerOpens() {
        val station = KNextApplication.instance.getString(R.string.interface_type_helper_wispEmptyDescription)
        val editor = TestKNextApplication.connectionEditor<WispEditorActivity>(station)
        // no WPS session yet: neither Stop WPS nor its time left shows
        assertNull(TestKNextApplication.buttonWith(editor.window.decorView, editor.getString(R.string.activity_segments_wifi_editor_stopWps)))
        assertFalse(editor.binding.pbWpsTimeLeft.isShown)
        TestKNextApplication.toggle(editor.window.decorView, R.id.swIsActive)
        TestKNextApplication.tap(editor.binding.btnBrowseNetwork)
        tapText(editor, "Neighbour")
        TestKNextApplication.type(editor.binding.etPassword, "neighbour-secret")
        // the security row's help shows its icon with its word
        TestKNextApplication.assertWorded(editor.binding.knavSecurityType.findViewById(R.id.ivIconEnd), editor.getString(R.string.button_explain))
        chooseMenuItem(editor, R.id.action_save)
        waitFor("the saved network") { interfaceConfiguration("WifiMaster0/WifiStation0")["ssid"]?.asString == "Neighbour" }
        assertEquals("neighbour-secret", interfaceConfiguration("WifiMaster0/WifiStation0").getAsJsonObject("authentication").getAsJsonObject("wpa-psk")["psk"].asString)

        shadowOf(editor.application).grantPermissions(Manifest.permission.CAMERA)
        TestKNextApplication.tap(editor.binding.btnQrCodeScan)
        val scanning = TestKNextApplication.started("the QR scanner") { it.component?.className == VerticalScannerActivity::class.java.name }
        Robolectric.buildActivity(VerticalScannerActivity::class.java, scanning).setup().pause().stop().destroy()

        // the saved client opens again with its network and channel; Start WPS runs a session with its time left, Stop WPS ends it
        TestKNextApplication.back()
        val saved = TestKNextApplication.connectionEditor<WispEditorActivity>("Neighbour")
        waitFor("the saved client's values") { saved.binding.etSsid.text == "Neighbour" && "1" in shownTexts(saved.binding.llChannelNumber) }
        assertFalse(saved.isFinishing)
        tap(TestKNextApplication.buttonWith(saved.window.decorView, saved.getString(R.string.activity_segments_wifi_editor_runWps))!!)
        val stop = { TestKNextApplication.buttonWith(saved.window.decorView, saved.getString(R.string.activity_segments_wifi_editor_stopWps)) }
        waitFor("the WPS session's time left") { stop() != null && saved.binding.pbWpsTimeLeft.isShown }
        tap(stop()!!)
        waitFor("the WPS session ended") { stop() == null && !saved.binding.pbWpsTimeLeft.isShown }
        assertEquals("enabled", TestKNextApplication.router("show/interface/wps/status/wps?name=WifiMaster0/WifiStation0")["status"].asString)
    }

    @Test
    fun wepSecurityIsOfferedAndSaved() {
        val station = KNextApplication.instance.getString(R.string.interface_type_helper_wispEmptyDescription)
        val editor = TestKNextApplication.connectionEditor<WispEditorActivity>(station)
        TestKNextApplication.type(editor.binding.etSsid, "OldCafe")
        tap(editor.binding.knavSecurityType)
        tapText(editor, editor.getString(R.string.security_wep))
        TestKNextApplication.type(editor.binding.piKey1, "abcde")
        chooseMenuItem(editor, R.id.action_save)
        waitFor("the saved WEP key") {
            interfaceConfiguration("WifiMaster0/WifiStation0").getAsJsonObject("encryption")?.getAsJsonArray("key")?.firstOrNull()?.asJsonObject?.get("hex")?.asString == "abcde"
        }
    }
}
