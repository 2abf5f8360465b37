/*
 * Declares the Moxy view contract that a presenter drives to show and edit one PPPoE connection,
 * combining the base interface editor with the IPv4 and IPv6 form views. Methods without an
 * annotation take the interface-level AddToEndSingleStrategy, so only the latest call of each is
 * kept and replayed when a view attaches again. Dialogs, returned profile data, the save signal
 * and the editable address and DNS setters use OneExecutionStateStrategy instead, so each call
 * reaches the view once and is not replayed later. The companion object holds string keys named
 * for returning a profile, a cleared profile or a newly created profile.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.pppoe

import com.beldebex.knext.models.connectionsInterface.profiles.PPPoEManagerProfile
import com.beldebex.knext.models.deviceControl.OneInterfaceNetworkPart
import com.beldebex.knext.ui.designItems.forms.connections.ipv4Form.IKNFConnectionIpv4View
import com.beldebex.knext.ui.designItems.forms.connections.ipv6Form.IKNFConnectionIpv6View
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.InterfaceStatEditorScreen
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp.model.ConnectionParameter
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface PppoeEditorScreen : InterfaceStatEditorScreen, IKNFConnectionIpv6View, IKNFConnectionIpv4View {

    /**
     * No annotation, so a second call replaces the first in the replay queue and a reattached view
     * only receives the newest list.
     */
    fun showParamList(pList: List<ConnectionParameter>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun tunnelReloadConfirmDialog(warningText: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setPppoeData(pppoeProfile: PPPoEManagerProfile)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun returnClearPppoeData()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun returnPppoeData(pppoeProfile: PPPoEManagerProfile)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onDataSaved()

    /**
     * No annotation, so repeated change notifications collapse into one command that is replayed.
     */
    fun onDataChanged()

    /**
     * The explicit annotation repeats the interface default and behaves the same as leaving it
     * off.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setActiveVisibility(visible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setDescriptionVisibility(visible: Boolean)

    /**
     * Keeps only the last value in the replay queue, like the other unannotated setters.
     */
    fun setVia(via: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setStatDividerVisibility(visible: Boolean)

    fun setViaVisibility(visible: Boolean)

    fun setDeleteBtnVisibility(visible: Boolean)

    fun setTunnelReloadBtnVisibility(visible: Boolean)

    fun setAuthMethod(method: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAuthMethodDialog(list: List<String>, selected: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showViaSelectDialog(list: List<String>, selected: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showIpConfigurationDialog(ipConfigurations: List<String>, selected: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showInetIpv6ConfigurationDialog(list: List<String>, selected: Int)

    // Inherited form methods are redeclared so that this screen's strategies apply to them
    override fun setIPv6ConfigurationVisibility(visible: Boolean)

    /**
     * A separate cached command is kept per method, not per position, so a later call with another
     * position replaces the earlier one.
     */
    override fun setIpv4BusyDnsIpAddressList(position: Int, list: List<String>)

    override fun setIpv4BusyGatewayIpAddressList(list: List<String>)

    override fun setIpv4BusyIpAddressList(list: List<String>)

    override fun setIpv4BusyIpAddressOneInterfaceList(list: List<OneInterfaceNetworkPart>)

    override fun setIpv4DefaultGatewayVisibility(visible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun setIpv4DnsList(dnsList: List<String>)

    override fun setIpv4DnsListVisibility(visible: Boolean)

    override fun setIpv4DnsVisibility(visible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun setIpv4IgnoreDns(enabled: Boolean)

    override fun setIpv4IgnoreRemoteDnsVisibility(visible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun setIpv4IpAddress(info: String)

    override fun setIpv4IpAddressVisibility(visible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun setIpv4IpDefaultGateway(info: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun setIpv4IpSubnetMask(info: String)

    override fun setIpv4MaskVisibility(visible: Boolean)

    override fun setIpv4Mode(info: String)

    override fun setIpv4ModeVisibility(visible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun setIpv4RemoteIpAddress(info: String)

    override fun setIpv4RemoteIpAddressVisibility(visible: Boolean)

    override fun setIpv4ValidGatewayParam(address: String, mask: String)

    override fun setIpv4Visibility(visible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun setIpv6Address(address: String)

    override fun setIpv6AddressVisibility(visible: Boolean)

    override fun setIpv6Configuration(configuration: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun setIpv6DefaultGateway(defaultGateway: String)

    override fun setIpv6DefaultGatewayVisibility(visible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun setIpv6DnsList(dnsList: List<String>)

    override fun setIpv6DnsListVisibility(visible: Boolean)

    override fun setIpv6DnsVisibility(visible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun setIpv6IgnoreRemoteDns(isChecked: Boolean)

    override fun setIpv6IgnoreRemoteDnsVisibility(visible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun setIpv6Prefix(prefix: String)

    override fun setIpv6PrefixVisibility(visible: Boolean)

    override fun setIpv6Visibility(visible: Boolean)

    /**
     * Each key's value is the same text as its constant name.
     */
    companion object {
        const val ARG_RETURN_PROFILE: String = "ARG_RETURN_PROFILE"
        const val ARG_RETURN_PROFILE_CLEAR: String = "ARG_RETURN_PROFILE_CLEAR"
        const val ARG_RETURN_BACK_CREATED_PROFILE = "ARG_RETURN_BACK_CREATED_PROFILE"
    }
}
