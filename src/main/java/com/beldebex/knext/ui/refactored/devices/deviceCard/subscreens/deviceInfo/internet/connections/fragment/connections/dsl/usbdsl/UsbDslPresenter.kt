/*
 * Loads the USB DSL connection from the device, fills the IUsbDslScreen view, keeps the user's
 * edits in fields and hands them to UsbDslManager on save. onFirstViewAttach calls load, which
 * runs five requests at once; they fill interfacesList, the capability lists, ipvcParentMap,
 * rcPingcheckModel and ipoe. When all five finish, onDataLoad finds "UsbDsl0" and showInterface
 * builds the port list, order list, DSL mode, annex and VDSL profiles, then calls setInetData,
 * setIptvData and setVoipData. setInetData also starts the ping check status and traffic
 * statistics polls. The on…Click handlers open a dialog with a list and the selected index, and
 * the matching on…Change(pos) handler maps that position back onto a field and flags the form as
 * changed.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.usbdsl

import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.helpers.ConvertHelper
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.helpers.NetHelper
import com.beldebex.knext.helpers.ktExtensions.hasComponentIpv6
import com.beldebex.knext.helpers.ktExtensions.hasComponentPingCheck
import com.beldebex.knext.helpers.ktExtensions.hasPingCheckTlsTcp
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.canRenewAddress
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.getDslAuthPppIFace
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.getInterfaceState
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.getIpv6AddressStat
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.getMinMaxOrder
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.getOrNull
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.getOrderList
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.reloadInterfaceId
import com.beldebex.knext.helpers.ktExtensions.rx.repeatDelayed
import com.beldebex.knext.helpers.parsing.DeviceControlManagerParser
import com.beldebex.knext.helpers.parsing.InternetManagerProfileParser
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.connections.DslManager
import com.beldebex.knext.managers.connections.UsbDslManager
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager
import com.beldebex.knext.models.connectionsInterface.GroupSwitch
import com.beldebex.knext.models.connectionsInterface.ProfileStatInfo
import com.beldebex.knext.models.connectionsInterface.Switch
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.PPPoEManagerProfile
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ip
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ipoe
import com.beldebex.knext.models.deviceControl.oneInteraceParams.OneInterfaceStatus
import com.beldebex.knext.models.deviceControl.oneInteraceParams.OperatingMode
import com.beldebex.knext.models.deviceControl.oneInteraceParams.OperatingMode.DslMode
import com.beldebex.knext.models.interfaceRes.InterfaceIpvcModel
import com.beldebex.knext.models.show.iface.dsl.CapabilitiesModel
import com.beldebex.knext.models.show.rc.RcPingcheckModel
import com.beldebex.knext.models.show.rc.RcPingcheckModel.PingCheck
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.IDslIpTVFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.InetData
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.IptvData
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.Ipv4Data
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.VoipData
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp.model.ConnectionParameter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.model.LinkAggregationForShown
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.model.SwitchModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.roundToLong
import moxy.InjectViewState
/**
 * Moxy supplies the viewState that every view call here goes through. The constructor takes the
 * device model, the string source and the managers and parsers used by the loads, the save and
 * clear settings.
 */
@InjectViewState
class UsbDslPresenter @Inject constructor(
        private val deviceModel: DeviceModel,
        private val stringManager: AndroidStringManager,
        private val usbDslManager: UsbDslManager,
        private val deviceControlManager: DeviceControlManager,
        private val deviceInterfacesControlManager: DeviceInterfacesControlManager,
        private val displayStringHelper: DisplayStringHelper,
        private val deviceControlManagerParser: DeviceControlManagerParser
) : BasePresenter<IUsbDslScreen>() {


    companion object {
        /**
         * Statistics polling period in milliseconds for startStatLoad. Observable.interval has an
         * initial delay of 0, so the first request is sent at once and then every 5000 ms.
         */
        private const val UPDATE_INTERVAL = 5000
    }
    /**
     * -1 means no order has been found yet. showInterface replaces -1 with a new reserve order one
     * above the highest existing order, onOrderChange replaces it with the user's pick, and save
     * sends it.
     */
    private var currentConnectionOrder: Int = -1
    /**
     * Positions in this list are the indices used by the technology dialog and
     * onDslTechnologyChange: 0 is AUTO, 1 is ADSL, 2 is VDSL. showInterface falls back to 0 when
     * the interface's mode is not found here.
     */
    private val dslModes = listOf(OperatingMode.DslMode.AUTO, OperatingMode.DslMode.ADSL, OperatingMode.DslMode.VDSL)
    /**
     * Pairs of order value and display label, rebuilt by showInterface and sorted by value.
     * onOrderClick shows the labels, and onOrderChange maps the chosen position back to the value.
     */
    private var listOfOrders: MutableList<Pair<Int, String>> = mutableListOf()
    /**
     * Set by onCreateAuth before the L2TP or PPTP creation screen opens. attachView then reloads
     * the interface list once, so the new interface can appear among the auth candidates.
     */
    private var needUpdateIList: Boolean = false
    /**
     * Read from the interface's adsl snrMarginOffset and vdsl snrMargin in showInterface. The
     * value is null when the interface has none.
     */
    private var selectedSnrMarginAdsl: Int? = null
    private var selectedSnrMarginVdsl: Int? = null
    /**
     * Handle of the repeating ping check status request started in setInetData. onPingCheckChange
     * disposes it when a different ping check type is picked.
     */
    private var pingcheckStateLoadDisposable: Disposable? = null
    private var currentDslMode: OperatingMode.DslMode = OperatingMode.DslMode.ADSL
    /**
     * Holds the DSL mode the interface had when it was loaded. save and clearSettings receive it
     * next to currentDslMode, so the old mode stays known after the user switches.
     */
    private var wasDslMode: OperatingMode.DslMode = OperatingMode.DslMode.ADSL
    /**
     * The interface's operating mode object. Its mode field picks which VDSL capability supplies
     * the profile list in showInterface.
     */
    private var currentDslModeProp: OperatingMode? = null

    /**
     * Capabilities with category "adsl" and a non-empty caption, in map order. List positions are
     * the indices used by the operation mode dialog. The list is lateinit, so loadCapabilities
     * must finish before showInterface or any ADSL handler uses it.
     */
    private lateinit var adslModeList: List<Pair<String, CapabilitiesModel>>
    /**
     * Same as adslModeList, but for the "vdsl" category. showInterface reads the profile captions
     * from it.
     */
    private lateinit var vdslModeList: List<Pair<String, CapabilitiesModel>>
    /**
     * Taken from the pvcVlan flag of the internet PVC in setInetData. It is false when the flag is
     * absent.
     */
    private var inetVlanOverPvc: Boolean = false
    /**
     * Loaded by loadIpoe and passed unchanged to save and clearSettings. It stays null until that
     * request succeeds.
     */
    private var ipoe: Map<String, Ipoe>? = null

    /***** Util variables *****/

    private lateinit var interfacesList: InterfacesList
    /**
     * The UsbDsl0 interface being edited. Its state is used for the connection status, and it must
     * be set before setInetData reads it with !!.
     */
    private var editableOneInterface: OneInterface? = null
    /**
     * The interface named by the internet PVC's bridge, or by the PVC key when there is no bridge.
     * setInetData, initInfoPart and the statistics poll all read it.
     */
    private var inetIface: OneInterface? = null
    private var iptvIface: OneInterface? = null
    private var voipIface: OneInterface? = null
    /**
     * All DSL capabilities by key. The ADSL and VDSL lists are filtered from this map.
     */
    private lateinit var capabilityMap: Map<String, CapabilitiesModel>
    /**
     * PVC descriptions by interface key. Entries are flagged isInet, isIptv or isVoip, and bridge
     * names the interface carrying the PVC. The internet, IPTV and VoIP sections are each found
     * through this map.
     */
    private lateinit var ipvcParentMap: Map<String, InterfaceIpvcModel>
    /**
     * The device's ping check configuration. It stays null when the device lacks the ping check
     * component.
     */
    private var rcPingcheckModel: RcPingcheckModel? = null

    /***** DSL Mode properties *****/
    private var adslMode = "adsl-auto"
    /**
     * Always reset to "vdsl2-cpe" by setupVdslFields when VDSL or AUTO is active, and sent on
     * save.
     */
    private var vdslMode = "vdsl2-cpe"
    /**
     * Annex key. It is set from the interface or capability at load, kept across ADSL mode changes
     * when the new mode offers it, and changed by onAnnexChange.
     */
    private var annex = "auto"
    /**
     * A LinkedHashMap, so iteration order stays fixed. Entry positions are the indices shared by
     * onVdslProfileClick and onVdslProfilesChange. Keys are profile ids and values are captions.
     */
    private val vdslProfiles: MutableMap<String, String> = LinkedHashMap()
    /**
     * Selected profile keys. It may hold keys absent from vdslProfiles; the shown text filters
     * those out, while save receives the full list.
     */
    private val selectedVdslProfiles: MutableList<String> = mutableListOf()

    /***** Common Connection *****/
    private var sraAdsl = false
    private var bitswapAdsl = false
    private var sraVdsl = false
    private var bitswapVdsl = false

    /***** Internet *****/
    private var inetAdslEncapsulation: InterfaceIpvcModel.Encapsulation = InterfaceIpvcModel.Encapsulation.LLC
    /**
     * Chosen in setInetData from the interface: DHCP present gives AUTO, a static address gives
     * STATIC, and neither gives DISABLED. onIpv4ModeChange changes it.
     */
    private var inetIpv4Mode = Ip.IpConfigMode.AUTO
    /**
     * This default is shown only when the interface has no mask of its own. onIpv4MaskChange
     * replaces it.
     */
    private var inetIpv4Mask = "255.255.255.0"
    /**
     * Masks from NetHelper for the mask dialog, in reversed order. Dialog positions index into
     * this list.
     */
    private val inetIpv4SubnetMaskList = NetHelper.provideSubnetMasks(4).asReversed()
    /**
     * The ping check type shown and saved. setInetData sets it from the profile or to DEFAULT, and
     * onPingCheckChange sets it to the user's pick.
     */
    private var inetPingCheck = RcPingcheckModel.PingCheck.NONE
    /**
     * Filled in onDataLoad according to whether the device supports the TLS/TCP check. Positions
     * in the ping check dialog index into this list.
     */
    private var availablePingcheckTypes: List<RcPingcheckModel.PingCheck> = emptyList()

    /***** IPTV *****/
    private val iptvIpvcList: List<IDslIpTVFragment.ConnectionParams> = listOf(
            IDslIpTVFragment.ConnectionParams(),
            IDslIpTVFragment.ConnectionParams(),
            IDslIpTVFragment.ConnectionParams())

    /***** VOIP *****/
    private var voipAdslEncapsulation: InterfaceIpvcModel.Encapsulation = InterfaceIpvcModel.Encapsulation.LLC

    /***** Auth *****/
    private var authIface: OneInterface? = null
    /**
     * Snapshot of authIface taken when the interface loads. save compares the two to decide
     * whether the old auth link must be cleared, and clearSettings receives it too.
     */
    private var authIfaceOnLoad: OneInterface? = null
    /**
     * A PPPoE profile passed in through setPppoeProfile that is not yet an interface. Any pick
     * from the auth list resets it to null.
     */
    private var authPppoeProfile: PPPoEManagerProfile? = null
    /**
     * True after position 0 ("none") is picked in the auth dialog. save uses it to request that
     * the existing auth link be removed.
     */
    private var clearAuthIface = false
    /**
     * Candidate auth interfaces: creatable types not routed "via" another connection, plus the
     * current auth interface. It is computed in loadIList and recomputed in showInterface.
     */
    private var authList: List<OneInterface> = emptyList()
    /**
     * The interfaces shown in the last auth dialog, after its leading "none" row. onAuthChange
     * indexes it with pos - 1.
     */
    private val authShowedList: MutableList<OneInterface> = mutableListOf()
    /**
     * Connection types whose components are installed, in the order PPPoE, L2TP, PPTP.
     * onCreateAuth indexes it with the dialog position.
     */
    private var availableAuthCreateConnectionTypeList: List<InternetManagerProfile.InterfaceType> = emptyList()

    /***** Ports settings *****/
    private var switchPortList: List<Switch> = emptyList()
    /**
     * mapOf keeps insertion order, so LAN, IPTV and VoIP are positions 0, 1 and 2 in the port type
     * dialog. onPortTypeChange relies on the same order.
     */
    private val portTypeLists = mapOf(
            Switch.TYPE.LAN to R.string.fragment_connection_usbdsl_portTypeSelector_default,
            Switch.TYPE.IPTV to R.string.fragment_connection_usbdsl_portTypeSelector_iptv,
            Switch.TYPE.VOIP to R.string.fragment_connection_usbdsl_portTypeSelector_voip
    )
    /**
     * The previous traffic sample. Byte counters are null until the first sample; the timestamp is
     * in whole wall-clock seconds.
     */
    private var previousTxBytes: Long? = null
    private var previousRxBytes: Long? = null
    private var previousTimestamp: Int = 0

    /**
     * Options for the ADSL SNR margin: a null "default" entry first, then one entry per value from
     * min to max inclusive, with the baseline value labelled as such. For a range of 1 to 3 with
     * baseline 2, the list is: default, 1, 2 with the baseline label, 3.
     */
    private val snrMarginAdsl: MutableList<Pair<Int?, String>> = mutableListOf<Pair<Int?, String>>().also {
        it.add(Pair(null, stringManager.getString(R.string.fragment_connection_dsl_snrMargin_default)))
        for (i in (DslManager.Companion.SnrMarginOptions.ADSL.min..DslManager.Companion.SnrMarginOptions.ADSL.max)) {
            it.add(Pair(i, stringManager.getString(R.string.fragment_connection_dsl_snrMargin_value, i) +
                    (if (i == DslManager.Companion.SnrMarginOptions.ADSL.baseline) ", " + stringManager.getString(R.string.fragment_connection_dsl_snrMargin_baseLine)
                    else "")
                    ))
        }
    }

    /**
     * Same construction as snrMarginAdsl, using the VDSL min, max and baseline.
     */
    private val snrMarginVdsl: MutableList<Pair<Int?, String>> = mutableListOf<Pair<Int?, String>>().also {
        it.add(Pair(null, stringManager.getString(R.string.fragment_connection_dsl_snrMargin_default)))
        for (i in (DslManager.Companion.SnrMarginOptions.VDSL.min..DslManager.Companion.SnrMarginOptions.VDSL.max)) {
            it.add(Pair(i, stringManager.getString(R.string.fragment_connection_dsl_snrMargin_value, i) +
                    (if (i == DslManager.Companion.SnrMarginOptions.VDSL.baseline) ", " + stringManager.getString(R.string.fragment_connection_dsl_snrMargin_baseLine)
                    else "")
                    ))
        }
    }
    /**
     * Starts the full load. The IPv4 block and its mode selector are made visible no matter what
     * the load returns.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
        viewState.setIpv4Visibility(true)
        viewState.setIpv4ModeVisibility(true)
    }
    /**
     * A reattached view triggers a reload of the interface list only after onCreateAuth opened an
     * L2TP or PPTP editor. The flag is cleared first, so the reload runs once per creation.
     */
    override fun attachView(view: IUsbDslScreen) {
        super.attachView(view)
        if (needUpdateIList) {
            needUpdateIList = false
            // Uses showLoadingAnyway. Loading is hidden both on completion and on error, and the
            // error is also passed to handleThrowable.
            addOnDestroyDisposable(loadIList()
                    .doOnSubscribe { viewState.showLoadingAnyway() }
                    .doOnError { t ->
                        viewState.hideLoading()
                        handleThrowable(t)
                    }
                    .doOnComplete { viewState.hideLoading() }
                    .subscribe())
        }
    }

    /**
     * When the form has unsaved changes the view asks for confirmation; otherwise the screen
     * closes at once.
     */
    fun close(isDataChanged: Boolean = false) {
        if (isDataChanged) {
            viewState.showDataNotSavedAlert()
        } else {
            viewState.close()
        }
    }
    /**
     * Shows loading when the load is subscribed. onDataLoad hides it on success. The subscription
     * is held until the presenter is destroyed.
     */
    private fun loadData() {
        addOnDestroyDisposable(load()
                .doOnSubscribe { viewState.showLoading() }
                .subscribe())
    }

    /**
     * Completable.merge runs the five loads together and completes only after every one completes.
     * If any of them fails, the merge fails and onDataLoad does not run, so lateinit fields such
     * as interfacesList may stay unset.
     */
    private fun load(): Completable {
        return (
                Completable.merge(
                        listOf(
                                loadIList(),
                                loadCapabilities(),
                                loadIpvcParent(),
                                loadPingCheck(),
                                loadIpoe()
                        )
                )
        ).defaultErrorListener()
                .doOnComplete {
                    onDataLoad()
                }
    }
    /**
     * Emits the interface list and discards the elements. On the first load
     * availableAuthCreateConnectionTypeList and authIface are still empty, so authList starts
     * empty until showInterface recomputes it. Because && binds tighter than ||, the current auth
     * interface is kept no matter what its type is.
     */
    private fun loadIList(): Completable {
        return (
                deviceInterfacesControlManager.getInterfaces(deviceModel)
                        .doOnNext {
                            interfacesList = it
                            // Auth candidates: creatable types without a "via" connection, plus the current auth interface
                            authList = it.interfacesList.filter { ifaceTmp ->
                                availableAuthCreateConnectionTypeList.contains(ifaceTmp.interfaceType)
                                        && ifaceTmp.connect?.via.isNullOrEmpty()
                                        || ifaceTmp.interfaceName == authIface?.interfaceName
                            }
                        }
        ).defaultErrorListener()
                .ignoreElements()
    }
    private fun loadCapabilities(): Completable {
        return (
                usbDslManager.getCapabilities()
                        .doOnSuccess {
                            // Stores the full map first, because both filtered lists below are
                            // derived from it.
                            capabilityMap = it

                            // An entry is kept only when its category is exactly "adsl" and its
                            // caption is not null or empty. The key and value are paired in map
                            // order.
                            adslModeList = capabilityMap.filterValues {
                                it.category == "adsl"
                                        && !it.caption.isNullOrEmpty()
                            }
                                    .map { Pair(it.key, it.value) }

                            vdslModeList = capabilityMap.filterValues {
                                it.category == "vdsl"
                                        && !it.caption.isNullOrEmpty()
                            }
                                    .map { Pair(it.key, it.value) }
                        }
        ).defaultErrorListener()
                .ignoreElement()
    }
    private fun loadIpvcParent(): Completable {
        return (
                usbDslManager.getIpvcParent()
                        .doOnSuccess {
                            // Stored as returned. showInterface, setIptvData, setVoipData, save
                            // and clearSettings all read this map.
                            ipvcParentMap = it
                        }
        ).defaultErrorListener()
                .ignoreElement()
    }
    private fun loadIpoe(): Completable {
        return (
                usbDslManager.getIpoe()
                        .doOnSuccess {
                            ipoe = it
                        }
        ).defaultErrorListener()
                .ignoreElement()
    }

    /**
     * First refreshes the device model from its version info and takes the first emission. The
     * ping check configuration is requested only when that model reports the ping check component;
     * otherwise the load completes with rcPingcheckModel left null.
     */
    private fun loadPingCheck(): Completable {
        return deviceControlManager.updateCurrentDeviceModelByShowVersion(deviceModel).defaultErrorListener()
                .firstOrError()
                .flatMapCompletable { updDeviceModel ->

                    if (updDeviceModel.hasComponentPingCheck()) {
                        (
                                usbDslManager.getShowRcPingcheck()
                                        .doOnSuccess {
                                            rcPingcheckModel = it
                                        }
                        ).defaultErrorListener()
                                .ignoreElement()
                    } else {
                        Completable.complete()
                    }
                }
    }

    private fun onDataLoad() {
        // Must be set before showInterface, because setInetData matches the ping check profile
        // mode against this list.
        availablePingcheckTypes = RcPingcheckModel.PingCheck.getAvailableTypes(deviceModel.hasPingCheckTlsTcp())

        // Looks for the interface named "UsbDsl0". If it is missing nothing is filled in, but
        // loading is still hidden and the change listeners are still registered.
        val dslIface = interfacesList.interfaceList.firstOrNull { it.interfaceName == "UsbDsl0" }
        dslIface?.let { showInterface(it) }
        viewState.hideLoading()

        // Registered only after the view has been filled with loaded values.
        viewState.registerDataChangeListeners()
    }
    /**
     * Builds the whole view from the loaded data in a fixed order. Ports come first, then auth
     * types, then the internet/IPTV/VoIP block, then DSL mode, annex, VDSL profiles and auth
     * candidates. resetDataChangeState comes last, after the setters have run.
     */
    private fun showInterface(dslIface: OneInterface) {
        // Port switches parsed from the interface list for this device. The list is mutable
        // because aggregated ports are merged below.
        val supportedSwitchesList =
            deviceControlManagerParser.parseSwitchesFromInterfaceList(interfacesList, deviceModel).toMutableList()

        // Link aggregation is handled when the device has the "link_agg" feature or any interface
        // carries aggregation data.
        if (deviceModel.hasFeature("link_agg") || interfacesList.interfacesList.any {
                it.linkAggregation != null
            }
        ) {
            // Supported aggregated interfaces are grouped by group id, and each group with an id
            // becomes one entry. The entry holds the first member's enabled flag, the member
            // names, the name of the member with the highest index (a null index counts as 0), the
            // sorted names joined by " & ", and the master's name.
            val linkAggregationGroups = interfacesList.interfacesList
                .filter { it.linkAggregation?.supported == true }
                .groupBy { it.linkAggregation?.groupId }
                .mapNotNull {
                    // interfaces without a group id are not shown as a group
                    if (it.key != null) LinkAggregationForShown(
                        it.key!!,
                        it.value.first().linkAggregation?.enabled!!,
                        it.value.map { it.interfaceNameVal.toString() },
                        it.value.maxByOrNull { ifaceNff -> ifaceNff.index ?: 0 }!!.interfaceName,
                        it.value.map { ifaceNff -> ifaceNff.interfaceNameVal ?: "" }.sorted()
                            .joinToString(" & "),
                        it.value.firstOrNull { ifaceNff -> ifaceNff.linkAggregation?.master == true }?.interfaceNameVal
                            .toString()
                    ) else null
                }

            // For each enabled group, the first port with an enabled master switch is replaced by
            // a GroupSwitch covering all of the group's ports. Any later master of the same group
            // is removed, and then the first remaining enabled aggregated switch on each port is
            // removed. A group over ports 1 and 2 with its master on 1 ends up as a single
            // GroupSwitch entry.
            linkAggregationGroups.forEach { linkAgg ->
                if (linkAgg.isEnabled) {
                    var groupSwitch: GroupSwitch? = null
                    linkAgg.portsList.forEach { portName ->
                        val switchIndexToReplace = supportedSwitchesList.firstOrNull {
                            it.linkAggregation?.master == true && it.linkAggregation?.enabled == true && it.port == portName
                        }?.let {
                            supportedSwitchesList.indexOf(it)
                        }

                        switchIndexToReplace?.let { index ->
                            val masterSwitch = supportedSwitchesList[index]
                            if (groupSwitch == null) {
                                groupSwitch = GroupSwitch(
                                    linkAgg.portsList.toMutableList(),
                                    masterSwitch.type,
                                    masterSwitch.isFree
                                )
                                // The group counts as used if the GroupSwitch already was or the
                                // master switch was. The master's owning interface is carried
                                // over.
                                groupSwitch!!.isUsed = groupSwitch!!.isUsed || masterSwitch.isUsed
                                groupSwitch!!.usedByInterface = masterSwitch.usedByInterface
                                supportedSwitchesList[index] = groupSwitch!!
                            } else {
                                supportedSwitchesList.removeAt(index)
                            }
                        }

                        supportedSwitchesList.firstOrNull { switchItem -> switchItem.linkAggregation?.enabled == true && switchItem.port == portName }
                            ?.let {
                                val indexToDelete = supportedSwitchesList.indexOf(it)
                                supportedSwitchesList.removeAt(indexToDelete)
                            }
                    }
                }
            }
        }

        // a free port stays free unless a non-main segment takes it; IPTV and VoIP ports always stay free
        switchPortList = supportedSwitchesList.map {
            // apply changes the Switch objects in place, so switchPortList holds the same
            // instances as supportedSwitchesList. After this step only IPTV and VoIP ports are
            // marked used.
            it.apply {
                isFree =
                    isFree && !(interfacesList.segments.filter { seg -> !seg.isMainSegment }
                        .any { seg -> seg.iseg?.port?.contains(this.port) ?: false }) || isFree && (it.type == Switch.TYPE.IPTV || it.type == Switch.TYPE.VOIP)
                isUsed = it.type == Switch.TYPE.IPTV || it.type == Switch.TYPE.VOIP
            }
        }

        // Set before setInetData, which reads it for the connection status and message.
        editableOneInterface = dslIface

        // listOfNotNull keeps the order PPPoE, L2TP, PPTP and drops any type whose component is
        // not installed. onCreateAuth relies on this order.
        availableAuthCreateConnectionTypeList = listOfNotNull(
            InternetManagerProfile.InterfaceType.PPPOE.takeIf {
                deviceModel.isComponentInstalled("pppoe")
            },
            InternetManagerProfile.InterfaceType.L2TP.takeIf {
                deviceModel.isComponentInstalled("l2tp")
            },
            InternetManagerProfile.InterfaceType.PPTP.takeIf {
                deviceModel.isComponentInstalled("pptp")
            }
        ).toList()

        // Everything in this block runs only when a PVC is flagged isInet and its interface exists
        // in the list. The interface is the PVC's bridge when that is non-empty, otherwise the PVC
        // key. Without it, the label, order, auth and the internet/IPTV/VoIP data are not filled.
        ipvcParentMap.entries.firstOrNull { it.value.isInet }?.let {
            val nonIsInetIface = it.value.bridge.takeIf { !it.isNullOrEmpty() } ?: it.key
            interfacesList.getOrNull(nonIsInetIface)?.let { iface ->
                inetIface = iface
                // Finds the PPP interface that authenticates over the DSL PVCs, then snapshots it
                // for comparison at save time.
                authIface = interfacesList.getDslAuthPppIFace(ipvcParentMap)
                authIfaceOnLoad = authIface

                // Clears any pending PPPoE profile left over from before a reload.
                authPppoeProfile = null

                // The label comes from the first non-null name field, tried in this order: the
                // auth interface, then the internet interface, then UsbDsl0.
                viewState.setLabel(
                    authIface?.description ?: authIface?.rename ?: authIface?.interfaceNameVal
                    ?: authIface?.interfaceName
                    ?: iface.description ?: iface.rename ?: iface.interfaceNameVal
                    ?: dslIface.description ?: dslIface.rename
                    ?: dslIface.interfaceNameVal ?: dslIface.interfaceName
                )

                // The order is taken from the auth interface, then the internet interface, then
                // UsbDsl0, and is -1 when none of them has one.
                currentConnectionOrder =
                    authIface?.ip?.global?.order ?: iface.ip?.global?.order ?: dslIface.ip?.global?.order ?: -1

                // Builds the choices from 0, the current order and every order in the list,
                // without duplicates. 0 becomes "main", and -1 becomes a new reserve order one
                // above the highest order. Example: existing orders 0, 1, 3 and a current order of
                // -1 give main 0, reserve 1, reserve 3, reserve 4, and the current order becomes
                // 4.
                listOfOrders.clear()
                (mutableListOf(0, currentConnectionOrder) + interfacesList.getOrderList()).distinct()
                    .forEach { orderItem ->
                        when (orderItem) {
                            -1 -> {
                                val neOrderItem = interfacesList.getMinMaxOrder().second + 1
                                listOfOrders.add(
                                    Pair(
                                        neOrderItem,
                                        stringManager.getString(R.string.fragment_connection_ifaceOrder_reserve) + " $neOrderItem"
                                    )
                                )
                                currentConnectionOrder = neOrderItem
                            }
                            0 -> listOfOrders.add(
                                Pair(
                                    orderItem,
                                    stringManager.getString(R.string.fragment_connection_ifaceOrder_main)
                                )
                            )
                            else -> listOfOrders.add(
                                Pair(
                                    orderItem,
                                    stringManager.getString(R.string.fragment_connection_ifaceOrder_reserve) + " $orderItem"
                                )
                            )
                        }
                    }
                // After sorting by value, "main" comes first.
                if (listOfOrders.size > 1) {
                    listOfOrders.sortBy { oI -> oI.first }
                }

                // The current order always has an entry, because it was either added as-is or
                // replaced by the new reserve value that was added with it.
                viewState.setOrder(listOfOrders.first { currentConnectionOrder == it.first }.second)

                viewState.setActiveState(dslIface.up ?: false)

                // Pushes each slot's current values to the view before setIptvData refills the
                // slots from the PVC map. A slot is shown only when both its VPI and VCI are
                // non-empty.
                iptvIpvcList.forEachIndexed { index, connectionParams ->
                    val enable =
                        connectionParams.vpi.isNotEmpty() && connectionParams.vci.isNotEmpty()
                    setIptvPfcParams(connectionParams, index, enable)
                }

                viewState.setAdslVoipEncapsulation(
                    stringManager.getString(
                        voipAdslEncapsulation.resId
                    )
                )

                // The internet data is filled first because it starts the polls and the info part.
                // IPTV and VoIP follow, and each of them refreshes the port list.
                setInetData()
                setIptvData()
                setVoipData()
            }
        }

        // The operating mode must be present here; both the mode lookup and the annex fallback
        // depend on it.
        currentDslModeProp = dslIface.operatingMode!!

        // Maps the interface's mode_2 to a position in dslModes, falling back to 0 (AUTO) when it
        // is not found. For ADSL and AUTO this also applies the first ADSL operation mode, which
        // the code below then overwrites with the interface's own mode and annex.
        onDslTechnologyChange(
            dslModes.indexOfFirst { it == dslIface.operatingMode!!.mode_2 }.takeIf { it >= 0 && it <= dslModes.size - 1
            } ?: 0)
        // Captured after onDslTechnologyChange, so it holds the mode the interface actually had.
        wasDslMode = currentDslMode
        setupVdslFields()

        bitswapAdsl = dslIface.adsl?.bitswap ?: false
        sraAdsl = dslIface.adsl?.sra ?: false
        bitswapVdsl = dslIface.vdsl?.bitswap ?: false
        sraVdsl = dslIface.vdsl?.sra ?: false
        selectedSnrMarginVdsl = dslIface.vdsl?.snrMargin
        selectedSnrMarginAdsl = dslIface.adsl?.snrMarginOffset

        // automatic mode always maps to "adsl-auto", otherwise the interface's own mode is used
        adslMode = DslMode.entries.firstOrNull {
            it == dslIface.operatingMode!!.mode_2
        }.let {
            if (it == DslMode.AUTO) "adsl-auto" else dslIface.operatingMode?.mode ?: "adsl-auto"
        }

        // The capability whose opmode equals adslMode. When none matches, the caption falls back
        // to the localized AUTO name and the annex fallback below gives "".
        val selectedAdslMode = adslModeList.firstOrNull {
            it.second.opmode == adslMode
        }?.second

        viewState.setAdslOperationMode(selectedAdslMode?.caption
            ?: stringManager.getString(DslMode.AUTO.nameStringRes))

        // The interface's annex is preferred. Without one, ADSL and AUTO use the first annex key
        // of the selected capability, and VDSL uses "".
        annex = dslIface.operatingMode?.annex ?: if (currentDslMode == DslMode.ADSL || currentDslMode == DslMode.AUTO) {
            selectedAdslMode?.annex?.entries?.first()?.key ?: ""
        } else {
            ""
        }

        // Shows the caption of the annex whose key equals annex, or "" when none matches. A
        // caption of "AUTO" is replaced with the localized text.
        viewState.setAdslAnnex(proceedAnexName(selectedAdslMode?.annex?.entries?.firstOrNull { item ->
            item.key == annex
        }?.value?.caption ?: ""))

        selectedVdslProfiles.clear()
        // Copies the interface's selected profiles. An absent list leaves the selection empty.
        selectedVdslProfiles += (dslIface.vdsl?.profile ?: mutableListOf())

        (vdslModeList.firstOrNull {
            it.second.opmode == this@UsbDslPresenter.currentDslModeProp?.mode
        } ?: vdslModeList.firstOrNull())?.second?.profile?.forEach {
            this@UsbDslPresenter.vdslProfiles[it.key] = it.value.caption!!
        }

        // Shows the captions of the selected keys that the capability knows, joined by ", ". When
        // none are left, the "not selected" text is shown.
        viewState.setVdslProfiles(selectedVdslProfiles.filter { vdslProfiles.containsKey(it) }
            .let { modesInSelectedModesList ->
                modesInSelectedModesList.map {
                    vdslProfiles[it]
                }
            }.joinToString(", ").let {
                if (it.isEmpty()) {
                    stringManager.getString(R.string.fragment_connection_dsl_vdslProfile_notSelected)
                } else {
                    it
                }
            })


        // Recomputes the candidates now that the allowed types and authIface are known, using the
        // same rule as loadIList.
        authList = interfacesList.interfacesList.filter {
            (availableAuthCreateConnectionTypeList.contains(it.interfaceType) && it.connect?.via.isNullOrEmpty()) || it.interfaceName == this@UsbDslPresenter.authIface?.interfaceName
        }

        // The DHCP reload button is shown only when the interface list says UsbDsl0's address can
        // be renewed.
        viewState.setDhcpReloadBtnVisibility(interfacesList.canRenewAddress("UsbDsl0"))

        // Called after every setter above, including the ones in onDslTechnologyChange that flag a
        // change, so the loaded values become the unchanged baseline.
        viewState.resetDataChangeState()
    }

    




    // Fills the view with the internet connection settings: IPv4 and IPv6 mode, addresses, DNS,
    // ADSL/VDSL parameters, authentication and the ping check state.
    private fun setInetData() {
        // Reached only from showInterface right after inetIface was set, so it is non-null here.
        inetIface!!.also {
            val ipV6Enabled = deviceModel.hasComponentIpv6()
            // The IPv6 checkbox is checked when the interface has any IPv6 address entries. A null
            // list gives false.
            val ipv6Auto = it.ipv6?.address?.isNotEmpty()
                    ?: false

            // A DHCP block wins over a static address, so an interface with both is shown as AUTO.
            inetIpv4Mode = if (it.ip?.address?.dhcp != null) {
                Ip.IpConfigMode.AUTO
            } else if (it.ip?.address?.address != null) {
                Ip.IpConfigMode.STATIC
            } else {
                Ip.IpConfigMode.DISABLED
            }

            val inetIpv4Address: String = it.ip?.address?.address ?: ""
            inetIpv4Mask = it.ip?.address?.mask ?: inetIpv4Mask

            val inetIpv4DefaultGateway: String = it.ip?.gateway ?: ""
            val inetIpv4Dns: List<String?> = it.ip?.nameServer?.map { it?.nameServer }
                    ?: emptyList()
            val inetHostName: String = it.ip?.dhcp?.client?.hostname ?: ""
            val inetMtu: String = it.ip?.mtu ?: ""
            // True only when the DHCP client's nameServers flag is explicitly false. Null gives
            // false.
            val inetDnsEqualsPppoe: Boolean = it.ip?.dhcp?.client?.nameServers == false

            // The status of UsbDsl0 is evaluated against the internet interface. It is DOWN when
            // nothing is being edited.
            val connectStatus: OneInterfaceStatus = editableOneInterface?.let { connectedIface ->
                connectedIface.getInterfaceState(emptyMap(), it)
            } ?: OneInterfaceStatus.DOWN

            // Defaults of 10 and 5 are shown first. They are overwritten below when a ping check
            // profile for this connection exists.
            viewState.setPingCheckInterval(
                "10"
            )
            viewState.setPingCheckFails(
                "5"
            )

            // The ping check belongs to the auth interface from load time when there is one,
            // otherwise to the internet interface. Its profile key is "_WEBADMIN_" followed by
            // that interface name, so interface X uses the profile "_WEBADMIN_X".
            val pingcheckIfaceName = if (authIfaceOnLoad != null) authIfaceOnLoad!!.interfaceName else it.interfaceName
            val pingcheckProfileName = if (authIfaceOnLoad != null) authIfaceOnLoad!!.pingCheck?.profile else it.pingCheck?.profile
            val pingcheckProfileEntry = rcPingcheckModel?.profile?.entries?.firstOrNull {
                it.key == "_WEBADMIN_$pingcheckIfaceName"
            }
            pingcheckProfileEntry?.also {
                // Matches the profile mode code against the available types. A missing mode or an
                // unavailable type gives NONE.
                inetPingCheck = availablePingcheckTypes.firstOrNull {
                    it.code == (pingcheckProfileEntry.value.mode ?: RcPingcheckModel.PingCheck.NONE.code)
                } ?: RcPingcheckModel.PingCheck.NONE
                viewState.setPingCheckInterval(pingcheckProfileEntry.value.updateInterval?.seconds?.toString() ?:"10")
                viewState.setPingCheckFails(pingcheckProfileEntry.value.maxFails?.count?.toString() ?: "5")
                viewState.setPingCheckAddress(pingcheckProfileEntry.value.host?.firstOrNull() ?: "")
                viewState.setPingCheckPort(pingcheckProfileEntry.value.port?.toString() ?: "")

                // Status polling starts only when the connection has no state message or is DOWN.
                // Each response shows the status of the profile entry for pingcheckIfaceName, or
                // hides the status when there is none. The request is repeated through
                // repeatDelayed(5).
                if (!connectStatus.hasSateMessage() || connectStatus == OneInterfaceStatus.DOWN) {
                    pingcheckStateLoadDisposable = usbDslManager.getShowPingcheckProfile(pingcheckProfileEntry.key)
                            .doOnSuccess {
                                val profileStatus = it.find { it.profile == pingcheckProfileEntry.key }?.iFace?.entries?.firstOrNull { it.key == pingcheckIfaceName }?.value
                                if (profileStatus != null) {
                                    viewState.setPingCheckStatus(stringManager.getString(profileStatus.statusResId), profileStatus.statusTextColorResId)
                                }
                                viewState.setPingCheckStatusVisibility(profileStatus != null)
                            }
                            .defaultErrorListener()
                            .repeatDelayed(5)
                            .subscribe()

                    // Kept in its own field so onPingCheckChange can stop it, and also tied to the
                    // presenter's lifetime.
                    addOnDestroyDisposable(pingcheckStateLoadDisposable!!)
                }
            }

            // The loaded settings stay when a "_WEBADMIN_" profile exists or the interface's
            // profile name is anything but "default", including null. Only an interface on the
            // "default" profile without such an entry switches to DEFAULT, and its address and
            // port are cleared.
            if (rcPingcheckModel?.profile?.entries?.any { it.key == "_WEBADMIN_$pingcheckIfaceName" } == true
                    || pingcheckProfileName != "default") {
                // the loaded ping check settings stay as they are
            } else {
                inetPingCheck = RcPingcheckModel.PingCheck.DEFAULT
                viewState.setPingCheckAddress(
                    ""
                )
                viewState.setPingCheckPort(
                    ""
                )
            }

            // The internet PVC supplies the encapsulation, VPI, VCI and VDSL VLAN. Absent values
            // show as "".
            ipvcParentMap.entries.firstOrNull { pvcModel -> pvcModel.value.isInet }?.also {
                inetAdslEncapsulation = it.value.getEncapsulationType()
                viewState.setAdslInetVpi(it.value.vpi ?: "")
                viewState.setAdslInetVci(it.value.vci ?: "")
                viewState.setAdslInetEncapsulation(stringManager.getString(inetAdslEncapsulation!!.resId))

                inetVlanOverPvc = it.value.pvcVlan ?: false
                viewState.setVdslVlanInet(it.value.vlan ?: "")
            }

            // The visibility rules match onIpv4ModeChange. Address, mask and gateway are shown for
            // STATIC only; DNS, hostname and MTU for anything but DISABLED; the ignore-remote-DNS
            // switch for AUTO only.
            viewState.setEnabledIpv6(ipV6Enabled)
            viewState.setIpv6Checked(ipv6Auto)
            viewState.setIpv4Mode(stringManager.getString(inetIpv4Mode!!.resId))
            viewState.setIpv4IpAddressVisibility(inetIpv4Mode == Ip.IpConfigMode.STATIC)
            viewState.setIpv4MaskVisibility(inetIpv4Mode == Ip.IpConfigMode.STATIC)
            viewState.setIpv4DefaultGatewayVisibility(inetIpv4Mode == Ip.IpConfigMode.STATIC)
            viewState.setIpv4DnsVisibility(inetIpv4Mode != Ip.IpConfigMode.DISABLED)
            viewState.setIpv4DnsListVisibility(inetIpv4Mode != Ip.IpConfigMode.DISABLED)
            viewState.setIpv4IgnoreRemoteDnsVisibility(inetIpv4Mode == Ip.IpConfigMode.AUTO)
            viewState.setHostNameVisibility(inetIpv4Mode != Ip.IpConfigMode.DISABLED)
            viewState.setMtuVisibility(inetIpv4Mode != Ip.IpConfigMode.DISABLED)
            viewState.setIpv4IpAddress(inetIpv4Address)
            viewState.setIpv4IpSubnetMask(inetIpv4Mask)
            viewState.setIpv4IpDefaultGateway(inetIpv4DefaultGateway)
            // Null and empty name server entries are dropped before display.
            viewState.setIpv4DnsList(inetIpv4Dns.filterNotNull().filter { it.isNotEmpty() })
            viewState.setHostName(inetHostName)
            viewState.setMtu(inetMtu)
            viewState.setIpv4IgnoreDns(inetDnsEqualsPppoe)
            // Shows the auth interface's display name, or "none". The edit button appears only
            // when an auth interface is set.
            viewState.setAuth(if (authIface != null) {
                displayStringHelper.getInterfaceNameForShow(authIface!!)
            } else stringManager.getString(R.string.fragment_connection_dsl_inet_auth_none))
            viewState.setAuthEditVisible(authIface != null)
            viewState.setPingCheck(stringManager.getString(inetPingCheck!!.resId))
            viewState.setPingCheckVisibility(deviceModel.hasComponentPingCheck())

            // The connection counts as up when the status has a message and is not DOWN. The text
            // and colour come from the status itself.
            viewState.setConnectionState(
                connectStatus.hasSateMessage() && connectStatus != OneInterfaceStatus.DOWN,
                connectStatus.getMessageForInterface(editableOneInterface!!, displayStringHelper, stringManager, interfacesList),
                connectStatus.statusMessageColorResId
            )

            // These run after the fields above are set: field visibility depends on inetPingCheck,
            // and the info part reads inetIface.
            setPingCheckVisibleFields()
            updatePortList()
            initInfoPart()
            startStatLoad()
        }
    }
    /**
     * Row 0 of the dialog is always "none", so the selected row is the match index plus one. When
     * nothing matches, -1 + 1 selects "none". With IPv4 DISABLED only PPPoE candidates are
     * offered.
     */
    fun onAuthClick() {
        val authElements = mutableListOf<String>()
        val authPosition: Int
        when (inetIpv4Mode) {
            Ip.IpConfigMode.DISABLED -> {
                val list = authList.filter { it.interfaceType == InternetManagerProfile.InterfaceType.PPPOE }
                authShowedList.clear()
                authShowedList.addAll(list)
                authElements.add(stringManager.getString(R.string.fragment_connection_dsl_inet_auth_none))
                authElements.addAll(list.map { displayStringHelper.getInterfaceNameForShow(it) + " (" + it.interfaceName + ")" })
                authPosition = list.indexOfFirst { it.interfaceName == authIface?.interfaceName }
            }
            else -> {
                authShowedList.clear()
                authShowedList.addAll(authList)
                authElements.add(stringManager.getString(R.string.fragment_connection_dsl_inet_auth_none))
                authElements.addAll(authList.map { displayStringHelper.getInterfaceNameForShow(it) + " (" + it.interfaceName + ")" })
                authPosition = authList.indexOfFirst { it.interfaceName == authIface?.interfaceName }
            }
        }

        viewState.showAuthListDialog(authElements, authPosition + 1)
    }
    /**
     * pos 0 means "none" and clears the auth interface. Any other pos picks authShowedList[pos -
     * 1] from the last dialog. Either way a pending PPPoE profile is dropped, and the "must
     * select" error appears when IPv4 is DISABLED and no auth is set.
     */
    fun onAuthChange(pos: Int) {
        authPppoeProfile = null

        clearAuthIface = pos == 0
        if (clearAuthIface) {
            authIface = null
            viewState.setAuth(stringManager.getString(R.string.fragment_connection_dsl_inet_auth_none))
        } else {
            authIface = authShowedList[pos-1]
            viewState.setAuth(displayStringHelper.getInterfaceNameForShow(authIface!!))
        }
        viewState.setMustSelectAuthErrorVisibility(authIface == null && inetIpv4Mode == Ip.IpConfigMode.DISABLED)
        viewState.setAuthEditVisible(authIface != null)
        viewState.onDataChanged()
    }
    /**
     * The list and the index come from availablePingcheckTypes, so a position maps straight back
     * in onPingCheckChange.
     */
    fun onPingcheckClick() {
        viewState.showPingCheckDialog(
            availablePingcheckTypes.map { stringManager.getString(it.resId) },
            availablePingcheckTypes.indexOf(inetPingCheck)
        )
    }
    fun onPingCheckDescClick() {
        viewState.showInfoDialog(
            stringManager.getString(R.string.fragment_connection_usbdsl_inet_pingcheck),
            stringManager.getString(R.string.fragment_connection_usbdsl_inet_pingcheck_desc)
        )
    }
    /**
     * Picking a different type stops the status poll and hides its status. Picking the same type
     * leaves both in place.
     */
    fun onPingCheckChange(pos: Int) {
        if (inetPingCheck != availablePingcheckTypes[pos]) {
            pingcheckStateLoadDisposable?.dispose()
            viewState.setPingCheckStatusVisibility(false)
        }
        inetPingCheck = availablePingcheckTypes[pos]
        viewState.setPingCheck(stringManager.getString(inetPingCheck.resId))

        setPingCheckVisibleFields()

        viewState.onDataChanged()
    }
    /**
     * Hides all four fields, then shows them per type. ICMP and TLS show interval, fails and
     * address; TCP also shows port; NONE, DEFAULT and any other type show none.
     */
    private fun setPingCheckVisibleFields() {
        viewState.setPingCheckIntervalVisibility(false)
        viewState.setPingCheckFailsVisibility(false)
        viewState.setPingCheckAddressVisibility(false)
        viewState.setPingCheckPortVisibility(false)
        when (inetPingCheck) {
            PingCheck.ICMP -> {
                viewState.setPingCheckIntervalVisibility(true)
                viewState.setPingCheckFailsVisibility(true)
                viewState.setPingCheckAddressVisibility(true)
            }
            PingCheck.TCP -> {
                viewState.setPingCheckIntervalVisibility(true)
                viewState.setPingCheckFailsVisibility(true)
                viewState.setPingCheckAddressVisibility(true)
                viewState.setPingCheckPortVisibility(true)
            }
            PingCheck.TLS -> {
                viewState.setPingCheckIntervalVisibility(true)
                viewState.setPingCheckFailsVisibility(true)
                viewState.setPingCheckAddressVisibility(true)
            }
            else-> {}
        }
    }
    /**
     * Marks clashing values before saving. A VDSL VLAN is busy when the same number is used by
     * more than one of internet, IPTV and VoIP; for example "10", "10" and "" give [10]. A VPI/VCI
     * pair is flagged on each field that uses it when it appears more than once and both parts are
     * non-empty.
     */
    fun setValidPreData(
        inetBusyVdsl: String,
        iptvBusyVdsl: String,
        voipBusyVdsl: String,
        inetVpiVciPairs: List<Pair<String, String>>,
        iptvVpiVciPairs: List<Pair<String, String>>,
        voipVpiVciPairs: List<Pair<String, String>>,
        ipv4Data: Ipv4Data
    ) {
        val busyVdsl = mutableListOf<Int>()
        inetBusyVdsl.toIntOrNull()?.let { busyVdsl.add(it) }
        iptvBusyVdsl.toIntOrNull()?.let { busyVdsl.add(it) }
        voipBusyVdsl.toIntOrNull()?.let { busyVdsl.add(it) }
        // Each clashing VLAN is reported once. Values that do not parse as numbers are ignored.
        viewState.setBusyVdslVlan(busyVdsl.distinct().filter { item -> busyVdsl.count { it == item } > 1 })

        val vpiVciList = mutableListOf<Pair<String, String>>()
        vpiVciList.addAll(inetVpiVciPairs)
        vpiVciList.addAll(iptvVpiVciPairs)
        vpiVciList.addAll(voipVpiVciPairs)
        val possibleDuplicates = mutableSetOf<String>()
        // Keeps the first occurrence of each "vpi_vci" key, because add returns false for a
        // repeat.
        val uniqueItems = vpiVciList.filter { item ->
            val key = "${item.first}_${item.second}"
            possibleDuplicates.add(key)
        }
        // Example: internet (0,35) and IPTV slot 1 (0,35) raise the internet error and the Two
        // error. Internet and VoIP are checked against their first pair only.
        uniqueItems.filter { vpiVciList.count { i -> it.first == i.first && it.second == i.second } > 1 }.forEach {  duplicate ->
            if (duplicate.first.isNotEmpty() && duplicate.second.isNotEmpty()) {
                if (inetVpiVciPairs.first().first == duplicate.first && inetVpiVciPairs.first().second == duplicate.second) {
                    viewState.setInetVpiVciError(stringManager.getString(R.string.fragment_connection_dsl_error_same_vpiVci))
                }
                iptvVpiVciPairs.forEachIndexed { index, pair ->
                    if (pair.first == duplicate.first && pair.second == duplicate.second) {
                        val message = stringManager.getString(R.string.fragment_connection_dsl_error_same_vpiVci)
                        when(index) {
                            0 -> viewState.setIptvVpiVciOneError(message)
                            1 -> viewState.setIptvVpiVciTwoError(message)
                            2 -> viewState.setIptvVpiVciThreeError(message)
                        }
                    }
                }
                if (voipVpiVciPairs.first().first == duplicate.first && voipVpiVciPairs.first().second == duplicate.second) {
                    viewState.setVoipVpiVciError(stringManager.getString(R.string.fragment_connection_dsl_error_same_vpiVci))
                }
            }
        }

        // Address conflict lists: the address must differ from the DNS servers and the gateway,
        // the gateway from the address, and each DNS server from the other DNS servers and from
        // the address.
        viewState.setIpv4ValidGatewayParam(ipv4Data.address, inetIpv4Mask)

        viewState.setIpv4BusyIpAddressList(ipv4Data.dnsList + ipv4Data.defaultGateway)
        viewState.setIpv4BusyGatewayIpAddressList(listOf(ipv4Data.address))
        ipv4Data.dnsList.forEachIndexed{ index, s ->
            viewState.setIpv4BusyDnsIpAddressList(index, ipv4Data.dnsList.filterIndexed{ i, _ -> i != index } + ipv4Data.address)
        }
    }
    /**
     * Sends every edited field in one request. After success the interface list is fetched again,
     * retried up to 10 times on error, and then a toast is shown and the whole screen reloads. On
     * failure loading is hidden and the form is flagged as changed again.
     */
    fun save(active: Boolean,
             connectionName: String,
             inetData: InetData?,
             iptvData: IptvData?,
             voipData: VoipData?) {

        // inetData must be non-null. An empty adslMode is sent as "auto".
        addOnDestroyDisposable(
                usbDslManager.save(active,
                        currentDslMode,
                        connectionName,
                        annex,
                        if (adslMode.isEmpty()) "auto" else adslMode,
                        selectedVdslProfiles.toList(),
                        vdslProfiles.keys.toList(),
                        vdslMode,
                        ipvcParentMap,
                        inetIpv4Mode,
                        inetData!!,
                        // IPTV params take the encapsulation of the matching PVC and empty ones are dropped
                        iptvData?.apply {
                            // Encapsulation is copied by slot index before filtering, so each
                            // param gets the encapsulation of its own slot. A param is then kept
                            // only when it has a VDSL VLAN or both VPI and VCI.
                            params.forEachIndexed { index, param ->
                                param.encapsulation = iptvIpvcList[index].encapsulation
                            }
                            params = params.filter { it.vlanVdsl.isNotEmpty() || it.vpi.isNotEmpty() && it.vci.isNotEmpty() }
                        },
                        // VoIP is saved only when either VPI/VCI or a VDSL VLAN is set
                        if (!voipData?.param?.vpi.isNullOrEmpty() && !voipData?.param?.vci.isNullOrEmpty()
                                || !voipData?.param?.vlanVdsl.isNullOrEmpty()) voipData else null,
                        voipAdslEncapsulation,
                        inetIpv4Mask,
                        inetAdslEncapsulation,
                        interfacesList,
                        inetPingCheck,
                        authIfaceOnLoad,
                        authIface,
                        authPppoeProfile,
                        clearAuthIface || authIfaceOnLoad != null && authIface?.interfaceName.orEmpty() != authIfaceOnLoad!!.interfaceName,
                        currentConnectionOrder,
                        "",
                        switchPortList,
                        wasDslMode,
                        ipoe
                )
                        .doOnSubscribe {
                            // The change state is reset as soon as the save starts; the error path
                            // flags the form as changed again.
                            viewState.showLoading()
                            viewState.resetDataChangeState()
                        }
                        .doOnSuccess {
                            addOnDestroyDisposable(deviceInterfacesControlManager.getInterfaces(deviceModel)
                                    .ignoreElements()
                                    .doOnComplete {
                                        viewState.showToast(R.string.global_msg_savedSuccessfully)
                                        loadData()
                                    }
                                    .retry(10L)
                                    .subscribe())
                        }
                        .doOnError {
                            viewState.hideLoading()
                            viewState.onDataChanged()
                        }
                        .defaultErrorListener()
                        .subscribe()
        )
    }
    /**
     * The selected row is the entry whose value equals the current order.
     */
    fun onOrderClick() {
        viewState.showOrderDialog(listOfOrders.map { it.second }, listOfOrders.indexOfFirst { it.first == currentConnectionOrder })
    }
    /**
     * The position indexes listOfOrders, whose entries are sorted by value.
     */
    fun onOrderChange(position: Int) {
        val data = listOfOrders[position]
        currentConnectionOrder = data.first
        viewState.setOrder(data.second)
        viewState.onDataChanged()
    }

    //ADSL
    fun onDslTechnologyChange(position: Int) {
        // The position indexes dslModes. ADSL and AUTO show the ADSL settings and reset the
        // operation mode to the first ADSL capability. VDSL and AUTO show the VDSL settings. The
        // form is flagged as changed even during load; showInterface resets that flag afterwards.
        val currentMode = dslModes[position]
        currentDslMode = currentMode
        viewState.setDslTechnology(stringManager.getString(currentMode.nameStringRes))
        viewState.setOrderVisibility(true)
        viewState.setPortListVisibility(true)

        viewState.setPingCheckVisibility(deviceModel.hasComponentPingCheck())

        viewState.setLabelVisibility(true)
        viewState.setAdslSettingsVisibility(false)
        viewState.setVdslSettingsVisibility(false)
        viewState.setIpParamsVisibility(true)
        when (currentDslMode) {
            OperatingMode.DslMode.ADSL -> {
                viewState.setAdslSettingsVisibility(true)
                onAdslOperationModeChange(0)
            }
            OperatingMode.DslMode.VDSL -> {
                viewState.setVdslSettingsVisibility(true)
            }
            OperatingMode.DslMode.AUTO -> {
                viewState.setAdslSettingsVisibility(true)
                onAdslOperationModeChange(0)
                viewState.setVdslSettingsVisibility(true)
            }
            else -> {
            }
        }
        viewState.onDataChanged()
    }
    fun onDslTechnologyClick() {
        // The current mode's index in dslModes marks the selected row.
        viewState.showDslTechnologyDialog(dslModes.map { stringManager.getString(it.nameStringRes) }, dslModes.indexOf(currentDslMode))
    }
    fun onAdslOperationModeClick() {
        // Captions must be non-null. The selected row is -1 when adslMode matches no capability.
        viewState.showAdslOperationModeDialog(adslModeList.map {
            it.second.caption!!
        }, adslModeList.indexOfFirst { it.second.opmode == adslMode })
    }
    /**
     * Applies the ADSL capability at this position. The current annex is kept when the new mode
     * offers it, otherwise the mode's last annex is used. Example: with current annex "a" and a
     * new mode offering only "b" and "c", the annex becomes "c". The capability must have an annex
     * map.
     */
    fun onAdslOperationModeChange(position: Int) {
        val data = adslModeList[position]
        adslMode = data.second.opmode!!
        viewState.setAdslOperationMode(data.second.caption!!)

        val annexList = data.second.annex!!.entries.map {
            it.toPair()
        }

        val filtered = annexList.firstOrNull { it.first == annex } ?: annexList.lastOrNull()

        filtered?.let {
            annex = it.first
            viewState.setAdslAnnex(proceedAnexName(it.second.caption!!))
        }

        viewState.onDataChanged()
    }

    /**
     * Only the exact caption "AUTO" is replaced with localized text; other captions are shown as
     * given.
     */
    private fun proceedAnexName(annex: String) = if (annex == "AUTO")
        stringManager.getString(R.string.fragment_connection_dsl_annex_auto)
    else annex

    //VDSL

    private fun setupVdslFields() {
        // Runs only for VDSL and AUTO. It also resets vdslMode to "vdsl2-cpe" and shows the VLAN
        // fields.
        if (currentDslMode == OperatingMode.DslMode.VDSL || currentDslMode == OperatingMode.DslMode.AUTO) {
            viewState.setVdslProfilesVisibility(true)
            viewState.setIpParamsVisibility(true)
            vdslMode = "vdsl2-cpe"
            viewState.setOrderVisibility(true)
            viewState.setLabelVisibility(true)
            viewState.setPingCheckVisibility(deviceModel.hasComponentPingCheck())
            viewState.setPortListVisibility(true)
            viewState.setVdslVlanSettingsVisibility(true)
            viewState.onDataChanged()
        }
    }
    /**
     * pos indexes the annex entries of the capability matching adslMode, in the same order
     * onAnnexClick lists them.
     */
    fun onAnnexChange(pos: Int) {
        val mode = adslModeList.first { it.second.opmode == adslMode }
        val annexList = mode.second.annex!!.entries.map { it.toPair() }
        val data = annexList[pos]
        annex = data.first
        viewState.setAdslAnnex(proceedAnexName(data.second.caption!!))
        viewState.onDataChanged()
    }
    /**
     * Positions are translated to keys by vdslProfiles' iteration order, so they must come from
     * onVdslProfileClick's list. The new selection replaces the old one completely.
     */
    fun onVdslProfilesChange(selected: List<Int>) {
        selectedVdslProfiles.clear()
        vdslProfiles.entries.forEachIndexed { index, entry ->
            if (selected.contains(index)) {
                selectedVdslProfiles.add(entry.key)
            }
        }
        viewState.setVdslProfiles(selectedVdslProfiles.filter { vdslProfiles.containsKey(it) }
                .map { vdslProfiles[it] }.joinToString(", ").takeIf { it.isNotEmpty() }
                ?: stringManager.getString(R.string.fragment_connection_dsl_vdslProfile_notSelected))
        viewState.onDataChanged()
    }
    /**
     * The view gets copies of the switches with includeType INCLUDE for used ports and EXCLUDE for
     * the rest. IPTV and VoIP fields become required while any port has that type.
     */
    private fun updatePortList() {
        viewState.setPortList(switchPortList.map {
            Switch(it).apply {
                includeType = if (isUsed) Switch.INCLUDE_TYPE.INCLUDE else Switch.INCLUDE_TYPE.EXCLUDE
            }
        }.map {
            SwitchModel(it, false)
        })
        viewState.setVoipFieldsRequired(switchPortList.any { it.type == Switch.TYPE.VOIP })
        viewState.setIptvFieldsRequired(switchPortList.any { it.type == Switch.TYPE.IPTV })
    }
    fun onAnnexClick() {
        // Lists the annex captions of the current ADSL mode and selects the current annex's
        // position among its keys.
        adslModeList.first { adslMode == it.second.opmode }.second.let { capabilitiesModel ->
            viewState.showAdslAnnexDialog(
                capabilitiesModel.annex!!.values.map { annexModel -> proceedAnexName(annexModel.caption!!) },
                capabilitiesModel.annex!!.keys.toList().indexOf(annex)
            )
        }
    }
    /**
     * Positions in this dialog are indices into Encapsulation.entries;
     * onAdslInetEncapsulationChange maps them back the same way.
     */
    fun onAdslInetEncapsulationClick() {
        viewState.showAdslInetEncapsulationDialog(
            InterfaceIpvcModel.Encapsulation.entries.map { stringManager.getString(it.resId) },
            InterfaceIpvcModel.Encapsulation.entries.indexOf(inetAdslEncapsulation)
        )
    }
    fun onAdslInetEncapsulationChange(pos: Int) {
        inetAdslEncapsulation = InterfaceIpvcModel.Encapsulation.entries[pos]
        viewState.setAdslInetEncapsulation(stringManager.getString(inetAdslEncapsulation.resId))
        viewState.onDataChanged()
    }
    /**
     * Same index scheme as the internet encapsulation, applied to the VoIP PVC.
     */
    fun onAdslVoipEncapsulationClick() {
        viewState.showAdslVoipEncapsulationDialog(
            InterfaceIpvcModel.Encapsulation.entries.map { stringManager.getString(it.resId) },
            InterfaceIpvcModel.Encapsulation.entries.indexOf(voipAdslEncapsulation)
        )
    }
    fun onAdslVoipEncapsulationChange(pos: Int) {
        voipAdslEncapsulation = InterfaceIpvcModel.Encapsulation.entries[pos]
        viewState.setAdslVoipEncapsulation(stringManager.getString(voipAdslEncapsulation.resId))
        viewState.onDataChanged()
    }
    /**
     * paramPosition 0 to 2 selects the IPTV slot and is passed back in
     * onAdslIptvEncapsulationChange.
     */
    fun onAdslIptvEncapsulationClick(paramPosition: Int) {
        viewState.showAdslIptvEncapsulationDialog(
            InterfaceIpvcModel.Encapsulation.entries.map { stringManager.getString(it.resId) },
            InterfaceIpvcModel.Encapsulation.entries.indexOf(iptvIpvcList[paramPosition].encapsulation),
            paramPosition
        )
    }
    /**
     * Stores the encapsulation on the slot, where save picks it up, and updates only that slot's
     * label.
     */
    fun onAdslIptvEncapsulationChange(pos: Int, paramPosition: Int) {
        val encapsulationElement = InterfaceIpvcModel.Encapsulation.entries[pos]
        iptvIpvcList[paramPosition].encapsulation = encapsulationElement
        when (paramPosition) {
            0 -> viewState.setAdslIptvOneEncapsulation(stringManager.getString(encapsulationElement.resId))
            1 -> viewState.setAdslIptvTwoEncapsulation(stringManager.getString(encapsulationElement.resId))
            2 -> viewState.setAdslIptvThreeEncapsulation(stringManager.getString(encapsulationElement.resId))
        }
        viewState.onDataChanged()
    }
    /**
     * pos indexes inetIpv4SubnetMaskList. The new mask is also sent to the address validator.
     */
    fun onIpv4MaskChange(pos: Int) {
        inetIpv4Mask = inetIpv4SubnetMaskList[pos]
        viewState.setIpv4ValidAddressMaskParam(inetIpv4Mask)
        viewState.setIpv4IpSubnetMask(inetIpv4Mask)
        viewState.onDataChanged()
    }

    /**
     * pos indexes IpConfigMode.entries. Any mode change clears the auth interface, so the "must
     * select" error shows exactly when the new mode is DISABLED.
     */
    fun onIpv4ModeChange(pos: Int) {
        inetIpv4Mode = Ip.IpConfigMode.entries.toTypedArray()[pos]
        viewState.setIpv4Mode(stringManager.getString(inetIpv4Mode.resId))
        viewState.setIpv4IpAddressVisibility(inetIpv4Mode == Ip.IpConfigMode.STATIC)
        viewState.setIpv4MaskVisibility(inetIpv4Mode == Ip.IpConfigMode.STATIC)
        viewState.setIpv4DefaultGatewayVisibility(inetIpv4Mode == Ip.IpConfigMode.STATIC)
        viewState.setIpv4DnsVisibility(inetIpv4Mode != Ip.IpConfigMode.DISABLED)
        viewState.setIpv4DnsListVisibility(inetIpv4Mode != Ip.IpConfigMode.DISABLED)
        viewState.setIpv4IgnoreRemoteDnsVisibility(inetIpv4Mode == Ip.IpConfigMode.AUTO)
        viewState.setHostNameVisibility(inetIpv4Mode != Ip.IpConfigMode.DISABLED)
        viewState.setMtuVisibility(inetIpv4Mode != Ip.IpConfigMode.DISABLED)
        authIface = null
        viewState.setAuth(stringManager.getString(R.string.fragment_connection_dsl_inet_auth_none))
        viewState.setMustSelectAuthErrorVisibility(inetIpv4Mode == Ip.IpConfigMode.DISABLED && authIface?.interfaceType != InternetManagerProfile.InterfaceType.PPPOE)
        viewState.onDataChanged()
    }


    /**
     * The dialog lists captions in vdslProfiles order, with the positions of selected keys
     * pre-checked.
     */
    fun onVdslProfileClick() {
        viewState.showVdslProfilesDialog(
            vdslProfiles.values.toList(),
            mutableListOf<Int>().apply {
                vdslProfiles.entries.forEachIndexed { i, entry ->
                    if (selectedVdslProfiles.contains(entry.key)) {
                        add(i)
                    }
                }
            }
        )
    }
    /**
     * Only flags the form as changed.
     */
    fun onIpv4DnsAddClick() {
        viewState.onDataChanged()
    }
    fun onIpv4MaskClick() {
        viewState.showIpv4MaskDialog(
            inetIpv4SubnetMaskList,
            inetIpv4SubnetMaskList.indexOf(inetIpv4Mask)
        )
    }
    fun onIgnoreDnsDescClick() {
        viewState.showInfoDialog(
            stringManager.getString(R.string.fragment_connection_usbdsl_inet_ip_ignoreDns),
            stringManager.getString(R.string.fragment_connection_usbdsl_inet_ip_ignoreDns_desc)
        )
    }
    /**
     * With IPv4 DISABLED and PPPoE available only the PPPoE row is offered. That row is position
     * 0, which onCreateAuth maps to PPPoE because PPPoE is first in
     * availableAuthCreateConnectionTypeList whenever it is present.
     */
    fun onCreateAuthClick() {
        if (availableAuthCreateConnectionTypeList.isNotEmpty()) {
            viewState.showCreateAuthListDialog(
                arrayListOf<String>().apply {
                    when {
                        inetIpv4Mode == Ip.IpConfigMode.DISABLED && availableAuthCreateConnectionTypeList.contains(
                            InternetManagerProfile.InterfaceType.PPPOE
                        ) -> {
                            add(stringManager.getString(R.string.fragment_connection_dsl_create_pppoe))
                        }

                        else -> {
                            availableAuthCreateConnectionTypeList.forEach {
                                when (it) {
                                    InternetManagerProfile.InterfaceType.PPPOE -> {
                                        add(stringManager.getString(R.string.fragment_connection_dsl_create_pppoe))
                                    }
                                    InternetManagerProfile.InterfaceType.L2TP -> {
                                        add(stringManager.getString(R.string.fragment_connection_dsl_create_l2tp))
                                    }
                                    InternetManagerProfile.InterfaceType.PPTP -> {
                                        add(stringManager.getString(R.string.fragment_connection_dsl_create_pptp))
                                    }
                                    else -> {
                                        add(it.name)
                                    }
                                }
                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * L2TP and PPTP set needUpdateIList, so attachView reloads the interface list when the view
     * returns. PPPoE does not set the flag.
     */
    fun onCreateAuth(pos: Int) {
        when (availableAuthCreateConnectionTypeList[pos]) {
            InternetManagerProfile.InterfaceType.PPPOE -> {
                viewState.createPppoe(interfacesList, deviceModel)
            }
            InternetManagerProfile.InterfaceType.L2TP -> {
                needUpdateIList = true
                viewState.createL2tp(interfacesList, deviceModel)
            }
            InternetManagerProfile.InterfaceType.PPTP -> {
                needUpdateIList = true
                viewState.createPptp(interfacesList, deviceModel)
            }
            else -> {}
        }
    }
    /**
     * An existing auth interface opens its type's editor. Without one, a pending PPPoE profile
     * opens the PPPoE editor.
     */
    fun onEditAuthClick() {
        authIface?.let {
            when (it.interfaceType) {
                InternetManagerProfile.InterfaceType.PPPOE -> {
                    viewState.openEditorPppoe(
                        InternetManagerProfileParser.getProfileFromInterface(
                            interfacesList.getInterfaceByName(it.interfaceName),
                            interfacesList.interfaceMap
                        ),
                        interfacesList,
                        deviceModel
                    )
                }
                InternetManagerProfile.InterfaceType.L2TP -> {
                    viewState.openEditorL2tp(
                        it.interfaceName,
                        interfacesList,
                        deviceModel
                    )
                }
                InternetManagerProfile.InterfaceType.PPTP -> {
                    viewState.openEditorPptp(
                        InternetManagerProfileParser.getProfileFromInterface(
                            interfacesList.getInterfaceByName(it.interfaceName),
                            interfacesList.interfaceMap
                        ),
                        interfacesList,
                        deviceModel
                    )
                }
                else -> {}
            }
        } ?: authPppoeProfile?.let {
            viewState.editPppoe(
                interfacesList,
                deviceModel,
                it
            )
        }
    }

    /*
     * PORTS
     */

    fun onPortClick(port: String) {
        // The selected row is the port type's position in portTypeLists. A type not in the map
        // selects row 0.
        switchPortList
            .find { it.port == port }
            ?.let {
                viewState.showPortTypeDialog(
                    list = portTypeLists.values
                        .map(stringManager::getString),
                    selected = portTypeLists.keys.indexOf(it.type)
                        .let { if (it < 0) 0 else it },
                    portPosition = switchPortList.indexOf(it)
                )
            }
    }

    /**
     * Returns without any change when the picked type equals the current one. Otherwise the shared
     * Switch is updated in place, and every port type except LAN counts as used.
     */
    fun onPortTypeChange(selectedPortType: Int, portPosition: Int) {
        val portTitleKey = portTypeLists.keys
            .toList()
            .also { typeList ->
                if (switchPortList[portPosition].type == typeList[selectedPortType]) {
                    return
                }
            }[selectedPortType]

        switchPortList[portPosition].type = portTitleKey
        switchPortList[portPosition].isUsed = switchPortList[portPosition].type != Switch.TYPE.LAN

        viewState.onDataChanged()
        updatePortList()
    }

    /*
     * IPTV
     */

    private fun setIptvData() {
        // The IPTV interface is the bridge of the first IPTV PVC, or the PVC key when there is no
        // bridge. Without one the slots, add button and ports are left as they are.
        iptvIface = ipvcParentMap
            .entries
            .firstOrNull { it.value.isIptv }?.let {
                if (it.value.bridge.isNullOrEmpty()) {
                    interfacesList.getOrNull(iface = it.key)
                } else {
                    interfacesList.getOrNull(it.value.bridge!!)
                }
            }
        if (iptvIface == null) return

        // Slot i takes the i-th IPTV PVC in map order; slots beyond the number of PVCs are left
        // untouched. The mapped list is discarded, since only the side effects matter.
        iptvIpvcList
            .mapIndexed { index, connectionParams ->
                val ipvc = ipvcParentMap
                    .entries
                    .filter { it.value.isIptv }
                    .getOrNull(index)

                connectionParams.apply {
                    ipvc?.let {
                        this.id = it.key
                        this.vpi = it.value.vpi.orEmpty()
                        this.vci = it.value.vci.orEmpty()
                        this.encapsulation = it.value.getEncapsulationType()
                        this.vlanAdsl = it.value.vlan.orEmpty()
                        // Both VLAN fields come from the same PVC vlan value.
                        this.vlanVdsl = it.value.vlan.orEmpty()
                        this.isRemoved = false
                        setIptvPfcParams(
                            it = connectionParams,
                            index = index,
                            enabled = this.vpi.isNotEmpty() && this.vci.isNotEmpty()
                        )
                    }
                }
            }

        // The add button stays visible while any slot is marked removed.
        viewState.setAdslIptvAddBtnVisibility(
            visible = iptvIpvcList.any { it.isRemoved }
        )

        updatePortList()
    }
    /**
     * Writes one slot's values to its own row of setters. Only slot 0 also sets the VDSL IPTV
     * VLAN.
     */
    private fun setIptvPfcParams(
        it: IDslIpTVFragment.ConnectionParams,
        index: Int,
        enabled: Boolean
    ) {
        when (index) {
            0 -> {
                viewState.setAdslIptvOneVpi(it.vpi)
                viewState.setAdslIptvOneVci(it.vci)
                viewState.setAdslIptvOneEncapsulation(
                    encapsulation = stringManager.getString(it.encapsulation.resId)
                )
                viewState.setAdslIptvOneVisibility(visible = enabled)
                viewState.setVdslVlanIptv(it.vlanVdsl)
            }

            1 -> {
                viewState.setAdslIptvTwoVpi(it.vpi)
                viewState.setAdslIptvTwoVci(it.vci)
                viewState.setAdslIptvTwoEncapsulation(
                    encapsulation = stringManager.getString(it.encapsulation.resId)
                )
                viewState.setAdslIptvTwoVisibility(visible = enabled)
            }

            2 -> {
                viewState.setAdslIptvThreeVpi(it.vpi)
                viewState.setAdslIptvThreeVci(it.vci)
                viewState.setAdslIptvThreeEncapsulation(
                    encapsulation = stringManager.getString(it.encapsulation.resId)
                )
                viewState.setAdslIptvThreeVisibility(visible = enabled)
            }
        }
    }

    /*
    * VOIP
    */

    private fun setVoipData() {
        // Found the same way as the IPTV interface. When there is no VoIP interface the fields are
        // cleared and the current encapsulation is shown, without refreshing the ports.
        voipIface = ipvcParentMap
            .entries
            .firstOrNull { it.value.isVoip }?.let { entry ->
                if (entry.value.bridge.isNullOrEmpty()) {
                    interfacesList.getOrNull(entry.key)
                } else {
                    interfacesList.getOrNull(entry.value.bridge!!)
                }
            }

        if (voipIface == null) {
            viewState.setAdslVoipVpi(vpi = "")
            viewState.setAdslVoipVci(vci = "")
            viewState.setAdslVoipEncapsulation(
                info = stringManager.getString(voipAdslEncapsulation.resId)
            )
            viewState.setVdslVlanVoip("")
            return
        }

        // Takes encapsulation, VPI, VCI and VLAN from the first VoIP PVC. Absent values become "".
        ipvcParentMap.entries.firstOrNull { it.value.isVoip }?.let {
            voipAdslEncapsulation = it.value.getEncapsulationType()
            viewState.setAdslVoipVpi(vpi = it.value.vpi.orEmpty())
            viewState.setAdslVoipVci(vci = it.value.vci.orEmpty())
            viewState.setAdslVoipEncapsulation(
                info = stringManager.getString(voipAdslEncapsulation.resId)
            )
            viewState.setVdslVlanVoip(it.value.vlan.orEmpty())
        }

        updatePortList()
    }

    /*
    * COMMON
    */

    fun onAdslPvcAddClick() {
        //Находим первый удаленнный IPTV pvc
        val firstRemovedPvcIndex = iptvIpvcList.indexOfFirst { it.isRemoved }

        // The add button that calls this is shown only while some slot is removed, so a removed
        // slot is expected here. It is cleared to empty VPI, VCI and VLANs with LLC encapsulation,
        // then shown.
        iptvIpvcList[firstRemovedPvcIndex].apply {
            vpi = ""
            vci = ""
            encapsulation = InterfaceIpvcModel.Encapsulation.LLC
            vlanAdsl = ""
            vlanVdsl = ""
            isRemoved = false
            setIptvPfcParams(this, firstRemovedPvcIndex, true)
        }

        viewState.setAdslIptvAddBtnVisibility(
            visible = iptvIpvcList.any { it.isRemoved }
        )

        viewState.onDataChanged()
    }
    /**
     * The dialog's positions are indices into IpConfigMode.entries, matching onIpv4ModeChange.
     */
    fun onIpv4Click() {
        viewState.showIpv4ModeDialog(
            list = Ip.IpConfigMode.entries.map { stringManager.getString(it.resId) },
            selected = Ip.IpConfigMode.entries.indexOf(inetIpv4Mode)
        )
    }
    fun onClearSettingsClick() {
        viewState.showClearSettingsConfirmDialog()
    }
    /**
     * Clears using the state captured at load time: the auth interface, the PVC map, the DSL mode
     * and IPoE. The full load then runs again, and the toast appears only after both succeed.
     */
    fun onClearSettingsConfirm() {
        addOnDestroyDisposable(
            usbDslManager
                .clearSettings(
                    authIfaceOnLoad = authIfaceOnLoad,
                    ipvcParentMapOnLoad = ipvcParentMap,
                    interfacesList = interfacesList,
                    wasDslMode = wasDslMode,
                    ipoe = ipoe
                )
                .doOnSubscribe { viewState.showLoading() }
                .defaultErrorListener()
                .andThen(load())
                .defaultErrorListener()
                .doOnComplete { viewState.showToast(R.string.global_msg_savedSuccessfully) }
                .subscribe()
        )
    }


    /*
    * INTERNET
    */


    fun setPppoeProfile(profile: PPPoEManagerProfile? = null) {
        // Takes a new PPPoE profile in place of an interface. The label is its description, hub
        // name, service name or user name, whichever is found first, or "none". Because authIface
        // is null here, the error reduces to IPv4 being DISABLED with no profile.
        authIface = null
        authPppoeProfile = profile

        viewState.setAuth(
            info = profile?.description
                ?: profile?.hubName
                ?: profile?.serviceName
                ?: profile?.username
                ?: stringManager.getString(R.string.fragment_connection_dsl_inet_auth_none)
        )

        viewState.setMustSelectAuthErrorVisibility(
            visible = inetIpv4Mode == Ip.IpConfigMode.DISABLED &&
                    (authIface == null && authPppoeProfile == null ||
                            (authPppoeProfile == null && authIface!!.interfaceType != InternetManagerProfile.InterfaceType.PPPOE))
        )

        viewState.setAuthEditVisible(visible = profile != null)

        viewState.onDataChanged()
    }


    fun onReloadDhcpClick() {
        // Returns silently when the list has no reload target for UsbDsl0, or when that target is
        // not among the interfaces.
        val targetIfaceId = interfacesList.reloadInterfaceId("UsbDsl0") ?: return
        // Нам известен только ID в результате командах,
        // но чтоб нам отлбражать нам нужно имя интерфейсаб которой нам вернет данный метод.
        val targetIface = interfacesList.interfacesList.find { it.interfaceName == targetIfaceId }
            ?: return
        viewState.dhcpReloadConfirmDialog(
            stringManager.getString(
                R.string.connections_param_reload_dhcp_warning,
                displayStringHelper.getInterfaceNameForShow(
                    targetIface,
                    true,
                    interfacesList
                )
            )
        )
    }
    private fun initInfoPart() {
        // Address and mask come from the internet interface, or from the auth interface captured
        // at load.
        val address = inetIface!!.address ?: authIfaceOnLoad?.address
        val mask = inetIface!!.mask ?: authIfaceOnLoad?.mask

        val params = arrayListOf<ConnectionParameter>().apply {
            // A non-empty address is shown with "/" and the CIDR form of the mask appended when a
            // mask exists. addOneParam skips empty values, so rows appear only for known data.
            addOneParam(this, R.string.activity_manual_info_part_address, address?.takeIf { it.isNotEmpty() }?.let { it + if (!mask.isNullOrEmpty()) "/${NetHelper.convertNetmaskToCIDR(mask)}" else "" })
            addOneParam(this, R.string.activity_manual_info_part_mask, mask)
            addOneParam(this, R.string.activity_manual_info_part_address_ipv6, inetIface?.getIpv6AddressStat())
            addOneParam(this, R.string.activity_manual_info_part_mac, inetIface!!.mac)
            addOneParam(this, R.string.activity_manual_info_part_mode, inetIface!!.type)
        }.toList()
        // The divider is shown only when there is at least one row.
        params.takeIf { it.isNotEmpty() }
                ?.run {
                    viewState.setStatDividerVisibility(true)
                }
        viewState.showParamList(params)
    }
    /**
     * rxDelta and txDelta receive the cumulative byte counters from setProfileStat. Null rates
     * show the "calculating" text in place of a speed.
     */
    private fun setiFaceStat(startedTs: Int?, rxRate: Long?, txRate: Long?, rxDelta: Long, txDelta: Long) {
        val stat = arrayListOf<ConnectionParameter>().apply {
            addOneParam(this@apply, R.string.activity_manual_info_part_uptime, startedTs?.run { ConvertHelper.getHumanReadableUptimeString(this.toLong(), false) })
            addOneParam(this@apply, R.string.activity_manual_info_part_rx, ConvertHelper.getHumanReadableByteString(rxDelta))
            addOneParam(this@apply, R.string.activity_manual_info_part_tx, ConvertHelper.getHumanReadableByteString(txDelta))
            addOneParam(this@apply, R.string.activity_manual_info_part_rxrate, if (rxRate == null) stringManager.getString(R.string.activity_manual_info_part_calculation_rate)
                                                                                else String.format(stringManager.getString(R.string.activity_manual_info_part_speed_template), ConvertHelper.getHumanReadableBitString(rxRate)) ?: stringManager.getString(R.string.activity_manual_info_part_calculation_rate))
            addOneParam(this@apply, R.string.activity_manual_info_part_txrate,  if (txRate == null) stringManager.getString(R.string.activity_manual_info_part_calculation_rate)
                                                                                else String.format(stringManager.getString(R.string.activity_manual_info_part_speed_template), ConvertHelper.getHumanReadableBitString(txRate)) ?: stringManager.getString(R.string.activity_manual_info_part_calculation_rate))
        }
        stat.takeIf { it.isNotEmpty() }
                ?.run {
                    viewState.setStatDividerVisibility(true)
                }
        viewState.showStat(stat)
    }
    /**
     * Adds a row only when the value is neither null nor empty.
     */
    private fun addOneParam(list: ArrayList<ConnectionParameter>, resId: Int, value: String?) {
        if (!value.isNullOrEmpty()) {
            list.add(ConnectionParameter.OneValue(stringManager.getString(resId), value))
        }
    }
    /**
     * Polls the internet interface's statistics. A failed request is logged and replaced by an
     * empty result, and retry resubscribes if the outer stream fails.
     */
    private fun startStatLoad() {
        addOnDestroyDisposable(
                Observable.interval(0, UPDATE_INTERVAL.toLong(), TimeUnit.MILLISECONDS)
                        .flatMap {
                            // An empty name is sent when inetIface is null or has neither name. A
                            // failed request is logged and skipped; the next tick asks again.
                            deviceInterfacesControlManager.getProfileInfo(deviceModel, inetIface?.innerInterfaceName ?: inetIface?.interfaceName ?: "")
                                    .doOnNext { setProfileStat(it) }
                                    .doOnError { error -> LogHelper.e("Stat load error: $error") }
                                    .onErrorResumeNext(Observable.empty<ProfileStatInfo>())
                        }
                        .retry()
                        .subscribe()
        )
    }
    /**
     * A sample with a null counter is only logged. For a complete sample, rates need a previous
     * sample and a changed second. Example: rx going from 1,000,000 to 1,250,000 bytes over 5 s
     * gives 50,000 bytes/s, shown as 400,000 bits/s. A negative difference, such as after a
     * counter reset, is clamped to 0.
     */
    private fun setProfileStat(profileInfo: ProfileStatInfo) {
        val rxBytes = profileInfo.rxBytes
        val txBytes = profileInfo.txBytes
        if (rxBytes != null && txBytes != null) {
            // The shown uptime is the auth interface's, read at load. The timestamp is wall-clock
            // seconds; rates are only computed when it differs from the previous sample.
            val uptime = (authIfaceOnLoad ?: authIface)?.uptime?.toInt()
            val ts = (System.currentTimeMillis() / 1000).toInt()
            val diffTime = ts - previousTimestamp
            if (previousRxBytes != null) {
                if (diffTime != 0) {
                    val rxBytesDiff = (rxBytes - previousRxBytes!!).toDouble()
                    val txBytesDiff = (txBytes - previousTxBytes!!).toDouble()
                    // Bytes over the measured time between samples, converted to bits per second
                    val rxBps = (maxOf(0L, ((rxBytesDiff)/diffTime).roundToLong()))*8
                    val txBps = (maxOf(0L, ((txBytesDiff)/diffTime).roundToLong()))*8
                    setiFaceStat(uptime, rxBps, txBps, rxBytes, txBytes)
                } else {
                    setiFaceStat(uptime, null, null, rxBytes, txBytes)
                }
            } else {
                setiFaceStat(uptime, null, null, rxBytes, txBytes)
            }
            // Each complete sample becomes the baseline for the next one, even when no rate could
            // be computed.
            previousRxBytes = rxBytes
            previousTxBytes = txBytes
            previousTimestamp = ts
        } else {
            LogHelper.w("Null stat, rx: $rxBytes, tx: $txBytes")
        }
    }
    /**
     * Asks the device to renew DHCP on the reload target. Errors are only logged.
     */
    fun onReloadDhcpConfirm() {
        interfacesList.reloadInterfaceId("UsbDsl0")?.let {
            addOnDestroyDisposable(
                deviceInterfacesControlManager.reloadDhcp(deviceModel, it)
                        .doOnError { error -> LogHelper.e("Reload dhcp error: $error") }
                        .subscribe()
            )
        }
    }
    /**
     * Only flags the form as changed.
     */
    fun onIpv4RemoveDnsClick(position: Int) {
        viewState.onDataChanged()
    }
}
