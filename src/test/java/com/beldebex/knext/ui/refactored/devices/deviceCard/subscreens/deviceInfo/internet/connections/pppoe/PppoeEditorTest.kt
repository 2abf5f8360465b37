package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.pppoe

import com.beldebex.knext.R
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.open
import com.beldebex.knext.TestKNextApplication.Companion.tapText
import com.beldebex.knext.TestKNextApplication.Companion.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A PPPoE connection (F3) opened from the internet connections, its account edited and saved, and read back when opened again. */
@RunWith(RobolectricTestRunner::class)
class PppoeEditorTest {
    @get:Rule
    val signedIn = TestKNextApplication.SignedInToCloud()

    @Test
    fun editedAccountIsSavedAndReadBack() {
        val connections = TestKNextApplication.internetConnections()
        tapText(connections, "ISP")
        val opening = TestKNextApplication.started("the PPPoE editor") { it.component?.className == PppoeEditorActivity::class.java.name }
        val editor = open<PppoeEditorActivity>(opening)
        waitFor("the account") { editor.binding.etUserName.text == "user1" }
        editor.binding.etUserName.setText("user2")
        editor.binding.etPassword.setText("pass2")
        shadowOf(editor).clickMenuItem(R.id.action_save)
        waitFor("the saved account") { identity() == "user2" }

        val reopened = open<PppoeEditorActivity>(opening)
        waitFor("the account") { reopened.binding.etUserName.text.isNotEmpty() }
        assertEquals(listOf("user2", "pass2", "isp"), with(reopened.binding) { listOf(etUserName.text, etPassword.text, etServiceName.text) })
    }

    /** The account the router holds for PPPoE0. */
    private fun identity(): String? =
        TestKNextApplication.interfaceConfiguration("PPPoE0").getAsJsonObject("authentication")?.get("identity")?.asString
}
