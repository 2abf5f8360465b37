/*
 * Opens the UDP proxy's settings from the applications list and waits for the router's port, 4022,
 * to load. It then saves a port the router already gives to FTP, and a free one. The refused save
 * keeps the screen open and shows the busy-port message naming "ftp". The accepted save closes the
 * screen, and only after that is the router's stored port read.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens

import com.beldebex.knext.R
import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.chooseMenuItem
import com.beldebex.knext.TestKNextApplication.Companion.openApplications
import com.beldebex.knext.TestKNextApplication.Companion.openFrom
import com.beldebex.knext.TestKNextApplication.Companion.router
import com.beldebex.knext.TestKNextApplication.Companion.texts
import com.beldebex.knext.TestKNextApplication.Companion.type
import com.beldebex.knext.TestKNextApplication.Companion.waitFor
import com.beldebex.knext.ui.designItems.KNEditText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The IPTV UDP proxy's settings opened from the applications list, changed and saved to the router. */
@RunWith(RobolectricTestRunner::class)
class UdpProxyTest {
    @get:Rule
    val signedIn = TestKNextApplication.SignedInToCloud()

    @Test
    fun portIsSavedToTheRouter() {
        val screen = openFrom(openApplications(), RuntimeEnvironment.getApplication().getString(R.string.application_name_udpProxy))
        val port = screen.findViewById<KNEditText>(R.id.etPort)
        // Typing before the router's value arrives could let the loaded 4022 land after the typed
        // port.
        waitFor("the proxy's port") { port.text == "4022" }

        // the FTP server's port is taken
        type(screen.window.decorView, R.id.etPort, "21")
        chooseMenuItem(screen, R.id.action_save)
        // The busy-port string is formatted with the name of the service holding the port and
        // looked for among the texts under the port field.
        waitFor("the port refused") { RuntimeEnvironment.getApplication().getString(R.string.nextTextInputLayout_error_port_is_busy, "ftp") in texts(port) }
        type(screen.window.decorView, R.id.etPort, "4023")
        chooseMenuItem(screen, R.id.action_save)
        // Waiting for the screen to finish before reading the router makes sure the save has
        // completed.
        waitFor("the screen closed after the save") { screen.isFinishing }
        assertEquals(4023, router("show/rc/udpxy")["port"].asInt)
    }
}
