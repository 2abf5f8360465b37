/*
 * Defines the view contract for a DSL connection settings screen with three pager tabs: Internet,
 * IPTV and VoIP. It builds on the save-button screen contract and the three tab contracts. A
 * presenter pushes display values, visibility flags, selection dialogs and navigation requests
 * through these methods. Moxy records each call in a view-state queue according to its
 * @StateStrategyType and replays that queue when a view attaches or is recreated. Which strategy a
 * method carries therefore decides whether its effect survives a configuration change.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.saveFragment.INewBaseFragmentWithSaveButtonScreen
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.DslBaseFragment
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.IDslInetFragment
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.IDslIpTVFragment
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.IDslVoipFragment
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.recycler.SwitchModel

import kotlin.Unit

/**
 * This interface-level strategy is the default for every method that has no annotation of its own.
 * Dialogs, editors, alerts and activity launches run once on an attached view and are not replayed
 * after recreation, so a rotated screen does not reopen them.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface IDslScreen : INewBaseFragmentWithSaveButtonScreen, IDslInetFragment, IDslIpTVFragment, IDslVoipFragment {
    /**
     * With AddToEndSingle, only the most recent pager setup stays in the queue. A recreated view
     * therefore rebuilds its tabs from the last pagerList, not from every earlier list. The three
     * callbacks are passed with the pager list, one for each tab kind: Internet, IPTV and VoIP.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setFragments(pagerList : List<DslBaseFragment.Companion.DslFragment>, inetFragmentCreateListener: () -> Unit,
                     iptvFragmentCreateListener: () -> Unit,
                     voipFragmentCreateListener: () -> Unit)

    /**
     * AddToEnd keeps every call and replays all of them in order. The badge for each pos survives
     * this way; for example, (true, 0) followed by (true, 2) restores both badges. For any single
     * pos, the last call in the queue decides the final state.
     */
    @StateStrategyType(AddToEndStrategy::class)
    fun showTabBadge(show:Boolean, pos : Int)

    /**
     * ADSL and VDSL SNR margins each have their own text and visibility setters. The queue keeps
     * only the latest of each, so both can be restored independently.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSnrMarginAdsl(snrMarginAdsl : String)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSnrMarginVdsl(snrMarginVdsl : String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSnrMarginVdslVisibility(visible : Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSnrMarginAdslVisibility(visible : Boolean)

    /**
     * This method and the dialog methods after it take an option list and the index of the current
     * choice. They fall under the one-execution default, so an open dialog is not restored by the
     * view state.
     */
    fun showPingCheckDialog(items: List<String>, selectedItem: Int)
    fun showScheduleDialog(schedules: List<String>, currentSchedule: Int)
    fun showAdslModeDialog(list: List<String>, selectedItem: Int)
    fun showDslModeDialog(list: List<String>, current: Int)
    fun showAnexDialog(list: List<String>, selectedItem: Int)
    fun showVdslCarrierDialog(list: List<String>, selectedItem: Int)
    fun showSnrMarginAdslDialog(list: List<String>, selectedItem: Int)
    fun showSnrMarginVdslDialog(list: List<String>, selectedItem: Int)
    fun showOrderDialog(list: List<String>, selectedItem: Int)
    /**
     * Takes busy indexes rather than a selected index. The view gets the positions in the list
     * that are reported as in use.
     */
    fun showVdslProfilesDialog(list: List<String>, busyIndexes: List<Int>)
    /**
     * Redeclared here without its own strategy annotation.
     */
    override fun setEnabledIpv6(checked: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setOlrVisibility(visible : Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setOrder(order : String)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setVdslCarrier(carrier: String)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setVdslProfiles(carriers: String)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setVdslProfilesVisibility(visible : Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setAnnex(annex : String)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setAnexVisibility(visible : Boolean)
    /**
     * Has no annotation, so the one-execution default applies. The checked state is not replayed
     * on recreation, while setGinpVisibility below is replayed. setSra, setGVector,
     * setGVectorNonStd, setUpbo and setBitswap behave the same way.
     */
    fun setGinp(ginp : Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setGinpVisibility(visible : Boolean)
    fun setSra(sra : Boolean)
    fun setGVector(vector : Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setGVectorVisibility(visible : Boolean)
    fun setGVectorNonStd(vector : Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setGVectorNonStdVisibility(visible : Boolean)
    fun setUpbo(upbo : Boolean)
    /**
     * Replaces any earlier schedule text in the queue. A recreated view shows only the last
     * schedule pushed.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSchedule(schedule: String)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setUpboVisibility(visible : Boolean)
    /**
     * Lists of VLAN numbers reported as busy are kept separately for ADSL and VDSL. Only the
     * latest list of each kind is replayed.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setBusyAdslVlan(vlan : List<Int>)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setBusyVdslVlan(vlan : List<Int>)
    /**
     * Upstream and downstream attainable rates arrive as ready-made strings in a single call. The
     * view does not format them.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setStat(uAttainableRate : String, dsAttainableRate : String)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setStatVisibility(visible : Boolean)
    fun setBitswap(bitswap : Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setAdslModeVisibility(visible: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setAdslMode(mode : String)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setDslMode(mode: String)
    /**
     * Falls under the one-execution default, so the label is not replayed after recreation.
     */
    fun setLabel(label: String)

    /**
     * The members marked override come from the tab contracts. Redeclaring them here lets this
     * interface give them Moxy strategies; those left without an annotation fall under this
     * interface's default.
     */
    override fun setIpAddress(ipAdress: String)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpAddressVisibility(visible : Boolean)
    override fun setIpDefaultGateway(ipDefaultGateway: String)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpDefaultGatewayVisibility(visible : Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpSubnetMask(ipSubnetMask: String)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpv4Mode(auto: String)
    /**
     * Like the other IPv4 dialogs, this one is one-shot and takes the option list plus the index
     * of the current choice.
     */
    fun showIpv4ModeDialog(list: List<String>, current: Int)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIpSubnetMaskVisibility(visible : Boolean)
    fun showIpv4MaskDialog(list: List<String>, selectedItem: Int)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setVlanOverPvcVisibility(visible : Boolean)
    /**
     * The VLAN-over-PVC choice is pushed together with the VPI, VCI and MTU fields below, each
     * paired with its own replayed visibility setter.
     */
    override fun setUseSameVlanForAdslPvc(checked: Boolean)
    override fun setVpi(vpi : String)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setVpiVisibility(visible : Boolean)
    override fun setVci(vci : String)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setVciVisibility(visible : Boolean)
    override fun setMtu(mtu : String)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setMtuVisibility(visible : Boolean)
    override fun setIpv6Checked(checked : Boolean)
    override fun setVdslVlan(vlan: String)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setVdslVlanVisibility(visible : Boolean)
    override fun setAdslVlan(vlan: String)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setAdslVlanEditable(editable : Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setAdslVlanVisibility(visible : Boolean)
    override fun setMapt(enabled : Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setMaptVisibility(visible : Boolean)
    override fun setHostName(hostName : String?)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setHostNameVisibility(visible : Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setAuth(auth: String?)
    override fun setIgnoreDns(checked: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIgnoreDnsVisibility(visible : Boolean)
    /**
     * Takes only a list and no selected index, unlike showAuthListDialog below.
     */
    fun showCreateAuthListDialog(list : List<String>)
    fun showAuthListDialog(list: List<String>, selectedItem: Int)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setAuthEditVisible(visible : Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setMustSelectAuthErrorVisibility(visible : Boolean)
    /**
     * Three DNS server values are sent in one call, so the view updates all three fields together.
     */
    override fun setDns(dnsOne: String, dnsTwo: String, dnsThree: String)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setDnsVisibility(visible : Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setPingCheck(pingCheck: String)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setPingCheckVisibility(visible : Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setPingCheckAddressVisibility(visible : Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setPingCheckIntervalVisibility(visible : Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setPingCheckFailsVisibility(visible : Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setPingCheckPortVisibility(visible : Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setCarrierVisibility(visible : Boolean)
    /**
     * Has no parameters and is replayed once on reattach. The view fills the Internet tab from its
     * own state when this is called.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setInternetFragmentData()
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setEncapsulation(encapsulation: String)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setEncapsulationVisibility(visible : Boolean)

    // IPTV tab
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIptvAddConnectionVisibility(visible : Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIptvAdslVlanVisibility(visible : Boolean)
    /**
     * Targets one IPTV connection by connectionPos. It has no strategy annotation of its own.
     */
    override fun setIptvConnectionParam(param: IDslIpTVFragment.ConnectionParams, connectionPos: Int)
    /**
     * AddToEnd keeps every per-position call so that settings for different connections do not
     * displace one another. Replay applies them in their original order.
     */
    @StateStrategyType(AddToEndStrategy::class)
    override fun setIptvConnectionVisibility(connectionPos: Int, visible : Boolean)
    @StateStrategyType(AddToEndStrategy::class)
    override fun setIptvEncapsulation(encapsulation: String, connectionPos: Int)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIptvEncapsulationVisibility(visible : Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIptvIpAddressVisibility(visible : Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIptvIpDefaultGateway(ipDefaultGateway: String)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIptvIpDefaultGatewayVisibility(visible : Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIptvIpSubnetMask(ipSubnetMask: String)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIptvIpSubnetMaskVisibility(visible : Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIptvIpv4Mode(mode: String)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIptvIpv4ModeVisibility(visible : Boolean)
    /**
     * AddToEnd keeps every port list that was pushed. On replay the view receives each list in
     * turn, and the last one remains on screen.
     */
    @StateStrategyType(AddToEndStrategy::class)
    override fun setIptvPortData(list: List<SwitchModel>)
    @StateStrategyType(AddToEndStrategy::class)
    override fun setIptvPortDataVisibility(visible : Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIptvVciVisibility(visible : Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIptvVdslVlanVisibility(visible : Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setIptvVpiVisibility(visible : Boolean)
    /**
     * The only IPTV dialog that carries connectionPos, so the selected choice can be tied back to
     * a single connection.
     */
    fun showIptvEncapsulationDialog(list: List<String>, selectedItem: Int, connectionPos: Int)
    fun showIptvIpv4MaskDialog(list: List<String>, selectedItem: Int)
    fun showIptvIpv4ModeDialog(list: List<String>, selectedItem: Int)

    // VoIP tab
    @StateStrategyType(AddToEndStrategy::class)
    override fun setVoipAddConnectionVisibility(visible : Boolean)
    @StateStrategyType(AddToEndStrategy::class)
    override fun setVoipAdslVlan(vlan: String)
    @StateStrategyType(AddToEndStrategy::class)
    override fun setVoipAdslVlanVisibility(visible : Boolean)
    @StateStrategyType(AddToEndStrategy::class)
    override fun setVoipDeleteConnectionVisibility(visible : Boolean)
    @StateStrategyType(AddToEndStrategy::class)
    override fun setVoipEncapsulation(encapsulation: String)
    @StateStrategyType(AddToEndStrategy::class)
    override fun setVoipEncapsulationVisibility(visible : Boolean)
    @StateStrategyType(AddToEndStrategy::class)
    override fun setVoipIpAddressVisibility(visible : Boolean)
    @StateStrategyType(AddToEndStrategy::class)
    override fun setVoipIpDefaultGatewayVisibility(visible : Boolean)
    @StateStrategyType(AddToEndStrategy::class)
    override fun setVoipIpSubnetMask(ipSubnetMask: String)
    @StateStrategyType(AddToEndStrategy::class)
    override fun setVoipIpSubnetMaskVisibility(visible : Boolean)
    @StateStrategyType(AddToEndStrategy::class)
    override fun setVoipIpv4Mode(mode: String)
    @StateStrategyType(AddToEndStrategy::class)
    override fun setVoipIpv4ModeVisibility(visible : Boolean)
    @StateStrategyType(AddToEndStrategy::class)
    override fun setVoipParamsVisibility(visible : Boolean)
    @StateStrategyType(AddToEndStrategy::class)
    override fun setVoipPortData(list: List<SwitchModel>)
    @StateStrategyType(AddToEndStrategy::class)
    override fun setVoipPortDataVisibility(visible : Boolean)
    @StateStrategyType(AddToEndStrategy::class)
    override fun setVoipVciVisibility(visible : Boolean)
    @StateStrategyType(AddToEndStrategy::class)
    override fun setVoipVdslVlanVisibility(visible : Boolean)
    @StateStrategyType(AddToEndStrategy::class)
    override fun setVoipVpiVisibility(visible : Boolean)
    /**
     * These VoIP dialogs are one-shot and take the option list with the current index. Unlike the
     * IPTV encapsulation dialog, they carry no connection position.
     */
    fun showVoipEncapsulationDialog(list: List<String>, selectedItem: Int)
    fun showVoipIpv4MaskDialog(list: List<String>, selectedItem: Int)
    fun showVoipIpv4ModeDialog(list: List<String>, selectedItem: Int)

    // Internet.ViewPager.Inet Data
    fun openEditorPptp(tunnel: InternetManagerProfile, interfacesList: InterfacesList, deviceModel: DeviceModel)
    fun createPptp(interfacesList: InterfacesList, deviceModel: DeviceModel)
    fun openEditorL2tp(tunnel: String, interfacesList: InterfacesList, deviceModel: DeviceModel)
    fun createL2tp(interfacesList: InterfacesList, deviceModel: DeviceModel)
    fun openEditorPppoe(tunnel: InternetManagerProfile, interfacesList: InterfacesList, deviceModel: DeviceModel)
    fun createPppoe(interfacesList: InterfacesList, deviceModel: DeviceModel)
    /**
     * Passes the current schedule as text together with the device model.
     */
    fun openScheduleEditor(deviceModel: DeviceModel, currentSchedule: String)
    /**
     * One-shot, so the active state is not restored from the view state after recreation.
     */
    fun setActiveState(isReal: Boolean)
    fun showAdslEncapsulationDialog(list: List<String>, currentItem: Int)
    /**
     * Falls under the one-execution default. The alert appears only on the view attached when it
     * is requested.
     */
    fun showDataNotSavedAlert()
    fun showInfoDialog(title: String, info: String)
    /**
     * Launches diagnostics for the given device. It runs once and is not replayed on reattach.
     */
    fun startDiagnosticActivity(deviceModel: DeviceModel)
    /**
     * AddToEndSingle keeps a single entry in the queue. A recreated view therefore registers its
     * listeners again during replay, once and not once per earlier call.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun registerDataChangeListeners()
}
