/*
 * Declares the commands a presenter sends to the SSTP connection settings screen. It joins the
 * save-button screen with the shared IPv4 and IPv6 form views. Moxy routes each call through a
 * view state. Unannotated methods use the interface default, OneExecutionStateStrategy, so they
 * run once and are not replayed when the view is recreated. Methods marked AddToEndSingleStrategy
 * keep only their latest call and replay it. Methods marked with the project's
 * AddToEndSingleTagStrategy follow that class. A common pattern pairs a one-shot show...Dialog
 * with a kept setter for the chosen value.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.sstp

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
 * This default covers every method below without its own annotation: it runs once and is not
 * stored, so it is not replayed when the view reattaches.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface SSTPScreen :
        INewBaseFragmentWithSaveButtonScreen,
        IKNFConnectionIpv6View,
        IKNFConnectionIpv4View {

    /**
     * This is one-shot like the other plain setters, so after recreation these field values are
     * not restored from the view state.
     */
    fun setConnectionName(connectionName: String)

    fun setForInternetState(enabled: Boolean)

    fun setUsername(username: String)

    fun setPassword(password: String)

    fun setServerAddress(address: String)

    /**
     * The chosen value goes through the tag strategy, while showAuthAlgorithmDialog is one-shot,
     * so the dialog is not reshown after recreation.
     */
    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun setAuthAlgorithm(algorithm: String)

    fun showAuthAlgorithmDialog(algorithmList: List<String>, selected: Int)

    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun setConnectVia(via: String)

    fun showConnectViaDialog(viaList: List<String>, selected: Int)

    fun setMtu(mtu: String)

    fun setActiveState(active: Boolean)

    /**
     * Unlike the interface default, this call goes through the tag strategy instead of running
     * once.
     */
    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun registerDataChangeListeners()

    // Ip configuration
    fun showIpConfigurationDialog(ipConfigurations: List<String>, selected: Int)

    /**
     * The dialog is one-shot. The pick is shown through setSchedule, which uses the tag strategy.
     */
    fun showScheduleDialog(schedules: List<String>, selected: Int)

    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun setSchedule(schedule: String)

    /**
     * The caller supplies the warning text. Like the other dialogs, this confirmation runs once.
     */
    fun dhcpReloadConfirmDialog(warningText: String)

    fun setTcpMssSate(enabled: Boolean)

    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun setDeleteInterfaceBtnVisibility(visible: Boolean)

    /**
     * This uses Moxy's AddToEndSingleStrategy rather than the tag strategy, so only the last
     * visibility call is kept and replayed.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setDhcpReloadBtnVisibility(visible: Boolean)

    /**
     * rx and tx arrive as strings. Visibility is set separately through setStatVisibility.
     */
    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun setStat(rx: String, tx: String)

    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun setStatVisibility(visible: Boolean)

    fun showInetIpv6ConfigurationDialog(list: List<String>, selected: Int)

    /**
     * Shares the DeleteInterfaceAlert tag with hideDeleteInterfaceAlert. Keep both tag strings
     * identical so the strategy handles them as one group.
     */
    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "DeleteInterfaceAlert")
    fun showDeleteInterfaceAlert()

    /**
     * The default body is empty, so a view that does not override it shows no change when hiding.
     */
    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "DeleteInterfaceAlert")
    fun hideDeleteInterfaceAlert() {

    }

    /**
     * This navigation is one-shot, so it is not repeated when the view reattaches.
     */
    fun openScheduleEditor(deviceModel: DeviceModel, currentSchedule: String)
    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun setStringStringStat(stat: Map<String, String>)

    /**
     * For overrides from the IPv4 and IPv6 form views, those annotated here keep their last call
     * through AddToEndSingleStrategy. So visibility, mode and busy lists are restored after
     * recreation.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIPv6ConfigurationVisibility(visible: Boolean)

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

    /**
     * Overrides without an annotation, such as this one and the address setters, fall back to the
     * one-shot default, so the view state does not restore their values.
     */
    override fun setIpv4DnsList(dnsList: List<String>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4DnsListVisibility(visible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4DnsVisibility(visible: Boolean)

    override fun setIpv4IgnoreDns(enabled: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4IgnoreRemoteDnsVisibility(visible: Boolean)

    override fun setIpv4IpAddress(info: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4IpAddressVisibility(visible: Boolean)

    override fun setIpv4IpDefaultGateway(info: String)

    override fun setIpv4IpSubnetMask(info: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4MaskVisibility(visible: Boolean)

    /**
     * The mode is kept with AddToEndSingleStrategy, while the IP address and mask text setters
     * above it are one-shot.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4Mode(info: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4ModeVisibility(visible: Boolean)

    override fun setIpv4RemoteIpAddress(info: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4RemoteIpAddressVisibility(visible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4ValidGatewayParam(address: String, mask: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4Visibility(visible: Boolean)

    override fun setIpv6Address(address: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv6AddressVisibility(visible: Boolean)

    /**
     * This is kept like setIpv4Mode, while showInetIpv6ConfigurationDialog, which offers the
     * choices, is one-shot.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv6Configuration(configuration: String)

    override fun setIpv6DefaultGateway(defaultGateway: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv6DefaultGatewayVisibility(visible: Boolean)

    override fun setIpv6DnsList(dnsList: List<String>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv6DnsListVisibility(visible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv6DnsVisibility(visible: Boolean)

    override fun setIpv6IgnoreRemoteDns(isChecked: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv6IgnoreRemoteDnsVisibility(visible: Boolean)

    override fun setIpv6Prefix(prefix: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv6PrefixVisibility(visible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv6Visibility(visible: Boolean)
}
