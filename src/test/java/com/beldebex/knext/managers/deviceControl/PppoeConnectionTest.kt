package com.beldebex.knext.managers.deviceControl

import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.awaitOnMain
import com.beldebex.knext.helpers.parsing.InternetManagerProfileParser
import com.beldebex.knext.models.connectionsInterface.profiles.PPPoEManagerProfile
import com.beldebex.knext.models.userAccount.device.DeviceModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The PPPoE editor's load, save and reload against the router stand-in, through the manager and parser its presenter calls (F3). */
@RunWith(RobolectricTestRunner::class)
class PppoeConnectionTest {
    @Before
    fun startProcess() = TestKNextApplication.startProcess()

    @After
    fun stopStandIns() = TestKNextApplication.standIns!!.stop()

    /** The account, service name and state reach the router and come back. */
    @Test
    fun editedPppoeConnectionIsReadBack() {
        val device = TestKNextApplication.routerDevice()
        val interfaces: DeviceInterfacesControlManager = TestKNextApplication.managed("provideDeviceInterfacesControlManagerProvider")
        val profile = load(interfaces, device)
        assertEquals(listOf("user1", "pass1", "isp", true), listOf(profile.username, profile.password, profile.serviceName, profile.isActive))

        profile.username = "user2"
        profile.password = "pass2"
        profile.serviceName = null
        profile.isActive = false
        awaitOnMain(interfaces.savePppoe(device, profile).firstOrError())

        val reloaded = load(interfaces, device)
        assertEquals(listOf("user2", "pass2", null, false),
            listOf(reloaded.username, reloaded.password, reloaded.serviceName, reloaded.isActive))
    }

    private fun load(interfaces: DeviceInterfacesControlManager, device: DeviceModel) = PPPoEManagerProfile(false).apply {
        name = "PPPoE0"
        InternetManagerProfileParser.updatePppoeProfile(awaitOnMain(interfaces.getInterfaceInfo(device, name).firstOrError()), this, emptyList())
    }
}
