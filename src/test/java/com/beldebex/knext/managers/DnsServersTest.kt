package com.beldebex.knext.managers

import com.beldebex.knext.TestKNextApplication
import com.beldebex.knext.TestKNextApplication.Companion.awaitOnMain
import com.beldebex.knext.TestKNextApplication.Companion.managed
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.subscreen.dnsServers.DnsServersPresenter.ServerType
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.subscreen.dnsServers.model.ServerModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** H5: the system profile's DNS-over-TLS and DNS-over-HTTPS servers, changed as the DNS servers screen does and read back. */
@RunWith(RobolectricTestRunner::class)
class DnsServersTest {
    @Before
    fun startProcess() = TestKNextApplication.startProcess()

    @After
    fun stopStandIns() = TestKNextApplication.standIns!!.stop()

    /** The manager as the DNS servers screen's component wires it, for the stand-in router. */
    private val manager by lazy {
        DnsConfigurationManager(
            TestKNextApplication.routerDevice(),
            managed("provideCommandDispatcherPoolProvider"),
            managed("provideDeviceServiceControlManagerProvider"),
            managed("getDeviceServiceControlManagerParserProvider"),
            managed("provideGsonProvider"),
            managed("provideDeviceInterfacesControlManagerProvider"),
            managed("deviceControlManagerProvider"),
        )
    }

    /** Each change sends the whole upstream lists, so a removed TLS server leaves the HTTPS one in place. */
    @Test
    fun addedServersAreReadBackAndRemovalKeepsTheOthers() {
        val tls = ServerModel("0", "", ServerType.TLS, 0, 0, isSystemProfile = true,
            tlsAddress = "dns.example:853", tlsDomainName = "dns.example")
        val https = ServerModel("0", "", ServerType.HTTPS, 0, 0, isSystemProfile = true,
            httpsServer = "https://doh.example/dns-query")
        awaitOnMain(manager.getSystemProfileServerList()) // the screen's first load, which reads the router's components
        awaitOnMain(manager.addEditDeleteSystemTlsHttpsDns(listOf(tls), listOf(https)))
        val added = awaitOnMain(manager.getSystemProfileServerList())
        assertEquals(listOf(Triple("dns.example", "853", "dns.example")),
            added.showScDnsProxyTlsUpstreamRes.map { Triple(it.address, it.port, it.fqdn) })
        assertEquals(listOf("https://doh.example/dns-query"), added.showScDnsProxyHttpsUpstreamRes.map { it.url })

        awaitOnMain(manager.addEditDeleteSystemTlsHttpsDns(listOf(), listOf(https)))
        val removed = awaitOnMain(manager.getSystemProfileServerList())
        assertEquals(0 to 1, removed.showScDnsProxyTlsUpstreamRes.size to removed.showScDnsProxyHttpsUpstreamRes.size)
    }
}
