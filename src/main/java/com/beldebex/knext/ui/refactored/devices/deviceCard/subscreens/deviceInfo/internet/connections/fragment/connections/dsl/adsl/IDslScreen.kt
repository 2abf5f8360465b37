/*
 * Defines the view contract for a DSL connection screen built on Moxy, which joins the generic
 * save-button screen with the Internet, IPTV and VoIP tab views and adds DSL line settings,
 * dialogs and editor navigation. A presenter calls these methods, and Moxy's generated view state
 * queues each call and applies it to the attached view, or holds it until a view attaches. The
 * strategy annotation on each method decides whether a call is replayed after the view is
 * recreated and whether it replaces earlier calls. Setters for lasting screen state mostly use the
 * single-slot strategy. Dialogs, navigation and checkbox setters fall back to the interface
 * default, so they run only once.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.PPPoEManagerProfile
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.saveFragment.INewBaseFragmentWithSaveButtonScreen
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.DslBaseFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.IDslInetFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.IDslIpTVFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.IDslVoipFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp.model.ConnectionParameter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.model.SwitchModel

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Setting OneExecutionStateStrategy at interface level makes it the default for every method
 * declared here without its own annotation. Such a command runs once on the attached view, or on
 * the next attached view if none is attached, and is then dropped. Dialogs, editor openings and
 * the activity launch are therefore not shown again when the view is recreated.
 */
@StateStrategyType(value = OneExecutionStateStrategy::class)
interface IDslScreen :
    INewBaseFragmentWithSaveButtonScreen,
    IDslInetFragment,
    IDslIpTVFragment,
    IDslVoipFragment {

    /**
     * AddToEndSingleStrategy keeps only the latest call of this method and replays it on every
     * reattach. A recreated view therefore gets the same pager list and the same three lambda
     * instances again, and any state those lambdas capture is shared across view instances. The
     * listeners are passed separately for the Internet, IPTV and VoIP parts.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setFragments(
        pagerList: List<DslBaseFragment.Companion.DslFragment>,
        inetFragmentCreateListener: () -> Unit,
        iptvFragmentCreateListener: () -> Unit,
        voipFragmentCreateListener: () -> Unit
    )

    /**
     * The button visibility is single-slot state, but the confirmation dialog below uses the
     * one-shot default, so it is not shown again after recreation.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setDhcpReloadBtnVisibility(visible: Boolean)
    fun dhcpReloadConfirmDialog(message: String)
    /**
     * It uses the one-shot default, so a recreated view does not get the label again unless the
     * presenter calls this method again.
     */
    fun setLabel(label: String)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setOrder(order: String)

    /**
     * Both counters travel in one command, so the single-slot strategy always replays rx and tx as
     * a matched pair instead of mixing values from different updates.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setStat(rx: String, tx: String)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setStatVisibility(visible: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setStatDividerVisibility(visible: Boolean)
    /**
     * It has no annotation of its own, so it uses the interface's one-shot strategy and is not
     * replayed on reattach, unlike the visibility setters around it.
     */
    fun setActiveState(isActive: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setSchedule(schedule: String)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setDslMode(mode: String)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setAnnex(text: String)

    /**
     * The single-slot strategy keys on the method, so this visibility state and the text from
     * setAnnex are stored and replayed independently of each other.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setAnexVisibility(visible: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setVdslProfiles(text: String)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setVdslProfilesVisibility(visible: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setVdslCarrier(text: String)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setCarrierVisibility(visible: Boolean)

    /**
     * The VDSL and ADSL SNR margins have separate methods, so each keeps its own replay slot.
     * Calling one does not overwrite the other's stored value.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setSnrMarginVdsl(snr: String)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setSnrMarginVdslVisibility(visible: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setSnrMarginAdsl(snr: String)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setSnrMarginAdslVisibility(visible: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setAdslModeVisibility(visible: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setAdslMode(text: String)

    /**
     * Visibility here is replayed after recreation, but the checked state set by setUpbo, setSra
     * and setBitswap below uses the one-shot default. A recreated view therefore shows the row
     * without the checked value unless the presenter sets it again.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setUpboVisibility(visible: Boolean)
    fun setUpbo(isChecked: Boolean)
    fun setSra(isChecked: Boolean)
    fun setBitswap(isChecked: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setOlrVisibility(visible: Boolean)
    /**
     * Like the other checkbox setters in this block, it uses the one-shot default, while its
     * visibility setter below is single-slot and survives recreation.
     */
    fun setGVector(isChecked: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setGVectorVisibility(visible: Boolean)
    fun setGVectorNonStd(isChecked: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setGVectorNonStdVisibility(visible: Boolean)
    fun setGinp(isChecked: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setGinpVisibility(visible: Boolean)

    /**
     * Each call replaces the stored list, so an empty list clears what was set before. The VDSL
     * and ADSL lists have separate slots.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setBusyVdslVlan(list: List<Int>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setBusyAdslVlan(list: List<Int>)

    /**
     * It takes no arguments, so the replayed command only tells the view to refresh its Internet
     * tab data from whatever it reads itself.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setInternetFragmentData()

    /**
     * This overrides the VoIP tab method with AddToEndStrategy. Every call is kept and replayed in
     * order, so the last call made decides the state after a reattach.
     */
    @StateStrategyType(value = AddToEndStrategy::class)
    override fun setVoipParamsVisibility(visible: Boolean)

    /**
     * AddToEndStrategy keeps all calls because each one targets a tab position. For example,
     * showTabBadge(true, 0) followed by showTabBadge(true, 2) replays both, so both badges return.
     * A single-slot strategy would keep only the badge at position 2.
     */
    @StateStrategyType(value = AddToEndStrategy::class)
    fun showTabBadge(visibility: Boolean, position: Int)

    /**
     * The parameter list and the statistics list have separate single-slot entries, so each
     * replays its own latest list.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showParamList(list: List<ConnectionParameter>)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showStat(list: List<ConnectionParameter>)

    /**
     * profile may be null, and openEditorPptp accepts the same. openEditorL2tp takes the
     * interface name, a String?, in that slot instead of a profile.
     */
    fun openEditorPppoe(
        profile: InternetManagerProfile?,
        interfacesList: InterfacesList,
        device: DeviceModel
    )

    /**
     * Creating a profile takes no profile argument, while editPppoe below needs an existing
     * PPPoEManagerProfile. All of these navigation calls run only once.
     */
    fun createPppoe(interfacesList: InterfacesList, device: DeviceModel)

    fun editPppoe(
        interfaceList: InterfacesList,
        device: DeviceModel,
        pppoeProfile: PPPoEManagerProfile
    )

    fun openEditorPptp(
        profile: InternetManagerProfile?,
        interfacesList: InterfacesList,
        device: DeviceModel
    )

    fun createPptp(interfacesList: InterfacesList, device: DeviceModel)

    fun openEditorL2tp(
        interfaceName: String?,
        interfacesList: InterfacesList,
        device: DeviceModel
    )

    fun createL2tp(interfacesList: InterfacesList, device: DeviceModel)

    /**
     * This and the three tab-specific register methods are single-slot and are replayed on every
     * reattach. A newly created view instance therefore gets the call again and can attach change
     * listeners to its own widgets.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun registerDataChangeListeners()

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun registerInetDataChangeListeners()

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun registerIptvDataChangeListeners()

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun registerVoipDataChangeListeners()

    /**
     * Navigation commands use the one-shot default, so returning to this screen after recreation
     * does not open the editor or start the diagnostic activity again.
     */
    fun openScheduleEditor(device: DeviceModel, currentScheduleName: String)

    fun startDiagnosticActivity(device: DeviceModel)

    /**
     * Each picker gets its items and the current index. The view decides how an index outside the
     * list, such as -1, is shown.
     */
    fun showSnrMarginVdslDialog(list: List<String>, currentSelection: Int)
    fun showSnrMarginAdslDialog(list: List<String>, currentSelection: Int)
    fun showAnexDialog(list: List<String>, currentSelection: Int)
    fun showVdslCarrierDialog(list: List<String>, currentSelection: Int)
    fun showDslModeDialog(list: List<String>, currentSelection: Int)
    fun showAdslModeDialog(list: List<String>, currentSelection: Int)
    fun showScheduleDialog(scheduleNames: List<String>, currentSelectionIndex: Int)
    fun showAuthListDialog(authList: List<String>, currentSelection: Int)
    /**
     * Unlike showAuthListDialog, no current index is passed, so there is nothing to pre-select.
     */
    fun showCreateAuthListDialog(authList: List<String>)
    fun showPingCheckDialog(list: List<String>, currentSelection: Int)
    fun showOrderDialog(list: List<String>, currentSelection: Int)
    fun showIpv4ModeDialog(list: List<String>, currentSelection: Int)
    fun showIpv4MaskDialog(list: List<String>, currentSelection: Int)
    fun showAdslEncapsulationDialog(list: List<String>, currentSelection: Int)
    /**
     * Several indexes are passed instead of one, which allows more than one profile to be selected
     * at the same time.
     */
    fun showVdslProfilesDialog(list: List<String>, selections: List<Int>)
    fun showInetIpv6ConfigurationDialog(items: List<String>, currentSelection: Int)

    /**
     * Redeclared from the Internet tab interface without an annotation here, like setIpAddress and
     * setMtu below. Only the redeclared methods that carry an annotation state their strategy in
     * this interface.
     */
    override fun setVdslVlan(vlan: String)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    override fun setIpv4Mode(mode: String)
    override fun setIpAddress(ip: String)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    override fun setIpSubnetMask(mask: String)
    override fun setIpDefaultGateway(address: String)
    override fun setMtu(mtu: String)
    override fun setMapt(checked: Boolean)
    /**
     * The editable flag below has its own single-slot entry, so the VLAN value and whether it can
     * be edited replay independently.
     */
    override fun setAdslVlan(vlan: String)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    override fun setAdslVlanEditable(editable: Boolean)
    override fun setVci(vci: String)
    override fun setVpi(vpi: String)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    override fun setEncapsulation(value: String)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    override fun setPingCheck(pingCheck: String)
    override fun setHostName(hostName: String)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    override fun setVdslVlanVisibility(visibility: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    override fun setAdslVlanVisibility(visibility: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    override fun setVciVisibility(visibility: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    override fun setVpiVisibility(visibility: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    override fun setVlanOverPvcVisibility(visibility: Boolean)

    /**
     * The error visibility and the auth text from setAuth are separate slots. Hiding the error
     * does not clear the replayed auth value.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    override fun setMustSelectAuthErrorVisibility(visibility: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    override fun setAuthEditVisible(visible: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    override fun setEncapsulationVisibility(visibility: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    override fun setAuth(auth: String)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    override fun setHostNameVisibility(visibility: Boolean)
    override fun setUseSameVlanForAdslPvc(isUseSameVlan: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    override fun setPingCheckVisibility(visibility: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    override fun setPingCheckAddressVisibility(visibility: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    override fun setPingCheckFailsVisibility(visibility: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    override fun setPingCheckIntervalVisibility(visibility: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    override fun setPingCheckPortVisibility(visibility: Boolean)

    /**
     * All six IPv4 row flags go in one command, so the single slot always replays a consistent
     * set. Splitting them into separate methods would give each flag its own slot.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    override fun setInetIpV4Visibility(
        visibilityIpV4Address: Boolean,
        visibilityIpV4Mask: Boolean,
        visibilityIpV4Defg: Boolean,
        visibilityIpV4Dns: Boolean,
        visibilityIpV4DnsList: Boolean,
        visibilityIpV4IgnoreRemoteDns: Boolean
    )

    /**
     * The eight IPv6 flags share one slot in the same way. The IPTV and VoIP variants below have
     * the same shape but are separate methods, so each tab keeps its own stored state.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    override fun setInetIpV6Visibility(
        visibilityIpV6: Boolean,
        visibilityIpV6Configuration: Boolean,
        visibilityIpV6Address: Boolean,
        visibilityIpV6Prefix: Boolean,
        visibilityIpV6Defg: Boolean,
        visibilityIpV6Dns: Boolean,
        visibilityIpV6DnsList: Boolean,
        visibilityIpV6IgnoreRemoteDns: Boolean
    )

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    override fun setInetIpv6Configuration(configuration: String)

    /**
     * The checked state and the enabled state of IPv6 are separate one-call setters. Neither
     * stores a value for replay in this interface.
     */
    override fun setIpv6Checked(checked: Boolean)
    override fun setEnabledIpv6(enabled: Boolean)

    override fun setIgnoreDns(checked: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    override fun setIptvAdslVlanVisibility(visibility: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    override fun setIptvVdslVlanVisibility(visibility: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    override fun setIptvVpiVisibility(visibility: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    override fun setIptvVciVisibility(visibility: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    override fun setIptvIpv4Mode(ipv4Mode: String)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    override fun setIptvIpv4Visibility(visibility: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    override fun setIptvAddConnectionVisibility(visibility: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    override fun setIptvIpV6Visibility(
        visibilityIpV6: Boolean,
        visibilityIpV6Configuration: Boolean,
        visibilityIpV6Address: Boolean,
        visibilityIpV6Prefix: Boolean,
        visibilityIpV6Defg: Boolean,
        visibilityIpV6Dns: Boolean,
        visibilityIpV6DnsList: Boolean,
        visibilityIpV6IgnoreRemoteDns: Boolean
    )

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    override fun setIptvIpv6Configuration(configuration: String)

    fun showIptvIpv6ConfigurationDialog(items: List<String>, currentSelection: Int)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    override fun setIptvIpv4ModeVisibility(visibility: Boolean)

    fun showIptvIpv4MaskDialog(list: List<String>, currentSelection: Int)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    override fun setIptvIpAddressVisibility(visibility: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    override fun setIptvIpSubnetMaskVisibility(visibility: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    override fun setIptvIpDefaultGatewayVisibility(visibility: Boolean)

    /**
     * AddToEndStrategy stores every port list passed, not only the last one, and replays them in
     * call order on reattach. The final state comes from the last call.
     */
    @StateStrategyType(value = AddToEndStrategy::class)
    override fun setIptvPortData(interfaces: List<SwitchModel>)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    override fun setIptvEncapsulationVisibility(visibility: Boolean)

    /**
     * The extra position argument names which IPTV connection the chosen value applies to,
     * matching the position taken by setIptvEncapsulation.
     */
    fun showIptvEncapsulationDialog(list: List<String>, currentSelection: Int, position: Int)
    /**
     * This passes one connection's parameters together with its index and has no annotation here.
     */
    override fun setIptvConnectionParam(param: IDslIpTVFragment.ConnectionParams, connectionPos: Int)

    /**
     * Calls for different positions must all survive, because each sets a different connection.
     * For example, calls for positions 0 and 1 are both kept, and the single-slot strategy would
     * keep only the later one.
     */
    @StateStrategyType(value = AddToEndStrategy::class)
    override fun setIptvEncapsulation(encapsulation: String, position: Int)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    override fun setIptvIpSubnetMask(mask: String)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    override fun setIptvIpDefaultGateway(defGateway: String)

    /**
     * The same reasoning applies here: every position's visibility call is kept and replayed in
     * the order it was made.
     */
    @StateStrategyType(value = AddToEndStrategy::class)
    override fun setIptvConnectionVisibility(position: Int, visibility: Boolean)

    @StateStrategyType(value = AddToEndStrategy::class)
    override fun setIptvPortDataVisibility(visibility: Boolean)

    /**
     * Unlike the Internet and IPTV setters, most VoIP setters use AddToEndStrategy. Repeated calls
     * accumulate and are all replayed on reattach. Only the IPv6 visibility and IPv6 configuration
     * setters below keep a single slot.
     */
    @StateStrategyType(value = AddToEndStrategy::class)
    override fun setVoipAdslVlan(value: String)

    @StateStrategyType(value = AddToEndStrategy::class)
    override fun setVoipVciVisibility(visibility: Boolean)

    @StateStrategyType(value = AddToEndStrategy::class)
    override fun setVoipAdslVlanVisibility(visibility: Boolean)

    @StateStrategyType(value = AddToEndStrategy::class)
    override fun setVoipVpiVisibility(visibility: Boolean)

    @StateStrategyType(value = AddToEndStrategy::class)
    override fun setVoipVdslVlanVisibility(visibility: Boolean)

    @StateStrategyType(value = AddToEndStrategy::class)
    override fun setVoipEncapsulation(encapsulation: String)

    @StateStrategyType(value = AddToEndStrategy::class)
    override fun setVoipEncapsulationVisibility(visibility: Boolean)

    @StateStrategyType(value = AddToEndStrategy::class)
    override fun setVoipIpv4Visibility(visibility: Boolean)

    /**
     * This is one of the few single-slot VoIP commands. Only the latest combination of the eight
     * flags is replayed.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    override fun setVoipIpV6Visibility(
        visibilityIpV6: Boolean,
        visibilityIpV6Configuration: Boolean,
        visibilityIpV6Address: Boolean,
        visibilityIpV6Prefix: Boolean,
        visibilityIpV6Defg: Boolean,
        visibilityIpV6Dns: Boolean,
        visibilityIpV6DnsList: Boolean,
        visibilityIpV6IgnoreRemoteDns: Boolean
    )

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    override fun setVoipIpv6Configuration(configuration: String)

    @StateStrategyType(value = AddToEndStrategy::class)
    override fun setVoipIpv4ModeVisibility(visibility: Boolean)

    @StateStrategyType(value = AddToEndStrategy::class)
    override fun setVoipIpv4Mode(ipv4Mode: String)

    @StateStrategyType(value = AddToEndStrategy::class)
    override fun setVoipIpSubnetMaskVisibility(visibility: Boolean)

    @StateStrategyType(value = AddToEndStrategy::class)
    override fun setVoipIpSubnetMask(mask: String)

    @StateStrategyType(value = AddToEndStrategy::class)
    override fun setVoipIpDefaultGatewayVisibility(visibility: Boolean)

    @StateStrategyType(value = AddToEndStrategy::class)
    override fun setVoipIpAddressVisibility(visibility: Boolean)

    /**
     * The delete and add visibility flags are separate methods. Each accumulates its own calls
     * under AddToEndStrategy.
     */
    @StateStrategyType(value = AddToEndStrategy::class)
    override fun setVoipDeleteConnectionVisibility(visibility: Boolean)

    @StateStrategyType(value = AddToEndStrategy::class)
    override fun setVoipAddConnectionVisibility(visibility: Boolean)

    @StateStrategyType(value = AddToEndStrategy::class)
    override fun setVoipPortData(interfaces: List<SwitchModel>)

    @StateStrategyType(value = AddToEndStrategy::class)
    override fun setVoipPortDataVisibility(visibility: Boolean)

    /**
     * This IPTV picker sits among the VoIP dialogs but, like every dialog here, it runs once and
     * carries no position.
     */
    fun showIptvIpv4ModeDialog(list: List<String>, currentSelection: Int)

    fun showVoipIpv4MaskDialog(list: List<String>, currentSelection: Int)
    fun showVoipEncapsulationDialog(list: List<String>, currentSelection: Int)

    fun showVoipIpv4ModeDialog(list: List<String>, currentSelection: Int)
    fun showVoipIpv6ConfigurationDialog(items: List<String>, currentSelection: Int)

    /**
     * Both visibility setters at the end are single-slot overrides, so only the latest MAP-T and
     * MTU row visibility is replayed.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    override fun setMaptVisibility(visibility: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    override fun setMtuVisibility(visibility: Boolean)
}
