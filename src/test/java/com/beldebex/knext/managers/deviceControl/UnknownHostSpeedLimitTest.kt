package com.beldebex.knext.managers.deviceControl

import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.awaitOnMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The connected-devices settings' speed limit for unregistered hosts saved to the router stand-in and read back as CdSettingsViewModel does (D4). */
@RunWith(RobolectricTestRunner::class)
class UnknownHostSpeedLimitTest {
    @Before
    fun startProcess() = TestKNextApplication.startProcess()

    @After
    fun stopStandIns() = TestKNextApplication.standIns!!.stop()

    @Test
    fun asymmetricLimitIsReadBack() {
        val device = TestKNextApplication.routerDevice()
        val control: DeviceControlManager = TestKNextApplication.managed("deviceControlManagerProvider")
        val limit = { awaitOnMain(control.getIpTrafficShapeUnknownHost(device).firstOrError()).let { listOf(it.rate, it.upstreamRate) } }
        assertEquals(listOf(null, null), limit())

        awaitOnMain(control.setIpTrafficShapeUnknownHostRxTx(device, 2_000_000, 1_000_000))

        assertEquals(listOf(2_000_000L, 1_000_000L), limit())
    }
}
