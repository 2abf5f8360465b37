/*
 * Declares the calls a presenter can make on the DNS servers screen, on top of the shared ones it
 * inherits from IScreen. The calls that create or edit a server are marked for one-time execution,
 * so a view that reattaches does not repeat one it already handled. The profile name, add-server
 * state and server lists are unannotated here. The view state class queues those with
 * AddToEndSingleStrategy, so a reattached view gets their latest values back.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.subscreen.dnsServers

import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.subscreen.dnsServers.model.ServerModel
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface IDnsServersScreen : IScreen {

    /**
     * Every create and edit call receives the interface list, a selected position into that list
     * and the list of IPv4 addresses already in use. The edit variants also receive the server id
     * and the type-specific values to prefill.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun createNewDnsServer(isSystemProfile: Boolean, serverType: DnsServersPresenter.ServerType, title: String,
                           ifaceList: List<String>, selectedIfacePosition: Int, ipv4AddressBusyIpList: List<String>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun editIpv4Server(id: String, isSystemProfile: Boolean, serverType: DnsServersPresenter.ServerType, title: String,
                       ifaceList: List<String>, selectedIfacePosition: Int, ipv4AddressBusyIpList: List<String>,
                       ipv4Address: String, ipv4Domain: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun editIpv6Server(id: String, isSystemProfile: Boolean, serverType: DnsServersPresenter.ServerType, title: String,
                       ifaceList: List<String>, selectedIfacePosition: Int, ipv4AddressBusyIpList: List<String>,
                       ipv6Address: String, ipv6Domain: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun editTlsServer(id: String, isSystemProfile: Boolean, serverType: DnsServersPresenter.ServerType, title: String,
                      ifaceList: List<String>, selectedIfacePosition: Int, ipv4AddressBusyIpList: List<String>,
                      tlsAddress: String, tlsDomainName: String, tlsFingerPrint: String, tlsDomain: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun editHttpsServer(id: String, isSystemProfile: Boolean, serverType: DnsServersPresenter.ServerType, title: String,
                        ifaceList: List<String>, selectedIfacePosition: Int, ipv4AddressBusyIpList: List<String>,
                        httpsServer: String, httpsFingerPrint: String, httpsDomain: String)

    fun setProfileName(name: String)

    fun setAddServerEnabled(enabled: Boolean)

    /**
     * Takes five lists, including goldServers and ipv6Servers, whereas setProfileServerList takes
     * only the IPv4, TLS and HTTPS lists.
     */
    fun setSystemProfileServerList(goldServers: List<ServerModel>, ipv4Servers: List<ServerModel>, ipv6Servers: List<ServerModel>,
                                   tlsServers: List<ServerModel>, httpsServers: List<ServerModel>)

    fun setProfileServerList(ipv4Servers: List<ServerModel>, tlsServers: List<ServerModel>, httpsServers: List<ServerModel>)
}
