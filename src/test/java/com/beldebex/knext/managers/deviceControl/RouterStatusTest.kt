package com.beldebex.knext.managers.deviceControl

import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.awaitOnMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The router card's status block as DeviceCardPresenter's polling round reads it from the router stand-in (F1). */
@RunWith(RobolectricTestRunner::class)
class RouterStatusTest {
    @Before
    fun startProcess() = TestKNextApplication.startProcess()

    @After
    fun stopStandIns() = TestKNextApplication.standIns!!.stop()

    @Test
    fun systemStatusIsShown() {
        val control: DeviceControlManager = TestKNextApplication.managed("deviceControlManagerProvider")
        val info = awaitOnMain(control.getAllDeviceInfo(TestKNextApplication.routerDevice()).firstOrError())
        assertEquals(listOf("Test", "4.03", "3", "50", "SN0001"),
            listOf(info.modelString, info.versionString, info.cpuString, info.memString, info.serviceTagString))
    }
}
