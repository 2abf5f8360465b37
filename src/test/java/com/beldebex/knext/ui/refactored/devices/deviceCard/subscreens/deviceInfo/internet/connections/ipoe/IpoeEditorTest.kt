package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.ipoe

import com.beldebex.knext.R
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.interfaceConfiguration
import com.beldebex.knext.TestKNextApplication.Companion.tapText
import com.beldebex.knext.TestKNextApplication.Companion.waitFor
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The main wired connection (F3) edited from the internet connections and saved after the sheet that warns it carries the internet. */
@RunWith(RobolectricTestRunner::class)
class IpoeEditorTest {
    @get:Rule
    val signedIn = TestKNextApplication.SignedInToCloud()

    @Test
    fun mainConnectionIsSavedAfterItsConfirmSheet() {
        val editor = TestKNextApplication.connectionEditor<IpoeEditorActivity>("GigabitEthernet0")
        waitFor("the MTU") { editor.binding.etEthernetMtu.text.isNotEmpty() }
        editor.binding.etEthernetMtu.setText("1400")
        shadowOf(editor).clickMenuItem(R.id.action_save)
        TestKNextApplication.viewWithText(editor, editor.getString(R.string.activity_internet_connections_edit_main_connection_dialog_title))
        tapText(editor, editor.getString(R.string.dialog_ok))
        waitFor("the saved MTU") { interfaceConfiguration("GigabitEthernet0").getAsJsonObject("ip")["mtu"]?.asString == "1400" }
    }
}
