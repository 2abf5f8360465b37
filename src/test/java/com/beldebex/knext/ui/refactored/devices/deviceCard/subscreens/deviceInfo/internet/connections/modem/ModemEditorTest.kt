package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem

import com.beldebex.knext.R
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.interfaceConfiguration
import com.beldebex.knext.TestKNextApplication.Companion.texts
import com.beldebex.knext.TestKNextApplication.Companion.waitFor
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The USB LTE modem (F5) listed among the internet connections, its editor showing the modem's bands, and an APN saved to the router. */
@RunWith(RobolectricTestRunner::class)
class ModemEditorTest {
    @get:Rule
    val signedIn = TestKNextApplication.SignedInToCloud()

    @Test
    fun modemIsListedAndItsApnSaved() {
        val editor = TestKNextApplication.connectionEditor<ModemEditorActivity>("LTE")
        waitFor("the bands") { editor.getString(R.string.activity_modem_editor_band, 7) in texts(editor.window.decorView) }
        TestKNextApplication.click(editor.binding.swPresetApn.findViewById<android.view.View>(R.id.sw))
        TestKNextApplication.type(editor.binding.etApn, "apn.example.test")
        shadowOf(editor).clickMenuItem(R.id.action_save)
        waitFor("the saved APN") { interfaceConfiguration("UsbLte0").getAsJsonObject("usb")?.get("apn")?.asString == "apn.example.test" }
    }
}
