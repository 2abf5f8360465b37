/*
 * Defines what a Moxy presenter can tell the screen that edits a USB DSL internet connection to
 * do. It covers ports, IPv4/IPv6 settings, ADSL channels for internet, IPTV and VoIP, VDSL
 * profiles and VLANs, ping check, statistics, and opening the PPPoE, PPTP and L2TP editors. The
 * presenter calls these methods, and Moxy's view state records each call according to its strategy
 * and delivers it to the attached view. Most setters keep only their latest call and reapply it to
 * a recreated view. Methods without their own annotation, including dialogs and editor navigation,
 * run once.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.usbdsl

import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.PPPoEManagerProfile
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.saveFragment.INewBaseFragmentWithSaveButtonScreen
import com.beldebex.knext.ui.designItems.forms.connections.ipv4Form.IKNFConnectionIpv4View
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp.model.ConnectionParameter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.model.SwitchModel
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The default for every method below that has no annotation of its own: a call made while no view
 * is attached waits until one attaches, runs once and is then dropped, so it is not repeated after
 * the view is recreated.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface IUsbDslScreen: INewBaseFragmentWithSaveButtonScreen, IKNFConnectionIpv4View {

    /**
     * Порты
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPortListVisibility(visible: Boolean)
    /**
     * Under AddToEndSingleStrategy a newer setPortList call replaces the older one in the view
     * state, so a reattached view gets only the most recent list rather than every list sent
     * before.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPortList(list: List<SwitchModel>)

    /**
     * The label's visibility is reapplied on reattach, but setLabel below has no annotation and so
     * follows the one-shot interface default.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setLabelVisibility(visible: Boolean)
    /**
     * Unlike setLabelVisibility, this text is delivered only once.
     */
    fun setLabel(label: String)

    /**
     * IPv6
     */
    fun setIpv6Checked(checked: Boolean)
    /**
     * Both IPv6 methods use the one-shot default; a recreated view does not receive them again
     * unless the presenter calls them again.
     */
    fun setEnabledIpv6(enabled: Boolean)

    /**
     * VDSL VLAN
     */
    fun setVdslVlanIptv(vlan: String)
    /**
     * The three VLAN setters take text and run once; setBusyVdslVlan further down takes integers
     * and keeps its latest list.
     */
    fun setVdslVlanInet(vlan: String)
    fun setVdslVlanVoip(vlan: String)

    /**
     * Visibility of the divider is kept apart from the statistics list, so each keeps its own
     * latest call.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setStatDividerVisibility(visible: Boolean)
    /**
     * Статистика.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showStat(list: List<ConnectionParameter>)
    /**
     * Параметры
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showParamList(list: List<ConnectionParameter>)
    /**
     * Текущий статус соединения
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setConnectionState(visible: Boolean, message: String, textColorRes: Int)
    /**
     * Dialog methods run once, so a dialog is not reopened every time the view reattaches.
     */
    fun showClearSettingsConfirmDialog()
    fun showCreateAuthListDialog(list: List<String>)
    /**
     * selected is an index into list and marks the item shown as already chosen; the other
     * show*Dialog methods with a single Int follow the same pattern.
     */
    fun showAuthListDialog(list: List<String>, selected: Int)
    /**
     * Kept as the latest value, unlike the auth dialogs above, which run once.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setAuthEditVisible(visible: Boolean)


    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setDhcpReloadBtnVisibility(visible: Boolean)
    /**
     * The warning text arrives ready-made from the presenter; the view only shows it in a one-shot
     * confirmation.
     */
    fun dhcpReloadConfirmDialog(warningText: String)


    /**
     * ping check
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPingCheckVisibility(visible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPingCheckAddressVisibility(visible: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPingCheckAddress(info: String)
    /**
     * The only ping-check method without its own annotation, so the choice dialog runs once while
     * every ping-check field below keeps its latest value.
     */
    fun showPingCheckDialog(list: List<String>, selected: Int)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPingCheck(info: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPingCheckPortVisibility(visible: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPingCheckPort(info: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPingCheckIntervalVisibility(visible: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPingCheckInterval(info: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPingCheckFailsVisibility(visible: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPingCheckFails(info: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPingCheckStatusVisibility(isVisible: Boolean)
    /**
     * Text and its color are passed in one call, as in setConnectionState, so a replay always
     * restores the pair together.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPingCheckStatus(status: String, textColorRes: Int)


    /**
     * Основные настройки
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setActiveState(active: Boolean)

    /**
     * The current technology is reapplied on reattach, while the dialog for changing it below runs
     * once.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setDslTechnology(technology: String)
    fun showDslTechnologyDialog(list: List<String>, selected: Int)

    /**
     * Order visibility and value are separate commands, and each keeps its own latest call.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setOrderVisibility(visible: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setOrder(order: String)
    fun showOrderDialog(list: List<String>, selected: Int)

    /**
     * The most recent call decides whether the error is shown after the view is recreated.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setMustSelectAuthErrorVisibility(visible: Boolean)


    /* Параметры IP */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setIpParamsVisibility(visible: Boolean)

    /**
     * Host name visibility and text are replayed independently of the IP parameters block above.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setHostNameVisibility(visible: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setHostName(info: String)

    /**
     * The IPv4 form methods are declared again here with the same signatures to give them
     * AddToEndSingleStrategy, because Moxy takes the strategy from these declarations.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4BusyDnsIpAddressList(position: Int, list: List<String>)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4BusyGatewayIpAddressList(list: List<String>)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4BusyIpAddressList(list: List<String>)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4DefaultGatewayVisibility(visible: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4DnsList(dnsList: List<String>)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4DnsListVisibility(visible: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4DnsVisibility(visible: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4IgnoreDns(enabled: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4IgnoreRemoteDnsVisibility(visible: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4IpAddress(info: String)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4IpAddressVisibility(visible: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4IpDefaultGateway(info: String)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4IpSubnetMask(info: String)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4MaskVisibility(visible: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4Mode(info: String)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4ModeVisibility(visible: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4ValidAddressMaskParam(mask: String)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4ValidGatewayParam(address: String, mask: String)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4Visibility(visible: Boolean)
    /**
     * The IPv4 mask and mode dialogs are declared on this interface, not in the IPv4 form view,
     * and use the one-shot default.
     */
    fun showIpv4MaskDialog(list: List<String>, selected: Int)
    fun showIpv4ModeDialog(list: List<String>, selected: Int)


    /* RemoteAuth */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setAuth(info: String)


    /* DSL Настройки */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun registerDataChangeListeners()
    /**
     * ADSL settings visibility is reapplied independently of the VDSL block below.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setAdslSettingsVisibility(visible: Boolean)

    // Профили
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setVdslProfilesVisibility(visible: Boolean)
    /**
     * Takes a list of selected indices instead of one, so several profiles can be marked;
     * setVdslProfiles then receives the result as a single string.
     */
    fun showVdslProfilesDialog(list: List<String>, selected: List<Int>)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setVdslProfiles(profiles: String)


    /**
     * The VDSL and ADSL blocks each have their own visibility command, and each is replayed with
     * its latest value.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setVdslSettingsVisibility(visible: Boolean)

    /* ADSL */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setAdslPvcSettingsVisibility(visible: Boolean)
    /**
     * Operation mode and annex values are reapplied; their dialogs run once.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setAdslOperationMode(mode: String)
    fun showAdslOperationModeDialog(list: List<String>, selected: Int)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setAdslAnnex(annex: String)
    fun showAdslAnnexDialog(list: List<String>, selected: Int)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setAdslInetEncapsulation(info: String)
    fun showAdslInetEncapsulationDialog(list: List<String>, selected: Int)


    /* VLAN */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setVdslVlanSettingsVisibility(visible: Boolean)
    /**
     * Keeps only the latest list of integer VLAN ids.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setBusyVdslVlan(list: List<Int>)


    /* Параметры PTM */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setMtuVisibility(visible: Boolean)
    /**
     * MTU is passed as text, and only the latest value is replayed.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setMtu(info: String)


    /* PVC */
    fun setAdslInetVpi(vpi: String)

    /**
     * The internet and VoIP VPI/VCI setters have no annotation, so they run once and are not
     * replayed.
     */
    fun setAdslInetVci(vci: String)

    fun setAdslVoipVpi(vpi: String)

    fun setAdslVoipVci(vci: String)

    /**
     * portPosition is carried along with the dialog so it identifies which port the chosen type
     * applies to.
     */
    fun showPortTypeDialog(list: List<String>, selected: Int, portPosition: Int)

    /**
     * Visibility of the IPTV add button is replayed with its latest value.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setAdslIptvAddBtnVisibility(visible: Boolean)


    /* ADSL - IPTV */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setAdslIptvTwoVisibility(visible: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setAdslIptvTwoEncapsulation(encapsulation: String)
    /**
     * One dialog method serves all three IPTV channels, and paramPosition is the only argument
     * that tells them apart.
     */
    fun showAdslIptvEncapsulationDialog(list: List<String>, selected: Int, paramPosition: Int)
    /**
     * IPTV VPI/VCI setters run once, while the visibility and encapsulation of each channel keep
     * their latest call.
     */
    fun setAdslIptvTwoVpi(vpi: String)
    fun setAdslIptvTwoVci(vci: String)

    /**
     * Channels one, two and three each have their own visibility, encapsulation and VPI/VCI
     * setters.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setAdslIptvThreeVisibility(visible: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setAdslIptvThreeEncapsulation(encapsulation: String)
    fun setAdslIptvThreeVpi(vpi: String)
    fun setAdslIptvThreeVci(vci: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setAdslIptvOneVisibility(visible: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setAdslIptvOneEncapsulation(encapsulation: String)
    fun setAdslIptvOneVpi(vpi: String)
    fun setAdslIptvOneVci(vci: String)

    /* VOIP */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setAdslVoipEncapsulation(info: String)

    /**
     * The VoIP encapsulation dialog runs once; setAdslVoipEncapsulation above holds the shown
     * value.
     */
    fun showAdslVoipEncapsulationDialog(list: List<String>, selected: Int)


    /* Error labels*/
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setInetVpiVciError(msg: String)
    /**
     * Required state is a Boolean per group, while the matching VPI/VCI error setters take a
     * message string.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setIptvFieldsRequired(isRequired: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setVoipFieldsRequired(isRequired: Boolean)

    /**
     * Each PVC group, internet, VoIP and IPTV one to three, has its own error setter, and each
     * keeps its own latest message.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setVoipVpiVciError(msg: String)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setIptvVpiVciOneError(msg: String)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setIptvVpiVciTwoError(msg: String)
    /**
     * The third IPTV channel's error is replayed independently of the first two.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setIptvVpiVciThreeError(msg: String)

    // ###############################
    // Создание / Редактирование ifaces
    // ###############################

    /**
     * Открыть редактор PPPoE
     */
    fun createPppoe(interfacesList: InterfacesList?, deviceModel: DeviceModel)

    /**
     * Открыть редактор iface PPPoE
     */
    fun editPppoe(interfacesList: InterfacesList?, deviceModel: DeviceModel,
                  pppoeProfile: PPPoEManagerProfile)

    /**
     * Открыть редактор PPTP
     */
    fun createPptp(interfacesList: InterfacesList?, deviceModel: DeviceModel)

    /**
     * Открыть редактор iface PPTP
     */
    fun openEditorPptp(editIface: InternetManagerProfile, interfacesList: InterfacesList?,
                       deviceModel: DeviceModel)

    /**
     * Открыть редактор L2TP
     */
    fun createL2tp(interfacesList: InterfacesList?, deviceModel: DeviceModel)

    /**
     * Открыть редактор iface L2TP
     */
    fun openEditorL2tp(editIface: String, interfacesList: InterfacesList?, deviceModel: DeviceModel)

    /**
     * Открыть редактор iface PPPoE
     */
    fun openEditorPppoe(editIface: InternetManagerProfile, interfacesList: InterfacesList?,
                        deviceModel: DeviceModel)

}
