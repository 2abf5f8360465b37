package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.pppoe

import android.view.View
import com.beldebex.knext.R
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.chooseMenuItem
import com.beldebex.knext.TestKNextApplication.Companion.tap
import com.beldebex.knext.TestKNextApplication.Companion.tapInSheet
import com.beldebex.knext.TestKNextApplication.Companion.texts
import com.beldebex.knext.TestKNextApplication.Companion.type
import com.beldebex.knext.TestKNextApplication.Companion.waitFor
import com.beldebex.knext.ui.designItems.KNEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A PPPoE connection opened from the internet connections, its account edited and saved through Save on its bar, and read back on the router; its IPv4 form shows the fields of the mode picked, and a remote address and the login method saved reopen. */
@RunWith(RobolectricTestRunner::class)
class PppoeEditorTest {
    @get:Rule
    val signedIn = TestKNextApplication.SignedInToCloud()

    @Test
    fun editedAccountIsSavedAndReadBack() {
        val editor = TestKNextApplication.connectionEditor<PppoeEditorActivity>("ISP")
        waitFor("the account") { editor.binding.etUserName.text == "user1" }
        type(editor.binding.etUserName, "user2")
        type(editor.binding.etPassword, "pass2")
        chooseMenuItem(editor, R.id.action_save)
        waitFor("the saved account") { account()?.get("identity")?.asString == "user2" }
        assertEquals("pass2", account()!!["password"].asString)

        // Automatic shows none of a static address's fields; Static shows the address and the remote address
        val form = editor.binding.knfIpv4
        val fields = { listOf(R.id.knetIpAddress, R.id.knaMask, R.id.knetRemoteAddress, R.id.knetGateway).map { form.findViewById<View>(it).isShown } }
        assertEquals(listOf(false, false, false, false), fields())
        tap(form.findViewById(R.id.knaMode))
        tapInSheet(editor, editor.getString(R.string.fragment_connection_dsl_inet_ip_mode_auto_static))
        assertEquals(listOf(true, false, true, false), fields())

        // a remote address saved with the static address reopens in its field
        type(form, R.id.knetIpAddress, "10.0.0.2")
        type(form, R.id.knetRemoteAddress, "10.0.0.1")
        chooseMenuItem(editor, R.id.action_save)
        waitFor("the saved address") { TestKNextApplication.interfaceConfiguration("PPPoE0").getAsJsonObject("ip")?.getAsJsonObject("address")?.get("address")?.asString == "10.0.0.2" }
        TestKNextApplication.back()
        val again = TestKNextApplication.connectionEditor<PppoeEditorActivity>("ISP")
        waitFor("the remote address reopened") { again.binding.knfIpv4.findViewById<KNEditText>(R.id.knetRemoteAddress).text == "10.0.0.1" }
        // the login method saved, CHAP as the router had it, reopens as CHAP
        assertTrue(again.getString(R.string.wifi_authentication_method_list_chap) in texts(again.binding.spAuthenticationMethod))
    }

    /** The account the router holds for PPPoE0. */
    private fun account() = TestKNextApplication.interfaceConfiguration("PPPoE0").getAsJsonObject("authentication")
}
