/*
 * Opens the LTE modem's editor and goes through what it shows from the router: LTE bands, the
 * signal-level sheet, the text messages screen and the operator scan. Messages are deleted one by
 * one and then all at once, and each deletion is checked in the router's show/sms data before the
 * list is read. The editor is then saved with a preset APN, roaming and band 7 changed, and
 * reopened to prove the values came back as saved. The editor activity stays open underneath the
 * messages screen and the sheets, so its binding is reused after each back.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem

import androidx.core.view.children
import com.beldebex.knext.R
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.chooseMenuItem
import com.beldebex.knext.TestKNextApplication.Companion.tap
import com.beldebex.knext.TestKNextApplication.Companion.tapInSheet
import com.beldebex.knext.TestKNextApplication.Companion.texts
import com.beldebex.knext.TestKNextApplication.Companion.waitFor
import com.beldebex.knext.ui.designItems.KNSwitch
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.ConnectionsActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan.AirScanFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.signalInformation.SignalInformationBottomSheetFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The USB LTE modem listed among the internet connections, its editor showing the modem's bands, signal levels,
 * text messages and the operators in range, and an APN, roaming and a band saved to the router reopening as saved.
 */
@RunWith(RobolectricTestRunner::class)
class ModemEditorTest {
    @get:Rule
    val signedIn = TestKNextApplication.SignedInToCloud()

    @Test
    fun modemIsListedAndItsApnSaved() {
        val editor = TestKNextApplication.connectionEditor<ModemEditorActivity>("LTE")
        // Band 7's label appearing means the bands have loaded, and the band7 helper needs them.
        waitFor("the bands") { editor.getString(R.string.activity_modem_editor_band, 7) in texts(editor.window.decorView) }
        // The signal and message buttons are waited for until shown, since the taps that follow
        // need them.
        waitFor("the plugged modem's signal levels offered") { editor.binding.btnSignalLevels.isShown && editor.binding.btnSms.isShown }
        tap(editor.binding.btnSignalLevels)
        // The sheet's view can be absent while it is still being added, so the lookup is null-safe
        // and compared with true.
        waitFor("its signal levels") { TestKNextApplication.fragment<SignalInformationBottomSheetFragment>(editor)?.view?.let { sheet -> texts(sheet).any { "-70" in it } } == true }
        tap(editor.binding.btnSms)
        val messages = TestKNextApplication.next<ConnectionsActivity>()
        waitFor("its text messages") { "Welcome to Test Mobile" in texts(messages.window.decorView) }
        // one message deleted by its delete icon, then the rest by "Delete all" on the bar, each after its sheet
        TestKNextApplication.tapEndIcon(messages, "Welcome to Test Mobile")
        tapInSheet(messages, messages.getString(R.string.yes))
        // Only the message keyed "nv-1" may remain on the router after one is deleted.
        waitFor("the message deleted on the router") { smsOnRouter().keySet() == setOf("nv-1") }
        waitFor("the list without it") { texts(messages.window.decorView).let { "Welcome to Test Mobile" !in it && "Your balance is 10.00" in it } }
        // The first shown toolbar that has the delete item must have it titled "Delete all".
        assertEquals("Delete all", TestKNextApplication.shownViews(messages.window.decorView).filterIsInstance<androidx.appcompat.widget.Toolbar>().firstNotNullOf { it.menu.findItem(R.id.iDelete) }.title.toString())
        chooseMenuItem(messages, R.id.iDelete)
        tapInSheet(messages, messages.getString(R.string.yes))
        // The second sheet's "yes" must empty the router's messages entirely.
        waitFor("no messages on the router") { smsOnRouter().size() == 0 }
        waitFor("the list cleared") { "Your balance is 10.00" !in texts(messages.window.decorView) }
        // Leaves the messages screen for the modem editor underneath.
        TestKNextApplication.back()
        tap(editor.binding.btnScanAir)
        // The scan fragment is looked up anew on each call, since its view appears only after the
        // tap.
        val scan = { TestKNextApplication.fragment<AirScanFragment>(editor)?.view }
        waitFor("the scan offered") { scan()?.findViewById<android.view.View>(R.id.btnConfirm) != null }
        tap(scan()!!.findViewById(R.id.btnConfirm))
        waitFor("the operators in range") { "Other Mobile" in texts(scan()!!) }
        // the scan stamped with the router's time now, in its zone
        val zone = java.time.ZoneId.of(TestKNextApplication.router("show/clock/date")["tz"].asJsonObject["locality"].asString)
        // The scan result must carry today's date as dd.MM.yyyy in the router's time zone, which
        // is read from show/clock/date, not the device's zone.
        assertTrue(texts(scan()!!).any { java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy").format(java.time.ZonedDateTime.now(zone)) in it })
        tap(editor.binding.swPresetApn.findViewById<android.view.View>(R.id.sw))
        TestKNextApplication.type(editor.binding.etApn, "apn.example.test")
        tap(editor.binding.swRoaming.findViewById<android.view.View>(R.id.sw))
        // Band 7 is switched off from its shown state, and on reopening it must read unchecked.
        tap(band7(editor)!!.findViewById<android.view.View>(R.id.sw))
        chooseMenuItem(editor, R.id.action_save)
        waitFor("the APN saved") { ShadowToast.getTextOfLatestToast() == editor.getString(R.string.global_msg_savedSuccessfully) }
        TestKNextApplication.back()
        // The editor is opened afresh, so its fields come from the router and not from the old
        // screen.
        val again = TestKNextApplication.connectionEditor<ModemEditorActivity>("LTE")
        waitFor("the saved APN, roaming and band 7 off shown") {
            "apn.example.test" in texts(again.binding.etApn) && again.binding.swRoaming.isChecked && band7(again)?.isChecked == false
        }
        // The latest toast still being the save message shows no error toast followed while
        // reopening.
        assertEquals("no error toast", again.getString(R.string.global_msg_savedSuccessfully), ShadowToast.getTextOfLatestToast())
    }

    /** The editor's switch of band 7, once the bands are shown. */
    private fun band7(editor: ModemEditorActivity) =
        editor.binding.llBandLteFdd.children.filterIsInstance<KNSwitch>().firstOrNull { editor.getString(R.string.activity_modem_editor_band, 7) in texts(it) }

    /** The modem's messages the router holds. */
    private fun smsOnRouter() = TestKNextApplication.router("show/sms")["UsbLte0"].asJsonObject["messages"].asJsonObject
}
