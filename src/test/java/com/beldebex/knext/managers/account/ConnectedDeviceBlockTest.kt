package com.beldebex.knext.managers.account

import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.awaitOnMain
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A connected device blocked from the device card and read back from the stand-in router as the card reads it. */
@RunWith(RobolectricTestRunner::class)
class ConnectedDeviceBlockTest {
    @Before
    fun startProcess() = TestKNextApplication.startProcess()

    @After
    fun stopStandIns() = TestKNextApplication.standIns!!.stop()

    /** The card's internet access "off" (ConnectedDeviceCardPresenter.onInternetAccessChanged): deny, and its named policy dropped. */
    @Test
    fun blockedDeviceIsReadBack() {
        val device = TestKNextApplication.routerDevice()
        val devices: ConnectedDevicesManager = TestKNextApplication.managed("provideConnectedDevicesManagerProvider")
        val control: DeviceControlManager = TestKNextApplication.managed("deviceControlManagerProvider")
        val mac = "00:00:00:00:00:10"
        awaitOnMain(devices.setConnectedDevicePolicy(device, mac, policyName = null, isConform = false, isDeny = true))

        val host = awaitOnMain(control.getShowRcIpHotspotHost(device).firstOrError()).single { it.mac == mac }
        assertEquals(true, host.deny)
        assertNull(host.policy)
    }
}
