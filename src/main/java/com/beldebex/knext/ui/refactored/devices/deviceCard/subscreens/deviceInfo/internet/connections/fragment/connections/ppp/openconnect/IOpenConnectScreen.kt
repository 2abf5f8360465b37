/*
 * Defines what an OpenConnect connection settings screen must show, as a Moxy view that a
 * presenter drives through these commands. It combines the save-button base screen with the IPv4
 * and IPv6 form views, and declares many of their setters again here to give each a replay
 * strategy. A method with no strategy annotation falls back to the interface-level
 * OneExecutionStateStrategy, so it runs once and is not replayed when a view reattaches. A method
 * marked AddToEndSingleStrategy keeps only its latest call and replays that call to a recreated
 * view.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.openconnect

import com.beldebex.knext.core.moxy.AddToEndSingleTagStrategy
import com.beldebex.knext.models.deviceControl.OneInterfaceNetworkPart
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.saveFragment.INewBaseFragmentWithSaveButtonScreen
import com.beldebex.knext.ui.designItems.forms.connections.ipv4Form.IKNFConnectionIpv4View
import com.beldebex.knext.ui.designItems.forms.connections.ipv6Form.IKNFConnectionIpv6View

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * This is the default for every unannotated method below, including plain field setters such as
 * setServerAddress and the dialog openers, so a recreated view gets none of these values back from
 * the view state.
 */
@StateStrategyType(value = OneExecutionStateStrategy::class)
interface IOpenConnectScreen: INewBaseFragmentWithSaveButtonScreen,
    IKNFConnectionIpv6View, IKNFConnectionIpv4View {

    fun setServerAddress(address: String)
    fun setUsername(username: String)
    fun setPassword(password: String)
    fun setTcpMssSate(enabled: Boolean)
    fun setMtu(mtu: String)
    fun setForInternetState(enabled: Boolean)
    /**
     * With no explicit tag, Moxy uses the method name as the tag, so each such method is keyed on
     * its own.
     */
    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun setSchedule(schedule: String)
    fun setConnectionName(connectionName: String)

    /**
     * Shares its tag with hideDeleteInterfaceAlert, so the strategy keys both commands to one
     * entry instead of one each.
     */
    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "DeleteInterfaceAlert")
    fun showDeleteInterfaceAlert()

    /**
     * The empty default body means an implementer that does not override it does nothing when the
     * presenter hides the alert.
     */
    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "DeleteInterfaceAlert")
    fun hideDeleteInterfaceAlert() {}

    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun setDeleteInterfaceBtnVisibility(visible: Boolean)

    override fun setIpv4IgnoreDns(enabled: Boolean)
    /**
     * Declared here rather than overridden, so it follows the one-shot default. selected is an
     * index into ipConfigurations.
     */
    fun inetIpv4ConfigurationChange(ipConfigurations: List<String>, selected: Int)
    override fun setIpv4DnsAddressError(index: Int, errorMsg: String)
    override fun setIpv4IpDefaultGateway(info: String)
    override fun setIpv4IpSubnetMask(info: String)
    override fun setIpv4IpAddressError(errorMsg: String)
    override fun setIpv4IpAddress(info: String)
    override fun setIpv4DnsList(dnsList: List<String>)
    /**
     * AddToEndSingleStrategy keeps one entry per method, so calls for different positions
     * overwrite each other. After calls for position 0 and then position 1, only the position 1
     * list is replayed to a new view.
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
    override fun setIpv4DefaultGatewayVisibility(visible: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4DnsListVisibility(visible: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4DnsVisibility(visible: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4IgnoreRemoteDnsVisibility(visible: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4IpAddressVisibility(visible: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4MaskVisibility(visible: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4Mode(info: String)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4ModeVisibility(visible: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4ValidGatewayParam(address: String, mask: String)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4Visibility(visible: Boolean)

    /**
     * Unlike the IPv6 value setters below, the chosen configuration is kept and replayed to a
     * recreated view.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv6Configuration(configuration: String)
    fun showInetIpv6ConfigurationDialog(list: List<String>, selected: Int)
    override fun setIpv6Prefix(prefix: String)
    override fun setIpv6Address(address: String)
    override fun setIpv6DefaultGateway(defaultGateway: String)
    override fun setIpv6DnsList(dnsList: List<String>)
    override fun setIpv6IgnoreRemoteDns(isChecked: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIPv6ConfigurationVisibility(visible: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv6AddressVisibility(visible: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv6DefaultGatewayVisibility(visible: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv6DnsListVisibility(visible: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv6DnsVisibility(visible: Boolean)
    /**
     * The empty default means this screen ignores IPv6 remote-DNS visibility unless an implementer
     * overrides it.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv6IgnoreRemoteDnsVisibility(visible: Boolean) {}
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv6PrefixVisibility(visible: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv6Visibility(visible: Boolean)
    /**
     * One-shot, so the editor is not reopened when the view is recreated.
     */
    fun openScheduleEditor(deviceModel: DeviceModel, currentSchedule: String)
    fun showScheduleDialog(schedules: List<String>, selected: Int)
    /**
     * These stat commands go through the tagged strategy, keyed by method name, rather than the
     * one-shot default.
     */
    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun setStat(rx: String, tx: String)
    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun setStatVisibility(visible: Boolean)
    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun setStringStringStat(stat: Map<String, String>)
    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun setConnectVia(via: String)
    fun showConnectViaDialog(viaList: List<String>, selected: Int)
    /**
     * Keyed by its method name under the tagged strategy, unlike the one-shot default used by the
     * plain setters.
     */
    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun registerDataChangeListeners()
}
