/*
 * Declares the Moxy view contract for the PPTP connection editor. The presenter pushes field
 * values, visibility flags, selection dialogs and save notifications through it, and it also
 * inherits the shared IPv4 and IPv6 form setters. Each command's StateStrategyType decides what
 * Moxy's view state keeps. AddToEndSingle commands keep only their latest call and replay it when
 * a view attaches again. OneExecution commands run once and are then dropped. Changing a strategy
 * therefore changes what a recreated view shows.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.pptp

import com.beldebex.knext.models.connectionsInterface.profiles.PPTPManagerProfile
import com.beldebex.knext.models.deviceControl.OneInterfaceNetworkPart
import com.beldebex.knext.ui.designItems.forms.connections.ipv4Form.IKNFConnectionIpv4View
import com.beldebex.knext.ui.designItems.forms.connections.ipv6Form.IKNFConnectionIpv6View
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.InterfaceStatEditorScreen
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp.model.ConnectionParameter
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Sets the default strategy for methods declared here without their own annotation, so
 * setSchedule, setVia, showParamList and the others keep only their last call.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface PptpEditorScreen : InterfaceStatEditorScreen, IKNFConnectionIpv6View, IKNFConnectionIpv4View {

    //Общие
    fun setSchedule(scheduleName: String?)
    fun setVia(via: String?)
    fun setAuthMethod(method: String?)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setMtu(mtu: String?)
    /**
     * Runs once per call and is not replayed, so a recreated view does not receive the profile
     * again unless the presenter sends it anew.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setPptpData(profile: PPTPManagerProfile)
    fun showParamList(pList: List<ConnectionParameter>)

    /**
     * One-shot, unlike the neighbouring visibility setters, so after the view is recreated the
     * description visibility is not restored from view state.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setDescriptionVisibility(visible: Boolean)
    fun setViaVisibility(visible: Boolean)
    fun setTunnelReloadBtnVisibility(visible: Boolean)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setActiveVisibility(visible: Boolean)
    fun setDeleteBtnVisibility(visible: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setStatDividerVisibility(visible: Boolean)

    /**
     * Dialog commands are one-shot, so a view attaching again does not reopen a dialog that was
     * already shown.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showScheduleSelectDialog(list: List<String>, selected: Int)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showViaSelectDialog(list: List<String>, selected: Int)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAuthMethodDialog(list: List<String>, selected: Int)

    //Ipv4
    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun setIpv4RemoteIpAddress(info: String)
    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun setIpv4IpAddress(info: String)
    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun setIpv4IpDefaultGateway(info: String)
    override fun setIpv4Mode(info: String)
    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun setIpv4DnsList(dnsList: List<String>)
    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun setIpv4IgnoreDns(enabled: Boolean)
    override fun setIpv4ValidGatewayParam(address: String, mask: String)
    override fun setIpv4BusyDnsIpAddressList(position: Int, list: List<String>)
    override fun setIpv4BusyGatewayIpAddressList(list: List<String>)
    override fun setIpv4BusyIpAddressList(list: List<String>)
    override fun setIpv4BusyIpAddressOneInterfaceList(list: List<OneInterfaceNetworkPart>)

    override fun setIpv4Visibility(visible: Boolean)
    override fun setIpv4ModeVisibility(visible: Boolean)
    override fun setIpv4IpAddressVisibility(visible: Boolean)
    override fun setIpv4RemoteIpAddressVisibility(visible: Boolean)
    override fun setIpv4DefaultGatewayVisibility(visible: Boolean)
    override fun setIpv4DnsVisibility(visible: Boolean)
    override fun setIpv4DnsListVisibility(visible: Boolean)
    override fun setIpv4IgnoreRemoteDnsVisibility(visible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showIpv4ModeDialog(list: List<String>, selected: Int)

    //ipv6
    override fun setIpv6Configuration(configuration: String)
    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun setIpv6Address(address: String)
    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun setIpv6Prefix(prefix: String)
    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun setIpv6DefaultGateway(defaultGateway: String)
    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun setIpv6DnsList(dnsList: List<String>)
    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun setIpv6IgnoreRemoteDns(isChecked: Boolean)

    override fun setIpv6Visibility(visible: Boolean)
    override fun setIPv6ConfigurationVisibility(visible: Boolean)
    override fun setIpv6AddressVisibility(visible: Boolean)
    override fun setIpv6PrefixVisibility(visible: Boolean)
    override fun setIpv6DefaultGatewayVisibility(visible: Boolean)
    override fun setIpv6DnsVisibility(visible: Boolean)
    override fun setIpv6DnsListVisibility(visible: Boolean)
    override fun setIpv6IgnoreRemoteDnsVisibility(visible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showInetIpv6ConfigurationDialog(list: List<String>, selected: Int)

    /**
     * Takes a nullable warning text and is one-shot like the other dialogs, so the confirmation is
     * not shown twice after reattaching.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun tunnelReloadConfirmDialog(warningText: String?)
    /**
     * Has no annotation of its own, so it uses the interface's AddToEndSingle default and only its
     * latest call is kept.
     */
    fun onDataChanged()
    /**
     * One-shot, so the saved notification is delivered once and is not replayed to a recreated
     * view.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onDataSaved()
}
