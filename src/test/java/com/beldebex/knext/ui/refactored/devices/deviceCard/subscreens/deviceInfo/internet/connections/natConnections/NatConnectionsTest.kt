/*
 * Opens the NAT sessions screen the way the network rules open it and waits until its list holds
 * two rows. It then reads the source, destination and service texts of each row and compares them
 * as a set, so either session may come first. Finally it checks the four labels on the first row.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.natConnections

import android.widget.TextView
import com.beldebex.knext.R
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.texts
import com.beldebex.knext.TestKNextApplication.Companion.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The router's NAT sessions, opened as the network rules' "Connections" row opens them: both sessions, the
 * source named by its DHCP lease, the service by its port.
 */
@RunWith(RobolectricTestRunner::class)
class NatConnectionsTest {
    @get:Rule
    val signedIn = TestKNextApplication.SignedInToCloud()

    @Test
    fun sessionsAreShown() {
        val screen = TestKNextApplication.openNetworkRule<NatConnectionsActivity>(R.string.activity_nat_connections)
        val list = screen.binding.connections
        waitFor("two sessions") { list.childCount == 2 }
        // Each row is reduced to its three texts in source, destination and service order, so the
        // set comparison below checks whole rows rather than loose values.
        val rows = (0 until 2).map { list.getChildAt(it) }
            .map { row -> listOf(R.id.source, R.id.destination, R.id.service).map { row.findViewById<TextView>(it).text.toString() } }
        assertEquals(setOf(listOf("192.168.1.10/Laptop", "203.0.113.10", "https"), listOf("192.168.1.34", "203.0.113.53", "domain")), rows.toSet())
        val labels = listOf(R.string.activity_nat_connections_dialog_source, R.string.activity_nat_connections_dialog_destination,
            R.string.activity_nat_connections_dialog_service, R.string.activity_nat_connections_dialog_transferred).map(screen::getString)
        // The check expects the four labels at positions 0, 2, 4 and 6 of the first row's texts,
        // with one other text after each label.
        assertEquals(labels, texts(list.getChildAt(0)).filterIndexed { index, _ -> index % 2 == 0 })
    }
}
