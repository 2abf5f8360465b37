/*
 * Exercises the port forwarding list and PortForwardingEditorActivity, then checks the static
 * forwardings the router stores under ip/static. The private editor helper either adds a new rule
 * through the add item or reopens a listed one by description. In both cases it waits until the
 * editor shows the router's hosts, and for a new rule it picks TCP. forwardings() reads the router
 * side back, so the assertions compare the fields the editor writes: comment, port, to-port and
 * end-port.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding

import com.beldebex.knext.R
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.childWith
import com.beldebex.knext.TestKNextApplication.Companion.chooseMenuItem
import com.beldebex.knext.TestKNextApplication.Companion.click
import com.beldebex.knext.TestKNextApplication.Companion.next
import com.beldebex.knext.TestKNextApplication.Companion.returnTo
import com.beldebex.knext.TestKNextApplication.Companion.routerList
import com.beldebex.knext.TestKNextApplication.Companion.saveAndClose
import com.beldebex.knext.TestKNextApplication.Companion.tapInSheet
import com.beldebex.knext.TestKNextApplication.Companion.texts
import com.beldebex.knext.TestKNextApplication.Companion.type
import com.beldebex.knext.TestKNextApplication.Companion.waitFor
import com.beldebex.knext.TestKNextApplication.Companion.windows
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.editor.PortForwardingEditorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Port forwarding from the router card's network rules: two rules added, each opened and edited, one deleted; the router's UPnP forwardings listed; a port range kept when the protocol changes. */
@RunWith(RobolectricTestRunner::class)
class PortForwardingTest {
    @get:Rule
    val signedIn = TestKNextApplication.SignedInToCloud()

    /**
     * The application, used to look up the strings the screens show.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun forwardingsAreAddedEditedAndDeleted() {
        val list = TestKNextApplication.openNetworkRule<PortForwardingActivity>(R.string.activity_port_forwarding_title)
        // Game console is one of the router's UPnP forwardings, so this holds only once
        // llUpnpContainer is filled.
        waitFor("the UPnP forwarding") { "Game console" in texts(list.binding.llUpnpContainer) }

        val editor = editor(list, null)
        type(editor.binding.etDesc, "web")
        // 70000 is above 65535, the largest port number, so this save must leave the editor open
        // with the port error on the from field.
        type(editor.binding.etPortFromValue, "70000")
        type(editor.binding.etPortToValue, "80")
        chooseMenuItem(editor, R.id.action_save)
        assertTrue(app.getString(R.string.activity_firewall_editor_error_port_value) in texts(editor.binding.etPortFromValue))
        // Corrected to 8080, the same editor saves and closes.
        type(editor.binding.etPortFromValue, "8080")
        saveAndClose(editor)
        saveAndClose(editor(list, null).apply {
            type(binding.etDesc, "ssh")
            type(binding.etPortFromValue, "2222")
            type(binding.etPortToValue, "22")
        })
        // port holds the from value, listed in the order the rules were added.
        assertEquals(listOf("web" to "8080", "ssh" to "2222"), forwardings().map { it["comment"].asString to it["port"].asString })

        // Each rule's to port is changed on reopen. to-port must then read 8081 and 23, with the
        // rules still in their added order.
        saveAndClose(editor(list, "web").apply { type(binding.etPortToValue, "8081") })
        saveAndClose(editor(list, "ssh").apply { type(binding.etPortToValue, "23") })
        assertEquals(listOf("8081", "23"), forwardings().map { it["to-port"].asString })

        val ssh = editor(list, "ssh")
        click(ssh.binding.ibDelete)
        tapInSheet(ssh, app.getString(R.string.yes))
        // The delete is checked on the router first.
        waitFor("ssh deleted") { forwardings().map { it["comment"].asString } == listOf("web") }
        // returnTo brings the list back, and its static section must then drop ssh and keep web.
        returnTo(list)
        waitFor("the rules read again") { texts(list.binding.llStaticContainer).let { "web" in it && "ssh" !in it } }
    }

    @Test
    fun aRangeStaysARangeWhenTheProtocolChanges() {
        val list = TestKNextApplication.openNetworkRule<PortForwardingActivity>(R.string.activity_port_forwarding_title)
        val editor = editor(list, null)
        type(editor.binding.etDesc, "games")
        // The range option is chosen before the protocol changes.
        click(editor.binding.rbRuleRange)
        click(editor.binding.tvProtocol)
        tapInSheet(editor, "UDP")
        // After the UDP pick, the range radio must still be checked and its from and to fields
        // shown.
        assertTrue(editor.binding.rbRuleRange.isChecked && editor.binding.llPortRangeValues.isShown)
        type(editor.binding.etPortRangeFrom, "6000")
        type(editor.binding.etPortRangeTo, "6010")
        saveAndClose(editor)
        // A range saves its start as port and its end as end-port: 6000 and 6010.
        assertEquals(listOf("6000" to "6010"), forwardings().map { it["port"].asString to it["end-port"].asString })
    }

    /** The editor for a new TCP rule ([rule] null) or for the rule the list shows with that description, once it shows the router's hosts. */
    private fun editor(list: PortForwardingActivity, rule: String?): PortForwardingEditorActivity {
        // A null rule means add, so the list's add item opens a blank editor.
        if (rule == null) chooseMenuItem(list, R.id.action_add)
        else {
            // back on the list, it reads the rules again behind its loader: the rows it shows once the loader is gone
            waitFor("the rule $rule") { windows(list).size == 1 && rule in texts(list.binding.llStaticContainer) }
            // clContainer in the matched row is the view whose click opens that rule's editor.
            click(childWith(list.binding.llStaticContainer, rule).findViewById(R.id.clContainer))
        }
        val editor = next<PortForwardingEditorActivity>()
        // Laptop is one of the router's hosts, and the editor is used only once its window shows
        // it.
        waitFor("the router's hosts") { "Laptop" in texts(editor.window.decorView) }
        // Only new rules get TCP picked. Reopened rules keep the protocol they were saved with.
        if (rule == null) {
            click(editor.binding.tvProtocol)
            tapInSheet(editor, "TCP")
        }
        return editor
    }

    /**
     * Each entry of the router's ip/static list as a JSON object, in the router's order.
     */
    private fun forwardings() = routerList("ip/static").map { it.asJsonObject }
}
