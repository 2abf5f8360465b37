package com.beldebex.knext.managers.deviceControl

import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.awaitOnMain
import com.beldebex.knext.TestKNextApplication.Companion.managed
import com.beldebex.knext.models.router.ip.IpRouteModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The router card's network rules, changed through the app's managers and read back from the stand-in router. */
@RunWith(RobolectricTestRunner::class)
class NetworkRulesTest {
    @Before
    fun startProcess() = TestKNextApplication.startProcess()

    @After
    fun stopStandIns() = TestKNextApplication.standIns!!.stop()

    /** H2: the routing editor adds a route, then an edit replaces it (removal of the old, addition of the new). */
    @Test
    fun editedRouteReplacesTheOld() {
        val device = TestKNextApplication.routerDevice()
        val control: DeviceControlManager = managed("deviceControlManagerProvider")
        val added = IpRouteModel().apply { host = "198.51.100.7"; gateway = "192.168.1.2"; auto = true; description = "lab" }
        awaitOnMain(control.saveIpRoute(device, null, added))
        val stored = awaitOnMain(control.getIpRoute(device).firstOrError()).single()
        assertEquals("198.51.100.7" to "192.168.1.2", stored.host to stored.gateway)

        val edited = IpRouteModel().apply { host = "198.51.100.7"; gateway = "192.168.1.3"; auto = true; description = "lab" }
        awaitOnMain(control.saveIpRoute(device, stored, edited))
        assertEquals(listOf("192.168.1.3"), awaitOnMain(control.getIpRoute(device).firstOrError()).map { it.gateway })
    }
}
