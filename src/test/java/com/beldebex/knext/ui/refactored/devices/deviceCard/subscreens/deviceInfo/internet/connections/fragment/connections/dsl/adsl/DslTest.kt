package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

import android.view.View
import android.widget.CompoundButton
import com.beldebex.knext.R
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.ui.designItems.KNEditText
import com.beldebex.knext.ui.designItems.KNSwitch
import com.beldebex.knext.TestKNextApplication.Companion.interfaceConfiguration
import com.beldebex.knext.TestKNextApplication.Companion.next
import com.beldebex.knext.TestKNextApplication.Companion.shown
import com.beldebex.knext.TestKNextApplication.Companion.tap
import com.beldebex.knext.TestKNextApplication.Companion.tapText
import com.beldebex.knext.TestKNextApplication.Companion.texts
import com.beldebex.knext.TestKNextApplication.Companion.type
import com.beldebex.knext.TestKNextApplication.Companion.viewWithText
import com.beldebex.knext.TestKNextApplication.Companion.waitFor
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.diagnostics.DslDiagnosticsActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.ConnectionsActivity
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.DslInetFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.beldebex.knext.TestKNextApplication.Companion.chooseMenuItem
import org.robolectric.shadows.ShadowLooper

/**
 * The DSL line opened from the internet connections, its row and editor showing it on as it is: its internet PVC
 * read from the router, a new name saved to it with the line kept up, and the line's diagnostics (modem, line state,
 * speeds) opened from the screen; opened again, it saves again, the line switched off and then on.
 */
@RunWith(RobolectricTestRunner::class)
class DslTest {
    @get:Rule
    val signedIn = TestKNextApplication.SignedInToCloud()

    @Test
    fun lineIsReadSavedAndDiagnosed() {
        val list = TestKNextApplication.internetConnections()
        waitFor("the DSL row on") { (viewWithText(list, "DSL").parent as View).findViewById<CompoundButton>(R.id.swIsActive).isChecked }
        tapText(list, "DSL")
        val dsl = next<ConnectionsActivity>()
        val name = dsl.findViewById<View>(R.id.etConnectionName)
        waitFor("the internet PVC, the line on") { "35" in texts(dsl.window.decorView) && enabled(dsl).checked }
        type(name, "Line")
        chooseMenuItem(dsl, R.id.action_save)
        waitFor("the saved name") { interfaceConfiguration("Dsl0/Pvc0")["description"]?.asString == "Line" }
        assertEquals(true, interfaceConfiguration("Dsl0")["up"]?.asBoolean)

        TestKNextApplication.click(dsl.findViewById<View>(R.id.btnDiagnostics))
        val diagnostics = next<DslDiagnosticsActivity>()
        waitFor("the line") { listOf("Test DSL", "Showtime").all { it in texts(diagnostics.window.decorView) } }
        assertTrue(texts(diagnostics.window.decorView).any { "24 " + diagnostics.getString(R.string.mbits_per_second) in it })
        // the line test runs, then its report is ready
        TestKNextApplication.tap(diagnostics.findViewById<View>(R.id.btnPerformance))
        waitFor("the line test running") { diagnostics.getString(R.string.fragment_dsl_diagnostics_line_performance_report_btn_stop) in texts(diagnostics.window.decorView) }
        waitFor("its report") { "dsl0-line-test.txt" in texts(diagnostics.window.decorView) }

        // the PVC kept its address from DHCP: the editor opened again reads it so and saves again; "Connection enabled"
        // turned off takes the line down and reopens off, turned on again it takes it up and reopens on
        for ((named, on) in listOf("Line 2" to false, "Line 3" to true)) {
            val again = TestKNextApplication.connectionEditor<ConnectionsActivity>("DSL")
            waitFor("the internet PVC again, the line ${if (on) "off" else "on"}") { "35" in texts(again.window.decorView) && enabled(again).checked != on }
            type(again.findViewById<View>(R.id.etConnectionName), named)
            tap(enabled(again).findViewById<View>(R.id.sw))
            chooseMenuItem(again, R.id.action_save)
            waitFor("$named saved, the line ${if (on) "up" else "down"}") {
                interfaceConfiguration("Dsl0/Pvc0")["description"]?.asString == named && (interfaceConfiguration("Dsl0")["up"]?.asBoolean == true) == on
            }
        }
        val reopened = TestKNextApplication.connectionEditor<ConnectionsActivity>("DSL")
        waitFor("the line reopened on") { "35" in texts(reopened.window.decorView) && enabled(reopened).checked }
    }

    /** The editor's "Connection enabled" switch. */
    private fun enabled(editor: ConnectionsActivity): KNSwitch = editor.findViewById(R.id.swActive)

    /** The internet PVC's VPI (0-255, not empty) and VCI (32-65535) are refused out of range, and nothing is saved. */
    @Test
    fun pvcNumbersOutOfRangeAreRefused() {
        val dsl = TestKNextApplication.connectionEditor<ConnectionsActivity>("DSL")
        waitFor("the internet PVC") { "35" in texts(dsl.window.decorView) }
        val vpi = dsl.findViewById<KNEditText>(R.id.etVpi)
        val vci = dsl.findViewById<KNEditText>(R.id.etVci)
        type(dsl.findViewById<View>(R.id.etConnectionName), "Line")
        for ((typed, error) in listOf("" to dsl.getString(R.string.nextTextInputLayout_error_ip_empty),
                "256" to dsl.getString(R.string.nextTextInputLayout_error_numberRange, 0, 255))) {
            type(vpi, typed)
            type(vci, "31")
            chooseMenuItem(dsl, R.id.action_save)
            ShadowLooper.idleMainLooper()
            assertEquals(error, vpi.error)
            assertEquals(dsl.getString(R.string.nextTextInputLayout_error_numberRange, 32, 65535), vci.error)
        }
        assertEquals("0", interfaceConfiguration("Dsl0/Pvc0")["ipvc"].asJsonObject["vpi"].asString)
    }

    /** The internet PVC's "Ignore remote DNS", shown with automatic IPv6 alone, stays hidden while the PVC's IPv6 is off. */
    @Test
    fun ignoreRemoteDnsHiddenWithIpv6Off() {
        val dsl = TestKNextApplication.connectionEditor<ConnectionsActivity>("DSL")
        waitFor("the internet PVC") { "35" in texts(dsl.window.decorView) }
        val inet = shown<DslInetFragment>(dsl).requireView()
        assertTrue(inet.findViewById<View>(R.id.llIPv6Configuration).isShown)
        assertFalse(inet.findViewById<View>(R.id.swIgnoreRemoteDns).isShown)
    }
}
