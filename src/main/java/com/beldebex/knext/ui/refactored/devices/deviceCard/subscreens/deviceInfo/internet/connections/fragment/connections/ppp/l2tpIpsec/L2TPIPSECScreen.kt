/*
 * Declares the commands a presenter sends to the L2TP/IPsec connection screen: field values,
 * pickers, statistics, the delete alert and the shared IPv4 and IPv6 form setters. Moxy records
 * each call in a view state whose strategy decides whether it is replayed when a view attaches
 * again. The interface-level OneExecutionStateStrategy applies to every method without its own
 * annotation, so those calls are delivered once and then dropped. Methods marked
 * AddToEndSingleStrategy keep only their latest call and replay it. Methods marked with the custom
 * AddToEndSingleTagStrategy pass their tag to that strategy.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tpIpsec

import com.beldebex.knext.core.moxy.AddToEndSingleTagStrategy
import com.beldebex.knext.models.deviceControl.OneInterfaceNetworkPart
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.saveFragment.INewBaseFragmentWithSaveButtonScreen
import com.beldebex.knext.ui.designItems.forms.connections.ipv4Form.IKNFConnectionIpv4View
import com.beldebex.knext.ui.designItems.forms.connections.ipv6Form.IKNFConnectionIpv6View

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface L2TPIPSECScreen : INewBaseFragmentWithSaveButtonScreen, IKNFConnectionIpv6View, IKNFConnectionIpv4View {
    /**
     * Like every unannotated method here, this runs once and is not replayed, so a recreated view
     * shows the MTU only if the presenter sends it again.
     */
    fun setMtu(mtu: String)

    fun setSecretKey(secretKey: String)

    // StatDependency
    fun setActiveState(active: Boolean)

    /**
     * The tag defaults to the method name because none is given, so repeated stat maps reach the
     * custom strategy under one tag.
     */
    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun setStringStringStat(stat: Map<String, String>)

    // TCP MSS START
    fun setTcpMssSate(enabled: Boolean)
    // TCP MSS END

    fun setUsername(username: String)

    fun setPassword(password: String)

    fun setServerAddress(address: String)

    /**
     * Show and hide share one explicit tag, so the strategy sees both commands as one tagged group
     * rather than two.
     */
    @StateStrategyType(tag = "DeleteInterfaceAlert", value = AddToEndSingleTagStrategy::class)
    fun showDeleteInterfaceAlert()

    /**
     * The empty default body means views do not have to implement hide, yet the command still
     * passes through the view state under the shared tag.
     */
    @StateStrategyType(tag = "DeleteInterfaceAlert", value = AddToEndSingleTagStrategy::class)
    fun hideDeleteInterfaceAlert() {}

    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun setDeleteInterfaceBtnVisibility(visibility: Boolean)

    // Connect via START
    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun setConnectVia(via: String)

    /**
     * One-shot, so the picker opens once and is not reopened when the view attaches again.
     */
    fun showConnectViaDialog(viaList: List<String>, selectedItem: Int)
    //Connect via END

    //Auth algorithm START
    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun setAuthAlgorithm(algorithm: String)

    fun showAuthAlgorithmDialog(algorithmList: List<String>, selectedItem: Int)
    //Auth algorithm END

    fun setConnectionName(connectionName: String)

    fun setForInternetState(forInternetState: Boolean)

    //Schedule
    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun setSchedule(schedule: String)

    fun showScheduleDialog(schedules: List<String>, selectedItem: Int)

    /**
     * Navigation to the schedule editor is one-shot, so it does not fire a second time after the
     * view is recreated.
     */
    fun openScheduleEditor(deviceModel: DeviceModel, currentSchedule: String)

    /**
     * Only the latest visibility call is kept, and it is replayed when the view attaches again.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setDhcpReloadBtnVisibility(visible: Boolean)

    /**
     * The confirmation dialog is one-shot and is not shown again after recreation.
     */
    fun dhcpReloadConfirmDialog(message: String)


    /**
     * Each rx/tx update carries the method-name tag to the custom strategy.
     */
    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun setStat(rx: String, tx: String)

    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun setStatVisibility(visiblity: Boolean)

    //Allow register listeners in fragment after all init
    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun registerDataChangeListeners()

    fun showIpConfigurationDialog(ipConfigurations: List<String>, selectedItem: Int)

    fun showInetIpv6ConfigurationDialog(list: List<String>, selectedItem: Int)

    // IPv4 form
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4Visibility(visible: Boolean)

    /**
     * These overrides restate IKNFConnectionIpv4View methods only to give them this screen's
     * strategies. The mode text keeps its latest value and is replayed.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4Mode(info: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4ModeVisibility(visible: Boolean)

    /**
     * Address, mask, gateway and DNS values have no annotation, so they fall back to one-shot
     * delivery even though their visibility flags are replayed.
     */
    override fun setIpv4IpAddress(info: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4IpAddressVisibility(visible: Boolean)

    override fun setIpv4IpSubnetMask(info: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4MaskVisibility(visible: Boolean)

    override fun setIpv4IpDefaultGateway(info: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4DefaultGatewayVisibility(visible: Boolean)

    override fun setIpv4RemoteIpAddress(info: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4RemoteIpAddressVisibility(visible: Boolean)

    override fun setIpv4DnsList(dnsList: List<String>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4DnsListVisibility(visible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4DnsVisibility(visible: Boolean)

    override fun setIpv4IgnoreDns(enabled: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4IgnoreRemoteDnsVisibility(visible: Boolean)

    /**
     * The busy address lists keep only their latest value and are delivered again after the view
     * reattaches.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4BusyDnsIpAddressList(position: Int, list: List<String>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4BusyGatewayIpAddressList(list: List<String>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4BusyIpAddressList(list: List<String>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4BusyIpAddressOneInterfaceList(list: List<OneInterfaceNetworkPart>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4ValidGatewayParam(address: String, mask: String)

    // IPv6 form
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv6Visibility(visible: Boolean)

    /**
     * The IPv6 overrides follow the IPv4 pattern: the configuration and visibility flags are
     * replayed, and plain values are not.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv6Configuration(configuration: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIPv6ConfigurationVisibility(visible: Boolean)

    /**
     * Without an annotation this address setter is one-shot, so a recreated view needs the
     * presenter to send it again.
     */
    override fun setIpv6Address(address: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv6AddressVisibility(visible: Boolean)

    override fun setIpv6Prefix(prefix: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv6PrefixVisibility(visible: Boolean)

    override fun setIpv6DefaultGateway(defaultGateway: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv6DefaultGatewayVisibility(visible: Boolean)

    override fun setIpv6DnsList(dnsList: List<String>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv6DnsListVisibility(visible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv6DnsVisibility(visible: Boolean)

    /**
     * The checkbox state is one-shot, while its visibility below is replayed, so after recreation
     * the row can be visible without its value being restored.
     */
    override fun setIpv6IgnoreRemoteDns(isChecked: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv6IgnoreRemoteDnsVisibility(visible: Boolean)
}
