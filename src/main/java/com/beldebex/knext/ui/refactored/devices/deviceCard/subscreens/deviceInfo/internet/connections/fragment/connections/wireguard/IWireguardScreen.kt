/*
 * Moxy view contract for a WireGuard connection screen, which also serves as the IPv4 and IPv6
 * form views it inherits. By default, each command keeps only its latest call in the view state,
 * and that call is replayed to a newly attached view, so values, visibilities and stats survive
 * recreation. Methods marked OneExecutionStateStrategy run once on the current view and are not
 * replayed, so their dialogs, the schedule editor and the peer add or edit actions do not reappear
 * after recreation.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.wireguard

import com.beldebex.knext.models.deviceControl.OneInterfaceNetworkPart
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.designItems.IKNTextStyle
import com.beldebex.knext.ui.designItems.forms.connections.ipv4Form.IKNFConnectionIpv4View
import com.beldebex.knext.ui.designItems.forms.connections.ipv6Form.IKNFConnectionIpv6View
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.wireguard.model.PeerStatModel

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface IWireguardScreen : IScreen, IKNFConnectionIpv6View, IKNFConnectionIpv4View {

    /**
     * It stays under the default strategy, so its last call is replayed to every newly attached
     * view.
     */
    fun setListeners()

    fun showStat(uptime: String, peersStat: List<PeerStatModel>)

    fun showDescription(description: String)
    fun showPublicKey(publicKey: String)
    fun showPrivateKeyInfoVisibility(isVisible: Boolean)
    fun showPrivateKeyInfo(message: String)
    fun showPrivateKeySaveVisibility(isVisible: Boolean)
    /**
     * Calling it without an argument pushes the empty string, and as the latest call it replaces
     * any earlier private key in the replayed state.
     */
    fun showPrivateKey(privateKey: String = "")
    fun showPublicKeyCopyVisible(isVisible: Boolean)
    fun showPeerList(peerList: List<String>)

    fun showAdjustTcpMss(enable: Boolean)
    fun showMtu(mtu: String)
    fun showPublicKeyInfo(publicKeyInfo: String)
    fun showPrivateKeyError(privateKeyErrorMessage: String)
    fun showForInternet(showForInternet: Boolean)
    /**
     * This is one-shot, so the confirmation dialog is not reopened when the view is recreated.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showGenerateKeyPairConfirmDialog()
    fun showPort(portString: String)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showPeerRemoveConfirmDialog(peerToBeRemoved: Int)

    /**
     * Set and clear are separate commands, so both can sit in the view state together; replay
     * keeps their call order, so whichever was called last decides the restored flags.
     */
    fun setPrivateKeyValidationFlags(privateKeyValidationFlags: Int)
    fun clearPrivateKeyValidationFlags()

    fun setEnabled(isEnabled: Boolean)
    fun setEnabledInfo(informationMsg: String, kntInfoType: IKNTextStyle.InfoTextStyle)
    fun setSchedule(scheduleInfo: String)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showScheduleDialog(list: List<String>, selectedIndex: Int)

    /**
     * It takes no parameters but uses the default strategy, so its last call is replayed on every
     * reattach rather than only once.
     */
    fun onDataChanged()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun openScheduleEditor(deviceModel: DeviceModel, schedule: String)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showChooseMaskDialog(maskItems: List<String>, selectedMaskItemIndex: Int)

    /**
     * This is redeclared only to switch the inherited setter to one-shot delivery, so the value
     * reaches the current view once and is not replayed to a recreated view.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    override fun setIpv6DefaultGateway(defaultGateway: String)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    override fun setIpv6Prefix(prefix: String)

    /**
     * This is one-shot, so the editor opens only on the current view; keepAlive may be null.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun editPeer(
        position: Int,
        name: String,
        publicKm: String,
        separateK: String,
        addressPort: String,
        ipv4AddressList: List<String>,
        ipv6AddressList: List<String>,
        keepAlive: Int?,
        peerPublicKeyList: List<String>,
        isIpv6SetupSupport: Boolean
    )

    /**
     * This uses the same one-shot override as the other IPv4 and IPv6 value setters here.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    override fun setIpv6IgnoreRemoteDns(isChecked: Boolean)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    override fun setIpv6DnsList(dnsList: List<String>)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    override fun setIpv6Address(address: String)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    override fun setIpv4DnsList(dnsList: List<String>)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    override fun setIpv4IpAddress(info: String)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    override fun setIpv4IpSubnetMask(info: String)

    /**
     * Unlike the one-shot value setters, these visibility and configuration overrides keep the
     * default strategy and are replayed after recreation.
     */
    override fun setIPv6ConfigurationVisibility(visible: Boolean)
    override fun setIpv4BusyIpAddressOneInterfaceList(list: List<OneInterfaceNetworkPart>)
    override fun setIpv4DnsListVisibility(visible: Boolean)
    override fun setIpv4DnsVisibility(visible: Boolean)
    override fun setIpv4IpAddressVisibility(visible: Boolean)
    override fun setIpv4MaskVisibility(visible: Boolean)
    override fun setIpv4Visibility(visible: Boolean)
    override fun setIpv6AddressVisibility(visible: Boolean)
    override fun setIpv6Configuration(configuration: String)
    override fun setIpv6DefaultGatewayVisibility(visible: Boolean)
    override fun setIpv6DnsListVisibility(visible: Boolean)
    override fun setIpv6DnsVisibility(visible: Boolean)
    override fun setIpv6IgnoreRemoteDnsVisibility(visible: Boolean)
    override fun setIpv6PrefixVisibility(visible: Boolean)
    override fun setIpv6Visibility(visible: Boolean)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun addPeer(peers: List<String>, isIpv6SetupSupport: Boolean)

    fun showImportConfigButton(isVisible: Boolean)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showInetIpv6ConfigurationDialog(values: List<String>, defaultIndex: Int)

    fun showRemoveButton(isVisible: Boolean)
}
