package com.beldebex.knext.managers.deviceControl

import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.awaitOnMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The connected-devices settings' "auto-register new clients" switch saved to the router stand-in and read back as CdSettingsViewModel does (D4). */
@RunWith(RobolectricTestRunner::class)
class AutoRegisterNewClientsTest {
    @Before
    fun startProcess() = TestKNextApplication.startProcess()

    @After
    fun stopStandIns() = TestKNextApplication.standIns!!.stop()

    @Test
    fun switchedOnIsReadBack() {
        val device = TestKNextApplication.routerDevice()
        val control: DeviceControlManager = TestKNextApplication.managed("deviceControlManagerProvider")
        assertEquals(true, awaitOnMain(control.getShowHotspotAutoRegister(device)).disable)

        awaitOnMain(control.saveHotspotAutoRegister(device, true))

        assertEquals(false, awaitOnMain(control.getShowHotspotAutoRegister(device)).disable)
    }
}
