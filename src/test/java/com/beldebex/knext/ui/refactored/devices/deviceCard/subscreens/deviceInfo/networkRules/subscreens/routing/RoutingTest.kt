/*
 * Checks the static routes screen against the router's ip/route list. The test adds two routes
 * through RoutingEditorActivity and reads them back from the router and from both of the list's
 * containers. It then reopens each route by host and deletes one. editor opens a blank editor once
 * the list has a row. route opens a saved route once the list is alone on screen and shows that
 * host, and returns only after the editor has loaded it.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing

import com.beldebex.knext.R
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.back
import com.beldebex.knext.TestKNextApplication.Companion.childWith
import com.beldebex.knext.TestKNextApplication.Companion.chooseMenuItem
import com.beldebex.knext.TestKNextApplication.Companion.click
import com.beldebex.knext.TestKNextApplication.Companion.next
import com.beldebex.knext.TestKNextApplication.Companion.routerList
import com.beldebex.knext.TestKNextApplication.Companion.saveAndClose
import com.beldebex.knext.TestKNextApplication.Companion.tapInSheet
import com.beldebex.knext.TestKNextApplication.Companion.texts
import com.beldebex.knext.TestKNextApplication.Companion.type
import com.beldebex.knext.TestKNextApplication.Companion.waitFor
import com.beldebex.knext.TestKNextApplication.Companion.windows
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.editor.RoutingEditorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Static routes from the router card's network rules: a malformed host refused, two routes for any interface saved and listed as such, each opened, one deleted. */
@RunWith(RobolectricTestRunner::class)
class RoutingTest {
    @get:Rule
    val signedIn = TestKNextApplication.SignedInToCloud()

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun routesAreSavedAndListed() {
        val routes = TestKNextApplication.openNetworkRule<RoutingActivity>(R.string.activity_routing_title)
        // With no routes saved, the static container still holds a row with the no-routes text.
        // editor waits for a child, and this row is that child.
        waitFor("the empty list's row") { app.getString(R.string.activity_routing_item_noRoutes) in texts(routes.binding.llStaticContainer) }
        val editor = editor(routes)
        type(editor.binding.etHost, "198.51.100.300")
        type(editor.binding.etGateway, "192.168.1.2")
        chooseMenuItem(editor, R.id.action_save)
        assertTrue(app.getString(R.string.nextTextInputLayout_error_ip_invalid) in texts(editor.binding.etHost))
        assertFalse(editor.isFinishing)
        type(editor.binding.etHost, "198.51.100.7")
        saveAndClose(editor)
        saveAndClose(editor(routes).apply {
            type(binding.etHost, "203.0.113.9")
            type(binding.etGateway, "192.168.1.3")
        })
        // Hosts come in the router's order, which is the order they were saved.
        assertEquals(listOf("198.51.100.7", "203.0.113.9"), routerList("ip/route").map { it.asJsonObject["host"].asString })

        waitFor("both routes listed") { texts(routes.binding.llStaticContainer).containsAll(listOf("198.51.100.7", "203.0.113.9")) }
        // Both rows name any interface, since neither editor chose one.
        assertEquals(2, texts(routes.binding.llStaticContainer).count { it == app.getString(R.string.activity_routing_item_anyIFace) })
        // the router's IPv4 table holds them too
        waitFor("both routes in the table") { texts(routes.binding.llIpv4Container).containsAll(listOf("198.51.100.7/32", "203.0.113.9/32")) }

        // each route opens in its editor from its row; the second is deleted there
        route(routes, "198.51.100.7")
        // back() leaves the first editor without saving and returns to the list for the second
        // route.
        back()
        val second = route(routes, "203.0.113.9")
        click(second.binding.ibDelete)
        tapInSheet(second, app.getString(R.string.yes))
        // Only the first host may remain on the router.
        waitFor("the route deleted") { routerList("ip/route").map { it.asJsonObject["host"].asString } == listOf("198.51.100.7") }
    }

    /** The editor of the route to [host], opened by a tap on its row once the list's loader is gone, showing that host. */
    private fun route(routes: RoutingActivity, host: String): RoutingEditorActivity {
        waitFor("the route $host") { windows(routes).size == 1 && host in texts(routes.binding.llStaticContainer) }
        click(childWith(routes.binding.llStaticContainer, host).findViewById(R.id.clRoot))
        // The editor is returned only once etHost shows this host, so its fields are loaded before
        // the test touches them.
        return next<RoutingEditorActivity>().also { editor -> waitFor("its host") { editor.binding.etHost.text == host } }
    }

    /** The editor for a new route, once it offers any interface. */
    private fun editor(routes: RoutingActivity): RoutingEditorActivity {
        // childCount > 0 holds once the list has drawn, either its routes or the no-routes row.
        waitFor("the routes") { routes.binding.llStaticContainer.childCount > 0 }
        chooseMenuItem(routes, R.id.action_add)
        return next<RoutingEditorActivity>().also { editor ->
            waitFor("any interface") { app.getString(R.string.activity_routing_editor_anyIFace) in texts(editor.binding.tvIFace) }
        }
    }
}
