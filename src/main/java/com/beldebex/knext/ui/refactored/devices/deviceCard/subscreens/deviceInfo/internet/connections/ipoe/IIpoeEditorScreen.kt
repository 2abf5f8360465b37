/*
 * Defines the commands a Moxy presenter sends to the view of an IPoE connection editor. It
 * combines the statistics editor screen with the IPv4 and IPv6 form views, and adds setters for
 * authentication, ports, MAC, VLAN, 802.1x, ping-check and schedule fields. It also adds dialog
 * commands and commands that navigate to other tunnel editors. Each method's state strategy
 * controls what happens on reattach: a setter that stores state is replayed to a recreated view,
 * while a one-shot command runs once and is then dropped.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.ipoe

import com.beldebex.knext.models.connectionsInterface.profiles.EthernetManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.PPPoEManagerProfile
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterfaceNetworkPart
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.designItems.forms.connections.ipv4Form.IKNFConnectionIpv4View
import com.beldebex.knext.ui.designItems.forms.connections.ipv6Form.IKNFConnectionIpv6View
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.InterfaceStatEditorScreen
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp.model.ConnectionParameter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.model.SwitchModel
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * This class-level strategy is the default for every method declared here without its own
 * annotation. With it, Moxy keeps only the most recent call of each such method and replays it
 * when a view attaches again.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface IIpoeEditorScreen :
        InterfaceStatEditorScreen,
        IKNFConnectionIpv6View,
        IKNFConnectionIpv4View {
    fun setAuth(info: String?)
    fun setAuthEditVisible(visible: Boolean)

    /**
     * A one-execution dialog command runs a single time and is not replayed, so rotating the
     * screen does not reopen a list the user already dismissed.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCreateAuthListDialog(list: MutableList<String>)
    fun showParamList(pList: List<ConnectionParameter>)
    /**
     * This repeats the interface default, so it has the same effect as having no annotation here.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setOrder(order: String?)
    /**
     * Both reload confirmations run once and carry the warning text to show. The presenter has to
     * send the call again if the dialog must reappear.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun dhcpReloadConfirmDialog(warningText: String)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun tunnelReloadConfirmDialog(warningText: String)

    /**
     * Because this is one-shot, a view created after the call does not receive the profile again.
     * The presenter must resend it if the view needs the data after recreation.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setEthernetData(ethernetProfile: EthernetManagerProfile)

    /**
     * The open and create commands from here through createL2tp start other editors. Running them
     * once keeps a reattached view from navigating a second time.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openEditorPptp(editIface: InternetManagerProfile,
                       interfacesList: InterfacesList,
                       deviceModel: DeviceModel)

    /**
     * Unlike openEditorPptp and openEditorPppoe, this command receives the edited interface as a
     * String rather than as an InternetManagerProfile.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openEditorL2tp(editIface: String,
                       interfacesList: InterfacesList,
                       deviceModel: DeviceModel)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun editPppoe(interfacesList: InterfacesList,
                    deviceModel: DeviceModel,
                    pppoeProfile: PPPoEManagerProfile)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openEditorPppoe(editIface: InternetManagerProfile,
                    interfacesList: InterfacesList,
                    deviceModel: DeviceModel)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun createPptp(interfacesList: InterfacesList,
                   deviceModel: DeviceModel)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun createPppoe(interfacesList: InterfacesList,
                   deviceModel: DeviceModel)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun createL2tp(interfacesList: InterfacesList,
                   deviceModel: DeviceModel)

    /**
     * With no annotation, this call falls under the replayed default, and Moxy keeps only its
     * latest call for the next attach.
     */
    fun onDataChanged()

    /**
     * Runs once so that the saved-state reaction is not repeated when the view is recreated.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onDataSaved()
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setStatDividerVisibility(visible: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPortList(switches: MutableList<SwitchModel>)

    /**
     * selected is the index of the current value in values, and port identifies the switch port
     * being changed.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPortTypeChangeDialog(values: MutableList<String>, selected: Int, port: String)

    /**
     * setMacMode and setMacVisibility keep the class default, so a recreated view gets back the
     * last mode text and visibility.
     */
    fun setMacMode(macMode: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMacModeDialog(modeList: MutableList<String>, selected: Int)

    fun setMacVisibility(visible: Boolean)

    fun setHostName(hostName: String)

    /**
     * The VLAN value setters from here to setVoipVlan are one-shot. A view that attaches later
     * does not get these values back from the view state.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setInetVlan(vlan: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setIptvVlan(vlan: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setIptvAdditionalVlan(vlan: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setVoipVlan(vlan: String)

    /**
     * Marks whether the VoIP VLAN field is required. Being one-shot, this flag is also not
     * replayed after reattach.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setVoipVlanRequiredStatus(isRequired: Boolean)

    /**
     * The busy lists from here to setVoipBusyVlanList each feed one VLAN field. They are delivered
     * once, so they must be sent again for a recreated view.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setInetBusyVlanList(busyVlanList: MutableList<String>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setIptvBusyVlanList(busyVlanList: MutableList<String>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setIptvAdditionalBusyVlanList(busyVlanList: MutableList<String>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setVoipBusyVlanList(busyVlanList: MutableList<String>)

    fun setSchedule(schedule: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDot1xList(itemList: MutableList<String>, selectedPosition: Int)

    /**
     * The 802.1x and ping-check visibility and value setters in this run all keep the replayed
     * default. A reattached view therefore shows the last sent visibility and text for each field.
     */
    fun setDot1xVisibility(visible: Boolean)
    fun setDot1xIdentifyVisibility(visible: Boolean)
    fun setDot1xIdentify(value: String)
    fun setDot1xPswVisibility(visible: Boolean)
    fun setDot1xPsw(value: String)
    fun setDot1x(mode: String)
    fun setPingCheck(info: String)
    fun setPingCheckVisibility(visible: Boolean)
    fun setPingCheckAddressVisibility(visible: Boolean)
    fun setPingCheckAddress(info: String)
    fun setPingCheckIntervalVisibility(visible: Boolean)
    fun setPingCheckInterval(info: String)
    fun setPingCheckFailsVisibility(visible: Boolean)
    fun setPingCheckFails(info: String)
    fun setPingCheckPortVisibility(visible: Boolean)
    fun setPingCheckPort(info: String)
    /**
     * This re-declares a member of an inherited form view inside this interface with no annotation
     * of its own.
     */
    override fun setIPv6ConfigurationVisibility(visible: Boolean)

    /**
     * selected is the position of the current IPv6 configuration within list.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showInetIpv6ConfigurationDialog(list: List<String>, selected: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAuthListDialog(list: MutableList<String>, selected: Int)

    /**
     * This error flag keeps the replayed default, so the error stays visible across reattach until
     * false is sent.
     */
    fun setMustSelectAuthErrorVisibility(visible: Boolean)

    /**
     * This takes no arguments, and like the other dialogs here it runs only once.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSaveActiveConnectionWarningDialog(
    )

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showScheduleDialog(schedules: MutableList<String>, selected: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPingCheckDialog(list: MutableList<String>, indexOfElementInList: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showOrderDialog(list: MutableList<String>, selected: Int)

    /**
     * This override gives the inherited IPv6 prefix setter a one-shot strategy, so the prefix text
     * is not replayed to a recreated view.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun setIpv6Prefix(prefix: String)

    /**
     * Re-declares the inherited listener setup in this interface.
     */
    override fun setDataChangeListeners()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openScheduleEditor(deviceModel: DeviceModel, currentSchedule: String)

    /**
     * The two reload-button visibility setters are replayed, unlike their one-shot confirmation
     * dialogs.
     */
    fun setDhcpReloadBtnVisibility(visible: Boolean)

    fun setTunnelReloadBtnVisibility(visible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showIpv4MaskDialog(list: MutableList<String>, selected: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showIpv4ModeDialog(list: MutableList<String>, selected: Int)

    /**
     * position selects which DNS entry the busy list applies to. The setters for gateway and
     * IP-address busy lists below take no position.
     */
    override fun setIpv4BusyDnsIpAddressList(position: Int, list: List<String>)

    override fun setIpv4BusyGatewayIpAddressList(list: List<String>)

    override fun setIpv4BusyIpAddressList(list: List<String>)

    override fun setIpv4BusyIpAddressOneInterfaceList(list: List<OneInterfaceNetworkPart>)

    override fun setIpv4DefaultGatewayVisibility(visible: Boolean)

    /**
     * The IPv4 address, gateway, mask, remote address and DNS overrides are annotated one-shot.
     * Their matching visibility setters are not annotated in this interface.
     */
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

    /**
     * Takes the address and mask as a pair for gateway validity.
     */
    override fun setIpv4ValidGatewayParam(address: String, mask: String)

    override fun setIpv4Visibility(visible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun setIpv6Address(address: String)

    override fun setIpv6AddressVisibility(visible: Boolean)

    override fun setIpv6Configuration(configuration: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun setIpv6DefaultGateway(defaultGateway: String)

    override fun setIpv6DefaultGatewayVisibility(visible: Boolean)

    /**
     * Like the IPv4 DNS list, the IPv6 DNS list is delivered once, while its visibility setter is
     * not annotated here.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun setIpv6DnsList(dnsList: List<String>)

    override fun setIpv6DnsListVisibility(visible: Boolean)

    override fun setIpv6DnsVisibility(visible: Boolean)

    /**
     * Only the checked state is one-shot. The visibility of the same option is set by the
     * unannotated setter below.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun setIpv6IgnoreRemoteDns(isChecked: Boolean)

    override fun setIpv6IgnoreRemoteDnsVisibility(visible: Boolean)

    override fun setIpv6PrefixVisibility(visible: Boolean)

    override fun setIpv6Visibility(visible: Boolean)
}
