package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.pppoe

import com.beldebex.knext.R
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.chooseMenuItem
import com.beldebex.knext.TestKNextApplication.Companion.type
import com.beldebex.knext.TestKNextApplication.Companion.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A PPPoE connection (F3) opened from the internet connections, its account edited and saved through Save on its bar, and read back on the router. */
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
    }

    /** The account the router holds for PPPoE0. */
    private fun account() = TestKNextApplication.interfaceConfiguration("PPPoE0").getAsJsonObject("authentication")
}
