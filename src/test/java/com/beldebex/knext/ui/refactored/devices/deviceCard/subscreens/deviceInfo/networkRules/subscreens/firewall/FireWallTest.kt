package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall

import com.beldebex.knext.R
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.childWith
import com.beldebex.knext.TestKNextApplication.Companion.chooseMenuItem
import com.beldebex.knext.TestKNextApplication.Companion.click
import com.beldebex.knext.TestKNextApplication.Companion.next
import com.beldebex.knext.TestKNextApplication.Companion.returnTo
import com.beldebex.knext.TestKNextApplication.Companion.router
import com.beldebex.knext.TestKNextApplication.Companion.routerList
import com.beldebex.knext.TestKNextApplication.Companion.saveAndClose
import com.beldebex.knext.TestKNextApplication.Companion.tapInSheet
import com.beldebex.knext.TestKNextApplication.Companion.texts
import com.beldebex.knext.TestKNextApplication.Companion.type
import com.beldebex.knext.TestKNextApplication.Companion.waitFor
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.editor.FireWallEditorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** H3: the firewall from the router card's network rules: a rule added to the internet interface, switched off, deleted. */
@RunWith(RobolectricTestRunner::class)
class FireWallTest {
    @get:Rule
    val signedIn = TestKNextApplication.SignedInToCloud()

    @Test
    fun ruleIsAddedEditedAndDeleted() {
        val firewall = TestKNextApplication.openNetworkRule<FireWallActivity>(R.string.activity_firewall_title)
        waitFor("the interfaces") { firewall.binding.llContainer.childCount > 0 }
        chooseMenuItem(firewall, R.id.action_add)
        val editor = next<FireWallEditorActivity>()
        type(editor.binding.kneDescription, "lab")
        saveAndClose(editor)
        val rule = routerList("access-list").single().asJsonObject
        assertEquals(listOf("_WEBADMIN_GigabitEthernet0", "lab", "permit"), listOf("acl", "description", "action").map { rule[it].asString })

        val edited = editor(firewall)
        click(edited.binding.knswStatus)
        saveAndClose(edited)
        assertTrue(routerList("access-list").single().asJsonObject["disable"].asBoolean)
        // each save names the rules' list for the interface again: it stays applied once
        assertEquals(1, router("show/rc/interface")["GigabitEthernet0"].asJsonObject["ip"].asJsonObject["access-group"].asJsonArray.size())

        val removed = editor(firewall)
        click(removed.binding.knbDelete)
        tapInSheet(removed, RuntimeEnvironment.getApplication().getString(R.string.yes))
        waitFor("the rule deleted") { routerList("access-list").size() == 0 }
    }

    /** The editor of the rule "lab", opened from the list read again. */
    private fun editor(firewall: FireWallActivity): FireWallEditorActivity {
        returnTo(firewall)
        waitFor("the rule") { "lab" in texts(firewall.binding.llContainer) }
        click(childWith(firewall.binding.llContainer, "lab").findViewById(R.id.clRoot))
        return next()
    }
}
