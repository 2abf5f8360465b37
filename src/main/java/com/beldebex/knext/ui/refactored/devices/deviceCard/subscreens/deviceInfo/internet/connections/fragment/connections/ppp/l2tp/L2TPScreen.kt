/*
 * Moxy view contract for an L2TP connection editing screen, combining save-button screen behaviour
 * with the IPv4 and IPv6 connection form views. A presenter drives the screen through these
 * setters and dialog triggers. Moxy's view state records each command according to its strategy
 * and replays the kept ones when a view attaches or is recreated. Dialogs, navigation and plain
 * value setters run once. Selected options, visibilities, lists and statistics carry
 * AddToEndSingle or the project's tag strategy, so their latest state reaches a new view instance.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tp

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
 * This is the default for every method without its own annotation: the command runs on the
 * attached view, or on the next attach, and is then dropped, so it is never replayed after
 * recreation.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface L2TPScreen : INewBaseFragmentWithSaveButtonScreen, IKNFConnectionIpv6View, IKNFConnectionIpv4View {
    /**
     * Plain value setters fall under the one-execution default, so a recreated view does not get
     * these values back from the view state.
     */
    fun setConnectionName(name: String)
    fun setForInternetState(enabled: Boolean)
    /**
     * The chosen connect-via label uses the project's tag strategy instead of the one-execution
     * default.
     */
    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun setConnectVia(connectVia: String)
    fun setServerAddress(address: String)
    fun setUsername(username: String)
    fun setPassword(passwd: String)
    fun setMtu(mtu: String)
    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun setAuthAlgorithm(algorithm: String)
    fun setActiveState(enabled: Boolean)
    fun setActiveVisibility(show: Boolean)
    fun setDescriptionVisibility(show: Boolean)
    fun setTcpMssSate(state: Boolean)

    /**
     * Dialog triggers pass the option labels and the index to preselect; because they run once, a
     * dialog is not reopened after recreation.
     */
    fun showConnectViaDialog(
            viaList: List<String>,
            selected: Int
    )

    /**
     * Only the latest IPv4 mode is kept and replayed to a new view instance.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4Mode(mode: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showIpConfigurationDialog(
            ipConfigurations: List<String>,
            selected: Int
    )

    fun showAuthAlgorithmDialog(
            authAlgorithms: List<String>,
            selected: Int
    )

    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun setSchedule(name: String)
    fun showScheduleDialog(
            schedules: List<String>,
            selected: Int
    )

    override fun setIpv4IpAddress(ipAddress: String)
    override fun setIpv4IpSubnetMask(mask: String)
    override fun setIpv4IpDefaultGateway(gateway: String)

    /**
     * AddToEndSingle removes earlier calls of the same method regardless of arguments, so a call
     * for position 0 followed by one for position 1 leaves only the position-1 list to replay.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4BusyDnsIpAddressList(position: Int, list: List<String>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4BusyGatewayIpAddressList(list: List<String>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4BusyIpAddressList(list: List<String>)

    /**
     * Unlike the string lists, this one carries whole per-interface network parts.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4BusyIpAddressOneInterfaceList(list: List<OneInterfaceNetworkPart>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4DefaultGatewayVisibility(visible: Boolean)

    override fun setIpv4DnsList(dnsList: List<String>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4DnsListVisibility(visible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4DnsVisibility(visible: Boolean)

    override fun setIpv4IgnoreDns(enabled: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4IgnoreRemoteDnsVisibility(visible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4IpAddressVisibility(visible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4MaskVisibility(visible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4ModeVisibility(visible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4RemoteIpAddressVisibility(visible: Boolean)

    /**
     * Address and mask travel in one command, so the replayed pair always comes from the same
     * call.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4ValidGatewayParam(address: String, mask: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4Visibility(visible: Boolean)

    override fun setIpv6Address(address: String)
    override fun setIpv6Prefix(prefix: String)
    override fun setIpv6DefaultGateway(ipv6DefaultGateway: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv6AddressVisibility(visible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv6Configuration(configuration: String)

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

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv6PrefixVisibility(visible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv6Visibility(visible: Boolean)

    /**
     * Navigates to the schedule editor with the device and the current schedule name; it fires
     * once and is not repeated on recreation.
     */
    fun openScheduleEditor(
            deviceModel: DeviceModel,
            schedule: String
    )

    /**
     * The statistics setters use the tag strategy, so the screen's traffic figures and their
     * visibility are handled by the view state rather than sent once.
     */
    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun setStat(rx: String, tx: String)

    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun setStringStringStat(
            stat: Map<String, String>
    )

    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun setStatVisibility(show: Boolean)

    override fun setIpv4RemoteIpAddress(remote: String)

    /**
     * Show and hide share the explicit tag DeleteInterfaceAlert, so the strategy receives both
     * commands under one tag.
     */
    @StateStrategyType(tag = "DeleteInterfaceAlert", value = AddToEndSingleTagStrategy::class)
    fun showDeleteInterfaceAlert()

    /**
     * The empty default body lets implementers skip overriding it, while the call still passes
     * through the view state under the shared tag.
     */
    @StateStrategyType(tag = "DeleteInterfaceAlert", value = AddToEndSingleTagStrategy::class)
    fun hideDeleteInterfaceAlert() {
    }

    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun setDeleteInterfaceBtnVisibility(show: Boolean)

    /**
     * Listener registration also goes through the view state under the tag strategy, so it follows
     * the same replay rules as the UI state.
     */
    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun registerDataChangeListeners()

    /**
     * Asks the user to confirm a tunnel reload, showing the given warning text, once.
     */
    fun tunnelReloadConfirmDialog(
            warningText: String
    )

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setTunnelReloadBtnVisibility(show: Boolean)

    /**
     * The IPv6 configuration picker follows the other dialogs: labels plus the preselected index,
     * run once.
     */
    fun showInetIpv6ConfigurationDialog(ipv6ConfigurationList: List<String>, selected: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIPv6ConfigurationVisibility(show: Boolean)
}
