/*
 * Drives a DSL connection editor by loading the device's state, holding the user's choices and
 * sending them all back on save. loadData runs five loads at once: schedules, interfaces, DSL
 * capabilities, the IPVC parent map and the ping-check profiles. When all five finish,
 * showInterface fills the view from the "Dsl0" interface and hands the view three callbacks that
 * fill the Internet, TV and telephony tabs. The pickers then change presenter fields and re-run
 * visibility rules keyed on currentDslMode. save validates the IPv4/auth pairing, passes every
 * field to DslManager.save, and then either closes the screen or reloads everything.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

import com.arellomobile.mvp.InjectViewState
import com.beldebex.knext.R
import com.beldebex.knext.core.rx.repeatDelayed
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.helpers.NetHelper
import com.beldebex.knext.helpers.TrafficFormatter
import com.beldebex.knext.helpers.ktExtensions.getDslAuthPppIFace
import com.beldebex.knext.helpers.ktExtensions.getMinMaxOrder
import com.beldebex.knext.helpers.ktExtensions.getOrNull
import com.beldebex.knext.helpers.ktExtensions.getOrderList
import com.beldebex.knext.helpers.parsing.DeviceControlManagerParser
import com.beldebex.knext.helpers.parsing.InternetManagerProfileParser
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.DeviceControlManager
import com.beldebex.knext.managers.ScheduleManager
import com.beldebex.knext.managers.connections.DslManager
import com.beldebex.knext.models.connectionsInterface.Switch
import com.beldebex.knext.models.connectionsInterface.Switch.INCLUDE_TYPE
import com.beldebex.knext.models.connectionsInterface.Switch.TYPE
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ip
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ip.IpConfigMode
import com.beldebex.knext.models.deviceControl.oneInteraceParams.OperatingMode
import com.beldebex.knext.models.deviceControl.oneInteraceParams.OperatingMode.DslMode
import com.beldebex.knext.models.interfaceRes.InterfaceIpvcModel
import com.beldebex.knext.models.interfaceRes.InterfaceIpvcModel.Encapsulation
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.models.show.iface.dsl.CapabilitiesModel
import com.beldebex.knext.models.show.rc.RcPingcheckModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.DslBaseFragment
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.IDslIpTVFragment
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.IDslIpTVFragment.ConnectionParams
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.InetData
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.IptvData
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.VoipData
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.recycler.SwitchModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

// This file holds part of the DslPresenter class: the handlers that open and apply the
// DSL pickers (SNR margins, ADSL mode, annex, VDSL profiles and carrier, encapsulation,
// IPv4 settings, ping check) and the visibility rules that follow from them.
// Members used here but declared in other parts of the class:
//   private fun proceedAnexName(annex: String): String
//   private fun proceedCarrierName(carrier: String): String
//   fun onAuthChange(pos: Int)
//   fun inetFragmentValid(valid: Boolean)
@InjectViewState
class DslPresenter @Inject constructor(private val deviceModel: DeviceModel,
                                       private val stringManager: AndroidStringManager,
                                       private val scheduleManager: ScheduleManager,
                                       private val dslManager: DslManager,
                                       private val deviceControlManager: DeviceControlManager,
                                       private val androidStringManager: AndroidStringManager,
                                       private val displayStringHelper: DisplayStringHelper,
                                       private val deviceControlManagerParser: DeviceControlManagerParser) : BasePresenter<IDslScreen>() {

    
    /**
     * These lateinit fields are set only by the load tasks that loadData starts (interfaces,
     * capabilities, IPVC parents). Any handler that reads them before the first load completes
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var interfacesList: InterfacesList
    private lateinit var capabilityMap: Map<String, CapabilitiesModel>
    /**
     * Holds capability entries whose category is "adsl" and whose caption is not empty, as (key,
     * model) pairs. List positions are the positions used by the ADSL mode and annex pickers.
     */
    private lateinit var adslModeList: List<Pair<String, CapabilitiesModel>>
    /**
     * Holds VDSL capability entries, filtered the same way. showInterface takes profiles and
     * carriers from one of them, and save passes the opmode of the first entry.
     */
    private lateinit var vdslModeList: List<Pair<String, CapabilitiesModel>>
    /**
     * Maps an IPVC key to its model. The entries flagged as Internet, IPTV or VoIP decide which
     * interface each tab shows. Where an entry has a non-empty bridge, the bridge name is used
     * instead of the key.
     */
    private lateinit var ipvcParentMap: Map<String, InterfaceIpvcModel>
    
    /**
     * authIface is the auth interface currently chosen in the UI, and onAuthChange replaces it.
     * authIfaceOnLoad stays as found by showInterface. save compares the two to tell the device
     * manager whether the auth binding changed.
     */
    private var authIface: OneInterface? = null
    private var authIfaceOnLoad: OneInterface? = null
    private var editableOneInterface: OneInterface? = null
    private var inetIface: OneInterface? = null
    private var iptvIface: OneInterface? = null
    private var voipIface: OneInterface? = null
    /**
     * Holds the full operating mode of Dsl0 as loaded. Its mode string picks which VDSL capability
     * entry supplies the profile and carrier lists.
     */
    private lateinit var currentDslModeProp: OperatingMode
    /**
     * A null margin stands for the "default" entry at position 0 of the SNR margin lists. Any
     * other value must be one of the listed values, or the first{} lookups in showInterface throw.
     */
    private var selectedSnrMarginAdsl: Int? = null
    private var selectedSnrMarginVdsl: Int? = null
    /**
     * Bitswap and SRA flags are kept separately for the ADSL and VDSL families.
     * updateFieldsOnDslModeChange shows the family's own flag, or the AND of both flags in AUTO
     * mode.
     */
    private var bitswapAdsl = false
    private var bitswapVdsl = false
    private var sraAdsl = false
    private var sraVdsl = false
    private var inetVlanOverPvc = false
    /**
     * Only onGVectorCheckChange updates this value. It controls whether the non-standard G.vector
     * switch is visible in VDSL mode.
     */
    private var isGVectorChecked = false


    private var rcPingcheckModel: RcPingcheckModel? = null
    /**
     * A value of -1 means no order is known. showInterface replaces it with a concrete order, and
     * that order must appear in listOfOrders for the lookups in setOrder and onOrderClick.
     */
    private var currentConnectionOrder = -1
    /**
     * Dialog positions map to this list: 0 is AUTO, 1 is ADSL and 2 is VDSL. onDslModeChange
     * indexes it directly with the picked position.
     */
    private val dslModes = listOf(OperatingMode.DslMode.AUTO, OperatingMode.DslMode.ADSL, OperatingMode.DslMode.VDSL)
    private val availableSchedules = arrayListOf<Schedule>()
    /**
     * Holds the id of the chosen schedule. onScheduleChange stores "" when the first ("any time")
     * entry is picked, and showInterface leaves the value unchanged when the device's schedule id
     * matches no loaded schedule.
     */
    private var selectedScheduleId = ""
    /**
     * Holds (order, label) pairs sorted by order. Dialog positions index this list directly.
     */
    private var listOfOrders: MutableList<Pair<Int, String>> = ArrayList()
    private var currentDslMode = OperatingMode.DslMode.ADSL
    /**
     * These are initial values only. showInterface overwrites adslMode and annex from Dsl0, and
     * onAdslModeChange can move annex to one that the new mode supports.
     */
    private var adslMode = "adsl-auto"
    private var annex = "auto"
    /**
     * Maps a profile key to its caption. The profile dialog shows the values in this map's
     * iteration order, and onVdslProfilesChange maps the picked indexes back through that same
     * order, so the map must not change between the two calls.
     */
    private val vdslProfiles: MutableMap<String, String> = HashMap()
    private val selectedVdslProfiles: MutableList<String> = ArrayList()
    /**
     * Maps a carrier key to its caption. Carrier dialog positions follow this map's entry order,
     * in the same way as the VDSL profiles.
     */
    private val vdslCarrier: MutableMap<String, String> = HashMap()
    private var selectedVdslCarrier = ""
    private var inetAdslEncapsulation = InterfaceIpvcModel.Encapsulation.LLC
    private var inetIpv4Mode = Ip.IpConfigMode.AUTO
    private var inetIpv4Mask = "255.255.255.0"
    /**
     * The three mask lists are reversed views of the same provider list. Mask pickers index these
     * lists by position, and the mask strings are matched by equality to find the current
     * selection.
     */
    private val inetIpv4SubnetMaskList = NetHelper.provideSubnetMasks(4).asReversed()
    private var inetPingCheck = RcPingcheckModel.PingCheck.NONE
    private var iptvIpv4Mode = Ip.IpConfigMode.AUTO
    private var iptvIpv4Mask = "255.255.255.0"
    private val iptvIpv4SubnetMaskList = NetHelper.provideSubnetMasks(4).asReversed()
    /**
     * Provides exactly three IPTV PVC slots. setIptvData fills them by position, deleting a slot
     * only marks it removed, and adding reuses the first removed slot. The list itself is never
     * replaced.
     */
    private val iptvIpvcList = listOf(IDslIpTVFragment.ConnectionParams(),
            IDslIpTVFragment.ConnectionParams(),
            IDslIpTVFragment.ConnectionParams())
    private var voipAdslEncapsulation = InterfaceIpvcModel.Encapsulation.LLC
    private var voipIpv4Mode = Ip.IpConfigMode.AUTO
    private var voipIpv4Mask = "255.255.255.0"
    private val voipIpv4SubnetMaskList = NetHelper.provideSubnetMasks(4).asReversed()
    /**
     * Starts as true, so the VoIP tab counts as having no connection until setVoipData finds a
     * VoIP IPVC or the user adds one.
     */
    private var voipConnectionIsRemoved = true
    /**
     * Starts as true, and onAuthChange sets it to true or false. save passes it on, ORed with the
     * check for a changed auth interface.
     */
    private var clearAuthIface = true
    /**
     * Holds the auth interfaces offered in the auth picker. These are interfaces of an installed
     * PPPoE/L2TP/PPTP type with no connect.via, plus the current auth interface, which is always
     * kept so it stays selectable.
     */
    private var authList: List<OneInterface> = emptyList()
    private var availableAuthCreateConnectionTypeList: List<InternetManagerProfile.InterfaceType> = emptyList()
    private var switchPortList: List<Switch> = emptyList()
    /**
     * Set when the schedule editor or an auth-creation screen is opened. The next attachView then
     * reloads that list once and clears the flag.
     */
    private var needUpdateScheduleList = false
    private var needUpdateIList = false
    /**
     * Set when the user tries to close with unsaved changes. After the next successful save,
     * close() is called instead of loadData().
     */
    private var closeAfterSave = false

    // SNR margin choices: a "default" entry (null value) followed by every value of the range,
    // with the baseline value marked
    private val snrMarginAdsl: List<Pair<Int?, String>> = mutableListOf<Pair<Int?, String>>().apply {
        add(Pair(null, stringManager.getString(R.string.fragment_connection_dsl_snrMargin_default)))
        // The range is inclusive, so the list holds max − min + 2 entries. For example, a range of
        // 0..3 gives five entries: default, 0, 1, 2 and 3.
        for (value in DslManager.Companion.SnrMarginOptions.ADSL.min..DslManager.Companion.SnrMarginOptions.ADSL.max) {
            // Only the baseline value gets the extra ", baseline" suffix in its label.
            add(Pair(value, stringManager.getString(R.string.fragment_connection_dsl_snrMargin_value, value) +
                    if (value == DslManager.Companion.SnrMarginOptions.ADSL.baseline)
                        ", " + stringManager.getString(R.string.fragment_connection_dsl_snrMargin_baseLine)
                    else ""))
        }
    }
    /**
     * Built the same way as snrMarginAdsl, but from the VDSL range and baseline, so the two
     * pickers can offer different values.
     */
    private val snrMarginVdsl: List<Pair<Int?, String>> = mutableListOf<Pair<Int?, String>>().apply {
        add(Pair(null, stringManager.getString(R.string.fragment_connection_dsl_snrMargin_default)))
        for (value in DslManager.Companion.SnrMarginOptions.VDSL.min..DslManager.Companion.SnrMarginOptions.VDSL.max) {
            add(Pair(value, stringManager.getString(R.string.fragment_connection_dsl_snrMargin_value, value) +
                    if (value == DslManager.Companion.SnrMarginOptions.VDSL.baseline)
                        ", " + stringManager.getString(R.string.fragment_connection_dsl_snrMargin_baseLine)
                    else ""))
        }
    }
    /**
     * Runs on the first view attach only. It starts the full data load and the traffic statistics
     * refresh, both tied to the presenter's destroy disposables.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
        loadStat()
    }

    override fun attachView(view: IDslScreen) {
        super.attachView(view)
        // Each flag is cleared before its reload is subscribed, so returning from an editor
        // triggers exactly one reload. A second attach without reopening an editor does nothing.
        if (needUpdateScheduleList) {
            needUpdateScheduleList = false
            addOnDestroyDisposable(
                    getLoadScheduleTask()
                            .doOnSubscribe { viewState.showLoadingAnyway() }
                            .doOnError {
                                viewState.hideLoading()
                                handleThrowable(it)
                            }
                            .doOnComplete {
                                viewState.hideLoading()
                            }
                            .subscribe()
            )
        }
        // This reload re-runs loadIList after returning from an auth-creation screen. The new
        // interface list therefore rebuilds authList, including any newly created auth interface.
        if (needUpdateIList) {
            needUpdateIList = false
            addOnDestroyDisposable(
                    loadIList()
                            .doOnSubscribe { viewState.showLoadingAnyway() }
                            .doOnError {
                                viewState.hideLoading()
                                handleThrowable(it)
                            }
                            .doOnComplete {
                                viewState.hideLoading()
                            }
                            .subscribe()
            )
        }
    }


    /**
     * With unsaved changes, the screen stays open and shows the alert. closeAfterSave makes the
     * next successful save close the screen.
     */
    fun close(isDataChanged: Boolean = false) {
        if (isDataChanged) {
            closeAfterSave = true
            viewState.showDataNotSavedAlert()
        } else {
            viewState.close()
        }
    }

    /**
     * These overloads hook every error passing this point into doOnError below, which logs the
     * error and shows it. RxJava's doOnError does not swallow the error, so it still reaches the
     * subscriber.
     */
    private fun <T> Single<T>.defaultErrorListener(): Single<T> = doOnError { doOnError(it) }
    private fun <T> Observable<T>.defaultErrorListener(): Observable<T> = doOnError { doOnError(it) }
    private fun Completable.defaultErrorListener(): Completable = doOnError { doOnError(it) }

    private fun doOnError(err: Throwable) {
        handleThrowable(err)
        viewState.showError(err)
    }


    /**
     * Replaces the schedule cache completely on success. On failure the previous list is kept and
     * the error is reported.
     */
    private fun getLoadScheduleTask(): Completable = scheduleManager.getSchedulesList(deviceModel)
            .doOnSuccess {
                availableSchedules.clear()
                availableSchedules.addAll(it)
            }.defaultErrorListener().ignoreElement()

    /**
     * Rebuilds authList on every emission. On the first load availableAuthCreateConnectionTypeList
     * is still empty and authIface is null, so this filter keeps only entries whose name equals
     * null. showInterface therefore recomputes authList once the type list is known.
     */
    private fun loadIList(): Completable = deviceControlManager.getInterfaces(deviceModel)
            .doOnNext {
                interfacesList = it
                authList = it.interfacesList.filter { oi ->
                    (availableAuthCreateConnectionTypeList.contains(oi.interfaceType) && oi.connect?.via.isNullOrEmpty())
                            || oi.interfaceName == authIface?.interfaceName
                }
            }
            .defaultErrorListener()
            .ignoreElements()
    private fun loadCapabilities(): Completable = dslManager.getCapabilities()
            .doOnSuccess { res ->
                capabilityMap = res
                // Entries with a null or empty caption are dropped. This is why the picker
                // handlers can use caption!! on these lists.
                adslModeList = capabilityMap.entries.filter { it.value.category == "adsl" && !it.value.caption.isNullOrEmpty() }
                        .map { Pair(it.key, it.value) }
                vdslModeList = capabilityMap.entries.filter { it.value.category == "vdsl" && !it.value.caption.isNullOrEmpty() }
                        .map { Pair(it.key, it.value) }
            }
            .defaultErrorListener().ignoreElement()
    /**
     * Completable.merge subscribes to all five tasks together and completes only when every one
     * completes. Any single failure ends the merge with an error, so onDataLoad is not called and
     * the view is not filled. save calls this method again after a successful save.
     */
    private fun loadData() {
        addOnDestroyDisposable(Completable.merge(listOf(
                getLoadScheduleTask(),
                loadIList(),
                loadCapabilities(),
                loadIpvcParent(),
                loadPingCheck()
        ))
                .doOnSubscribe { viewState.showLoading() }
                .defaultErrorListener()
                .doOnComplete { onDataLoad() }
                .subscribe())
    }
    /**
     * Stores the whole parent map. Each tab later picks its first entry flagged isInet, isIptv or
     * isVoip.
     */
    private fun loadIpvcParent(): Completable =
            dslManager.getIpvcParent()
                    .doOnSuccess { ipvcParentMap = it }
                    .defaultErrorListener()
                    .ignoreElement()

    // Ping check is loaded only when the refreshed device model supports it
    private fun loadPingCheck(): Completable =
            deviceControlManager.updateCurrentDeviceModelByShowVersion(deviceModel).defaultErrorListener()
                    .firstOrError()
                    .flatMapCompletable { updDeviceModel ->
                        if (updDeviceModel.isSupportPingCheck) {
                            dslManager.getShowRcPingcheck()
                                    .doOnSuccess { rcPingcheckModel = it }
                                    .defaultErrorListener()
                                    .ignoreElement()
                        } else Completable.complete()
                    }
    /**
     * Fills the screen only when an interface named "Dsl0" exists. Without it, loading still ends
     * and the listeners are still registered, but no fields are populated.
     */
    private fun onDataLoad() {
        interfacesList.interfaceList.find { it.interfaceName == "Dsl0" }?.let {
            showInterface(it)
        }

        viewState.hideLoading()
        // The listeners are registered only after showInterface has pushed all loaded values to
        // the view.
        viewState.registerDataChangeListeners()
    }
    private fun showInterface(dslIface: OneInterface) {
        // Each parsed switch port is marked used when its type is IPTV or VOIP. The port togglers
        // and updatePortList rely on this used flag.
        switchPortList = deviceControlManagerParser.parseSwitchesFromInterfaceList(interfacesList, deviceModel).map { switch ->
            switch.used = switch.type == Switch.TYPE.IPTV || switch.type == Switch.TYPE.VOIP
            switch
        }

        editableOneInterface = dslIface

        // Only auth types whose component is installed can be created or offered. PPPoE is added
        // first, which onCreateAuth depends on when the picker shows only PPPoE.
        val availableCreateConnectionTypesArray = ArrayList<InternetManagerProfile.InterfaceType>()
        if (deviceModel.isComponentInstalled("pppoe"))
            availableCreateConnectionTypesArray.add(InternetManagerProfile.InterfaceType.PPPOE)
        if (deviceModel.isComponentInstalled("l2tp"))
            availableCreateConnectionTypesArray.add(InternetManagerProfile.InterfaceType.L2TP)
        if (deviceModel.isComponentInstalled("pptp"))
            availableCreateConnectionTypesArray.add(InternetManagerProfile.InterfaceType.PPTP)
        availableAuthCreateConnectionTypeList = availableCreateConnectionTypesArray.toList()

        // Everything in this block, including the tab callbacks, label, order, schedule and active
        // state, runs only when an Internet IPVC exists and its bridge (or key) names an interface
        // in interfacesList.
        ipvcParentMap.entries.firstOrNull { it.value.isInet }?.let { (ifaceName, inetIpvcModel) ->

            val bridgeName = if (!inetIpvcModel.bridge.isNullOrEmpty()) inetIpvcModel.bridge else ifaceName

            bridgeName?.let { iface ->
                interfacesList.getOrNull(iface)?.let { oneInterface ->
                    inetIface = oneInterface

                    authIface = interfacesList.getDslAuthPppIFace(ipvcParentMap)
                    authIfaceOnLoad = authIface

                    // The label falls back through description, rename, interfaceNameVal and
                    // interfaceName. The auth interface is used if present, otherwise Dsl0.
                    viewState.setLabel(authIface?.let { it.description ?: it.rename ?: it.interfaceNameVal ?: it.interfaceName} ?: dslIface.let { it.description ?: it.rename ?: it.interfaceNameVal ?: it.interfaceName})
                    // The order comes from the first non-null global order among the auth
                    // interface, the Internet interface and Dsl0. If all are null, it is -1, which
                    // the order list below replaces.
                    currentConnectionOrder = authIface?.let { it.ip?.global?.order } ?: oneInterface.ip?.global?.order ?: dslIface.ip?.global?.order ?: -1
                    // The schedule comes from the auth interface when that schedule is non-empty,
                    // otherwise from Dsl0. An id with no loaded match shows "any time" and leaves
                    // selectedScheduleId untouched.
                    val scheduleId = if (!authIface?.schedule.isNullOrEmpty()) authIface?.schedule else dslIface.schedule
                    viewState.setSchedule(
                            availableSchedules.firstOrNull { it.id == scheduleId }?.let {
                                selectedScheduleId = it.id
                                it.description
                            } ?: stringManager.getString(R.string.fragment_connection_dsl_schedule_any_time))

                    listOfOrders.clear()
                    // The order list combines 0, the current order and all existing orders, with
                    // duplicates removed. For example, if the current order is -1, existing orders
                    // are 1 and 2, and the maximum is 2, the -1 entry becomes (3, "reserve 3"),
                    // currentConnectionOrder becomes 3, and sorting gives 0, 1, 2, 3.
                    listOfOrders.addAll((listOf(0, currentConnectionOrder) + interfacesList.getOrderList()).distinct().map {
                        when (it) {
                            0 -> {
                                Pair(it, androidStringManager.getString(R.string.fragment_connection_ifaceOrder_main))
                            }
                            -1 -> {
                                // No order set yet: place the connection after the last existing one
                                val newOrder = interfacesList.getMinMaxOrder().second + 1
                                currentConnectionOrder = newOrder
                                Pair(newOrder, androidStringManager.getString(R.string.fragment_connection_ifaceOrder_reserve) + " " + newOrder)
                            }
                            else -> {
                                Pair(it, androidStringManager.getString(R.string.fragment_connection_ifaceOrder_reserve) + " " + it)
                            }
                        }
                    })

                    if (listOfOrders.size > 1) listOfOrders.sortWith(compareBy { it.first })

                    // currentConnectionOrder was added to the list itself, or rewritten together
                    // with the -1 entry, so this first{} always finds it.
                    viewState.setOrder(listOfOrders.first { it.first == currentConnectionOrder }.second)

                    // The switch shows active only when Dsl0 is up and the auth interface (or the
                    // Internet interface, if there is no auth) is up. A null state counts as off.
                    viewState.setActiveState(
                            dslIface.up == true && (authIface?.let { it.up } ?: oneInterface.up) ?: false)
                    // G.INP shows as on when Dsl0 reports no value.
                    viewState.setGinp(dslIface.dsl?.ginp ?: true)

                    // The three data setters are passed as callbacks rather than called here. Each
                    // tab's fields are filled when the view invokes its callback, and since this
                    // happens only inside this block, inetIface is set by then.
                    viewState.setFragments(
                            listOf(
                                    DslBaseFragment.Companion.DslFragment.INTERNET,
                                    DslBaseFragment.Companion.DslFragment.TV,
                                    DslBaseFragment.Companion.DslFragment.TELEPHONY),
                            { setInetData() },
                            { setIptvData() },
                            { setVoipData() }
                    )
                }
            }
        }

        // Dsl0 must report an operating mode. A missing mode throws here, and the rest of the
        // screen is not filled.
        currentDslModeProp = dslIface.operatingMode!!
        currentDslMode = dslIface.operatingMode!!.mode_2
        viewState.setDslMode(androidStringManager.getString(currentDslMode.nameStringRes))

        bitswapAdsl = dslIface.adsl?.bitswap ?: false
        sraAdsl = dslIface.adsl?.sra ?: false
        bitswapVdsl = dslIface.vdsl?.bitswap ?: false
        sraVdsl = dslIface.vdsl?.sra ?: false

        selectedSnrMarginVdsl = dslIface.vdsl?.snrMargin
        selectedSnrMarginAdsl = dslIface.adsl?.snrMarginOffset

        // The stored margin must be null or one of the listed values. Otherwise first{} throws
        // NoSuchElementException.
        snrMarginAdsl.let { marginValueList ->
            marginValueList.first { it.first == selectedSnrMarginAdsl }.let {
                viewState.setSnrMarginAdsl(it.second)
            }
        }

        snrMarginVdsl.let { marginValueList ->
            marginValueList.first { it.first == selectedSnrMarginVdsl }.let {
                viewState.setSnrMarginVdsl(it.second)
            }
        }

        // In AUTO mode the ADSL mode is forced to "adsl-auto". In other modes it uses the device's
        // mode string, falling back to "adsl-auto".
        adslMode = if (currentDslMode == OperatingMode.DslMode.AUTO)
            "adsl-auto" else dslIface.operatingMode?.mode ?: "adsl-auto"

        // Finds the ADSL capability whose opmode equals adslMode. If none matches, both the mode
        // caption and the annex caption shown are empty.
        val adsl = adslModeList.firstOrNull { it.second.opmode == adslMode }?.second
        viewState.setAdslMode(adsl?.caption ?: "")
        // The annex is shown by looking up its key in that capability's annex map. proceedAnexName
        // replaces only the caption "AUTO".
        annex = dslIface.operatingMode?.annex ?: ""
        viewState.setAnnex(
                proceedAnexName(
                        adsl?.annex?.entries?.firstOrNull { it.key == annex }?.value?.caption ?: ""))

        selectedVdslProfiles.clear()
        // The VDSL capability entry is the one whose opmode equals the loaded mode, or the first
        // VDSL entry if none matches. Its profile and carrier captions must be non-null, or the !!
        // throws.
        selectedVdslProfiles.addAll(dslIface.vdsl?.profile ?: arrayListOf())
        (vdslModeList.firstOrNull { mode ->
            mode.second.opmode == currentDslModeProp.mode
        } ?: vdslModeList.firstOrNull())?.let { vdslModeCapabilitiesModelPair ->
            val vdsl  = vdslModeCapabilitiesModelPair.second
            vdsl.profile?.let { profileList ->
                profileList.forEach {
                    vdslProfiles[it.key] = it.value.caption!!
                }
            }
            vdsl.carrier?.let { carrierMap ->
                carrierMap.forEach {
                    vdslCarrier[it.key] = it.value.caption!!
                }
            }
        }

        // Selected profile keys that the capability does not list are dropped from the label. If
        // none remain, the "not selected" text is shown.
        viewState.setVdslProfiles(selectedVdslProfiles
                .filter { vdslProfiles.containsKey(it) }
                .map { vdslProfiles[it] }
                .joinToString(", ").let {
                    if (it.isEmpty()) stringManager.getString(R.string.fragment_connection_dsl_vdslProfile_notSelected)
                    else it
                })

        // The device must report a VDSL carrier, and that key must exist in vdslCarrier. Otherwise
        // one of these !! operators throws.
        selectedVdslCarrier = dslIface.vdsl?.carrier!!

        viewState.setVdslCarrier(
                proceedCarrierName(
                        vdslCarrier.entries.firstOrNull { it.key == selectedVdslCarrier }?.value!!))

        // G.vector is read from the plain flag first, then from the model's enabled field, and is
        // false if both are missing.
        viewState.setGVector(
                dslIface.vdsl?.gvector ?: dslIface.vdsl?.gvectorModel?.enabled ?: false)
        viewState.setGVectorNonStd(
                dslIface.vdsl?.gvectorModel?.nonStd ?: false)
        viewState.setUpbo(dslIface.vdsl?.upbo ?: false)
        viewState.setInternetFragmentData()

        // authList is recomputed here because availableAuthCreateConnectionTypeList was only
        // filled earlier in this method. The version built in loadIList used an empty type list.
        authList = interfacesList.interfacesList.filter {
            if (availableAuthCreateConnectionTypeList.contains(it.interfaceType)
                    && (it.connect?.via.isNullOrEmpty())
            ) true
            else {
                it.interfaceName == authIface?.interfaceName
            }
        }

        // The general DSL field visibility is set last, so it reflects the currentDslMode just
        // loaded.
        setFieldsVisibilityOnDslModeChange()
    }
    private fun setInetData() {
        // inetIface is set by showInterface in the same block that registers this callback, so the
        // !! holds whenever the view calls it.
        inetIface!!.let { inet ->
            val isIpv6Available = deviceModel.isComponentInstalled("ip6")
            val isIpv6Enabled = inet.ipv6?.address?.isNotEmpty() == true
            val isMaptEnabled = interfacesList.interfacesList.any{ it.interfaceName == "${inet.interfaceName}/MapT0"}
            // A DHCP address means AUTO, a plain address means STATIC, and neither means NONE. A
            // missing mask keeps the previous inetIpv4Mask.
            inetIpv4Mode = inet.ip?.address?.dhcp?.let { Ip.IpConfigMode.AUTO }
                    ?: inet.ip?.address?.address?.let { Ip.IpConfigMode.STATIC }
                    ?: Ip.IpConfigMode.NONE
            val inetIpv4Address = inet.ip?.address?.address ?: ""
            inetIpv4Mask = inet.ip?.address?.mask ?: inetIpv4Mask
            val inetIpv4Gateway = inet.ip?.gateway ?: ""
            val inetDns = (inet.ip?.nameServer?.map { it.nameServer }
                    ?: emptyList())
            val inetHostName = inet.ip?.dhcp?.client?.hostname ?: ""
            val inetMtu = inet.ip?.mtu ?: ""
            // Ignore-DNS is the inverse of the DHCP client's nameServers flag. If the flag is
            // absent it counts as true, so !(null ?: true) shows as false.
            val inetIgnoreDns = !(inet.ip?.dhcp?.client?.nameServers
                    ?: true)

            // The interval 10 and fail count 5 are shown first as defaults. A matching profile
            // below overwrites them.
            viewState.setPingCheckInterval("10")
            viewState.setPingCheckFails("5")

            // The ping-check profile is looked up under the auth interface known at load time, or
            // under the Internet interface if there was none.
            val interfaceName = if (authIfaceOnLoad != null) authIfaceOnLoad!!.interfaceName
                    else inet.interfaceName
            val defaultPingCheck = if (authIfaceOnLoad != null) authIfaceOnLoad!!.pingCheck?.profile
                    else inet.pingCheck?.profile

            rcPingcheckModel?.let {
                // Profiles are keyed "_WEBADMIN_" plus the interface name. An unknown or missing
                // mode code maps to NONE, and missing interval or fail values fall back to 10 and
                // 5.
                it.profile?.entries?.firstOrNull { ping -> ping.key == "_WEBADMIN_${interfaceName}" }?.let {
                    val pingCheckModel = it.value
                    val pingCheck = RcPingcheckModel.PingCheck
                            .values()
                            .firstOrNull { it.code == (pingCheckModel.mode ?: RcPingcheckModel.PingCheck.NONE.code) }
                            ?: RcPingcheckModel.PingCheck.NONE
                    inetPingCheck = pingCheck

                    viewState.setPingCheckInterval((pingCheckModel.updateInterval?.seconds ?: 10).toString())
                    viewState.setPingCheckFails((pingCheckModel.maxFails?.count ?: 5).toString())
                    viewState.setPingCheckAddress(pingCheckModel.host?.firstOrNull() ?: "")
                    viewState.setPingCheckPort((pingCheckModel.port ?: "").toString())
                }
            }

            val haveExtPingCheckProfile = rcPingcheckModel?.profile
                    ?.entries
                    ?.any { ping -> ping.key == "_WEBADMIN_${interfaceName}" }
                    ?: false
            // The DEFAULT mode is chosen only when no "_WEBADMIN_" profile exists and the
            // interface's own profile name is "default". Address and port are then cleared.
            if (!haveExtPingCheckProfile && defaultPingCheck == "default") {
                inetPingCheck = RcPingcheckModel.PingCheck.DEFAULT
                viewState.setPingCheckAddress("")
                viewState.setPingCheckPort("")
            }

            ipvcParentMap.entries
                    .firstOrNull { (_, t) -> t.isInet() }
                    ?.let {
                        // The Internet PVC's encapsulation, VPI, VCI and VLAN-over-PVC flag come
                        // from the first IPVC flagged as Internet.
                        inetAdslEncapsulation = it.value.encapsulation_2
                        viewState.setVpi(it.value.vpi ?: "")
                        viewState.setVci(it.value.vci ?: "")
                        viewState.setEncapsulation(stringManager.getString(inetAdslEncapsulation.resId))



                        inetVlanOverPvc = it.value.pvcVlan ?: false

                        // In AUTO mode the ADSL VLAN field shows the VLAN only while VLAN-over-PVC
                        // is on. In ADSL or VDSL mode it always shows the VLAN. The VDSL field
                        // always shows it.
                        val adslVlan = when (currentDslMode) {
                            OperatingMode.DslMode.AUTO -> when (inetVlanOverPvc) {
                                true -> {
                                    it.value.vlan ?: ""
                                }
                                else -> ""
                            }
                            else -> {
                                it.value.vlan ?: ""
                            }
                        }
                        viewState.setAdslVlan(adslVlan)
                        val vdslVlan = it.value.vlan ?: ""
                        viewState.setVdslVlan(vdslVlan)
                        viewState.setUseSameVlanForAdslPvc(inetVlanOverPvc)
                    }


            viewState.apply {
                setEnabledIpv6(isIpv6Available)
                setIpv6Checked(isIpv6Enabled)
                setMaptVisibility(isIpv6Enabled)
                setMapt(isMaptEnabled)
                // The visibility rules here match onIpv4ModeChange. STATIC shows address, mask and
                // gateway, and NONE hides DNS, host name, MTU and ignore-DNS.
                setIpv4Mode(stringManager.getString(inetIpv4Mode.resId))
                setIpAddressVisibility(inetIpv4Mode == Ip.IpConfigMode.STATIC)
                setIpSubnetMaskVisibility(inetIpv4Mode == Ip.IpConfigMode.STATIC)
                setIpDefaultGatewayVisibility(inetIpv4Mode == Ip.IpConfigMode.STATIC)
                setDnsVisibility(inetIpv4Mode != Ip.IpConfigMode.NONE)
                setHostNameVisibility(inetIpv4Mode != Ip.IpConfigMode.NONE)
                setMtuVisibility(inetIpv4Mode != Ip.IpConfigMode.NONE)
                setIgnoreDnsVisibility(inetIpv4Mode != Ip.IpConfigMode.NONE)

                setIpAddress(inetIpv4Address)
                setIpSubnetMask(inetIpv4Mask)
                setIpDefaultGateway(inetIpv4Gateway)
                // At most three name servers are shown, and missing slots are empty.
                setDns(inetDns.getOrNull(0) ?: "",
                        inetDns.getOrNull(1) ?: "",
                        inetDns.getOrNull(2) ?: "")
                setHostName(inetHostName)
                setMtu(inetMtu)
                setIgnoreDns(inetIgnoreDns)

                setAuth(if (authIface != null) displayStringHelper.getInterfaceNameForShow(authIface!!)
                        else stringManager.getString(R.string.fragment_connection_dsl_inet_auth_none))
                setAuthEditVisible(authIface != null)
                setPingCheck(stringManager.getString(inetPingCheck.resId))
                setPingCheckVisibility(deviceModel.isSupportPingCheck())
            }
        }
        // The ping-check field visibility and the mode-dependent PVC/VLAN visibility are set after
        // the values, from inetPingCheck and currentDslMode as just loaded.
        setPingCheckVisibleFields()
        setInetFieldsVisibilityByDslModeChange()
    }


    private fun setIptvData() {
        // The IPTV interface is the bridge of the first IPTV IPVC, or its key when the bridge is
        // empty. If no such interface exists, this method changes nothing.
        val parentIfaceName = ipvcParentMap.entries
                .firstOrNull { it.value.isIptv }
                ?.let { it.value.bridge.takeIf { b -> !b.isNullOrEmpty() } ?: it.key }

        iptvIface = parentIfaceName?.let { interfacesList.getOrNull(it) }
        iptvIface?.let { `iface` ->
            ipvcParentMap.entries.filter { it.value.isIptv }
                    .forEachIndexed { index, entry ->
                        iptvIpvcList.getOrNull(index)?.let { oneConnectionParams ->
                            oneConnectionParams.id = entry.key
                            oneConnectionParams.vpi = entry.value.vpi ?: ""
                            oneConnectionParams.vci = entry.value.vci ?: ""
                            oneConnectionParams.encapsulation = entry.value.encapsulation_2
                            oneConnectionParams.vlanAdsl = entry.value.vlan ?: ""
                            oneConnectionParams.vlanVdsl = entry.value.vlan ?: ""
                            oneConnectionParams.isRemoved = false

                            viewState.setIptvConnectionParam(oneConnectionParams, index)
                            viewState.setIptvConnectionVisibility(index, true)
                        }
                    }

            // The "add" control stays visible while at least one of the three slots is still free.
            viewState.setIptvAddConnectionVisibility(iptvIpvcList.any { it.isRemoved })

            // iptvIpvcList always has three elements, so both of these calls pass true.
            viewState.setIptvIpv4ModeVisibility(iptvIpvcList.isNotEmpty())
            viewState.setIptvPortDataVisibility(iptvIpvcList.isNotEmpty())

            // Uses the same AUTO/STATIC/NONE rule as the Internet tab: a DHCP address, then a
            // plain address, then neither.
            iptvIpv4Mode = when {
                `iface`.ip?.address?.dhcp != null -> IpConfigMode.AUTO
                `iface`.ip?.address?.address != null -> IpConfigMode.STATIC
                else -> IpConfigMode.NONE
            }

            val address = `iface`.ip?.address?.address ?: ""
            iptvIpv4Mask = `iface`.ip?.address?.mask ?: iptvIpv4Mask
            val gateway = `iface`.ip?.gateway ?: ""

            viewState.setIptvIpv4Mode(stringManager.getString(iptvIpv4Mode.resId))

            viewState.setIptvIpAddress(address)
            viewState.setIptvIpSubnetMask(iptvIpv4Mask)
            viewState.setIptvIpDefaultGateway(gateway)

            viewState.setIptvIpAddressVisibility(iptvIpv4Mode == IpConfigMode.STATIC)
            viewState.setIptvIpSubnetMaskVisibility(iptvIpv4Mode == IpConfigMode.STATIC)
            viewState.setIptvIpDefaultGatewayVisibility(iptvIpv4Mode == IpConfigMode.STATIC)

            updatePortList()
            setIptvFieldsVisibilityByDslModeChange()
        }
    }


    private fun setVoipData() {
        // The VoIP tab supports only the first IPVC flagged VoIP. Its bridge, or its key, must
        // name a known interface, or the tab is left as it is.
        val parentIfaceName = ipvcParentMap.entries
                .find { it.value.isVoip }
                ?.let { it.value.bridge.takeIf { b -> !b.isNullOrEmpty() } ?: it.key }


        voipIface = parentIfaceName?.let { interfacesList.getOrNull(it) }
        voipIface?.let { `iface` ->

            ipvcParentMap.entries.find { it.value.isVoip }?.let {ipvc ->
                voipConnectionIsRemoved = false

                voipAdslEncapsulation = ipvc.value.encapsulation_2

                viewState.setVoipVpi(ipvc.value.vpi ?: "")
                viewState.setVoipVci(ipvc.value.vci ?: "")
                viewState.setVoipEncapsulation(stringManager.getString(voipAdslEncapsulation.resId))
                viewState.setVoipAdslVlan(ipvc.value.vlan ?: "")
                viewState.setVoipVdslVlan(ipvc.value.vlan ?: "")
            }

            viewState.setVoipParamsVisibility(!voipConnectionIsRemoved)
            // Add is offered only when no VoIP IPVC exists. IPv4 mode and delete are offered only
            // when one does.
            viewState.setVoipAddConnectionVisibility(ipvcParentMap.entries.find { it.value.isVoip } == null)

            viewState.setVoipIpv4ModeVisibility(ipvcParentMap.entries.find { it.value.isVoip } != null)
            viewState.setVoipDeleteConnectionVisibility(ipvcParentMap.entries.find { it.value.isVoip } != null)

            voipIpv4Mode = when {
                `iface`.ip?.address?.dhcp != null -> IpConfigMode.AUTO
                `iface`.ip?.address?.address != null -> IpConfigMode.STATIC
                else -> IpConfigMode.NONE
            }

            val address = `iface`.ip?.address?.address ?: ""
            voipIpv4Mask = `iface`.ip?.address?.mask ?: voipIpv4Mask
            val gateway = `iface`.ip?.gateway ?: ""

            viewState.setVoipIpv4Mode(stringManager.getString(voipIpv4Mode.resId))

            viewState.setVoipIpAddress(address)
            viewState.setVoipIpSubnetMask(voipIpv4Mask)
            viewState.setVoipIpDefaultGateway(gateway)

            viewState.setVoipIpAddressVisibility(voipIpv4Mode == IpConfigMode.STATIC)
            viewState.setVoipIpSubnetMaskVisibility(voipIpv4Mode == IpConfigMode.STATIC)
            viewState.setVoipIpDefaultGatewayVisibility(voipIpv4Mode == IpConfigMode.STATIC)

            viewState.setVoipPortDataVisibility(!voipConnectionIsRemoved)

            updatePortList()
            setVoipFieldsVisibilityByDslModeChange()
        }
    }

    private fun setVoipFieldsVisibilityByDslModeChange() {
        // Every VoIP PVC field is hidden first, and then the set for the current mode is shown.
        // ADSL shows VPI, VCI and encapsulation, VDSL shows the VDSL VLAN, and AUTO shows both
        // groups.
        viewState.setVoipVpiVisibility(false)
        viewState.setVoipVciVisibility(false)
        viewState.setVoipEncapsulationVisibility(false)
        viewState.setVoipAdslVlanVisibility(false)
        viewState.setVoipVdslVlanVisibility(false)

        when (currentDslMode) {
            DslMode.ADSL -> {
                viewState.setVoipVpiVisibility(true)
                viewState.setVoipVciVisibility(true)
                viewState.setVoipEncapsulationVisibility(true)
            }

            DslMode.VDSL -> {
                viewState.setVoipVdslVlanVisibility(true)
            }

            DslMode.AUTO -> {
                viewState.setVoipVpiVisibility(true)
                viewState.setVoipVciVisibility(true)
                viewState.setVoipEncapsulationVisibility(true)
                viewState.setVoipVdslVlanVisibility(true)
            }
        }
    }
    private fun setInetFieldsVisibilityByDslModeChange() {
        // The same hide-then-show pattern applies to the Internet tab. Only ADSL mode makes the
        // ADSL VLAN editable, and only AUTO shows the VLAN-over-PVC switch.
        viewState.setVpiVisibility(false)
        viewState.setVciVisibility(false)
        viewState.setEncapsulationVisibility(false)
        viewState.setAdslVlanVisibility(false)
        viewState.setVdslVlanVisibility(false)
        viewState.setVlanOverPvcVisibility(false)
        viewState.setAdslVlanEditable(false)

        when (currentDslMode) {
            DslMode.ADSL -> {
                viewState.setVpiVisibility(true)
                viewState.setVciVisibility(true)
                viewState.setEncapsulationVisibility(true)
                viewState.setAdslVlanVisibility(true)
                viewState.setAdslVlanEditable(true)
            }

            DslMode.VDSL -> viewState.setVdslVlanVisibility(true)

            DslMode.AUTO -> {
                viewState.setVpiVisibility(true)
                viewState.setVciVisibility(true)
                viewState.setEncapsulationVisibility(true)
                viewState.setVdslVlanVisibility(true)
                viewState.setVlanOverPvcVisibility(true)
                viewState.setAdslVlanVisibility(true)
                // In AUTO this call sets inetVlanOverPvc to false and writes an empty ADSL VLAN.
                // It does so both when the user switches to AUTO and when setInetData runs in
                // AUTO.
                onVlanOverPvcListener(false, "")
            }
        }
    }


    private fun setIptvFieldsVisibilityByDslModeChange() {
        // The IPTV tab follows the VoIP pattern: PVC fields for ADSL, the VDSL VLAN for VDSL, and
        // both groups for AUTO.
        viewState.setIptvVpiVisibility(false)
        viewState.setIptvVciVisibility(false)
        viewState.setIptvEncapsulationVisibility(false)
        viewState.setIptvAdslVlanVisibility(false)
        viewState.setIptvVdslVlanVisibility(false)

        when (currentDslMode) {
            DslMode.ADSL -> {
                viewState.setIptvVpiVisibility(true)
                viewState.setIptvVciVisibility(true)
                viewState.setIptvEncapsulationVisibility(true)
            }

            DslMode.VDSL -> {
                viewState.setIptvVdslVlanVisibility(true)
            }

            DslMode.AUTO -> {
                viewState.setIptvVpiVisibility(true)
                viewState.setIptvVciVisibility(true)
                viewState.setIptvEncapsulationVisibility(true)
                viewState.setIptvVdslVlanVisibility(true)
            }
        }
    }
    /**
     * Only the exact caption "AUTO" is replaced by the localized "auto" string. Any other caption,
     * such as "A", is shown unchanged.
     */
    private fun proceedAnexName(annex: String): String {
        return if (annex == "AUTO") {
            stringManager.getString(R.string.fragment_connection_dsl_annex_auto)
        } else {
            annex
        }
    }
    /**
     * Only the exact caption "AUTO" is replaced by the localized "auto" string for carriers. Any
     * other caption is shown as given.
     */
    private fun proceedCarrierName(carrier: String): String {
        return if (carrier == "AUTO") {
            stringManager.getString(R.string.fragment_connection_dsl_carrier_auto)
        } else {
            carrier
        }
    }
    private fun updateFieldsOnDslModeChange() {
        // In AUTO the switch shows on only if both families have the flag on. For example,
        // bitswapAdsl = true and bitswapVdsl = false shows as off.
        viewState.setBitswap(
                when (currentDslMode) {
                    DslMode.ADSL -> bitswapAdsl
                    DslMode.VDSL -> bitswapVdsl
                    DslMode.AUTO -> bitswapAdsl && bitswapVdsl
                }
        )

        viewState.setSra(
                when (currentDslMode) {
                    DslMode.ADSL -> sraAdsl
                    DslMode.VDSL -> sraVdsl
                    DslMode.AUTO -> sraAdsl && sraVdsl
                }
        )
    }
    private var selectedUsername = ""
    private val authUsingList = mutableListOf<OneInterface>()
    private val authUsingSelectedList = mutableListOf<OneInterface>()
    //endregion

    private fun setFieldsVisibilityOnDslModeChange() {
        // Every DSL-level field is hidden first, then OLR and G.INP are shown in all modes. AUTO
        // adds both SNR margins, ADSL adds its margin, annex and mode, and VDSL adds its margin,
        // profiles, carrier, G.vector, UPBO and, when checked, non-standard G.vector.
        viewState.setOlrVisibility(false)
        viewState.setSnrMarginAdslVisibility(false)
        viewState.setSnrMarginVdslVisibility(false)
        viewState.setGinpVisibility(false)
        viewState.setAnexVisibility(false)
        viewState.setAdslModeVisibility(false)
        viewState.setVdslProfilesVisibility(false)
        viewState.setCarrierVisibility(false)
        viewState.setGVectorVisibility(false)
        viewState.setGVectorNonStdVisibility(false)
        viewState.setUpboVisibility(false)

        viewState.setOlrVisibility(true)
        viewState.setGinpVisibility(true)

        when (currentDslMode) {
            OperatingMode.DslMode.AUTO -> {
                viewState.setSnrMarginAdslVisibility(true)
                viewState.setSnrMarginVdslVisibility(true)
            }
            OperatingMode.DslMode.ADSL -> {
                viewState.setSnrMarginAdslVisibility(true)
                viewState.setAnexVisibility(true)
                viewState.setAdslModeVisibility(true)
            }
            OperatingMode.DslMode.VDSL -> {
                viewState.setSnrMarginVdslVisibility(true)
                viewState.setVdslProfilesVisibility(true)
                viewState.setCarrierVisibility(true)
                viewState.setGVectorVisibility(true)
                viewState.setGVectorNonStdVisibility(isGVectorChecked)
                viewState.setUpboVisibility(true)
            }
            else -> {
            }
        }
        // The bitswap and SRA switches are refreshed last so they show the values for the new
        // mode.
        updateFieldsOnDslModeChange()
    }
    fun onGVectorCheckChange(checked: Boolean) {
        isGVectorChecked = checked
        viewState.setGVectorNonStdVisibility(isGVectorChecked)
    }
    fun onDslModeClick() {
        viewState.showDslModeDialog(
                dslModes.map { androidStringManager.getString(it.nameStringRes) },
                dslModes.indexOf(currentDslMode)
        )
    }

    /**
     * Position indexes dslModes directly. Switching to ADSL resets the ADSL mode to the first
     * capability entry, which also re-derives the annex and requires adslModeList to be non-empty.
     * Switching to AUTO or VDSL keeps adslMode unchanged.
     */
    fun onDslModeChange(position: Int) {
        val dslMode = dslModes[position]
        currentDslMode = dslMode

        viewState.setDslMode(androidStringManager.getString(dslMode.nameStringRes))
        when (currentDslMode) {
            OperatingMode.DslMode.ADSL -> {
                onAdslModeChange(0)
            }
            else -> {
            }
        }
        // The visibility rules for the DSL block and all three tabs are re-run, so hidden PVC and
        // VLAN fields follow the new mode at once.
        setFieldsVisibilityOnDslModeChange()
        setInetFieldsVisibilityByDslModeChange()
        setIptvFieldsVisibilityByDslModeChange()
        setVoipFieldsVisibilityByDslModeChange()
        viewState.onDataChanged()
    }
    fun onOrderClick() {
        // The selected index is the entry whose order equals currentConnectionOrder, which
        // showInterface placed in the list.
        viewState.showOrderDialog(
                listOfOrders.map { it.second },
                listOfOrders.indexOfFirst { it.first == currentConnectionOrder }
        )
    }
    /**
     * Position indexes the sorted listOfOrders, so the stored order is that entry's number, not
     * the position itself.
     */
    fun onOrderChange(position: Int) {
        listOfOrders[position].apply {
            currentConnectionOrder = this.first
            viewState.setOrder(this.second)

            viewState.onDataChanged()
        }
    }
    private fun loadStat() {
        // Statistics are always requested for "Dsl0". The refreshing Single is disposed with the
        // presenter.
        val ifaceName = "Dsl0"
        if (ifaceName.isNotEmpty()) {
            viewState.setStatVisibility(true)
            addOnDestroyDisposable(
                    dslManager.getStat(ifaceName)
                            .doOnSuccess {
                                // Missing byte counters are formatted as 0.
                                viewState.setStat(
                                        TrafficFormatter.formatAmount(it.rxbytes ?: 0),
                                        TrafficFormatter.formatAmount(it.txbytes ?: 0)
                                )
                            }
                            .repeatDelayed(REFRESH_DELAY_SECONDS)
                            .subscribe()
            )
        }
    }
    fun onScheduleClick() {
        // The dialog's first entry is "any time", so schedules are shifted by one. For example, a
        // selected schedule at index 2 of availableSchedules is shown at position 3, and an
        // unmatched id selects position 0.
        val dialogList = mutableListOf<String>().apply {
            add(
                    stringManager.getString(R.string.fragment_connection_dsl_schedule_any_time)
            )
        }
        dialogList.addAll(availableSchedules.map { it.description })

        val selectedItem =
                when (availableSchedules.indexOfFirst { it.id == selectedScheduleId }) {
                    -1 -> 0
                    else -> {
                        val index = availableSchedules.indexOfFirst { it.id == selectedScheduleId }
                        index + 1
                    }
                }
        viewState.showScheduleDialog(dialogList, selectedItem)
    }
    /**
     * Marks the schedule list for reload so attachView refreshes it when the user comes back from
     * the editor.
     */
    fun onScheduleEditSelected() {
        needUpdateScheduleList = true
        viewState.openScheduleEditor(deviceModel, selectedScheduleId)
    }
    fun onScheduleChange(pos: Int) {
        viewState.onDataChanged()
        // Position 0 clears the schedule id. Any other position p takes availableSchedules[p − 1],
        // the reverse of the offset in onScheduleClick.
        selectedScheduleId = when {
            pos > 0 -> availableSchedules[pos - 1].id
            else -> ""
        }
        viewState.setSchedule(
                when {
                    pos > 0 -> availableSchedules[pos - 1].description
                    else -> stringManager.getString(R.string.fragment_connection_ikev2_schedule_any_time)
                }
        )
    }
    fun save(swActive: Boolean,
             etConnectionName: String,
             swOlrBitswap: Boolean,
             swOlrSra: Boolean,
             swGinp: Boolean,
             swGVector: Boolean,
             swGVectorNonStd: Boolean,
             swUpbo: Boolean,
             getDslInetFragment: InetData?,
             getDslIptvFragment: IptvData?,
             getDslVoipFragment: VoipData?) {
        // With IPv4 mode NONE, the Internet tab needs a PPPoE auth interface. Without one, save
        // shows the error, badges tab 0 and returns before anything is sent.
        if (inetIpv4Mode == Ip.IpConfigMode.NONE) {
            if (authIface == null) {
                viewState.setMustSelectAuthErrorVisibility(true)
                inetFragmentValid(false)
                return
            } else {
                if (authIface?.interfaceType != InternetManagerProfile.InterfaceType.PPPOE) {
                    viewState.setMustSelectAuthErrorVisibility(true)
                    inetFragmentValid(false)
                    return
                }
            }
        }
        // getDslInetFragment must be non-null and vdslModeList must have at least one entry, or
        // these arguments throw before the save request is built.
        addOnDestroyDisposable(
                dslManager.save(
                        swActive,
                        currentDslMode,
                        etConnectionName,
                        annex,
                        adslMode,
                        selectedVdslCarrier,
                        selectedVdslProfiles.toList(),
                        vdslProfiles.keys.toList(),
                        vdslModeList.first().second.opmode!!,
                        swGVector,
                        swGVectorNonStd,
                        swOlrBitswap,
                        swOlrSra,
                        selectedSnrMarginAdsl,
                        selectedSnrMarginVdsl,
                        swGinp,
                        swUpbo,
                        ipvcParentMap,
                        inetIpv4Mode,
                        iptvIpv4Mode,
                        voipIpv4Mode,
                        getDslInetFragment!!,
                        when {
                            // The IPTV data is sent only if some slot is active. Encapsulations
                            // chosen through onIptvEncapsulationChange are copied by index into
                            // the fragment's params, and removed slots are then filtered out. The
                            // fragment must not supply more than three params.
                            iptvIpvcList.any { !it.isRemoved } -> {
                                getDslIptvFragment?.apply {
                                    this.params.forEachIndexed { index, pvc -> pvc.encapsulation = iptvIpvcList[index].encapsulation }
                                    this.params = this.params.filterIndexed { index, _ ->
                                        !iptvIpvcList[index].isRemoved
                                    }
                                }
                            }
                            else -> null
                        },
                        when {
                            // VoIP data is sent only while a VoIP connection exists. Otherwise
                            // null is passed.
                            !voipConnectionIsRemoved -> getDslVoipFragment
                            else -> null
                        },
                        voipAdslEncapsulation,
                        inetIpv4Mask,
                        iptvIpv4Mask,
                        voipIpv4Mask,
                        inetAdslEncapsulation,
                        interfacesList,
                        inetPingCheck,
                        authIfaceOnLoad,
                        authIface,
                        clearAuthIface || (authIfaceOnLoad != null && ((authIface?.interfaceName ?: "") != authIfaceOnLoad?.interfaceName)),
                        currentConnectionOrder,
                        selectedScheduleId,
                        switchPortList)
                        .doOnSubscribe { viewState.showLoading() }
                        .doOnSuccess {
                            // On success the change state is reset. If the user had tried to close
                            // earlier, the screen closes. Otherwise loadData runs again and
                            // refills the screen from the device.
                            viewState.showToast(R.string.global_msg_savedSuccessfully)
                            viewState.resetDataChangeState()
                            if (closeAfterSave) {
                                close()
                            } else {
                                loadData()
                            }
                        }
                        .doOnError {
                            handleThrowable(it)
                            viewState.showError(it)
                        }
                        .subscribe()
        )
    }
    /**
     * Opens an info dialog only and changes no presenter state; the description handlers below do
     * the same with their own title and text resources.
     */
    fun onGVectorDescClick() {
        viewState.showInfoDialog(
                androidStringManager.getString(R.string.fragment_connection_dsl_gVector_title),
                androidStringManager.getString(R.string.fragment_connection_dsl_gVector_desc)
        )
    }
    fun onGVectorNonStdDescClick() {
        viewState.showInfoDialog(
                androidStringManager.getString(R.string.fragment_connection_dsl_gVectorNonStd_title),
                androidStringManager.getString(R.string.fragment_connection_dsl_gVectorNonStd_desc)
        )
    }
    fun onUpboDescClick() {
        viewState.showInfoDialog(
                androidStringManager.getString(R.string.fragment_connection_dsl_upbo_title),
                androidStringManager.getString(R.string.fragment_connection_dsl_upbo_desc)
        )
    }
    fun onGinpDescClick() {
        viewState.showInfoDialog(
                androidStringManager.getString(R.string.fragment_connection_dsl_ginp),
                androidStringManager.getString(R.string.fragment_connection_dsl_ginp_desc)
        )
    }
    fun onSnrMarginAdslDescClick() {
        viewState.showInfoDialog(
                androidStringManager.getString(R.string.fragment_connection_dsl_snrMargin_title_adsl),
                androidStringManager.getString(R.string.fragment_connection_dsl_snrMargin_hint_adsl)
        )
    }
    fun onSnrMarginVdslDescClick() {
        viewState.showInfoDialog(
                androidStringManager.getString(R.string.fragment_connection_dsl_snrMargin_title_vdsl),
                androidStringManager.getString(R.string.fragment_connection_dsl_snrMargin_hint_vdsl)
        )
    }

    fun onModeDescClick() {
        // The mode description is a format string that receives the localized AUTO mode name.
        viewState.showInfoDialog(
                androidStringManager.getString(R.string.fragment_connection_dsl_mode),
                androidStringManager.getString(
                        R.string.fragment_connection_dsl_mode_desc,
                        androidStringManager.getString(R.string.fragment_connection_dsl_mode_auto)
                )
        )
    }
    fun onSnrMarginAdslClick() {
        // The selected index is found by value, so a null margin selects position 0, the "default"
        // entry.
        viewState.showSnrMarginAdslDialog(snrMarginAdsl.map { it.second }, snrMarginAdsl.indexOfFirst { it.first == selectedSnrMarginAdsl })
    }
    /**
     * Position p maps straight to snrMarginAdsl[p]. Position 0 stores null, and p ≥ 1 stores min +
     * p − 1; for example, with min 0, position 3 stores 2.
     */
    fun onSnrMarginAdslChange(pos: Int) {
        selectedSnrMarginAdsl = snrMarginAdsl[pos].first
        viewState.setSnrMarginAdsl(snrMarginAdsl[pos].second)
        viewState.onDataChanged()
    }
    fun onSnrMarginVdslClick() {
        viewState.showSnrMarginVdslDialog(snrMarginVdsl.map { it.second }, snrMarginVdsl.indexOfFirst { it.first == selectedSnrMarginVdsl })
    }
    /**
     * Uses the same position-to-value mapping as ADSL, over the separate VDSL list and range.
     */
    fun onSnrMarginVdslChange(pos: Int) {
        selectedSnrMarginVdsl = snrMarginVdsl[pos].first
        viewState.setSnrMarginVdsl(snrMarginVdsl[pos].second)
        viewState.onDataChanged()
    }
    fun onAdslModeClick() {
        // Captions are non-null here because loadCapabilities kept only entries with a non-empty
        // caption.
        viewState.showAdslModeDialog(adslModeList.map { it.second.caption!! }, adslModeList.indexOfFirst { it.second.opmode == adslMode })
    }
    /**
     * Picks the new ADSL mode. The annex is kept if the new mode lists it, otherwise the last
     * annex of the new mode is used. For example, annex "B" with a mode offering only A and M
     * moves to M. The capability must have an annex map.
     */
    fun onAdslModeChange(pos: Int) {
        adslModeList[pos].let {
            adslMode = it.second.opmode!!
            viewState.setAdslMode(it.second.caption!!)
            val annexList = it.second.annex!!.entries.map { it.key to it.value }
            (annexList.firstOrNull { it.first == annex } ?: annexList.lastOrNull())?.let {
                annex = it.first
                viewState.setAnnex(proceedAnexName(it.second.caption!!))
            }
        }
        viewState.onDataChanged()
    }
    fun onAnnexClick() {
        // The dialog lists annexes in annex-map order. first{} throws when no ADSL capability's
        // opmode equals adslMode.
        adslModeList.first { it.second.opmode == adslMode }.second.let { capabilitiesModel ->
            viewState.showAnexDialog(capabilitiesModel.annex!!.values.map { proceedAnexName(it.caption!!) }, capabilitiesModel.annex!!.keys.toList().indexOfFirst { it == annex })
        }
    }
    fun onAnnexChange(pos: Int) {
        adslModeList.first { it.second.opmode == adslMode }.second.let { capabilitiesModel ->
            val annex = capabilitiesModel.annex!!.entries.map { it.key to it.value }[pos]
            this.annex = annex.first
            viewState.setAnnex(proceedAnexName(annex.second.caption!!))
            viewState.onDataChanged()
        }
    }
    fun onVdslProfilesClick() {
        // Checked positions are the indexes, in vdslProfiles key order, of profiles already
        // selected. Selected keys that the map lacks are not shown.
        viewState.showVdslProfilesDialog(vdslProfiles.values.toList(), vdslProfiles.filter { selectedVdslProfiles.contains(it.key) }.map { vdslProfiles.keys.indexOf(it.key) })
    }
    /**
     * Selection is rebuilt from scratch in map order, so the profiles sent on save follow the
     * capability order and not the order in which they were tapped.
     */
    fun onVdslProfilesChange(selected: List<Int>) {
        selectedVdslProfiles.clear()
        vdslProfiles.entries.forEachIndexed { index, entry ->
            if (selected.contains(index))
                selectedVdslProfiles.add(entry.key)
        }

        viewState.setVdslProfiles(selectedVdslProfiles
                .filter { vdslProfiles.containsKey(it) }
                .map { vdslProfiles[it] }
                .joinToString(", ")
                .takeIf { it.isNotEmpty() }
                ?: stringManager.getString(R.string.fragment_connection_dsl_vdslProfile_notSelected))
        viewState.onDataChanged()
    }
    fun onVdslCarriersClick() {
        // The carrier captions and the selected index both follow vdslCarrier's entry order. A
        // carrier key not in the map gives -1.
        viewState.showVdslCarrierDialog(vdslCarrier.values.map { proceedCarrierName(it) }, vdslCarrier.entries.indexOfFirst { it.key == selectedVdslCarrier })
    }
    fun onVdslCarrierChange(pos: Int) {
        // Position p indexes the same entry order that onVdslCarriersClick displayed.
        val entry = vdslCarrier.entries.toList()[pos]
        selectedVdslCarrier = entry.key
        viewState.setVdslCarrier(proceedCarrierName(entry.value))
        viewState.onDataChanged()
    }
    fun onAdslEncapsulationClick() {
        // The encapsulation dialogs list every Encapsulation value in declaration order. Positions
        // are those values' indexes.
        viewState.showAdslEncapsulationDialog(InterfaceIpvcModel.Encapsulation.values().map { stringManager.getString(it.resId) }, InterfaceIpvcModel.Encapsulation.values().indexOf(inetAdslEncapsulation))

    }
    fun onAdslEncapsulationChange(pos: Int) {
        inetAdslEncapsulation = InterfaceIpvcModel.Encapsulation.values()[pos]
        viewState.setEncapsulation(stringManager.getString(InterfaceIpvcModel.Encapsulation.values()[pos].resId))
        viewState.onDataChanged()
    }
    fun onIpv4ModeClick() {
        // The IPv4 mode dialogs list every IpConfigMode value in declaration order. The change
        // handlers index values() with the picked position.
        viewState.showIpv4ModeDialog(Ip.IpConfigMode.values().map { stringManager.getString(it.resId) }, Ip.IpConfigMode.values().indexOf(inetIpv4Mode))
    }
    fun onIpv4ModeChange(pos: Int) {
        inetIpv4Mode = Ip.IpConfigMode.values()[pos]
        viewState.setIpv4Mode(stringManager.getString(Ip.IpConfigMode.values()[pos].resId))
        viewState.setIpAddressVisibility(inetIpv4Mode == Ip.IpConfigMode.STATIC)
        viewState.setIpSubnetMaskVisibility(inetIpv4Mode == Ip.IpConfigMode.STATIC)
        viewState.setIpDefaultGatewayVisibility(inetIpv4Mode == Ip.IpConfigMode.STATIC)
        viewState.setDnsVisibility(inetIpv4Mode != Ip.IpConfigMode.NONE)
        viewState.setHostNameVisibility(inetIpv4Mode != Ip.IpConfigMode.NONE)
        viewState.setMtuVisibility(inetIpv4Mode != Ip.IpConfigMode.NONE)
        viewState.setIgnoreDnsVisibility(inetIpv4Mode != Ip.IpConfigMode.NONE)
        // Switching the Internet tab to NONE without a PPPoE auth clears the auth through
        // onAuthChange(0), then blanks the label and shows the "must select auth" error. The error
        // is hidden again only in the else branch.
        if (inetIpv4Mode == Ip.IpConfigMode.NONE && authIface?.interfaceType != InternetManagerProfile.InterfaceType.PPPOE) {
            inetFragmentValid(false)
            onAuthChange(0)
            viewState.setAuth("")
            viewState.setMustSelectAuthErrorVisibility(true)
        } else {
            // Otherwise the current auth is re-selected. Its authList index + 1 is the picker
            // position, so a null or missing auth gives -1 + 1 = 0, which means "none".
            onAuthChange(authList.indexOfFirst { it.interfaceName == authIface?.interfaceName } + 1)
            viewState.setMustSelectAuthErrorVisibility(false)
        }
        viewState.onDataChanged()
    }
    fun onIpv4MaskClick() {
        viewState.showIpv4MaskDialog(inetIpv4SubnetMaskList, inetIpv4SubnetMaskList.indexOfFirst { it == inetIpv4Mask })
    }
    fun onIpv4MaskChange(pos: Int) {
        inetIpv4Mask = inetIpv4SubnetMaskList[pos]
        viewState.setIpSubnetMask(inetIpv4Mask)
        viewState.onDataChanged()
    }
    fun onPingcheckClick() {
        // The ping-check modes follow PingCheck declaration order. Changing the mode re-runs
        // setPingCheckVisibleFields.
        viewState.showPingCheckDialog(RcPingcheckModel.PingCheck.values().map { stringManager.getString(it.resId) }, RcPingcheckModel.PingCheck.values().indexOf(inetPingCheck))
    }
    fun onPingCheckChange(pos: Int) {
        inetPingCheck = RcPingcheckModel.PingCheck.values()[pos]
        viewState.setPingCheck(stringManager.getString(RcPingcheckModel.PingCheck.values()[pos].resId))
        setPingCheckVisibleFields()
        viewState.onDataChanged()
    }
    private fun setPingCheckVisibleFields() {
        // TCP shows interval, fails, address and port. ICMP shows the same without port. Every
        // other mode hides all four.
        viewState.setPingCheckIntervalVisibility(false)
        viewState.setPingCheckFailsVisibility(false)
        viewState.setPingCheckAddressVisibility(false)
        viewState.setPingCheckPortVisibility(false)
        when (inetPingCheck) {
            RcPingcheckModel.PingCheck.TCP -> {
                viewState.setPingCheckIntervalVisibility(true)
                viewState.setPingCheckFailsVisibility(true)
                viewState.setPingCheckAddressVisibility(true)
                viewState.setPingCheckPortVisibility(true)
            }
            RcPingcheckModel.PingCheck.ICMP -> {
                viewState.setPingCheckIntervalVisibility(true)
                viewState.setPingCheckFailsVisibility(true)
                viewState.setPingCheckAddressVisibility(true)
            }
            else -> {

            }
        }
    }
    fun onMaptDescClick() {
        viewState.showInfoDialog(androidStringManager.getString(R.string.fragment_connection_dsl_inet_ip_ipv6_maptp), androidStringManager.getString(R.string.fragment_connection_dsl_inet_ip_ipv6_maptp_desc))
    }
    fun onIgnoreDnsDescClick() {
        viewState.showInfoDialog(androidStringManager.getString(R.string.fragment_connection_dsl_inet_ip_ignoreDns), androidStringManager.getString(R.string.fragment_connection_dsl_inet_ip_ignoreDns_desc))
    }
    fun onPingCheckDescClick() {
        viewState.showInfoDialog(
                androidStringManager.getString(R.string.fragment_connection_dsl_inet_pingcheck),
                androidStringManager.getString(R.string.fragment_connection_dsl_inet_pingcheck_desc))
    }
    /**
     * The IPv6 switch only shows or hides the MAP-T option here. No presenter field records it.
     */
    fun onIpv6CheckChange(isChecked: Boolean) {
        viewState.setMaptVisibility(isChecked)
    }
    fun onCreateAuthClick() {
        if (availableAuthCreateConnectionTypeList.isNotEmpty()) {
            viewState.showCreateAuthListDialog(
                    ArrayList<String>().apply {
                        // With IPv4 mode NONE, only PPPoE can be created. Position 0 of that
                        // one-entry list still maps correctly in onCreateAuth, because
                        // showInterface adds PPPoE first to availableAuthCreateConnectionTypeList.
                        if (inetIpv4Mode == Ip.IpConfigMode.NONE && availableAuthCreateConnectionTypeList.contains(InternetManagerProfile.InterfaceType.PPPOE)) {
                            add(stringManager.getString(R.string.fragment_connection_dsl_create_pppoe))
                        } else {
                            addAll(
                                    availableAuthCreateConnectionTypeList.map {
                                        when (it) {
                                            InternetManagerProfile.InterfaceType.PPPOE ->
                                                stringManager.getString(R.string.fragment_connection_dsl_create_pppoe)
                                            InternetManagerProfile.InterfaceType.L2TP ->
                                                stringManager.getString(R.string.fragment_connection_dsl_create_l2tp)
                                            InternetManagerProfile.InterfaceType.PPTP ->
                                                stringManager.getString(R.string.fragment_connection_dsl_create_pptp)
                                            else -> it.name
                                        }
                                    }
                            )
                        }
                    }
            )
        }
    }
    fun onCreateAuth(pos: Int) {
        // Flags the interface list for reload, so attachView picks up the created auth interface
        // when the user returns.
        this.needUpdateIList = true
        val type = availableAuthCreateConnectionTypeList[pos]
        when (type) {
            InternetManagerProfile.InterfaceType.PPPOE ->
                viewState.createPppoe(interfacesList, deviceModel)
            InternetManagerProfile.InterfaceType.L2TP ->
                viewState.createL2tp(interfacesList, deviceModel)
            InternetManagerProfile.InterfaceType.PPTP ->
                viewState.createPptp(interfacesList, deviceModel)
            else -> {
            }
        }
    }
    fun onAuthClick() {
        var selected: Int

        ArrayList<String>().apply {
            // With mode NONE and a non-PPPoE auth, only PPPoE candidates are listed. In both
            // branches "none" is position 0 and a missing current auth selects 0.
            if (inetIpv4Mode == Ip.IpConfigMode.NONE && authIface?.interfaceType != InternetManagerProfile.InterfaceType.PPPOE) {
                val pppoeList = authList.filter { it.interfaceType == InternetManagerProfile.InterfaceType.PPPOE }
                add(stringManager.getString(R.string.fragment_connection_dsl_inet_auth_none))
                addAll(
                        pppoeList.map {
                            "${displayStringHelper.getInterfaceNameForShow(it)} (${it.interfaceName})"
                        }
                )
                selected = pppoeList.indexOfFirst { it.interfaceName == authIface?.interfaceName } + 1
            } else {
                add(stringManager.getString(R.string.fragment_connection_dsl_inet_auth_none))
                addAll(
                        authList.map {
                            "${displayStringHelper.getInterfaceNameForShow(it)} (${it.interfaceName})"
                        }
                )
                selected = authList.indexOfFirst { it.interfaceName == authIface?.interfaceName } + 1
            }

            viewState.showAuthListDialog(this, selected)
        }
    }

    /**
     * Position 0 clears the auth. Any other position indexes the same list that onAuthClick
     * showed, and that filter condition is evaluated with the old authIface before it is replaced.
     */
    fun onAuthChange(pos: Int) {
        when {
            pos == 0 -> {
                clearAuthIface = true
                authIface = null
                viewState.setAuth(stringManager.getString(R.string.fragment_connection_dsl_inet_auth_none))
            }
            else -> {
                clearAuthIface = false
                authIface = (if (inetIpv4Mode == Ip.IpConfigMode.NONE && authIface?.interfaceType != InternetManagerProfile.InterfaceType.PPPOE)
                    authList.filter { it.interfaceType == InternetManagerProfile.InterfaceType.PPPOE } else authList)[pos - 1]
                viewState.setAuth(displayStringHelper.getInterfaceNameForShow(authIface!!))
            }

        }

        viewState.setAuthEditVisible(authIface != null)
        viewState.onDataChanged()
    }
    fun onEditAuthClick() {
        // PPPoE and PPTP editors receive a profile parsed from the interface. The L2TP editor
        // receives only the interface name. Any other type does nothing.
        if (authIface != null) {
            when (authIface!!.interfaceType) {
                InternetManagerProfile.InterfaceType.PPPOE ->
                    viewState.openEditorPppoe(
                            InternetManagerProfileParser.getProfileFromInterface(interfacesList.getInterfaceByName(authIface!!.interfaceName), interfacesList.interfaceMap),
                            interfacesList,
                            deviceModel)
                InternetManagerProfile.InterfaceType.L2TP ->
                    viewState.openEditorL2tp(
                            authIface!!.interfaceName,
                            interfacesList,
                            deviceModel
                    )
                InternetManagerProfile.InterfaceType.PPTP ->
                    viewState.openEditorPptp(
                            InternetManagerProfileParser.getProfileFromInterface(interfacesList.getInterfaceByName(authIface!!.interfaceName), interfacesList.interfaceMap),
                            interfacesList,
                            deviceModel
                    )
                else -> {
                }
            }
        }
    }
    /**
     * pos here is the connection slot and is passed back to the view with the dialog, so the
     * change is applied to that slot.
     */
    fun onIptvEncapsulationClick(pos: Int) {
        viewState.showIptvEncapsulationDialog(
                InterfaceIpvcModel.Encapsulation.values().map {
                    stringManager.getString(it.resId)
                },
                InterfaceIpvcModel.Encapsulation.values().indexOf(iptvIpvcList[pos].encapsulation),
                pos)
    }
    /**
     * Only the slot's encapsulation is stored here. save later copies it into the fragment's
     * params by index.
     */
    fun onIptvEncapsulationChange(pos: Int, connectionPos: Int) {
        val eni = InterfaceIpvcModel.Encapsulation.values()[pos]
        iptvIpvcList[connectionPos].encapsulation = eni
        viewState.setIptvEncapsulation(stringManager.getString(eni.resId), connectionPos)
        viewState.onDataChanged()
    }
    fun onIptvDeleteClickListener(pos: Int) {
        iptvIpvcList[pos].also {
            it.isRemoved = true
            viewState.setIptvConnectionVisibility(pos, false)
        }

        // When the last IPTV slot is removed, IPv4 mode resets to AUTO, its fields are hidden, and
        // every IPTV port returns to LAN as free and unused.
        if (iptvIpvcList.all { it.isRemoved }) {
            viewState.setIptvPortDataVisibility(false)
            viewState.setIptvIpv4ModeVisibility(false)
            viewState.setIptvIpAddressVisibility(false)
            viewState.setIptvIpSubnetMaskVisibility(false)
            viewState.setIptvIpDefaultGatewayVisibility(false)
            iptvIpv4Mode = Ip.IpConfigMode.AUTO
            viewState.setIptvIpv4Mode(stringManager.getString(R.string.fragment_connection_dsl_inet_ip_mode_auto_dhcp))

            switchPortList.filter { it.type == Switch.TYPE.IPTV }.forEach {
                it.also {
                    it.free = true
                    it.used = false
                    it.type = Switch.TYPE.LAN
                }

            }

            updatePortList()
        }

        viewState.setIptvAddConnectionVisibility(iptvIpvcList.any { it.isRemoved })
        viewState.onDataChanged()
    }
    /**
     * Uses the same declaration-order picker as the Internet IPv4 mode, but changes only IPTV
     * address, mask and gateway visibility.
     */
    fun onIptvIpv4ModeClickListener() {
        viewState.showIptvIpv4ModeDialog(  Ip.IpConfigMode.values().map {
            stringManager.getString(it.resId)
        }, Ip.IpConfigMode.values().indexOf(iptvIpv4Mode))
    }
    fun onIptvIpv4ModeChange(pos: Int) {
        iptvIpv4Mode = Ip.IpConfigMode.values()[pos]
        viewState.setIptvIpv4Mode(stringManager.getString(iptvIpv4Mode.resId))

        viewState.setIptvIpAddressVisibility(iptvIpv4Mode == Ip.IpConfigMode.STATIC)
        viewState.setIptvIpSubnetMaskVisibility(iptvIpv4Mode == Ip.IpConfigMode.STATIC)
        viewState.setIptvIpDefaultGatewayVisibility(iptvIpv4Mode == Ip.IpConfigMode.STATIC)
        viewState.onDataChanged()
    }
    fun onIptvIpv4MaskClickListener() {
        // indexOf gives -1 when the current mask string is not in the list.
        viewState.showIptvIpv4MaskDialog(iptvIpv4SubnetMaskList, iptvIpv4SubnetMaskList.indexOf(iptvIpv4Mask))
    }
    fun onIptvIpv4MaskChange(pos: Int) {
        iptvIpv4Mask = iptvIpv4SubnetMaskList[pos]
        viewState.setIptvIpSubnetMask(iptvIpv4Mask)
        viewState.onDataChanged()
    }
    fun onAddIptvConnectionClickListener() {
        // When no slot is active, the IPTV IPv4 block is reset to AUTO with empty address and
        // gateway before a slot is reused. The mask keeps its last value.
        if (iptvIpvcList.all { it.isRemoved }) {
            iptvIpv4Mode = Ip.IpConfigMode.AUTO
            viewState.setIptvIpv4Mode(stringManager.getString(iptvIpv4Mode.resId))
            viewState.setIptvIpAddress("")
            viewState.setIptvIpSubnetMask(iptvIpv4Mask)
            viewState.setIptvIpDefaultGateway("")

            viewState.setIptvIpAddressVisibility(iptvIpv4Mode == Ip.IpConfigMode.STATIC)
            viewState.setIptvIpSubnetMaskVisibility(iptvIpv4Mode == Ip.IpConfigMode.STATIC)
            viewState.setIptvIpDefaultGatewayVisibility(iptvIpv4Mode == Ip.IpConfigMode.STATIC)

            updatePortList()
        }

        // Reuse the first removed connection slot
        val pos = iptvIpvcList.indexOfFirst { it.isRemoved }
        // indexOfFirst is -1 when no slot is removed, and iptvIpvcList[-1] would throw. The add
        // control is shown only while some slot is removed.
        iptvIpvcList[pos].also {
            it.vpi = ""
            it.vci = ""
            it.encapsulation = InterfaceIpvcModel.Encapsulation.LLC
            it.vlanAdsl = ""
            it.vlanVdsl = ""

            it.isRemoved = false

            viewState.setIptvConnectionParam(it, pos)
            viewState.setIptvConnectionVisibility(pos, true)
            viewState.setIptvIpv4ModeVisibility(true)
        }

        viewState.setIptvPortDataVisibility(true)
        viewState.setIptvAddConnectionVisibility(iptvIpvcList.any { it.isRemoved })

        setIptvFieldsVisibilityByDslModeChange()

        viewState.onDataChanged()
    }
    fun onVoipEncapsulationClick() {
        // The VoIP encapsulation picker uses the same Encapsulation order as the other PVC
        // pickers.
        InterfaceIpvcModel.Encapsulation
                .values()
                .map { stringManager.getString(it.resId) }
                .let {
                    viewState.showVoipEncapsulationDialog(it, InterfaceIpvcModel.Encapsulation.values().indexOf(voipAdslEncapsulation))
                }
    }
    fun onVoipEncapsulationChange(pos: Int) {
        InterfaceIpvcModel.Encapsulation.values()[pos]
                .let {
                    voipAdslEncapsulation = it
                    viewState.setVoipEncapsulation(stringManager.getString(it.resId))
                    viewState.onDataChanged()
                }
    }
    fun onVoipDeleteClickListener() {
        // Deleting VoIP releases every VOIP port back to free, unused LAN, and hides the VoIP
        // fields. Unlike the other handlers, it does not call onDataChanged.
        voipConnectionIsRemoved = true
        switchPortList
                .filter { it.type == TYPE.VOIP }
                .forEach {
                    it.isFree = true
                    it.isUsed = false
                    it.type = TYPE.LAN
                }
        updatePortList()
        updateVoipFieldsVisibility()
    }
    private fun updateVoipFieldsVisibility() {
        // Every VoIP control follows the removed flag. Add is shown only while the connection is
        // removed, and everything else only while it exists.
        viewState.setVoipParamsVisibility(!voipConnectionIsRemoved)
        viewState.setVoipAddConnectionVisibility(voipConnectionIsRemoved)
        viewState.setVoipIpv4ModeVisibility(!voipConnectionIsRemoved)
        viewState.setVoipIpAddressVisibility(!voipConnectionIsRemoved)
        viewState.setVoipIpSubnetMaskVisibility(!voipConnectionIsRemoved)
        viewState.setVoipIpDefaultGatewayVisibility(!voipConnectionIsRemoved)
        viewState.setVoipDeleteConnectionVisibility(!voipConnectionIsRemoved)
        viewState.setVoipPortDataVisibility(!voipConnectionIsRemoved)
    }
    fun onVoipIpv4ModeClickListener() {
        Ip.IpConfigMode
                .values()
                .map { stringManager.getString(it.resId) }
                .let { list ->
                    viewState.showVoipIpv4ModeDialog(list, Ip.IpConfigMode.values().indexOf(voipIpv4Mode))
                }
    }
    /**
     * Same as the IPTV handler, but for the single VoIP connection.
     */
    fun onVoipIpv4ModeChange(pos: Int) {
        voipIpv4Mode = Ip.IpConfigMode.values()[pos]
        viewState.setVoipIpv4Mode(stringManager.getString(voipIpv4Mode.resId))
        viewState.setVoipIpAddressVisibility(voipIpv4Mode == Ip.IpConfigMode.STATIC)
        viewState.setVoipIpSubnetMaskVisibility(voipIpv4Mode == Ip.IpConfigMode.STATIC)
        viewState.setVoipIpDefaultGatewayVisibility(voipIpv4Mode == Ip.IpConfigMode.STATIC)
        viewState.onDataChanged()
    }
    fun onVoipIpv4MaskClickListener() {
        // indexOf gives -1 when the stored mask is not in the list.
        voipIpv4SubnetMaskList
                .indexOf(voipIpv4Mask)
                .let { viewState.showVoipIpv4MaskDialog(voipIpv4SubnetMaskList, it) }
    }
    fun onVoipIpv4MaskChange(pos: Int) {
        voipIpv4Mask = voipIpv4SubnetMaskList[pos]
        viewState.setVoipIpSubnetMask(voipIpv4Mask)
        viewState.onDataChanged()
    }
    fun onAddVoipConnectionClickListener() {
        voipConnectionIsRemoved = false
        voipAdslEncapsulation = InterfaceIpvcModel.Encapsulation.LLC
        voipIpv4Mode = Ip.IpConfigMode.AUTO
        voipIpv4Mask = "255.255.255.0"
        updateVoipFieldsVisibility()
        viewState.setVoipVpi("")
        viewState.setVoipVci("")
        viewState.setVoipEncapsulation(stringManager.getString(voipAdslEncapsulation.resId))
        viewState.setVoipAdslVlan("")
        viewState.setVoipVdslVlan("")
        viewState.setVoipIpv4Mode(stringManager.getString(voipIpv4Mode.resId))
        viewState.setVoipIpAddress("")
        viewState.setVoipIpSubnetMask(voipIpv4Mask)
        viewState.setVoipIpDefaultGateway("")
        viewState.setVoipIpAddressVisibility(voipIpv4Mode == Ip.IpConfigMode.STATIC)
        viewState.setVoipIpSubnetMaskVisibility(voipIpv4Mode == Ip.IpConfigMode.STATIC)
        viewState.setVoipIpDefaultGatewayVisibility(voipIpv4Mode == Ip.IpConfigMode.STATIC)
        viewState.setVoipIpAddress("")
        viewState.setVoipIpSubnetMask(voipIpv4Mask)
        viewState.setVoipIpDefaultGateway("")
        viewState.setVoipParamsVisibility(!voipConnectionIsRemoved)
        viewState.setVoipPortDataVisibility(!voipConnectionIsRemoved)
        updatePortList()
        setVoipFieldsVisibilityByDslModeChange()
        viewState.onDataChanged()
    }
    /**
     * Tab indexes are 0 for Internet, 1 for TV and 2 for telephony. A badge is shown when the tab
     * is invalid.
     */
    fun inetFragmentValid(valid: Boolean) {
        viewState.showTabBadge(!valid, 0)
    }
    fun iptvFragmentValid(valid: Boolean) {
        viewState.showTabBadge(!valid, 1)
    }
    fun voipFragmentValid(valid: Boolean) {
        viewState.showTabBadge(!valid, 2)
    }
    fun onIptvPortClickListener(pos: Int) {
        // A port used by another service is ignored. Otherwise a tap toggles the port between IPTV
        // (used, not free) and LAN (unused, free).
        if (switchPortList[pos].isUsed && switchPortList[pos].type != TYPE.IPTV) return
        switchPortList[pos].isUsed = !switchPortList[pos].isUsed
        switchPortList[pos].type = if (switchPortList[pos].isUsed) TYPE.IPTV else TYPE.LAN
        switchPortList[pos].isFree = !switchPortList[pos].isUsed
        viewState.onDataChanged()
        updatePortList()
    }

    private fun updatePortList() {
        // Each service's port view gets ports built from switchPortList with that service's ports
        // counted as free. A port is included only if it is used and assigned to that service. For
        // example, a used VOIP port appears excluded, and not free, in the IPTV list.
        var data = switchPortList
                .map {
                    Switch(it)
                            .apply {
                                isFree = type == TYPE.IPTV || isFree
                                includeType = if (isUsed && type == TYPE.IPTV) INCLUDE_TYPE.INCLUDE else INCLUDE_TYPE.EXCLUDE
                            }
                }
                .map { SwitchModel(it, false) }
        viewState.setIptvPortData(data)
        data = switchPortList
                .map {
                    Switch(it)
                            .apply {
                                isFree = type == TYPE.VOIP || isFree
                                includeType = if (isUsed && type == TYPE.VOIP) INCLUDE_TYPE.INCLUDE else INCLUDE_TYPE.EXCLUDE
                            }
                }
                .map { SwitchModel(it, false) }
        viewState.setVoipPortData(data)
    }
    fun onVoipPortClickListener(pos: Int) {
        // Applies the same rule for VoIP: a port held by another service is left alone, and
        // otherwise the tap toggles it between VOIP and LAN.
        if (switchPortList[pos].isUsed && switchPortList[pos].type != TYPE.VOIP) return
        switchPortList[pos].isUsed = !switchPortList[pos].isUsed
        switchPortList[pos].type = if (switchPortList[pos].isUsed) TYPE.VOIP else TYPE.LAN
        switchPortList[pos].isFree = !switchPortList[pos].isUsed
        viewState.onDataChanged()
        updatePortList()
    }
    fun setValidPreData(inetBusyVdsl: MutableList<Int>,
                        inetBusyAdsl: MutableList<Int>,
                        iptvBusyVdsl: MutableList<Int>,
                        iptvBusyAdsl: MutableList<Int>,
                        voipBusyVdsl: MutableList<Int>,
                        voipBusyAdsl: MutableList<Int>,
                        inetVpiVciPairs: MutableList<Pair<String, String>>,
                        iptvVpiVciPairs: MutableList<Pair<String, String>>,
                        voipVpiVciPairs: MutableList<Pair<String, String>>) {
        // VLANs that occur more than once across all connections
        fun busy(list: MutableList<Int>) = list
                .distinct()
                .filter { i -> list.count { c -> c == i } > 1 }

        // VLAN numbers are pooled per family across all three services. A VLAN used twice, for
        // example [10, 20, 10], reports 10 as busy.
        val adslVlans = mutableListOf<Int>().apply {
            addAll(inetBusyAdsl)
            addAll(iptvBusyAdsl)
            addAll(voipBusyAdsl)
        }
        val vdslVlans = mutableListOf<Int>().apply {
            addAll(inetBusyVdsl)
            addAll(iptvBusyVdsl)
            addAll(voipBusyVdsl)
        }
        viewState.setBusyAdslVlan(busy(adslVlans))
        viewState.setBusyVdslVlan(busy(vdslVlans))

        val vpiVciPairs = mutableListOf<Pair<String, String>>().apply {
            addAll(inetVpiVciPairs)
            addAll(iptvVpiVciPairs)
            addAll(voipVpiVciPairs)
        }
        // Only non-empty VPI/VCI pairs that occur more than once get an error, on each tab holding
        // them. Both inetVpiVciPairs and voipVpiVciPairs must be non-empty for first(). Errors are
        // only set here, never cleared.
        vpiVciPairs
                .distinctBy { "${it.first}_${it.second}" }
                .filter { pair -> vpiVciPairs.count { it.first == pair.first && it.second == pair.second } > 1 }
                .filter { it.first.isNotEmpty() && it.second.isNotEmpty() }
                .forEach {
                    if (inetVpiVciPairs.first().first == it.first &&
                            inetVpiVciPairs.first().second == it.second)
                        viewState.setVpiVsiError(stringManager.getString(R.string.fragment_connection_dsl_error_same_vpiVci))
                    iptvVpiVciPairs
                            .forEachIndexed { index, iptvVpiVci ->
                                if (iptvVpiVci.first == it.first &&
                                        iptvVpiVci.second == it.second)
                                    viewState.setIptvVpiVsiError(index, stringManager.getString(R.string.fragment_connection_dsl_error_same_vpiVci))
                            }
                    if (voipVpiVciPairs.first().first == it.first &&
                            voipVpiVciPairs.first().second == it.second)
                        viewState.setVoipVpiVsiError(stringManager.getString(R.string.fragment_connection_dsl_error_same_vpiVci))
                }
    }
    /**
     * Storing the flag first matters, because onInetVdslVlanChangeListener reads it to decide what
     * the ADSL VLAN shows.
     */
    fun onVlanOverPvcListener(isChecked: Boolean, vdslVlan: String) {
        inetVlanOverPvc = isChecked
        onInetVdslVlanChangeListener(vdslVlan)
    }
    fun onInetVdslVlanChangeListener(vdslVlan: String) {
        // With VLAN-over-PVC on, the ADSL VLAN mirrors the VDSL VLAN. With it off, the ADSL VLAN
        // is blanked.
        viewState.setAdslVlan(if (!inetVlanOverPvc) "" else vdslVlan)
    }
    fun onDiagnosticClick() {
        viewState.startDiagnosticActivity(deviceModel)
    }
}

/**
 * Passed to repeatDelayed by loadStat to refresh the traffic statistics.
 */
const val REFRESH_DELAY_SECONDS = 5L
