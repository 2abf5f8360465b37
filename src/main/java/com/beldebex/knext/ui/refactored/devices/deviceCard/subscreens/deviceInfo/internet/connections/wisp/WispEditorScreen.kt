/*
 * Declares every command the WISP connection editor presenter can send to its view: Wi-Fi network
 * choice and security, WPS progress, schedule, standby, ping check and the IPv4 and IPv6 forms.
 * Moxy sends each call through the WispEditorScreen$$State supplied by the view state provider,
 * which queues commands by strategy and replays them to a view that attaches. Methods without
 * their own annotation take the interface-level AddToEndSingleStrategy. Those marked
 * OneExecutionStateStrategy, mainly dialogs, errors, save results and several field values, are
 * delivered once and are not replayed to a re-created view.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp

import com.beldebex.knext.core.moxy.AddToEndSingleTagStrategy
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo
import com.beldebex.knext.models.connectionsInterface.pingCheck.PingCheck
import com.beldebex.knext.models.connectionsInterface.profiles.WispManagerProfile
import com.beldebex.knext.models.deviceControl.OneInterfaceNetworkPart
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.designItems.forms.connections.ipv4Form.IKNFConnectionIpv4View
import com.beldebex.knext.ui.designItems.forms.connections.ipv6Form.IKNFConnectionIpv6View
import com.beldebex.knext.ui.designItems.forms.connections.standbyForm.IKNFStandbyView
import com.beldebex.knext.ui.designItems.forms.connections.standbyForm.model.StandbyMode
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.InterfaceStatEditorScreen
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp.model.AvailableWiFiNetworksModel
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp.model.ConnectionParameter
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * This is the default for every method here without its own annotation: Moxy keeps only the newest
 * call of that method and replays it when a view attaches.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface WispEditorScreen : InterfaceStatEditorScreen, IKNFConnectionIpv6View,
    IKNFConnectionIpv4View, IKNFStandbyView {

    /**
     * Uses the project's AddToEndSingleTagStrategy rather than a Moxy built-in, so its queuing
     * rules come from that class.
     */
    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun setSchedule(description: String?)

    fun setWifiSecuritySelectedItem(wifiSecuritySelected: String)

    /**
     * Only the newest call is queued, so a reattached view gets the latest remaining-time values
     * and not each earlier tick.
     */
    fun setWpsTimeLeftValue(time: String, left: Int, duration: Int)
    fun setWpsTimeLeftVisibility(visibility: Boolean)

    fun setWpsStopVisibility(visibility: Boolean)

    /**
     * Show and dismiss are different methods, so a dismiss does not remove a queued show; a new
     * view may receive both, in queue order.
     */
    fun dismissAvailableWiFiNetworksDialog()
    fun showAvailableWiFiNetworksDialog(listAvailableWiFiNetworks: List<AvailableWiFiNetworksModel>)

    /**
     * Redeclared with a one-shot strategy, so a replay on reattach does not attach listeners a
     * second time.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun setDataChangeListeners()

    /**
     * isRouterInAdditionalModeWithoutMws is nullable, so implementations must handle null as well
     * as true and false.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setWispData(
        wifiType: WifiNetworkInfo.WifiType,
        currentManagerProfileData: WispManagerProfile,
        isRouterInAdditionalModeWithoutMws: Boolean?,
    )

    /**
     * This annotation matches the interface default, so removing it leaves behaviour the same.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setOrder(order: String)

    @StateStrategyType(AddToEndSingleTagStrategy::class)
    override fun setStandbyMode(standbyMode: StandbyMode)

    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun setStandbyRetryTimeout(retryTimeout: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun setIpv4IgnoreDns(isChecked: Boolean)

    /**
     * Delivered once, so a save result is not shown again after the view is re-created.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onDataSaved()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onWifiSecurityChanged(securityType: WifiNetworkInfo.WifiNetworkSecurity)

    /**
     * onDataChanged and setUnchangedDataStatus are separate methods, so the newest call of each
     * stays queued on its own and replay follows their order in the queue.
     */
    fun onDataChanged()

    fun setUnchangedDataStatus()

    /**
     * The dialog methods take an optional or plain list with the selected index, and because they
     * run once, a dialog that was open is not reopened by replay.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showOrderDialog(order: List<String>?, selected: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showStandbyModeDialog(list: List<String>?, selected: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showWifiSecurityDialog(wifiSecurity: List<String>, listPosition: Int)

    /**
     * Errors are delivered once, so an error raised for an earlier input does not reappear on a
     * re-created view.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showWpaPasswordError(errorMessage: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showWepKeyError(keyId: Int, errorMessage: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSsidError(errorMessage: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setSsid(ssidName: String?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setDescription(description: String?)

    /**
     * The three standby visibility setters restate the interface default, so their latest values
     * are replayed.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setStandbyVisibility(visibility: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setStandbyModeVisibility(visibility: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setStandbyRetryTimeoutVisibility(visibility: Boolean)

    /**
     * Ping check values and visibility setters use the default strategy, so the latest value and
     * visibility of each field reach a view that attaches later.
     */
    fun setPingCheckVisibility(visibility: Boolean)
    fun setPingCheck(pingCheck: String?)
    fun setPingCheckInterval(pingCheckInterval: String?)
    fun setPingCheckFails(pingCheckFails: String?)
    fun setPingCheckAddress(pingCheckAddress: String)
    fun setPingCheckPort(pingCheckPort: String)

    fun setPingCheckAddressVisibility(visibility: Boolean)
    fun setPingCheckPortVisibility(visibility: Boolean)

    fun setPingCheckIntervalVisibility(visibility: Boolean)
    fun setPingCheckFailsVisibility(visibility: Boolean)


    /**
     * Takes the whole PingCheck, which may be null, together with a feature flag; only the newest
     * pair is kept.
     */
    fun setPingCheckInfo(pingCheckInfo: PingCheck?, isHasPingCheckTlsTcpFeat_wispmgr: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPingCheckDialog(list: List<String>, indexOfElementInList: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setStatDividerVisibility(visible: Boolean)

    /**
     * Uses the default strategy, so only the most recently sent parameter list is replayed.
     */
    fun showParamList(pList: List<ConnectionParameter>)

    /**
     * With no annotation here this takes the interface default, unlike most IPv4 value setters
     * below, which are one-shot.
     */
    override fun setIpv4Mode(modeString: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun setIpv4IpAddress(ipAddressString: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun setIpv4RemoteIpAddress(remoteIpString: String)

    /**
     * Unlike the address and gateway, the subnet mask is replayed to a view that attaches later.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4IpSubnetMask(subnetMask: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun setIpv4IpDefaultGateway(defaultGateway: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun setIpv4DnsList(dnsList: List<String>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun setIpv4InboundTtl(inboundTtl: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun setIpv4OutboundTtl(outboundTtl: String)

    override fun setIpv4Visibility(visibility: Boolean)

    /**
     * The visibility setters take the default strategy, so the layout of shown and hidden fields
     * is restored on reattach.
     */
    override fun setIpv4IpAddressVisibility(visibility: Boolean)
    override fun setIpv4MaskVisibility(visibility: Boolean)
    override fun setIpv4DnsVisibility(visibility: Boolean)
    override fun setIpv4IgnoreRemoteDnsVisibility(visibility: Boolean)
    override fun setIpv4DefaultGatewayVisibility(visibility: Boolean)
    override fun setIpv4DnsListVisibility(visibility: Boolean)
    override fun setIpv4InboundTtlVisibility(visibility: Boolean)
    override fun setIpv4OutboundTtlVisibility(visibility: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showIpv4ModeDialog(list: List<String>?, selected: Int)

    override fun setIpv4ModeVisibility(visibility: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showIpv4MaskDialog(list: List<String>?, selected: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openScheduleEditor(deviceModel: DeviceModel?, currentSchedule: String?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showScheduleDialog(sheduleList: List<String>, selected: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showChannelNumberDialog(channels: List<String>, selected: Int)

    fun setChannelNumberVisibility(visibility: Boolean)

    /**
     * BSSID is one-shot while setChannelNumber below is replayed, so a re-created view gets the
     * channel again but not the BSSID.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setBssid(bssid: String?)

    fun setChannelNumber(channelNumber: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun setIpv6Address(ipv6Address: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun setIpv6IgnoreRemoteDns(ipv6IgnoreRemoteDns: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun setIpv6DnsList(ipv6DnsList: List<String>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun setIpv6DefaultGateway(ipv6DefaultGateway: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun setIpv6Prefix(ipv6Prefix: String)

    override fun setIpv6Visibility(visibility: Boolean)

    override fun setIpv6AddressVisibility(visibility: Boolean)
    override fun setIpv6PrefixVisibility(visibility: Boolean)
    override fun setIpv6DnsVisibility(visibility: Boolean)
    override fun setIpv6IgnoreRemoteDnsVisibility(visibility: Boolean)
    override fun setIpv6DefaultGatewayVisibility(visibility: Boolean)
    override fun setIpv6DnsListVisibility(visibility: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showInetIpv6ConfigurationDialog(list: List<String>?, selected: Int)

    override fun setIpv6Configuration(configuration: String)
    override fun setIPv6ConfigurationVisibility(visibility: Boolean)

    /**
     * Validation inputs and busy-address lists use the default strategy, so their newest values
     * are replayed to a new view.
     */
    override fun setIpv4ValidAddressMaskParam(mask: String)
    override fun setIpv4ValidGatewayParam(ipAddress: String, mask: String)

    override fun setIpv4BusyIpAddressList(ipInterfaceList: List<String>)
    override fun setIpv4BusyIpAddressOneInterfaceList(ipInterfaceList: List<OneInterfaceNetworkPart>)
    override fun setIpv4BusyGatewayIpAddressList(ipInterfaceList: List<String>)
    /**
     * AddToEndSingle keeps one call per method whatever its arguments, so a call for one DNS
     * position replaces a queued call for another.
     */
    override fun setIpv4BusyDnsIpAddressList(position: Int, dnsList: List<String>)

    /**
     * The WPS run setters use the default strategy, so message, visibility and enabled state each
     * replay their latest value.
     */
    fun setWpsRunMessage(message: String)
    fun setWpsRunVisibility(visibility: Boolean)
    fun setWpsRunMessageVisibility(visibility: Boolean)
    fun setWpsRunEnabled(enabled: Boolean)

    companion object {
        // Each constant's value is its own name, so a tag or extra key built from it reads the
        // same as the constant.
        const val AVAILABLE_WIFI_NETWORKS_DIALOG_TAG = "AVAILABLE_WIFI_NETWORKS_DIALOG_TAG"
        const val EXTRA_WIFI_TYPE = "EXTRA_WIFI_TYPE"
    }

}
