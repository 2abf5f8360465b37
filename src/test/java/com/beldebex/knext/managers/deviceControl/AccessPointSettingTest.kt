package com.beldebex.knext.managers.deviceControl

import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.OneSegment
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Wi-Fi name of the stand-in router read, changed and read back through the app's managers and its command dispatcher. */
@RunWith(RobolectricTestRunner::class)
class AccessPointSettingTest {
    @Before
    fun startProcess() = TestKNextApplication.startProcess()

    @After
    fun stopStandIns() = TestKNextApplication.standIns!!.stop()

    @Test
    fun changedSsidIsReadBack() {
        val device = TestKNextApplication.routerDevice()
        val interfaces: DeviceInterfacesControlManager = TestKNextApplication.managed("provideDeviceInterfacesControlManagerProvider")
        val control: DeviceControlManager = TestKNextApplication.managed("deviceControlManagerProvider")
        val accessPoint = "WifiMaster0/AccessPoint0"
        assertEquals("Home", TestKNextApplication.awaitOnMain(interfaces.getInterfaceInfo(device, accessPoint).firstOrError()).get("ssid").asString)

        val changed = OneInterface(accessPoint).apply {
            ssid = "Guest"
            state = "up"
            security = WifiNetworkInfo.WifiNetworkSecurity.WPA2
            password = "wifi-secret"
        }
        TestKNextApplication.awaitOnMain(control.saveAccessPoint(device, OneSegment("Home"), null, changed, false).toObservable<Unit>().concatWith(Observable.just(Unit)).firstOrError())

        assertEquals("Guest", TestKNextApplication.awaitOnMain(interfaces.getInterfaceInfo(device, accessPoint).firstOrError()).get("ssid").asString)
    }
}
