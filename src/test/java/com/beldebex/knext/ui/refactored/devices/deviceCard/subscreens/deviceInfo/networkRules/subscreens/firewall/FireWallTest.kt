/*
 * Drives the firewall list and its rule editor through Robolectric, then checks what the router
 * stores in its access-list. Each test opens the list with openNetworkRule and waits for
 * llContainer to get its interface sections. It adds rules through FireWallEditorActivity, reached
 * by the add menu item and next, and reads the stored rules back with routerList. The private
 * editor helper reopens a saved rule by its description, so each edit step needs that rule saved
 * and the list back on its own.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall

import com.beldebex.knext.R
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.childWith
import com.beldebex.knext.TestKNextApplication.Companion.chooseMenuItem
import com.beldebex.knext.TestKNextApplication.Companion.click
import com.beldebex.knext.TestKNextApplication.Companion.next
import com.beldebex.knext.TestKNextApplication.Companion.router
import com.beldebex.knext.TestKNextApplication.Companion.routerList
import com.beldebex.knext.TestKNextApplication.Companion.saveAndClose
import com.beldebex.knext.TestKNextApplication.Companion.tapInSheet
import com.beldebex.knext.TestKNextApplication.Companion.texts
import com.beldebex.knext.TestKNextApplication.Companion.type
import com.beldebex.knext.TestKNextApplication.Companion.waitFor
import com.beldebex.knext.TestKNextApplication.Companion.windows
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.editor.FireWallEditorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The firewall from the router card's network rules: a rule added to the internet interface and one to the LTE one (its section shown below), each switched off, one deleted. */
@RunWith(RobolectricTestRunner::class)
class FireWallTest {
    /**
     * A JUnit rule from TestKNextApplication, applied around each test method here.
     */
    @get:Rule
    val signedIn = TestKNextApplication.SignedInToCloud()

    @Test
    fun ruleIsAddedEditedAndDeleted() {
        val firewall = TestKNextApplication.openNetworkRule<FireWallActivity>(R.string.activity_firewall_title)
        // The add item is used only once llContainer has at least one child, so the interface
        // sections are drawn first.
        waitFor("the interfaces") { firewall.binding.llContainer.childCount > 0 }
        chooseMenuItem(firewall, R.id.action_add)
        val editor = next<FireWallEditorActivity>()
        type(editor.binding.kneDescription, "lab")
        saveAndClose(editor)
        // single() fails unless the first save left exactly one rule. With no interface chosen, it
        // lands under _WEBADMIN_GigabitEthernet0 with description lab and action permit.
        val rule = routerList("access-list").single().asJsonObject
        assertEquals(listOf("_WEBADMIN_GigabitEthernet0", "lab", "permit"), listOf("acl", "description", "action").map { rule[it].asString })
        chooseMenuItem(firewall, R.id.action_add)
        saveAndClose(next<FireWallEditorActivity>().apply {
            type(binding.kneDescription, "mobile")
            // The interface picker opens a sheet. Tapping LTE files this rule under the list the
            // assertion below reads as _WEBADMIN_UsbLte0.
            click(binding.knavIFaceContainer)
            tapInSheet(this, "LTE")
        })

        // Both rules are reopened in turn and their status switch clicked. The next assertion
        // reads each as disable true.
        for (description in listOf("lab", "mobile")) {
            val edited = editor(firewall, description)
            click(edited.binding.knswStatus)
            saveAndClose(edited)
        }
        // Compared as a set, so the order the router keeps the two lists in does not matter. Each
        // acl must pair with disable true.
        assertEquals(setOf("_WEBADMIN_GigabitEthernet0" to true, "_WEBADMIN_UsbLte0" to true),
            routerList("access-list").map { it.asJsonObject.let { r -> r["acl"].asString to r["disable"].asBoolean } }.toSet())
        // The row holding mobile must also show LTE, so the list shows that rule under the LTE
        // section.
        assertTrue("LTE" in texts(childWith(firewall.binding.llContainer, "mobile")))
        // each save names the rules' list for the interface again: it stays applied once
        assertEquals(1, router("show/rc/interface")["GigabitEthernet0"].asJsonObject["ip"].asJsonObject["access-group"].asJsonArray.size())

        val removed = editor(firewall, "lab")
        click(removed.binding.knbDelete)
        // Delete asks in a sheet, which the app's yes string answers.
        tapInSheet(removed, RuntimeEnvironment.getApplication().getString(R.string.yes))
        // Only mobile may remain, so the delete touches no other rule.
        waitFor("the rule deleted") { routerList("access-list").map { it.asJsonObject["description"].asString } == listOf("mobile") }
    }

    @Test
    fun newRuleIsAddedAfterTheInterfaceRules() {
        val firewall = TestKNextApplication.openNetworkRule<FireWallActivity>(R.string.activity_firewall_title)
        waitFor("the interfaces") { firewall.binding.llContainer.childCount > 0 }
        for (description in listOf("first", "second")) {
            chooseMenuItem(firewall, R.id.action_add)
            saveAndClose(next<FireWallEditorActivity>().apply { type(binding.kneDescription, description) })
        }
        // The second add must follow the first in the router's access-list, not stand before it.
        assertEquals(listOf("first", "second"), routerList("access-list").map { it.asJsonObject["description"].asString })
    }

    @Test
    fun udpRuleKeepsItsProtocolWhenEdited() {
        val firewall = TestKNextApplication.openNetworkRule<FireWallActivity>(R.string.activity_firewall_title)
        waitFor("the interfaces") { firewall.binding.llContainer.childCount > 0 }
        chooseMenuItem(firewall, R.id.action_add)
        saveAndClose(next<FireWallEditorActivity>().apply {
            type(binding.kneDescription, "game")
            // UDP with an Equal to destination port of 5000 is chosen before the first save.
            click(binding.knavProtocol)
            tapInSheet(this, "UDP")
            click(binding.knavDestinationPortNumber)
            tapInSheet(this, "Equal to")
            type(binding.knetDestinationPortValue, "5000")
        })
        val edited = editor(firewall, "game")
        click(edited.binding.knswStatus)
        saveAndClose(edited)
        // After the rule is reopened and its status toggled, the protocol must still read udp, so
        // the edit saves the protocol the editor loaded.
        assertEquals("udp", routerList("access-list").single().asJsonObject["protocol"].asString)
    }

    /** A rule the router made itself (auto-delete), which the list hides, stands before the user's rule: that rule opens, and its change is saved on it. */
    @Test
    fun ruleAfterAHiddenRuleIsEdited() {
        val any = listOf("source", "source-mask", "destination", "destination-mask").joinToString(",") { "\"$it\":\"0.0.0.0\"" }
        // Writes the router's access-list directly before the screen opens. Index 0 is an
        // auto-delete rule with no description, and index 1 is the user's lab rule.
        TestKNextApplication.standIns!!.router.console("POST", "/rci/", """{"access-list":{"acl":"_WEBADMIN_GigabitEthernet0","permit":[
            {"index":"0","protocol":"tcp",$any,"auto-delete":true},{"index":"1","protocol":"tcp",$any,"description":"lab"}]}}""")
        val firewall = TestKNextApplication.openNetworkRule<FireWallActivity>(R.string.activity_firewall_title)
        val edited = editor(firewall, "lab")
        click(edited.binding.knswStatus)
        saveAndClose(edited)
        val rules = routerList("access-list").map { it.asJsonObject }
        // Only the second entry may change: the hidden rule keeps no description, and its absent
        // disable is read as false through the ?: default.
        assertEquals(listOf(null, "lab"), rules.map { it["description"]?.asString })
        assertEquals(listOf(false, true), rules.map { it["disable"]?.asBoolean ?: false })
    }

    /** The editor of the rule [description], opened from its interface's section of the list read again (back on it), once its loader is gone. */
    private fun editor(firewall: FireWallActivity, description: String): FireWallEditorActivity {
        // The condition needs a single window, with nothing layered over the list, and the
        // description among its texts. The tap then goes to the reloaded row.
        waitFor("the rule $description") { windows(firewall).size == 1 && description in texts(firewall.binding.llContainer) }
        // childWith picks the row holding the description, and its clRoot view is the tap that
        // opens the editor.
        click(childWith(firewall.binding.llContainer, description).findViewById(R.id.clRoot))
        return next()
    }
}
