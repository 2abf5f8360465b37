/*
 * Presenter for the DSL connection screen, which shows one DSL interface with its internet, IPTV
 * and VoIP services. On first attach, loadData runs five loaders at once: schedules, interfaces,
 * DSL capabilities, the PVC parent map and ping-check profiles. When all of them finish,
 * showInterface fills the line settings and the port list for "Dsl0", and it hands setFragments
 * three callbacks that fill the service pages later. User handlers change presenter fields such as
 * modes, masks, auth, schedule and ports, then call onDataChanged. save passes those fields and
 * the page data to DslManager.save and reloads everything on success. Two polls run alongside:
 * loadStat shows traffic totals and startStatLoad derives speeds from byte deltas.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

import androidx.annotation.StringRes
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.helpers.ConvertHelper
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.helpers.NetHelper
import com.beldebex.knext.helpers.TrafficFormatter
import com.beldebex.knext.helpers.ktExtensions.hasComponentIpv6
import com.beldebex.knext.helpers.ktExtensions.hasComponentPingCheck
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.canRenewAddress
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.getDslAuthPppIFace
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.getIpv6AddressStat
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.getOrNull
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.getOrderListNames
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.reloadInterfaceId
import com.beldebex.knext.helpers.ktExtensions.isIpv6SetupSupport
import com.beldebex.knext.helpers.ktExtensions.rx.repeatDelayed
import com.beldebex.knext.helpers.ktExtensions.rx.retryOnError
import com.beldebex.knext.helpers.parsing.DeviceControlManagerParser
import com.beldebex.knext.helpers.parsing.InternetManagerProfileParser
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.ScheduleManager
import com.beldebex.knext.managers.connections.DslManager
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
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ip.IpConfigMode
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ipv6
import com.beldebex.knext.models.deviceControl.oneInteraceParams.OperatingMode
import com.beldebex.knext.models.deviceControl.oneInteraceParams.OperatingMode.DslMode
import com.beldebex.knext.models.interfaceRes.InterfaceIpvcModel
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.models.show.iface.dsl.CapabilitiesModel
import com.beldebex.knext.models.show.rc.RcPingcheckModel
import com.beldebex.knext.models.show.rc.RcPingcheckModel.PingCheck
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.DslBaseFragment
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
import io.reactivex.disposables.SerialDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.roundToLong
import moxy.InjectViewState

/**
 * Moxy creates the view state, so each call below goes through viewState instead of straight to
 * IDslScreen. The screen's working values live in the fields of this class and are read back from
 * them by save.
 */
@InjectViewState
class DslPresenter @Inject constructor(
    private val deviceModel: DeviceModel,
    private val stringManager: AndroidStringManager,
    private val scheduleManager: ScheduleManager,
    private val dslManager: DslManager,
    private val deviceControlManager: DeviceControlManager,
    private val deviceInterfacesControlManager: DeviceInterfacesControlManager,
    private val androidStringManager: AndroidStringManager,
    private val displayStringHelper: DisplayStringHelper,
    private val deviceControlManagerParser: DeviceControlManagerParser
) : BasePresenter<IDslScreen>() {



    companion object {
        /**
         * Poll period for startStatLoad, which reads it as milliseconds, so the internet interface
         * is sampled once every 5000 ms.
         */
        private const val UPDATE_INTERVAL = 5000
    }
    /**
     * inetIface is set in showInterface and is then read by setInetData, initInfoPart and
     * startStatLoad. The IPTV and VoIP interfaces are set only when their page callbacks run.
     */
    private var inetIface: OneInterface? = null
    private var iptvIface: OneInterface? = null
    private var voipIface: OneInterface? = null
    /**
     * Set only when the refreshed device model reports the ping-check component. While it is null,
     * setInetData falls back to the ping-check profile named on the interface itself.
     */
    private var rcPingcheckModel: RcPingcheckModel? = null


    // Region Vars
    // Data
    private lateinit var interfacesList: InterfacesList
    /**
     * authIface follows the user's choice from the auth picker and is null when "none" is chosen.
     */
    private var authIface: OneInterface? = null
    /**
     * Keeps the auth interface found at load. save compares its name with authIface to decide
     * whether the old auth link is cleared, and the stat code uses its uptime.
     */
    private var authIfaceOnLoad: OneInterface? = null
    /**
     * When true in AUTO mode, the ADSL VLAN field mirrors the VDSL VLAN; when false, it is emptied
     * (see onInetVdslVlanChangeListener).
     */
    private var inetVlanOverPvc = false
    /**
     * Bitswap and SRA flags, read separately for each technology from the DSL interface.
     * updateFieldsOnDslModeChange shows the ADSL pair, the VDSL pair, or for AUTO the AND of both.
     */
    private var bitswapAdsl = false
    private var sraAdsl = false
    private var bitswapVdsl = false
    private var sraVdsl = false

    /**
     * Nullable so that "not yet known" reads as false. The G.vector non-standard toggle is visible
     * only while this is true.
     */
    private var isGVectorChecked: Boolean? = null
    /**
     * A null value stands for the "default" entry at position 0 of the SNR margin lists below.
     */
    private var selectedSnrMarginAdsl: Int? = null
    private var selectedSnrMarginVdsl: Int? = null
    /**
     * Set to the DSL interface passed to showInterface.
     */
    private var editableOneInterface: OneInterface? = null
    /**
     * Set just before an editor opens. attachView checks it when the view returns, reloads the
     * schedules, and clears the flag so the reload runs once.
     */
    private var needUpdateScheduleList = false
    /**
     * Set before an L2TP or PPTP editor opens, so that attachView refetches the interfaces and the
     * new connection appears in authList.
     */
    private var needUpdateIList = false
    /**
     * Full operating mode of the loaded DSL interface. Its mode string selects which VDSL
     * capability entry supplies the profile and carrier captions.
     */
    private lateinit var currentDslModeProp: OperatingMode
    /**
     * Stays -1 until showInterface finds an order on the auth, internet or DSL interface. The
     * order picker can change it, and save passes it on.
     */
    private var currentConnectionOrder = -1
    /**
     * Previous traffic sample used by setProfileStat. The timestamp is in wall-clock seconds. The
     * byte counters stay null until the first sample arrives, so no speed is computed from a
     * single reading.
     */
    private var previousTimestamp = 0
    private var previousRxBytes: Long? = null
    private var previousTxBytes: Long? = null
    /**
     * SerialDisposable.set disposes the subscription it already holds, so each call to
     * startStatLoad replaces the running poll. The disposable itself is released on destroy.
     */
    private val statDisposable = SerialDisposable().also { addOnDestroyDisposable(it) }


    /**
     * The order of this list sets the positions in the DSL mode dialog. onDslModeChange indexes
     * straight into it.
     */
    private val dslModes = listOf(
        OperatingMode.DslMode.AUTO,
        OperatingMode.DslMode.ADSL,
        OperatingMode.DslMode.VDSL
    )
    /**
     * Its contents are replaced in place on each schedule load. Dialog positions are this list's
     * indices plus one, because position 0 is "any time".
     */
    private val availableSchedules = arrayListOf<Schedule>()
    /**
     * Set to an empty id when "any time" is picked. A loaded schedule id is taken only when it
     * matches an entry in availableSchedules.
     */
    private var selectedScheduleId = ""
    /**
     * Pairs of order value and caption. The order dialog shows the captions, and onOrderChange
     * takes the value at the picked position.
     */
    private var listOfOrders: MutableList<Pair<Int, String>> = mutableListOf()
    private var currentDslMode = OperatingMode.DslMode.ADSL
    /**
     * Values held until showInterface reads the real ones. In AUTO mode adslMode is forced to
     * "adsl-auto".
     */
    private var adslMode = "adsl-auto"
    private var annex = "auto"
    /**
     * Maps from key to caption, filled from the VDSL capability entry. Kotlin's mutableMapOf keeps
     * insertion order, and dialog positions follow that order.
     */
    private val vdslProfiles = mutableMapOf<String, String>()
    /**
     * Keys of the chosen VDSL profiles. Only keys also present in vdslProfiles get a caption on
     * screen.
     */
    private val selectedVdslProfiles = arrayListOf<String>()
    private val vdslCarrier = mutableMapOf<String, String>()
    private var selectedVdslCarrier = ""
    /**
     * Encapsulation of the internet PVC. setInetData and the encapsulation dialog change it, and
     * save passes it on.
     */
    private var inetAdslEncapsulation = InterfaceIpvcModel.Encapsulation.LLC
    private var inetIpv4Mode = Ip.IpConfigMode.AUTO
    /**
     * The default mask is kept when the interface has no mask of its own. The picker offers the
     * reversed list from NetHelper and looks up positions by string equality.
     */
    private var inetIpv4Mask: String = "255.255.255.0"
    private val inetIpv4SubnetMaskList = NetHelper.provideSubnetMasks(4).asReversed()
    /**
     * Chosen ping-check kind. setPingCheckVisibleFields uses it to decide which ping-check fields
     * are visible.
     */
    private var inetPingCheck = RcPingcheckModel.PingCheck.NONE
    private var iptvIpv4Mode = Ip.IpConfigMode.AUTO
    private var iptvIpv4Mask: String = "255.255.255.0"
    private val iptvIpv4SubnetMaskList = NetHelper.provideSubnetMasks(4).asReversed()
    /**
     * Three fixed slots for IPTV PVCs; the list is never resized. setIptvData fills one slot per
     * IPTV PVC in map order. isRemoved marks a slot as free: the add handler reuses the first free
     * slot, and save drops free slots.
     */
    private val iptvIpvcList = listOf(
        IDslIpTVFragment.ConnectionParams(),
        IDslIpTVFragment.ConnectionParams(),
        IDslIpTVFragment.ConnectionParams(),
    )
    /**
     * VoIP PVC settings. The mask falls back as it does in setVoipData, and the add handler resets
     * all of these to defaults.
     */
    private var voipAdslEncapsulation = InterfaceIpvcModel.Encapsulation.LLC
    private var voipIpv4Mode = Ip.IpConfigMode.AUTO
    private var voipIpv4Mask: String = "255.255.255.0"
    private val voipIpv4SubnetMaskList = NetHelper.provideSubnetMasks(4).asReversed()
    /**
     * Starts true and turns false only when setVoipData finds a VoIP PVC or the user adds one.
     * While it is true, save passes no VoIP data.
     */
    private var voipConnectionIsRemoved: Boolean = true

    /**
     * Set by loadCapabilities and loadIpvcParent. Reading any of these before loadData has
     * completed throws UninitializedPropertyAccessException.
     */
    private lateinit var adslModeList: List<Pair<String, CapabilitiesModel>>
    private lateinit var vdslModeList: List<Pair<String, CapabilitiesModel>>
    private lateinit var ipvcParentMap: Map<String, InterfaceIpvcModel>
    private lateinit var capabilityMap: Map<String, CapabilitiesModel>
    /**
     * Starts true, and only onAuthChange changes it, to whether "none" was picked. Until an auth
     * pick happens, save therefore passes the clear flag as true.
     */
    private var clearAuthIface = true
    /**
     * Candidate auth interfaces for the picker: interfaces of an allowed type with no connect via,
     * plus the current auth interface.
     */
    private var authList = emptyList<OneInterface>()
    /**
     * Stays empty until showInterface fills it from the installed components. An interface reload
     * that runs before that keeps only the current auth interface in authList, which is why
     * showInterface rebuilds the list.
     */
    private var availableAuthCreateConnectionTypeList = emptyList<InternetManagerProfile.InterfaceType>()
    /**
     * A PPPoE profile from setPppoeProfile that is not yet an interface. It and authIface exclude
     * each other: setting one clears the other.
     */
    private var authPppoeProfile: PPPoEManagerProfile? = null
    /**
     * Built by showInterface. The port handlers index into it by the position the pages report and
     * change its entries in place.
     */
    private var switchPortList = emptyList<Switch>()
    private var isIpv6SetupSupport = false
    /**
     * The same enum list for each service. Each dialog position indexes into it, and a loaded mode
     * not found in it becomes DISABLED.
     */
    private val inetIpv6ModeList = Ipv6.MODE.values().toList()
    private var inetIpv6Mode = Ipv6.MODE.AUTOMATIC
    private val iptvIpv6ModeList = Ipv6.MODE.values().toList()
    private var iptvIpv6Mode = Ipv6.MODE.AUTOMATIC
    private val voipIpv6ModeList = Ipv6.MODE.values().toList()
    private var voipIpv6Mode = Ipv6.MODE.AUTOMATIC

    /**
     * Entry 0 is the null "default" entry, followed by one entry per value from min to max
     * inclusive, with the baseline value marked. For a range of 0..2 the list would have four
     * entries, and position 3 would hold value 2.
     */
    private val snrMarginAdsl = arrayListOf<Pair<Int?, String>>().apply {
        add(null to stringManager.getString(R.string.fragment_connection_dsl_snrMargin_default))
        for(it in DslManager.Companion.SnrMarginOptions.ADSL.min..DslManager.Companion.SnrMarginOptions.ADSL.max) {
            val title = stringManager.getString(R.string.fragment_connection_dsl_snrMargin_value, it) +
                    (if (it == DslManager.Companion.SnrMarginOptions.ADSL.baseline) ", ${stringManager.getString(R.string.fragment_connection_dsl_snrMargin_baseLine)}" else "")
            add(it to title)
        }
    }

    /**
     * Built the same way as the ADSL list, from the VDSL min, max and baseline.
     */
    private val snrMarginVdsl = arrayListOf<Pair<Int?, String>>().apply {
        add(null to stringManager.getString(R.string.fragment_connection_dsl_snrMargin_default))
        for(it in DslManager.Companion.SnrMarginOptions.VDSL.min..DslManager.Companion.SnrMarginOptions.VDSL.max) {
            val title = stringManager.getString(R.string.fragment_connection_dsl_snrMargin_value, it) +
                    (if (it == DslManager.Companion.SnrMarginOptions.VDSL.baseline) ", ${stringManager.getString(R.string.fragment_connection_dsl_snrMargin_baseLine)}" else "")
            add(it to title)
        }
    }


    /**
     * Runs once for the presenter's lifetime: it starts the full data load and the traffic-total
     * poll.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
        loadStat()
    }
    /**
     * Runs each time a view attaches. Reloads are done only for flags set before an editor opened,
     * and each flag is cleared before its reload starts, so a later attach does not repeat it.
     */
    override fun attachView(view: IDslScreen) {
        super.attachView(view)
        if (needUpdateScheduleList) {
            needUpdateScheduleList = false
            addOnDestroyDisposable(
                getLoadScheduleTask()
                    .doOnSubscribe    { viewState.showLoadingAnyway() }
                    .doOnError        { viewState.hideLoading();handleThrowable(it) }
                    .doOnComplete     { viewState.hideLoading() }
                    .subscribe()
            )
        }

        if (needUpdateIList) {
            needUpdateIList = false
            addOnDestroyDisposable(
                loadIList()
                    .doOnSubscribe    { viewState.showLoadingAnyway() }
                    .doOnError        { viewState.hideLoading();handleThrowable(it) }
                    .doOnComplete     { viewState.hideLoading() }
                    .subscribe()
            )
        }
    }
    /**
     * Asks the user first when there are unsaved changes; otherwise closes at once.
     */
    fun close(isDataChanged: Boolean = false) {
        if (isDataChanged)
            viewState.showDataNotSavedAlert()
        else
            viewState.close()
    }
    /**
     * Replaces availableSchedules with the fetched list. The stream is turned into a Completable
     * that carries only completion or error.
     */
    private fun getLoadScheduleTask(): Completable = scheduleManager.getSchedulesList(deviceModel)
        .doOnSuccess {
            availableSchedules.apply {
                clear()
                addAll(it)
            }
        }.defaultErrorListener().ignoreElement()
    /**
     * Each emission of the interface stream replaces interfacesList and rebuilds authList. The
     * auth filter uses the type list and the auth interface as they are at the moment of the
     * emission.
     */
    private fun loadIList(): Completable =
        deviceInterfacesControlManager.getInterfaces(deviceModel)
            .doOnNext {
                interfacesList = it
                // Unbound interfaces of an allowed type, plus the current auth interface
                authList = interfacesList.interfacesList.filter {
                    val value = it.connect?.via
                    (
                        (availableAuthCreateConnectionTypeList.contains(it.interfaceType) && (
                          value == null || value.isEmpty()
                        )) || it.interfaceName == authIface?.interfaceName
                    )
                }
            }.defaultErrorListener().ignoreElements()

    // Modes are split by category; entries without a caption are skipped
    private fun loadCapabilities(): Completable = dslManager.getCapabilities()
            .doOnSuccess {
                // Keeps the full capability map. The two lists below hold only entries of their
                // category that have a caption, so later caption!! calls on them have a value.
                capabilityMap = it
                adslModeList = it.filter { it.value.category == "adsl" && !it.value.caption.isNullOrEmpty() }.map { it.toPair() }
                vdslModeList = it.filter { it.value.category == "vdsl" && !it.value.caption.isNullOrEmpty() }.map { it.toPair() }
            }.defaultErrorListener().ignoreElement()
    /**
     * Keys are PVC parent ids. Each value carries flags that tell whether the PVC serves internet,
     * IPTV or VoIP.
     */
    private fun loadIpvcParent(): Completable = dslManager.getIpvcParent()
            .doOnSuccess {
                ipvcParentMap = it
            }.defaultErrorListener().ignoreElement()

    /**
     * The device model is refreshed from its version info first, and only the first emission is
     * used. The ping-check profiles are fetched only if the refreshed model has the component;
     * otherwise the step completes without setting rcPingcheckModel.
     */
    private fun loadPingCheck(): Completable = deviceControlManager.updateCurrentDeviceModelByShowVersion(deviceModel)
            .defaultErrorListener().firstOrError().flatMapCompletable { updDeviceModel ->
                if (updDeviceModel.hasComponentPingCheck()) {
                    dslManager.getShowRcPingcheck()
                            .doOnSuccess { rcPingcheckModel = it }
                            .defaultErrorListener()
                            .ignoreElement()
                } else {
                    Completable.complete()
                }
            }
    /**
     * Completable.merge subscribes to all five loaders at once, so they run in parallel.
     * onDataLoad runs only after every loader completes; if any of them errors, the merged stream
     * errors and onDataLoad is not reached. save calls this again after a successful save.
     */
    private fun loadData() {
        Completable.merge(listOf(getLoadScheduleTask(), loadIList(), loadCapabilities(), loadIpvcParent(), loadPingCheck()))
                .doOnSubscribe { viewState.showLoading() }
                .defaultErrorListener()
                .doOnComplete { onDataLoad() }
                .subscribe().addOnDestroyDisposable()
    }
    /**
     * If no interface named "Dsl0" exists, nothing is filled in, but loading is still hidden and
     * the change listeners are still registered.
     */
    private fun onDataLoad() {
        this.isIpv6SetupSupport = deviceModel.isIpv6SetupSupport()
        interfacesList.interfaceList.firstOrNull { it.interfaceName == "Dsl0" }?.let {
            showInterface(it)
        }
        viewState.hideLoading()
        viewState.registerDataChangeListeners()
    }


    // Fills the screen with the ports, connection, schedule, order and line settings of the DSL interface.
    private fun showInterface(dslIface: OneInterface) {

        // Mutable because enabled link-aggregation groups are merged into single entries below.
        val switches = deviceControlManagerParser.parseSwitchesFromInterfaceList(interfacesList, deviceModel).toMutableList()
        // Supported interfaces are grouped by aggregation group id. Members whose group id is null
        // are skipped when the groups are built.
        if (deviceModel.hasFeature("link_agg") || interfacesList.interfacesList.any { it.linkAggregation != null }) {
            val aggregationForListShownList: MutableList<LinkAggregationForShown> = mutableListOf()
            val linkAggregationMap = interfacesList.interfacesList
                .filter { it.linkAggregation?.supported ?: false }
                .groupBy { it.linkAggregation?.groupId }

            for ((groupId, group) in linkAggregationMap) {
                if (groupId != null) {
                    // The group's enabled state comes from its first member.
                    val enabled = group.first().linkAggregation?.enabled!!
                    val portsList = group.map { it.interfaceNameVal.toString() }
                    // The member with the highest index gives the group's interface name; a
                    // missing index counts as 0.
                    val interfaceName = group.maxBy { it.index ?: 0 }.interfaceName
                    // The member names are sorted and joined, so members "2" and "1" give "1 & 2".
                    val commonName = group.map { it.interfaceNameVal ?: "" }.sorted().joinToString(" & ")
                    val masterInterface = group.firstOrNull { it.linkAggregation?.master == true }?.interfaceNameVal.toString()
                    aggregationForListShownList.add(
                        LinkAggregationForShown(
                            groupId,
                            enabled,
                            portsList,
                            interfaceName,
                            commonName,
                            masterInterface
                        )
                    )
                }
            }

            // For each enabled group, the first enabled master port found is replaced in place by
            // a GroupSwitch covering all of the group's ports, and any later master port is
            // removed. After that, a remaining switch on the same port with aggregation enabled is
            // removed, which leaves one entry where the master was.
            for (item in aggregationForListShownList) {
                if (item.isEnabled) {
                    var masterSwitch: Switch? = null

                    for (port in item.portsList) {
                        val masterPort = switches.firstOrNull { it.linkAggregation?.master == true && it.linkAggregation?.enabled == true && it.port == port }

                        masterPort?.let {
                            val indexOfMasterPort = switches.indexOf(it)
                            if (masterSwitch == null) {
                                // The group entry takes its type and free state from the master,
                                // and it counts as used if either it or the master is used.
                                val switch = GroupSwitch(item.portsList.toMutableList(), it.type, it.isFree)
                                switch.isUsed = switch.isUsed || it.isUsed
                                switch.usedByInterface = it.usedByInterface
                                switches[indexOfMasterPort] = switch
                                masterSwitch = switch
                            } else {
                                switches.removeAt(indexOfMasterPort)
                            }
                        }

                        val switch = switches.firstOrNull { it.linkAggregation?.enabled == true && it.port == port }
                        switch?.let {
                            val index = switches.indexOf(it)
                            switches.removeAt(index)
                        }
                    }
                }
            }
        }

        // Each port is marked by the interface whose IPoE port list contains it. The checks run
        // VoIP, then IPTV, then WAN, so a port found in several lists ends up with the last match.
        // A port name that is not a number gives null and matches no list.
        switches.forEach { switch ->

            val port = switch.port.toIntOrNull()

            interfacesList.interfacesList.firstOrNull { oneInterface -> oneInterface.ipoe?.getVoipPortList().orEmpty().contains(port) }?.let {
                switch.type = Switch.TYPE.VOIP
                switch.isFree = false
                switch.isUsed = true
                switch.usedByInterface = it.interfaceName
            }

            interfacesList.interfacesList.firstOrNull { oneInterface -> oneInterface.ipoe?.getIptvPortList().orEmpty().contains(port) }?.let {
                switch.type = Switch.TYPE.IPTV
                switch.isFree = false
                switch.isUsed = true
                switch.usedByInterface = it.interfaceName
            }

            interfacesList.interfacesList.firstOrNull { oneInterface -> oneInterface.ipoe?.getInetPortList().orEmpty().contains(port) }?.let {
                switch.type = Switch.TYPE.WAN
                switch.isFree = false
                switch.isUsed = true
                switch.usedByInterface = it.interfaceName
            }

            // A port listed on any PVC is marked both used and free, and the free flag then clears
            // its owner name below.
            if (ipvcParentMap.values.any { it.port?.contains(switch.port) == true }) {
                switch.isUsed = true
                switch.isFree = true
            }

            if (switch.isFree) {
                switch.usedByInterface = ""
            }
        }

        // The list holds the same switch objects, which the port handlers later change in place.
        switchPortList = switches

        editableOneInterface = dslIface

        // The types follow the order PPPoE, L2TP, PPTP. onCreateAuth indexes this list with the
        // dialog position, and PPPoE, when present, is always first.
        availableAuthCreateConnectionTypeList = ArrayList<InternetManagerProfile.InterfaceType>().apply {
            if (deviceModel.isComponentInstalled("pppoe")) add(
                InternetManagerProfile.InterfaceType.PPPOE)
            if (deviceModel.isComponentInstalled("l2tp")) add(
                InternetManagerProfile.InterfaceType.L2TP)
            if (deviceModel.isComponentInstalled("pptp")) add(
                InternetManagerProfile.InterfaceType.PPTP)
        }.toList()

        // Only the first internet PVC is used. Without one, the label, schedule, order, active
        // state and service pages are never set.
        val inetIpvcEntry = ipvcParentMap.entries.firstOrNull { it.value.isInet }
        inetIpvcEntry?.let { ipvcEntry ->
            val (keyInet, inetIpvc) = ipvcEntry
            // The PVC's bridge interface is used when it has one, otherwise the PVC parent itself.
            val keyName = if (inetIpvc.bridge.isNullOrEmpty()) keyInet else inetIpvc.bridge
            keyName?.let { bridge ->
                interfacesList.getOrNull(bridge)?.let {
                    inetIface = it
                    authIface = interfacesList.getDslAuthPppIFace(ipvcParentMap)
                    authIfaceOnLoad = authIface
                    authPppoeProfile = null

                    // The label tries the auth interface, then the internet interface, then the
                    // DSL interface, in each case description, then rename, then display name.
                    viewState.setLabel(
                        authIface?.description ?: authIface?.rename ?: authIface?.interfaceNameVal ?:
                        inetIface?.description ?: inetIface?.rename ?: inetIface?.interfaceNameVal ?: authIface?.interfaceName ?:
                        dslIface.description ?: dslIface.rename ?: dslIface.interfaceNameVal ?: dslIface.interfaceName
                    )

                    // The auth interface's schedule wins unless it is empty. If the id matches no
                    // loaded schedule, "any time" is shown and selectedScheduleId keeps its value.
                    val scheduleId = if (authIface?.schedule.isNullOrEmpty()) dslIface.schedule else authIface?.schedule
                    viewState.setSchedule(availableSchedules
                        .find { scheduleId == it.id }
                        ?.also { selectedScheduleId = it.id }
                        ?.description ?: stringManager.getString(R.string.fragment_connection_dsl_schedule_any_time))

                    // The order is taken from the auth interface, then the internet interface,
                    // then the DSL interface, and is -1 if none of them has one.
                    currentConnectionOrder = authIface?.ip?.global?.order ?:
                            inetIface?.ip?.global?.order ?: dslIface.ip?.global?.order ?: -1

                    listOfOrders.clear()
                    // The callback lets getOrderListNames overwrite currentConnectionOrder before
                    // the caption lookup below.
                    listOfOrders.addAll(interfacesList.getOrderListNames(
                        currentConnectionOrder,
                        stringManager) { currentConnectionOrder = it.toInt() }
                    )
                    // first throws NoSuchElementException if the list holds no entry with the
                    // current order value.
                    viewState.setOrder(listOfOrders.first { it.first == currentConnectionOrder }.second)

                    // The connection shows as active only if the DSL interface is up. After that,
                    // the auth interface's state decides, and the internet interface's state is
                    // used only when there is no auth state.
                    viewState.setActiveState(if (dslIface.up == true) (authIface?.up ?: inetIface?.up ?: false) else false)
                    viewState.setGinp(dslIface.dsl?.ginp ?: true)

                    // The three page callbacks are handed over rather than run here, so each page
                    // is filled when the view invokes its callback.
                    viewState.setFragments(listOf(DslBaseFragment.Companion.DslFragment.INTERNET, DslBaseFragment.Companion.DslFragment.TV, DslBaseFragment.Companion.DslFragment.TELEPHONY), {setInetData()}, {setIptvData()}, {setVoipData()})
                }
            }
        }


        // The DSL interface must carry an operating mode; a null mode throws here.
        currentDslModeProp = dslIface.operatingMode!!
        currentDslMode = dslIface.operatingMode!!.mode_2
        viewState.setDslMode(androidStringManager.getString(currentDslMode.nameStringRes))

        bitswapAdsl = dslIface.adsl?.bitswap ?: false
        sraAdsl = dslIface.adsl?.sra ?: false

        bitswapVdsl = dslIface.vdsl?.bitswap ?: false
        sraVdsl = dslIface.vdsl?.sra ?: false

        selectedSnrMarginVdsl = dslIface.vdsl?.snrMargin
        selectedSnrMarginAdsl = dslIface.adsl?.snrMarginOffset

        // first throws if the loaded margin value is neither null nor inside the min..max range
        // the list was built from.
        viewState.setSnrMarginAdsl(snrMarginAdsl.first { it.first == selectedSnrMarginAdsl }.second)

        viewState.setSnrMarginVdsl(snrMarginVdsl.first { it.first == selectedSnrMarginVdsl }.second)


        // In AUTO mode the ADSL mode is forced to "adsl-auto". Otherwise the interface's own mode
        // string is used, with "adsl-auto" when it has none.
        adslMode = if (currentDslMode == OperatingMode.DslMode.AUTO) "adsl-auto" else dslIface.operatingMode?.mode ?: "adsl-auto"
        val adslModeCaption = adslModeList.firstOrNull { it.second.opmode == adslMode }?.second?.caption ?: ""
        viewState.setAdslMode(adslModeCaption)

        annex = dslIface.operatingMode?.annex ?: ""
        // The annex caption is looked up inside the chosen ADSL mode's capability entry; an
        // unknown mode or annex gives an empty caption.
        val currentAnnexCaption = adslModeList.firstOrNull { it.second.opmode == adslMode }?.second?.annex?.entries?.firstOrNull { it.key == annex }?.value?.caption ?: ""
        viewState.setAnnex(proceedAnexName(currentAnnexCaption))

        selectedVdslProfiles.clear()
        selectedVdslProfiles.addAll(dslIface.vdsl?.profile ?: emptyList())

        // The VDSL entry whose opmode equals the loaded mode string is used, or the first VDSL
        // entry when none matches. Each of its profiles and carriers must have a caption.
        val caps = (vdslModeList.firstOrNull { it.second.opmode == this.currentDslModeProp.mode } ?: vdslModeList.firstOrNull())
        caps?.second?.profile?.forEach {
            vdslProfiles[it.key] = it.value.caption!!
        }
        caps?.second?.carrier?.forEach {
            vdslCarrier[it.key] = it.value.caption!!
        }

        // Only selected keys that have a caption are shown, joined with ", ". If none remain, the
        // "not selected" text is shown.
        viewState.setVdslProfiles(
                selectedVdslProfiles.filter { vdslProfiles.containsKey(it) }
                .map { vdslProfiles[it] }
                .joinToString(", ")
                .ifEmpty { stringManager.getString(R.string.fragment_connection_dsl_vdslProfile_notSelected) }
        )
        // The interface must have a VDSL carrier, and that carrier must be among the loaded
        // carrier keys; either missing throws.
        selectedVdslCarrier = dslIface.vdsl?.carrier!!
        viewState.setVdslCarrier(
                proceedCarrierName(
                        vdslCarrier.entries
                            .firstOrNull { it.key == selectedVdslCarrier }?.value!!
                )
        )

        // The plain gvector flag is preferred; the nested model's enabled flag is used only when
        // the plain flag is null.
        isGVectorChecked = dslIface.vdsl?.gvector ?: dslIface.vdsl?.gvectorModel?.enabled ?: false
        viewState.setGVector(isGVectorChecked ?: false)
        viewState.setGVectorNonStd(dslIface.vdsl?.gvectorModel?.nonStd ?: false)
        viewState.setUpbo(dslIface.vdsl?.upbo ?: false)
        viewState.setInternetFragmentData()

        // Rebuilt now that the allowed auth types are known, using the same rule as loadIList.
        authList = interfacesList.interfacesList
            .filter { (availableAuthCreateConnectionTypeList?.contains(it.interfaceType) ?: false
                    && it.connect?.via.isNullOrEmpty()) ||
                    it.interfaceName == authIface?.interfaceName }

        setFieldsVisibilityOnDslModeChange()

        // The DHCP reload button is shown only when the interface list says the "Dsl0" address can
        // be renewed.
        viewState.setDhcpReloadBtnVisibility(interfacesList.canRenewAddress("Dsl0"))

        initInfoPart()

        // Starts the speed poll. Calling it again on a later reload replaces the running poll
        // through statDisposable.
        startStatLoad()
    }

    // Fills the internet connection fields of the view from the loaded interface data
    private fun setInetData() {
        // Reached only through the callback that showInterface registers after it sets inetIface,
        // so the !! here has a value.
        val inetIfacev = inetIface!!
        val hasIpv6Component = deviceModel.hasComponentIpv6()
        val ipv6Enbl = !inetIfacev.ipv6?.address.isNullOrEmpty()
        // MAP-T counts as on when an interface named after this one with the suffix "/MapT0"
        // exists.
        val maptEnbl = interfacesList.interfacesList.any { it.interfaceName == "${inetIfacev.interfaceName}/MapT0" }

        // A DHCP address entry wins over a static address, and having neither means IPv4 is
        // disabled.
        inetIpv4Mode = when {
            inetIfacev.ip?.address?.dhcp != null -> IpConfigMode.AUTO
            inetIfacev.ip?.address?.address != null -> IpConfigMode.STATIC
            else -> IpConfigMode.DISABLED
        }
        val inetIpv4Address = inetIfacev.ip?.address?.address ?: ""
        inetIpv4Mask = inetIfacev.ip?.address?.mask ?: inetIpv4Mask
        val inetDefaultGateway = inetIfacev.ip?.gateway ?: ""
        val inetIpv4DnsList = inetIfacev.ip?.nameServer?.map { it?.nameServer } ?: emptyList()
        val hostName = inetIfacev.ip?.dhcp?.client?.hostname ?: ""
        val mtu = inetIfacev.ip?.mtu ?: ""
        // DNS is ignored only when nameServers is explicitly false; null leaves it off.
        val ignoreDns = inetIfacev.ip?.nameServers == false

        // These defaults are shown first and are replaced below when a matching ping-check profile
        // exists.
        val pingInterval = 10
        getViewState().setPingCheckInterval(pingInterval.toString())

        val pingFails = 5
        getViewState().setPingCheckFails(pingFails.toString())

        // Ping check follows the auth interface found at load when there is one; otherwise it
        // follows the internet interface.
        val pingInterfaceName = when {
            authIfaceOnLoad != null -> authIfaceOnLoad!!.interfaceName
            else -> inetIfacev.interfaceName
        }
        val pingProfile = when {
            authIfaceOnLoad != null -> authIfaceOnLoad!!.pingCheck?.profile
            else -> inetIfacev.pingCheck?.profile
        }

        // The profile key is "_WEBADMIN_" followed by that interface name. When the profile is
        // found, its mode code picks the PingCheck entry, with NONE when no entry matches, and its
        // interval, fail count, first host and port fill the fields.
        rcPingcheckModel?.profile?.entries?.firstOrNull { it.key == "_WEBADMIN_${pingInterfaceName}" }?.value?.let { pingcheck ->
            inetPingCheck = PingCheck.entries.firstOrNull { it.code == (pingcheck.mode ?: PingCheck.NONE.code) } ?: PingCheck.NONE
            getViewState().setPingCheckInterval(pingcheck.updateInterval?.seconds?.toString() ?: "10")
            getViewState().setPingCheckFails(pingcheck.maxFails?.count?.toString() ?: "5")
            getViewState().setPingCheckAddress(pingcheck.host?.firstOrNull() ?: "")
            getViewState().setPingCheckPort(pingcheck.port?.toString() ?: "")
        }

        // Runs only when no such profile exists. In that case a "default" profile name on the
        // interface selects DEFAULT with empty address and port; any other name leaves
        // inetPingCheck unchanged.
        if (rcPingcheckModel?.profile?.entries?.any { it.key == "_WEBADMIN_${pingInterfaceName}" } != true) {
            when (pingProfile) {
                "default" -> {
                    inetPingCheck = PingCheck.DEFAULT
                    getViewState().setPingCheckAddress("")
                    getViewState().setPingCheckPort("")
                }
            }
        }

        ipvcParentMap.filter { it.value.isInet }.entries.firstOrNull()?.value?.let {
            inetAdslEncapsulation = it.getEncapsulationType()
            getViewState().setVpi(it.vpi ?: "")
            getViewState().setVci(it.vci ?: "")
            getViewState().setEncapsulation(stringManager.getString(inetAdslEncapsulation!!.resId))
            inetVlanOverPvc = it.pvcVlan ?: false

            // In AUTO mode the ADSL VLAN is shown only while VLAN over PVC is on; in the other
            // modes it is the PVC's VLAN. The VDSL VLAN is always the PVC's VLAN.
            val vlanAdsl = when (currentDslMode) {
                DslMode.AUTO -> if (inetVlanOverPvc) it.vlan ?: "" else ""
                else -> it.vlan ?: ""
            }
            val vlanVdsl = it.vlan ?: ""

            getViewState().setAdslVlan(vlanAdsl)
            getViewState().setVdslVlan(vlanVdsl)
            getViewState().setUseSameVlanForAdslPvc(inetVlanOverPvc)
        }

        // The IPv6 toggle is usable only when the component is installed and the device has no
        // IPv6 setup support. MAP-T additionally needs an IPv6 address.
        getViewState().setEnabledIpv6(hasIpv6Component && !isIpv6SetupSupport)
        getViewState().setIpv6Checked(ipv6Enbl)
        getViewState().setMaptVisibility(ipv6Enbl && !isIpv6SetupSupport)
        getViewState().setMapt(maptEnbl)

        getViewState().setIpv4Mode(stringManager.getString(inetIpv4Mode.resId))

        // A loaded IPv6 mode not found in the list is shown as DISABLED. The visibility call after
        // it applies the fields for that mode.
        inetIpv6Mode = inetIpv6ModeList.firstOrNull { it == inetIfacev.ipv6?.mode } ?: Ipv6.MODE.DISABLED
        getViewState().setInetIpv6Configuration(stringManager.getString(inetIpv6Mode.resId))
        inetIpv6ConfigurationChange()

        inetIfacev.ipv6?.let { ipv6 ->
            getViewState().setInetIpv6Address(ipv6.address?.firstOrNull { it.block != null }?.block ?: "")
            getViewState().setInetIpv6Prefix(ipv6.prefix?.firstOrNull { it.prefix != null }?.prefix ?: "")
            getViewState().setInetIpv6DefaultGateway(ipv6.gateway ?: "")
            getViewState().setInetIpv6IgnoreRemoteDns(ipv6.nameServersBool == false)
            getViewState().setInetIpv6DnsList(ipv6.nameServer?.map { it.nameServer ?: "" }?.filter { it.isNotEmpty() } ?: emptyList())
        }

        val isIpv4Enbl = inetIpv4Mode != IpConfigMode.DISABLED
        val isIpv4StaticMode = inetIpv4Mode == IpConfigMode.STATIC
        val isIpv4AutoMode = inetIpv4Mode == IpConfigMode.AUTO
        // The first three flags follow static mode, the next two any mode other than disabled, and
        // the last one automatic mode.
        getViewState().setInetIpV4Visibility(isIpv4StaticMode, isIpv4StaticMode, isIpv4StaticMode, isIpv4Enbl, isIpv4Enbl, isIpv4AutoMode)
        getViewState().setHostNameVisibility(isIpv4Enbl)
        getViewState().setMtuVisibility(isIpv4Enbl)

        getViewState().setIpAddress(inetIpv4Address)
        getViewState().setInetIpv4ValidAddressMaskParam(inetIpv4Mask)
        getViewState().setIpSubnetMask(inetIpv4Mask)
        getViewState().setIpDefaultGateway(inetDefaultGateway)
        getViewState().setInetIpv4DnsList(inetIpv4DnsList.filterNotNull().filter { it.isNotEmpty() })
        getViewState().setHostName(hostName)
        getViewState().setMtu(mtu)
        getViewState().setIgnoreDns(ignoreDns)

        // Shows the auth interface's display name, or "none" when there is no auth interface. The
        // edit button is shown only alongside an auth interface.
        getViewState().setAuth(authIface?.let {
            displayStringHelper.getInterfaceNameForShow(it)
        } ?: stringManager.getString(R.string.fragment_connection_dsl_inet_auth_none))
        getViewState().setAuthEditVisible(authIface != null)

        getViewState().setPingCheck(stringManager.getString(inetPingCheck.resId))
        getViewState().setPingCheckVisibility(deviceModel.hasComponentPingCheck())
        setPingCheckVisibleFields()

        // Applies the VPI/VCI/VLAN visibility for the current DSL mode after all values are set.
        // In AUTO this also resets VLAN over PVC to off.
        setInetFieldsVisibilityByDslModeChange()

        // Listeners are attached only after every field above has been written.
        getViewState().registerInetDataChangeListeners()
    }

    // endregion Vars

    // Loads the IPTV interface and fills the IPTV connection, IPv4 and IPv6 view state
    private fun setIptvData() {
        // The IPTV interface is the bridge of the IPTV ipvc, or the ipvc itself when it has no bridge
        iptvIface = ipvcParentMap.entries
                .firstOrNull { it.value.isIptv }
                ?.let { (parentId, ipvc) ->
                    if (ipvc.bridge.isNullOrEmpty()) parentId else ipvc.bridge
                }
                ?.let { interfacesList.getOrNull(it) }
        // With no IPTV interface, the page stays unfilled and every slot keeps its current state.
        if (iptvIface == null) return

        // The IPTV PVCs fill the slots in map order. getOrNull skips any PVC past the third, and
        // each filled slot is marked active and made visible.
        ipvcParentMap.entries.filter { it.value.isIptv }.forEachIndexed { index, (id, iface) ->
            iptvIpvcList.getOrNull(index)?.apply {
                this.id = id
                vpi = iface.vpi ?: ""
                vci = iface.vci ?: ""
                encapsulation = iface.getEncapsulationType()
                vlanAdsl = iface.vlan ?: ""
                vlanVdsl = iface.vlan ?: ""
                isRemoved = false
            }?.also {
                viewState.setIptvConnectionParam(it, index)
                viewState.setIptvConnectionVisibility(index, true)
            }
        }

        // A loaded IPv6 mode not found in the list is shown as DISABLED.
        iptvIpv6Mode = iptvIpv6ModeList.firstOrNull { it == iptvIface!!.ipv6?.mode }
                ?: Ipv6.MODE.DISABLED
        viewState.setIptvIpv6Configuration(stringManager.getString(iptvIpv6Mode.resId))

        iptvIpv6ConfigurationChange()

        iptvIface!!.ipv6?.let {
            viewState.setIptvIpv6Address(it.address?.firstOrNull { it.block != null }?.block
                    ?: "")
            viewState.setIptvIpv6Prefix(it.prefix?.firstOrNull { it.prefix != null }?.prefix ?: "")

            viewState.setIptvIpv6DefaultGateway(it.gateway ?: "")

            viewState.setIptvIpv6IgnoreRemoteDns(it.nameServersBool == false)

            // DNS entries that are null or empty are dropped before the list is shown.
            viewState.setIptvIpv6DnsList(it.nameServer?.map { it.nameServer }?.filterNotNull()?.filterNot { it.isEmpty() }
                    ?: listOf())
        }

        // The add button is shown while at least one slot is free.
        viewState.setIptvAddConnectionVisibility(iptvIpvcList.any { it.isRemoved })

        viewState.setIptvIpv4Visibility(iptvIpvcList.isNotEmpty())
        viewState.setIptvIpv4ModeVisibility(iptvIpvcList.isNotEmpty())
        viewState.setIptvPortDataVisibility(iptvIpvcList.isNotEmpty())

        // Uses the same mode rule as the internet page: a DHCP address entry wins, then a static
        // address, otherwise disabled.
        iptvIpv4Mode = when {
            iptvIface!!.ip?.address?.dhcp != null -> Ip.IpConfigMode.AUTO
            iptvIface!!.ip?.address?.address != null -> Ip.IpConfigMode.STATIC
            else -> Ip.IpConfigMode.DISABLED
        }
        val ipAddress = iptvIface!!.ip?.address?.address ?: ""
        iptvIpv4Mask = iptvIface!!.ip?.address?.mask ?: iptvIpv4Mask
        val defaultGateway = iptvIface!!.ip?.gateway ?: ""

        viewState.setIptvIpv4Mode(stringManager.getString(iptvIpv4Mode.resId))
        viewState.setIptvIpAddress(ipAddress)
        viewState.setIptvIpv4ValidAddressMaskParam(iptvIpv4Mask)
        viewState.setIptvIpSubnetMask(iptvIpv4Mask)
        viewState.setIptvIpDefaultGateway(defaultGateway)

        // The address, mask and gateway fields are shown only in static mode.
        viewState.setIptvIpAddressVisibility(iptvIpv4Mode == Ip.IpConfigMode.STATIC)
        viewState.setIptvIpSubnetMaskVisibility(iptvIpv4Mode == Ip.IpConfigMode.STATIC)
        viewState.setIptvIpDefaultGatewayVisibility(iptvIpv4Mode == Ip.IpConfigMode.STATIC)

        // Sends the port lists to both service pages so that they reflect the current port
        // assignments.
        updatePortList()

        setIptvFieldsVisibilityByDslModeChange()

        viewState.registerIptvDataChangeListeners()
    }
    private fun setVoipData() {
        // The VoIP interface is the bridge of the VoIP PVC, or the PVC itself when it has no bridge
        val voipParent = ipvcParentMap.entries.find { it.value.isVoip }?.let {
            if (it.value.bridge.isNullOrEmpty()) it.key else it.value.bridge
        }

        voipIface = voipParent?.let { interfacesList.getOrNull(it) }
        // With no VoIP interface, the page stays unfilled and voipConnectionIsRemoved keeps its
        // value.
        if (voipIface == null) return

        val ipvcVoip = ipvcParentMap.entries.find { it.value.isVoip }

        // Finding a VoIP PVC marks the connection as present and fills its VPI, VCI, encapsulation
        // and both VLAN fields from the PVC.
        ipvcVoip?.let {
            voipConnectionIsRemoved = false
            voipAdslEncapsulation = it.value.getEncapsulationType()
            viewState.setVoipVpi(it.value.vpi ?: "")
            viewState.setVoipVci(it.value.vci ?: "")
            viewState.setVoipEncapsulation(stringManager.getString(voipAdslEncapsulation.resId))
            viewState.setVoipAdslVlan(it.value.vlan ?: "")
            viewState.setVoipVdslVlan(it.value.vlan ?: "")
        }

        // IPv6
        voipIpv6Mode = voipIpv6ModeList.find { it == voipIface!!.ipv6?.mode }
                ?: Ipv6.MODE.DISABLED
        viewState.setVoipIpv6Configuration(stringManager.getString(voipIpv6Mode.resId))
        voipIpv6ConfigurationChange()

        voipIface?.ipv6?.let { ipv6 ->
            viewState.setVoipIpv6Address(ipv6.address?.find { it.block != null }?.block ?: "")
            viewState.setVoipIpv6Prefix(ipv6.prefix?.find { it.prefix != null }?.prefix ?: "")
            viewState.setVoipIpv6DefaultGateway(ipv6.gateway ?: "")
            viewState.setVoipIpv6IgnoreRemoteDns(ipv6.nameServersBool == false)
            viewState.setVoipIpv6DnsList(ipv6.nameServer?.filter {
                it.nameServer.isNullOrEmpty().not()
            }?.mapNotNull { it.nameServer } ?: listOf())
        }

        // Common
        viewState.setVoipParamsVisibility(voipConnectionIsRemoved.not())

        // The add button shows only when there is no VoIP PVC; the IPv4 and delete controls show
        // only when there is one.
        viewState.setVoipAddConnectionVisibility(ipvcVoip == null)

        viewState.setVoipIpv4Visibility(ipvcVoip != null)
        viewState.setVoipIpv4ModeVisibility(ipvcVoip != null)
        viewState.setVoipDeleteConnectionVisibility(ipvcVoip != null)

        // Same IPv4 mode rule as the other pages: DHCP first, then a static address, otherwise
        // disabled.
        voipIpv4Mode = when {
            voipIface?.ip?.address?.dhcp != null -> Ip.IpConfigMode.AUTO
            voipIface?.ip?.address?.address != null -> Ip.IpConfigMode.STATIC
            else -> Ip.IpConfigMode.DISABLED
        }

        val voipIp: String = voipIface?.ip?.address?.address ?: ""
        voipIpv4Mask = voipIface?.ip?.address?.mask ?: iptvIpv4Mask
        
        val voipGateway: String = voipIface?.ip?.gateway ?: ""

        viewState.setVoipIpv4Mode(stringManager.getString(voipIpv4Mode.resId))
        viewState.setVoipIpAddress(voipIp)
        viewState.setVoipIpv4ValidAddressMaskParam(voipIpv4Mask)
        viewState.setVoipIpSubnetMask(voipIpv4Mask)
        viewState.setVoipIpDefaultGateway(voipGateway)

        viewState.setVoipIpAddressVisibility(voipIpv4Mode == Ip.IpConfigMode.STATIC)
        viewState.setVoipIpSubnetMaskVisibility(voipIpv4Mode == Ip.IpConfigMode.STATIC)
        viewState.setVoipIpDefaultGatewayVisibility(voipIpv4Mode == Ip.IpConfigMode.STATIC)

        viewState.setVoipPortDataVisibility(voipConnectionIsRemoved.not())
        updatePortList()

        setVoipFieldsVisibilityByDslModeChange()

        viewState.registerVoipDataChangeListeners()
    }
    /**
     * Every PVC field is hidden first and then shown by mode: ADSL shows VPI, VCI and
     * encapsulation, VDSL shows the VDSL VLAN, and AUTO shows all four. The VoIP ADSL VLAN is
     * never shown here.
     */
    private fun setVoipFieldsVisibilityByDslModeChange() {

        viewState.setVoipVpiVisibility(false)
        viewState.setVoipVciVisibility(false)
        viewState.setVoipEncapsulationVisibility(false)
        viewState.setVoipAdslVlanVisibility(false)
        viewState.setVoipVdslVlanVisibility(false)

        when (currentDslMode) {
            OperatingMode.DslMode.ADSL -> {
                viewState.setVoipVpiVisibility(true)
                viewState.setVoipVciVisibility(true)
                viewState.setVoipEncapsulationVisibility(true)
            }
            OperatingMode.DslMode.VDSL -> {
                viewState.setVoipVdslVlanVisibility(true)
            }
            OperatingMode.DslMode.AUTO -> {
                viewState.setVoipVpiVisibility(true)
                viewState.setVoipVciVisibility(true)
                viewState.setVoipEncapsulationVisibility(true)
                viewState.setVoipVdslVlanVisibility(true)
            }
        }

        voipIpv6ConfigurationChange()
    }
    /**
     * ADSL shows the PVC fields and an editable ADSL VLAN. VDSL shows only the VDSL VLAN. AUTO
     * shows both VLANs and the VLAN-over-PVC toggle, but leaves the ADSL VLAN read-only.
     */
    private fun setInetFieldsVisibilityByDslModeChange() {
        viewState.setVpiVisibility(false)
        viewState.setVciVisibility(false)
        viewState.setEncapsulationVisibility(false)
        viewState.setAdslVlanVisibility(false)
        viewState.setVdslVlanVisibility(false)
        viewState.setVlanOverPvcVisibility(false)
        viewState.setAdslVlanEditable(false)

        when (currentDslMode) {

            OperatingMode.DslMode.ADSL -> {
                viewState.setVpiVisibility(true)
                viewState.setVciVisibility(true)
                viewState.setEncapsulationVisibility(true)
                viewState.setAdslVlanVisibility(true)
                viewState.setAdslVlanEditable(true)
            }

            OperatingMode.DslMode.VDSL -> {
                viewState.setVdslVlanVisibility(true)
            }
            OperatingMode.DslMode.AUTO -> {
                viewState.setVpiVisibility(true)
                viewState.setVciVisibility(true)
                viewState.setEncapsulationVisibility(true)
                viewState.setVdslVlanVisibility(true)
                viewState.setVlanOverPvcVisibility(true)
                viewState.setAdslVlanVisibility(true)

                // Switching to AUTO turns VLAN over PVC off and passes an empty VDSL VLAN, which
                // empties the ADSL VLAN field.
                onVlanOverPvcListener(false, "")
            }
        }
    }
    /**
     * Same scheme as the VoIP page, and the IPv6 visibility is recomputed afterwards.
     */
    private fun setIptvFieldsVisibilityByDslModeChange() {
        viewState.setIptvVpiVisibility(false)
        viewState.setIptvVciVisibility(false)
        viewState.setIptvEncapsulationVisibility(false)
        viewState.setIptvAdslVlanVisibility(false)
        viewState.setIptvVdslVlanVisibility(false)

        when (currentDslMode) {
            OperatingMode.DslMode.ADSL -> {
                viewState.setIptvVpiVisibility(true)
                viewState.setIptvVciVisibility(true)
                viewState.setIptvEncapsulationVisibility(true)
            }
            OperatingMode.DslMode.VDSL -> {
                viewState.setIptvVdslVlanVisibility(true)
            }
            OperatingMode.DslMode.AUTO -> {
                viewState.setIptvVpiVisibility(true)
                viewState.setIptvVciVisibility(true)
                viewState.setIptvEncapsulationVisibility(true)
                viewState.setIptvVdslVlanVisibility(true)
            }
        }

        iptvIpv6ConfigurationChange()
    }
    private fun proceedAnexName(annex: String): String {
        // Only the literal "AUTO" is replaced by a localized label. Other values pass through
        // unchanged.
        return if (annex == "AUTO") stringManager.getString(R.string.fragment_connection_dsl_annex_auto) else annex
    }
    /**
     * As with the annex, only the literal "AUTO" is replaced by a localized label.
     */
    private fun proceedCarrierName(carrier: String): String {
        return if (carrier == "AUTO") stringManager.getString(R.string.fragment_connection_dsl_carrier_auto) else carrier
    }
    /**
     * AUTO shows a switch as on only when both technologies have it on, so bitswapAdsl true with
     * bitswapVdsl false shows bitswap off.
     */
    private fun updateFieldsOnDslModeChange() {
        viewState.setBitswap(
                when (currentDslMode) {
                    OperatingMode.DslMode.ADSL -> bitswapAdsl
                    OperatingMode.DslMode.VDSL -> bitswapVdsl
                    OperatingMode.DslMode.AUTO -> bitswapAdsl && bitswapVdsl
                }
        )
        viewState.setSra(
                when(currentDslMode) {
                    OperatingMode.DslMode.ADSL -> sraAdsl
                    OperatingMode.DslMode.VDSL -> sraVdsl
                    OperatingMode.DslMode.AUTO -> sraAdsl && sraVdsl
                }
        )
    }
    /**
     * Everything is hidden first, and then OLR and G.INP are always shown. ADSL adds SNR margin,
     * annex and ADSL mode. VDSL adds its SNR margin, profiles, carrier, G.vector and UPBO. AUTO
     * shows only both SNR margins.
     */
    private fun setFieldsVisibilityOnDslModeChange() {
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
                viewState.setGVectorNonStdVisibility(isGVectorChecked ?: false)
                viewState.setUpboVisibility(true)
            }
            OperatingMode.DslMode.AUTO -> {
                viewState.setSnrMarginAdslVisibility(true)
                viewState.setSnrMarginVdslVisibility(true)
            }
        }
        updateFieldsOnDslModeChange()
    }
    /**
     * Only the visibility of the non-standard toggle follows the checkbox; save receives the
     * checkbox value from the view.
     */
    fun onGVectorCheckChange(checked: Boolean) {
        isGVectorChecked = checked
        viewState.setGVectorNonStdVisibility(isGVectorChecked ?: false)
    }

    /**
     * The dialog lists the dslModes entries in their order and marks the current mode.
     */
    fun onDslModeClick() = viewState.showDslModeDialog(
        dslModes.map { androidStringManager.getString(it.nameStringRes) },
        dslModes.indexOf(currentDslMode)
    )

    /**
     * position indexes dslModes. Choosing ADSL also selects the first ADSL mode and an annex
     * through onAdslModeChange. All four visibility sets are then refreshed for the new mode.
     */
    fun onDslModeChange(position: Int) {
        val mode = dslModes[position]
        currentDslMode = mode
        viewState.setDslMode(androidStringManager.getString(mode.nameStringRes))

        when (currentDslMode) {
            OperatingMode.DslMode.ADSL -> onAdslModeChange(0)
            else -> {}
        }

        setFieldsVisibilityOnDslModeChange()
        setInetFieldsVisibilityByDslModeChange()
        setIptvFieldsVisibilityByDslModeChange()
        setVoipFieldsVisibilityByDslModeChange()

        viewState.onDataChanged()
    }
    /**
     * Positions match listOfOrders. If the current order has no entry, the dialog receives -1.
     */
    fun onOrderClick() = viewState.showOrderDialog(
        listOfOrders.map { it.second }, listOfOrders.indexOfFirst { it.first == currentConnectionOrder }
    )

    fun onOrderChange(position: Int) {
        val order = listOfOrders[position]

        currentConnectionOrder = order.first

        viewState.setOrder(order.second)
        viewState.onDataChanged()
    }

    /**
     * Polls traffic totals for "Dsl0" through repeatDelayed, with missing counters shown as 0. The
     * subscription is disposed on destroy.
     */
    private fun loadStat() {
        val idName = "Dsl0"

        if (idName.isNotEmpty()) {
            viewState.setStatVisibility(true)

            addOnDestroyDisposable(dslManager.getStat(idName)
                .doOnSuccess {
                    viewState.setStat(
                        TrafficFormatter.formatAmount(it.rxbytes ?: 0),
                        TrafficFormatter.formatAmount(it.txbytes ?: 0)
                    )
                }
                .repeatDelayed(5)
                .subscribe())
        }
    }
    fun onScheduleClick() {
        val schedules = arrayListOf<String>()
        schedules.add(stringManager.getString(R.string.fragment_connection_dsl_schedule_any_time))
        availableSchedules.forEach { schedules.add(it.description) }

        // The first entry is "any time", so schedule indices are shifted by one
        viewState.showScheduleDialog(
            schedules, availableSchedules.indexOfFirst { it.id == selectedScheduleId } + 1
        )
    }
    /**
     * The flag makes attachView reload the schedule list when the view returns from the editor.
     */
    fun onScheduleEditSelected() {
        needUpdateScheduleList = true
        viewState.openScheduleEditor(deviceModel, selectedScheduleId)
    }

    /**
     * Position 0 is "any time" and stores an empty id; any other position maps to
     * availableSchedules at that position minus one.
     */
    fun onScheduleChange(pos: Int) {
        viewState.onDataChanged()

        selectedScheduleId = if (pos > 0) {
            availableSchedules[pos - 1].id
        } else {
            ""
        }

        viewState.setSchedule(
            if (pos > 0) {
                availableSchedules[pos - 1].description
            } else {
                stringManager.getString(R.string.fragment_connection_ikev2_schedule_any_time)
            }
        )
    }
    /**
     * With IPv4 disabled, the internet connection needs an existing PPPoE interface or a new PPPoE
     * profile. Otherwise the auth error and the internet tab badge are shown, and nothing is
     * saved.
     */
    fun save(
        swActive: Boolean,
        etConnectionName: String,
        swOlrBitswap: Boolean,
        swOlrSra: Boolean,
        swGinp: Boolean,
        swGVector: Boolean,
        swGVectorNonStd: Boolean,
        swUpbo: Boolean,
        getDslInetFragment: InetData?,
        getDslIptvFragment: IptvData?,
        getDslVoipFragment: VoipData?
    ) {
        if (inetIpv4Mode == Ip.IpConfigMode.DISABLED) {
            if (authIface == null && authPppoeProfile == null) {
                viewState.setMustSelectAuthErrorVisibility(true)
                inetFragmentValid(false)
                return
            }

            // When a new PPPoE profile is present, the interface type is not checked. If authIface
            // were null, the check above would already have returned, so the !! has a value.
            if (authPppoeProfile == null && authIface!!.interfaceType != InternetManagerProfile.InterfaceType.PPPOE) {
                viewState.setMustSelectAuthErrorVisibility(true)
                inetFragmentValid(false)
                return
            }
        }

        // The internet page data is required (!!). The opmode of the first VDSL capability entry
        // is passed together with the selected and the available profile keys.
        val single = dslManager.save(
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
            isIpv6SetupSupport,
            inetIpv6Mode,
            iptvIpv6Mode,
            voipIpv6Mode,
            getDslInetFragment!!,
            iptvIpvcList.takeIf { list -> list.any { param -> !param.isRemoved } && getDslIptvFragment != null }?.apply {
                getDslIptvFragment!!.params.forEachIndexed { index, pvcParam ->
                    pvcParam.encapsulation = iptvIpvcList[index].encapsulation
                }

                getDslIptvFragment.params =
                    getDslIptvFragment.params.filterIndexed { index, _ -> !iptvIpvcList[index].isRemoved }
            }?.let {
                getDslIptvFragment
            },
            voipConnectionIsRemoved.let {
                if (it) {
                    null
                } else {
                    getDslVoipFragment
                }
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
            authPppoeProfile,
            clearAuthIface || (authIfaceOnLoad != null && authIface?.interfaceName.orEmpty() != authIfaceOnLoad!!.interfaceName),
            currentConnectionOrder,
            selectedScheduleId,
            switchPortList.filter { it.usedByInterface.isEmpty() }
        )

        // After a successful save, the interface list is fetched again through retryOnError. Only
        // its completion matters: the change state is then reset, a toast is shown, and loadData
        // reloads the whole screen. A failed save hides loading and reports the error.
        addOnDestroyDisposable(
            single
                .doOnSubscribe { viewState.showLoading() }
                .doOnSuccess {
                    addOnDestroyDisposable(
                        deviceInterfacesControlManager
                            .getInterfaces(deviceModel)
                            .ignoreElements()
                            .doOnComplete {
                                viewState.resetDataChangeState()
                                viewState.showToast(R.string.global_msg_savedSuccessfully)
                                loadData()
                            }
                            .retryOnError(1000, 10)
                            .subscribe()
                    )
                }
                .doOnError {
                    viewState.hideLoading()
                    handleThrowable(it)
                }
                .subscribe()
        )
    }
    fun onGVectorDescClick() =
        viewState.showInfoDialog(
            androidStringManager.getString(R.string.fragment_connection_dsl_gVector_title),
            androidStringManager.getString(R.string.fragment_connection_dsl_gVector_desc)
        )
    fun onGVectorNonStdDescClick() =
        viewState.showInfoDialog(
            androidStringManager.getString(R.string.fragment_connection_dsl_gVectorNonStd_title),
            androidStringManager.getString(R.string.fragment_connection_dsl_gVectorNonStd_desc)
        )
    fun onUpboDescClick() {
        viewState.showInfoDialog(
            androidStringManager.getString(R.string.fragment_connection_dsl_upbo_title),
            androidStringManager.getString(R.string.fragment_connection_dsl_upbo_desc)
        )
    }
    fun onGinpDescClick() =
        viewState.showInfoDialog(
            androidStringManager.getString(R.string.fragment_connection_dsl_ginp),
            androidStringManager.getString(R.string.fragment_connection_dsl_ginp_desc)
        )
    fun onSnrMarginAdslDescClick() =
        viewState.showInfoDialog(
            androidStringManager.getString(R.string.fragment_connection_dsl_snrMargin_title_adsl),
            androidStringManager.getString(R.string.fragment_connection_dsl_snrMargin_hint_adsl)
        )
    /**
     * The dialog marks the entry whose value equals the selection, so a null selection marks the
     * "default" entry at position 0.
     */
    fun onSnrMarginAdslClick() {
        viewState.showSnrMarginAdslDialog(
            snrMarginAdsl.map { it.second },
            snrMarginAdsl.indexOfFirst { it.first == selectedSnrMarginAdsl }
        )
    }
    /**
     * pos indexes the same list the dialog showed, and a null value stored here means the default.
     */
    fun onSnrMarginAdslChange(pos: Int) {
        selectedSnrMarginAdsl = snrMarginAdsl[pos].first
        viewState.setSnrMarginAdsl(snrMarginAdsl[pos].second)
        viewState.onDataChanged()
    }
    fun onSnrMarginVdslClick() {
        viewState.showSnrMarginVdslDialog(
            snrMarginVdsl.map { it.second },
            snrMarginVdsl.indexOfFirst { it.first == selectedSnrMarginVdsl }
        )
    }
    fun onSnrMarginVdslChange(pos: Int) {
        selectedSnrMarginVdsl = snrMarginVdsl[pos].first
        viewState.setSnrMarginVdsl(snrMarginVdsl[pos].second)
        viewState.onDataChanged()
    }
    fun onSnrMarginVdslDescClick() {
        viewState.showInfoDialog(
            androidStringManager.getString(R.string.fragment_connection_dsl_snrMargin_title_vdsl),
            androidStringManager.getString(R.string.fragment_connection_dsl_snrMargin_hint_vdsl)
        )
    }
    fun onModeDescClick() {
        viewState.showInfoDialog(
            androidStringManager.getString(R.string.fragment_connection_dsl_mode),
            androidStringManager.getString(
                R.string.fragment_connection_dsl_mode_desc,
                androidStringManager.getString(R.string.fragment_connection_dsl_mode_auto)
            )
        )
    }
    /**
     * The captions are non-null because loadCapabilities kept only ADSL entries with a caption.
     */
    fun onAdslModeClick() {
        viewState.showAdslModeDialog(
            adslModeList.map { it.second.caption!! },
            adslModeList.indexOfFirst { it.second.opmode == adslMode }
        )
    }
    /**
     * The current annex is kept when the new mode offers it. Otherwise the mode's last annex is
     * taken, so a mode without the current annex falls back to its final entry.
     */
    fun onAdslModeChange(pos: Int) {
        adslMode = adslModeList[pos].second.opmode!!
        viewState.setAdslMode(adslModeList[pos].second.caption!!)
        // Keep the current annex if the new mode supports it, otherwise take the last one
        adslModeList[pos].second.annex!!.entries
            .map { it.toPair() }
            .let { anexList ->
                anexList.firstOrNull { it.first == annex }
                    ?: anexList.lastOrNull()
            }
            ?.run {
                annex = first
                viewState.setAnnex(proceedAnexName(second.caption!!))
            }
        viewState.onDataChanged()
    }
    /**
     * first throws if adslMode matches no loaded ADSL entry. The current annex is located by key
     * among the mode's entries.
     */
    fun onAnnexClick() {
        adslModeList.first { it.second.opmode == adslMode }.second.annex!!.entries
            .let { anexList ->
                viewState.showAnexDialog(
                    anexList.map { proceedAnexName(it.value.caption!!) },
                    anexList.map { it.key }.indexOfFirst { it == annex }
                )
            }
    }
    /**
     * pos indexes the annex entries of the current ADSL mode in their map order.
     */
    fun onAnnexChange(pos: Int) {
        adslModeList.first { it.second.opmode == adslMode }.second.annex!!.entries
            .map { it.toPair() }[pos].run {
                annex = first
                viewState.setAnnex(proceedAnexName(second.caption!!))
                viewState.onDataChanged()
            }
    }
    /**
     * The dialog receives every caption, together with the positions of the keys that are selected
     * now.
     */
    fun onVdslProfilesClick() {
        viewState.showVdslProfilesDialog(
            vdslProfiles.entries
                .map { it.value },
            vdslProfiles.entries
                .mapIndexedNotNull { index, entry ->
                    if (selectedVdslProfiles.contains(entry.key)) index
                    else null
                }
        )
    }
    /**
     * Positions are turned back into keys by the map's entry order, and the selection is rebuilt
     * from scratch.
     */
    fun onVdslProfilesChange(selected: List<Int>) {
        selectedVdslProfiles.run {
            clear()
            vdslProfiles.entries
                .forEachIndexed { index, entry ->
                    if (selected.contains(index)) add(entry.key)
                }
        }
        viewState.setVdslProfiles(
            selectedVdslProfiles
                .filter { vdslProfiles.containsKey(it) }
                .map { vdslProfiles[it] }
                .joinToString()
                .ifEmpty { stringManager.getString(R.string.fragment_connection_dsl_vdslProfile_notSelected) }
        )

        viewState.onDataChanged()

    }
    /**
     * Positions follow the entry order of the carrier map; the selection is looked up by key.
     */
    fun onVdslCarriersClick() {
        viewState.showVdslCarrierDialog(
            vdslCarrier.entries
                .map { it.value }
                .map { proceedCarrierName(it) }
                .toList(),
            vdslCarrier.entries
                .toList()
                .indexOfFirst { it.key == selectedVdslCarrier }
        )
    }
    fun onVdslCarrierChange(pos: Int) {
        vdslCarrier.entries
            .toList()[pos].run {
                selectedVdslCarrier = key
                viewState.setVdslCarrier(
                    proceedCarrierName(value)
                )
                viewState.onDataChanged()
            }
    }
    /**
     * Positions are the enum's declaration order, and onAdslEncapsulationChange maps a position
     * back through values().
     */
    fun onAdslEncapsulationClick() {
        viewState.showAdslEncapsulationDialog(
            InterfaceIpvcModel.Encapsulation.values()
                .map { stringManager.getString(it.resId) },
            InterfaceIpvcModel.Encapsulation.values()
                .indexOfFirst { it == inetAdslEncapsulation }
        )
    }
    fun onAdslEncapsulationChange(pos: Int) {
        InterfaceIpvcModel.Encapsulation.values()[pos].also {
            inetAdslEncapsulation = it
            viewState.setEncapsulation(stringManager.getString(it.resId))
            viewState.onDataChanged()
        }
    }
    fun onIpv4ModeClick() {
        viewState.showIpv4ModeDialog(
            Ip.IpConfigMode.values()
                .map { stringManager.getString(it.resId) },
            Ip.IpConfigMode.values()
                .indexOfFirst { it == inetIpv4Mode }
        )
    }
    /**
     * The IPv4 fields are shown for the new mode, and the auth selection is then checked against
     * it.
     */
    fun onIpv4ModeChange(pos: Int) {
        val selectedIpconfigMode = Ip.IpConfigMode.values()[pos]
        inetIpv4Mode = selectedIpconfigMode
        viewState.setIpv4Mode(stringManager.getString(selectedIpconfigMode.resId))
        viewState.setInetIpV4Visibility(
            selectedIpconfigMode == Ip.IpConfigMode.STATIC,
            selectedIpconfigMode == Ip.IpConfigMode.STATIC,
            selectedIpconfigMode == Ip.IpConfigMode.STATIC,
            selectedIpconfigMode != Ip.IpConfigMode.DISABLED,
            selectedIpconfigMode != Ip.IpConfigMode.DISABLED,
            selectedIpconfigMode == Ip.IpConfigMode.AUTO
        )
        viewState.setHostNameVisibility(selectedIpconfigMode != Ip.IpConfigMode.DISABLED)

        viewState.setMtuVisibility(selectedIpconfigMode != Ip.IpConfigMode.DISABLED)

        // Turning IPv4 off without a PPPoE auth clears the auth to "none", blanks its label, shows
        // the error and marks the internet tab invalid.
        if (selectedIpconfigMode == Ip.IpConfigMode.DISABLED
            && authIface?.interfaceType != InternetManagerProfile.InterfaceType.PPPOE
        ) {

            inetFragmentValid(false)
            onAuthChange(0)
            viewState.setAuth("")
            viewState.setMustSelectAuthErrorVisibility(true)

            viewState.onDataChanged()

        } else {

            // authList entries start at position 1 in the auth picker
            onAuthChange(authList.indexOfFirst {
                it.interfaceName == authIface?.interfaceName
            } + 1)
            viewState.setMustSelectAuthErrorVisibility(false)

            viewState.onDataChanged()

        }
    }
    fun onIpv4MaskClick() {
        viewState.showIpv4MaskDialog(
            inetIpv4SubnetMaskList,
            inetIpv4SubnetMaskList.indexOfFirst { it == inetIpv4Mask }
        )
    }
    /**
     * pos indexes the reversed mask list the dialog showed. The address check is given the new
     * mask.
     */
    fun onIpv4MaskChange(pos: Int) {
        inetIpv4Mask = inetIpv4SubnetMaskList[pos]
        viewState.setInetIpv4ValidAddressMaskParam(inetIpv4Mask)
        viewState.setIpSubnetMask(inetIpv4Mask)
        viewState.onDataChanged()
    }


    // ping check
    fun onPingcheckClick() {
        viewState.showPingCheckDialog(RcPingcheckModel.PingCheck.entries.map {
            stringManager.getString(
                it.resId
            )
        }, RcPingcheckModel.PingCheck.entries.indexOf(inetPingCheck))
    }

    fun onPingCheckChange(pos: Int) {
        inetPingCheck = RcPingcheckModel.PingCheck.entries[pos]
        viewState.setPingCheck(stringManager.getString(inetPingCheck.resId))
        setPingCheckVisibleFields()
        viewState.onDataChanged()
    }

    /**
     * ICMP and TLS show interval, fail count and address; TCP adds the port. Any other kind leaves
     * all four hidden.
     */
    private fun setPingCheckVisibleFields() {
        viewState.setPingCheckIntervalVisibility(false)
        viewState.setPingCheckFailsVisibility(false)
        viewState.setPingCheckAddressVisibility(false)
        viewState.setPingCheckPortVisibility(false)
        when (inetPingCheck) {
            RcPingcheckModel.PingCheck.ICMP -> {
                viewState.setPingCheckIntervalVisibility(true)
                viewState.setPingCheckFailsVisibility(true)
                viewState.setPingCheckAddressVisibility(true)
            }

            RcPingcheckModel.PingCheck.TCP -> {
                viewState.setPingCheckIntervalVisibility(true)
                viewState.setPingCheckFailsVisibility(true)
                viewState.setPingCheckAddressVisibility(true)
                viewState.setPingCheckPortVisibility(true)
            }

            RcPingcheckModel.PingCheck.TLS -> {
                viewState.setPingCheckIntervalVisibility(true)
                viewState.setPingCheckFailsVisibility(true)
                viewState.setPingCheckAddressVisibility(true)
            }

            else -> {}
        }
    }
    fun onMaptDescClick() {
        viewState.showInfoDialog(
            androidStringManager.getString(R.string.fragment_connection_dsl_inet_ip_ipv6_maptp),
            androidStringManager.getString(R.string.fragment_connection_dsl_inet_ip_ipv6_maptp_desc)
        )
    }
    fun onIgnoreDnsDescClick() {
        viewState.showInfoDialog(
            androidStringManager.getString(R.string.fragment_connection_dsl_inet_ip_ignoreDns),
            androidStringManager.getString(R.string.fragment_connection_dsl_inet_ip_ignoreDns_desc)
        )
    }
    fun onPingCheckDescClick() {
        viewState.showInfoDialog(
            androidStringManager.getString(R.string.fragment_connection_dsl_inet_pingcheck),
            androidStringManager.getString(R.string.fragment_connection_dsl_inet_pingcheck_desc)
        )
    }
    /**
     * MAP-T is offered only when IPv6 is checked and the device has no IPv6 setup support.
     */
    fun onIpv6CheckChange(isChecked: Boolean) {
        viewState.setMaptVisibility(!isIpv6SetupSupport && isChecked)
    }

    // auth
    fun onCreateAuthClick() {
        if (availableAuthCreateConnectionTypeList.isNotEmpty()) {
            val values = mutableListOf<String>()
            if (inetIpv4Mode == Ip.IpConfigMode.DISABLED && availableAuthCreateConnectionTypeList.contains(
                    InternetManagerProfile.InterfaceType.PPPOE
                )
            ) {
                values.add(stringManager.getString(R.string.fragment_connection_dsl_create_pppoe))
            } else {
                values.addAll(availableAuthCreateConnectionTypeList.map {
                    when (it) {
                        InternetManagerProfile.InterfaceType.PPPOE -> stringManager.getString(R.string.fragment_connection_dsl_create_pppoe)
                        InternetManagerProfile.InterfaceType.L2TP -> stringManager.getString(R.string.fragment_connection_dsl_create_l2tp)
                        InternetManagerProfile.InterfaceType.PPTP -> stringManager.getString(R.string.fragment_connection_dsl_create_pptp)
                        else -> it.name
                    }
                })

            }
            viewState.showCreateAuthListDialog(values)
        }
    }

    /**
     * pos indexes availableAuthCreateConnectionTypeList. L2TP and PPTP set needUpdateIList so the
     * interfaces reload when the view returns; PPPoE does not set it.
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
    fun onAuthClick() {
        val values = mutableListOf<String>()
        val checkedIndex: Int
        // With IPv4 disabled the list holds only PPPoE interfaces after the "none" entry, so
        // checkedIndex is 0 when nothing matches.
        if (inetIpv4Mode == Ip.IpConfigMode.DISABLED) {
            // This local list shadows the field, so the positions match the PPPoE-only list that
            // onAuthChange filters in the same way.
            val authList = authList.filter { it.interfaceType == InternetManagerProfile.InterfaceType.PPPOE }
            values.add(stringManager.getString(R.string.fragment_connection_dsl_inet_auth_none))
            values.addAll(authList.map {
                displayStringHelper.getInterfaceNameForShow(
                    it
                ) + " (" + it.interfaceName + ")"
            })
            checkedIndex = authList.indexOfFirst {
                it.interfaceName == authIface?.interfaceName
            } + 1
        } else {
            // the first entry is "none", so positions are shifted by one
            values.add(stringManager.getString(R.string.fragment_connection_dsl_inet_auth_none))
            values.addAll(authList.map {
                displayStringHelper.getInterfaceNameForShow(
                    it
                ) + " (" + it.interfaceName + ")"
            })
            checkedIndex = authList.indexOfFirst {
                it.interfaceName == authIface?.interfaceName
            } + 1
        }

        viewState.showAuthListDialog(values, checkedIndex)
    }

    /**
     * pos 0 means "none" and any other pos maps to authList[pos - 1] (only its PPPoE interfaces
     * with IPv4 disabled), matching the shifted list built in onAuthClick.
     */
    fun onAuthChange(pos: Int) {
        // Any new PPPoE profile is dropped first, so at most one of the profile and authIface is
        // set after this method.
        authPppoeProfile = null
        clearAuthIface = pos == 0
        if (clearAuthIface) {
            authIface = null
            viewState.setAuth(stringManager.getString(R.string.fragment_connection_dsl_inet_auth_none))

        } else {
            authIface = (if (inetIpv4Mode == Ip.IpConfigMode.DISABLED)
                authList.filter { it.interfaceType == InternetManagerProfile.InterfaceType.PPPOE } else authList)[pos - 1]
            viewState.setAuth(displayStringHelper.getInterfaceNameForShow(authIface!!))
        }
        viewState.setAuthEditVisible(authIface != null)
        viewState.onDataChanged()
    }

    /**
     * An existing auth interface opens the editor for its type, and any other type does nothing.
     * Without an auth interface, a pending PPPoE profile opens its own editor.
     */
    fun onEditAuthClick() {
        authIface?.let {
            when (it.interfaceType) {
                // Pppoe
                InternetManagerProfile.InterfaceType.PPPOE -> {
                    // показать редактор для подключения
                    viewState.openEditorPppoe(
                        profile = InternetManagerProfileParser.getProfileFromInterface(
                            interfacesList.getInterfaceByName(it.interfaceName),
                            interfacesList.interfaceMap
                        ),
                        interfacesList = interfacesList,
                        device = deviceModel
                    )
                    return
                }

                // l2tp
                InternetManagerProfile.InterfaceType.L2TP -> {
                    viewState.openEditorL2tp(
                        it.interfaceName,
                        interfacesList,
                        deviceModel
                    )
                    return
                }

                // pptp
                InternetManagerProfile.InterfaceType.PPTP -> {
                    viewState.openEditorPptp(
                        profile = InternetManagerProfileParser.getProfileFromInterface(
                            interfacesList.getInterfaceByName(it.interfaceName),
                            interfacesList.interfaceMap
                        ),
                        interfacesList = interfacesList,
                        device = deviceModel
                    )
                    return
                }

                else -> return
            }
        }
        authPppoeProfile?.let {
            viewState.editPppoe(interfacesList, deviceModel, it)
            return
        }
    }

    // iptv
    fun onIptvEncapsulationClick(pos: Int) {
        viewState.showIptvEncapsulationDialog(InterfaceIpvcModel.Encapsulation.entries.map {
            stringManager.getString(
                it.resId
            )
        }, InterfaceIpvcModel.Encapsulation.entries.indexOf(iptvIpvcList[pos].encapsulation), pos)
    }

    /**
     * pos indexes the enum entries and connectionPos indexes the slot; only that slot's
     * encapsulation changes.
     */
    fun onIptvEncapsulationChange(pos: Int, connectionPos: Int) {
        val encapsulation = InterfaceIpvcModel.Encapsulation.entries[pos]
        iptvIpvcList[connectionPos].encapsulation = encapsulation
        viewState.setIptvEncapsulation(stringManager.getString(encapsulation.resId), connectionPos)
        viewState.onDataChanged()
    }

    fun onIptvDeleteClickListener(pos: Int) {
        iptvIpvcList[pos].isRemoved = true
        viewState.setIptvConnectionVisibility(pos, false)

        // no IPTV connection left: hide its settings and give the IPTV ports back to LAN
        if (iptvIpvcList.all { it.isRemoved }) {
            viewState.setIptvIpv4Visibility(false)
            viewState.setIptvPortDataVisibility(false)

            viewState.setIptvIpv4ModeVisibility(false)
            iptvIpv6ConfigurationChange()
            viewState.setIptvIpAddressVisibility(false)
            viewState.setIptvIpSubnetMaskVisibility(false)
            viewState.setIptvIpDefaultGatewayVisibility(false)

            // With every slot free, the IPv4 mode goes back to automatic, and the IPTV ports
            // return to LAN.
            iptvIpv4Mode = Ip.IpConfigMode.AUTO
            viewState.setIptvIpv4Mode(stringManager.getString(R.string.fragment_connection_dsl_inet_ip_mode_auto_dhcp))

            switchPortList.filter { it.type == Switch.TYPE.IPTV }.forEach {
                it.isFree = true
                it.isUsed = false
                it.type = Switch.TYPE.LAN
            }
            updatePortList()
        }

        viewState.setIptvAddConnectionVisibility(iptvIpvcList.any { it.isRemoved })
        viewState.onDataChanged()
    }
    fun onIptvIpv4ModeClickListener() {
        viewState.showIptvIpv4ModeDialog(Ip.IpConfigMode.entries.map {
            stringManager.getString(
                it.resId
            )
        }, Ip.IpConfigMode.entries.indexOf(iptvIpv4Mode))
    }
    /**
     * Only the mode and the visibility of the address, mask and gateway change; the field values
     * stay as they are.
     */
    fun onIptvIpv4ModeChange(pos: Int) {
        iptvIpv4Mode = Ip.IpConfigMode.entries[pos]

        viewState.setIptvIpv4Mode(stringManager.getString(iptvIpv4Mode.resId))
        viewState.setIptvIpAddressVisibility(iptvIpv4Mode == Ip.IpConfigMode.STATIC)
        viewState.setIptvIpSubnetMaskVisibility(iptvIpv4Mode == Ip.IpConfigMode.STATIC)
        viewState.setIptvIpDefaultGatewayVisibility(iptvIpv4Mode == Ip.IpConfigMode.STATIC)

        viewState.onDataChanged()
    }
    fun onIptvIpv4MaskClickListener() {
        viewState.showIptvIpv4MaskDialog(
            list = iptvIpv4SubnetMaskList,
            currentSelection = iptvIpv4SubnetMaskList.indexOf(iptvIpv4Mask)
        )
    }
    /**
     * pos indexes the reversed mask list, and the gateway check is given the new mask.
     */
    fun onIptvIpv4MaskChange(pos: Int) {
        iptvIpv4Mask = iptvIpv4SubnetMaskList[pos]

        viewState.setIptvIpv4ValidAddressMaskParam(iptvIpv4Mask)
        viewState.setIptvIpSubnetMask(iptvIpv4Mask)

        viewState.onDataChanged()
    }
    /**
     * When every slot was free, the IPv4 and IPv6 settings are reset first. The first free slot is
     * then cleared and reused. The add button is visible only while a free slot exists, so
     * indexOfFirst finds one.
     */
    fun onAddIptvConnectionClickListener() {
        if (iptvIpvcList.all { it.isRemoved }) {
            iptvIpv4Mode = Ip.IpConfigMode.AUTO

            viewState.setIptvIpv4Mode(stringManager.getString(iptvIpv4Mode.resId))
            viewState.setIptvIpAddress("")
            viewState.setIptvIpv4ValidAddressMaskParam(iptvIpv4Mask)
            viewState.setIptvIpSubnetMask(iptvIpv4Mask)
            viewState.setIptvIpDefaultGateway("")
            viewState.setIptvIpAddressVisibility(iptvIpv4Mode == Ip.IpConfigMode.STATIC)
            viewState.setIptvIpSubnetMaskVisibility(iptvIpv4Mode == Ip.IpConfigMode.STATIC)
            viewState.setIptvIpDefaultGatewayVisibility(iptvIpv4Mode == Ip.IpConfigMode.STATIC)

            updatePortList()

            iptvIpv6Mode = Ipv6.MODE.AUTOMATIC

            viewState.setIptvIpv6Configuration(stringManager.getString(iptvIpv6Mode.resId))
        }

        val pos = iptvIpvcList.indexOfFirst { it.isRemoved }

        val params = iptvIpvcList[pos].apply {
            vpi = ""
            vci = ""
            encapsulation = InterfaceIpvcModel.Encapsulation.LLC
            vlanAdsl = ""
            vlanVdsl = ""
            isRemoved = false
        }

        viewState.setIptvConnectionParam(
            param = params,
            connectionPos = pos
        )
        viewState.setIptvConnectionVisibility(
            position = pos,
            visibility = true
        )
        viewState.setIptvIpv4Visibility(true)
        viewState.setIptvIpv4ModeVisibility(true)
        viewState.setIptvPortDataVisibility(true)
        viewState.setIptvAddConnectionVisibility(iptvIpvcList.any { it.isRemoved })

        setIptvFieldsVisibilityByDslModeChange()

        viewState.onDataChanged()
    }
    fun onVoipEncapsulationClick() {
        viewState.showVoipEncapsulationDialog(
            list = InterfaceIpvcModel.Encapsulation.entries.map { stringManager.getString(it.resId) },
            currentSelection = InterfaceIpvcModel.Encapsulation.entries.indexOf(voipAdslEncapsulation)
        )
    }
    /**
     * pos maps through the enum entries, as it does for the internet encapsulation.
     */
    fun onVoipEncapsulationChange(pos: Int) {
        voipAdslEncapsulation = InterfaceIpvcModel.Encapsulation.entries[pos]

        viewState.setVoipEncapsulation(stringManager.getString(voipAdslEncapsulation.resId))

        viewState.onDataChanged()
    }
    /**
     * Marks the connection removed and returns its ports to LAN. The page controls are then hidden
     * apart from the add button.
     */
    fun onVoipDeleteClickListener() {
        voipConnectionIsRemoved = true

        switchPortList.filter { it.type == Switch.TYPE.VOIP }.forEach {
            it.isFree = true
            it.isUsed = false
            it.type = Switch.TYPE.LAN
        }

        updatePortList()
        updateVoipFieldsVisibility()
    }

    /**
     * Every VoIP control follows the removed flag, except the add button, which shows only while
     * the connection is removed.
     */
    private fun updateVoipFieldsVisibility() {
        viewState.setVoipParamsVisibility(!voipConnectionIsRemoved)
        viewState.setVoipAddConnectionVisibility(voipConnectionIsRemoved)

        viewState.setVoipIpv4Visibility(!voipConnectionIsRemoved)
        viewState.setVoipIpv4ModeVisibility(!voipConnectionIsRemoved)
        viewState.setVoipIpAddressVisibility(!voipConnectionIsRemoved)
        viewState.setVoipIpSubnetMaskVisibility(!voipConnectionIsRemoved)
        viewState.setVoipIpDefaultGatewayVisibility(!voipConnectionIsRemoved)
        viewState.setVoipDeleteConnectionVisibility(!voipConnectionIsRemoved)
        viewState.setVoipPortDataVisibility(!voipConnectionIsRemoved)
    }
    fun onVoipIpv4ModeClickListener() {
        viewState.showVoipIpv4ModeDialog(
            list = Ip.IpConfigMode.entries.map { stringManager.getString(it.resId) },
            currentSelection = Ip.IpConfigMode.entries.indexOf(voipIpv4Mode)
        )
    }
    /**
     * Only the mode and the field visibility change; the values already entered stay.
     */
    fun onVoipIpv4ModeChange(pos: Int) {
        voipIpv4Mode = Ip.IpConfigMode.entries[pos]

        viewState.setVoipIpv4Mode(stringManager.getString(voipIpv4Mode.resId))
        viewState.setVoipIpAddressVisibility(voipIpv4Mode == Ip.IpConfigMode.STATIC)
        viewState.setVoipIpSubnetMaskVisibility(voipIpv4Mode == Ip.IpConfigMode.STATIC)
        viewState.setVoipIpDefaultGatewayVisibility(voipIpv4Mode == Ip.IpConfigMode.STATIC)

        viewState.onDataChanged()
    }
    fun onVoipIpv4MaskClickListener() {
        viewState.showVoipIpv4MaskDialog(
            list = voipIpv4SubnetMaskList,
            currentSelection = voipIpv4SubnetMaskList.indexOf(voipIpv4Mask)
        )
    }
    /**
     * pos indexes the reversed VoIP mask list, and the gateway check is given the new mask.
     */
    fun onVoipIpv4MaskChange(pos: Int) {
        voipIpv4Mask = voipIpv4SubnetMaskList[pos]

        viewState.setVoipIpv4ValidAddressMaskParam(voipIpv4Mask)
        viewState.setVoipIpSubnetMask(voipIpv4Mask)

        viewState.onDataChanged()
    }
    fun onAddVoipConnectionClickListener() {
        voipConnectionIsRemoved = false
        voipAdslEncapsulation = InterfaceIpvcModel.Encapsulation.LLC
        voipIpv4Mode = Ip.IpConfigMode.AUTO
        voipIpv4Mask = "255.255.255.0"

        updateVoipFieldsVisibility()

        voipIpv6Mode = Ipv6.MODE.AUTOMATIC

        viewState.setVoipIpv6Configuration(stringManager.getString(voipIpv6Mode.resId))
        viewState.setVoipVpi("")
        viewState.setVoipVci("")
        viewState.setVoipEncapsulation(stringManager.getString(voipAdslEncapsulation.resId))
        viewState.setVoipAdslVlan("")
        viewState.setVoipVdslVlan("")
        viewState.setVoipIpv4Mode(stringManager.getString(voipIpv4Mode.resId))
        viewState.setVoipIpAddress("")
        viewState.setVoipIpv4ValidAddressMaskParam(voipIpv4Mask)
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
    // The pager reports each page it shows; no presenter state depends on the page.
    fun onPageSelected(position: Int) = Unit

    /**
     * Tabs are numbered 0 for internet, 1 for IPTV and 2 for VoIP, and the badge shows while a tab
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
    /**
     * A port used by another service is left alone. Otherwise a click toggles the port between
     * IPTV and LAN, and both port lists are resent.
     */
    fun onIptvPortClickListener(pos: Int) {
        if (switchPortList[pos].isUsed && switchPortList[pos].type != Switch.TYPE.IPTV) return

        switchPortList[pos].isUsed = !switchPortList[pos].isUsed
        switchPortList[pos].type =
            if (switchPortList[pos].isUsed) Switch.TYPE.IPTV else Switch.TYPE.LAN

        viewState.onDataChanged()
        updatePortList()
    }

    /**
     * The same switchPortList feeds both pages, wrapped in new models. On the IPTV page a port is
     * selectable only if it is free, is of type LAN or IPTV, and is not a group. It counts as
     * included when it is used as IPTV. A port that is not selectable is labeled with the name of
     * its owning interface.
     */
    private fun updatePortList() {
        viewState.setIptvPortData(interfaces = switchPortList.map {
            (if (it is GroupSwitch) GroupSwitch(it) else SwitchModel(it)).apply {
                this.isFree =
                    it.isFree && listOf(Switch.TYPE.LAN, Switch.TYPE.IPTV).contains(it.type) && !(it is GroupSwitch)

                this.includeType =
                    if (this.isUsed && this.type == Switch.TYPE.IPTV) Switch.INCLUDE_TYPE.INCLUDE else Switch.INCLUDE_TYPE.EXCLUDE
            }.let {
                SwitchModel(it, false).apply {
                    usedByInterfaceHumanName = if (!isFree) {
                        interfacesList.interfacesList.firstOrNull { iface ->
                            iface.interfaceName == usedByInterface
                        }?.let { iface ->
                            stringManager.getString(
                                R.string.global_port_used_by_the_connection,
                                displayStringHelper.getInterfaceNameForShow(iface)
                            )
                        } ?: ""
                    } else {
                        ""
                    }
                }
            }
        })

        // Same rule for the VoIP page, with VOIP in place of IPTV.
        viewState.setVoipPortData(interfaces = switchPortList.map {
            (if (it is GroupSwitch) GroupSwitch(it) else SwitchModel(it)).apply {
                this.isFree =
                    it.isFree && listOf(Switch.TYPE.LAN, Switch.TYPE.VOIP).contains(it.type) && !(it is GroupSwitch)

                this.includeType =
                    if (this.isUsed && this.type == Switch.TYPE.VOIP) Switch.INCLUDE_TYPE.INCLUDE else Switch.INCLUDE_TYPE.EXCLUDE
            }.let {
                SwitchModel(it, false).apply {
                    usedByInterfaceHumanName = if (!isFree) {
                        interfacesList.interfacesList.firstOrNull { iface ->
                            iface.interfaceName == usedByInterface
                        }?.let { iface ->
                            stringManager.getString(
                                R.string.global_port_used_by_the_connection,
                                displayStringHelper.getInterfaceNameForShow(iface)
                            )
                        } ?: ""
                    } else {
                        ""
                    }
                }
            }
        })
    }
    /**
     * Mirrors the IPTV handler: a port used by another service is left alone, and otherwise it
     * toggles between VoIP and LAN.
     */
    fun onVoipPortClickListener(pos: Int) {

        if (switchPortList[pos].isUsed && switchPortList[pos].type != Switch.TYPE.VOIP)
            return

        val isUsed = switchPortList[pos].isUsed
        switchPortList[pos].isUsed = !isUsed
        switchPortList[pos].type = if (!isUsed)
            Switch.TYPE.VOIP
        else
            Switch.TYPE.LAN

        viewState.onDataChanged()

        updatePortList()
    }
    /**
     * A VLAN counts as busy only if it appears more than once across the three services, so an
     * internet list of 10 and 20 with an IPTV list of 10 marks only 10. VPI/VCI pairs are handled
     * in the same way, counting only pairs whose VPI and VCI are both non-empty.
     */
    fun setValidPreData(inetBusyVdsl: List<Int>, inetBusyAdsl: List<Int>,
                        iptvBusyVdsl: List<Int>, iptvBusyAdsl: List<Int>,
                        voipBusyVdsl: List<Int>, voipBusyAdsl: List<Int>,
                        inetVpiVciPairs: List<Pair<String, String>>,
                        iptvVpiVciPairs: List<Pair<String, String>>,
                        voipVpiVciPairs: List<Pair<String, String>>,
                        inetIpv4Data: Ipv4Data?,
                        iptvIpv4Data: Ipv4Data?,
                        voipIpv4Data: Ipv4Data?) {

        // The address may not equal a DNS server or the gateway, and the gateway may not equal a
        // DNS server or the address. Each DNS server may not equal another DNS server, the address
        // or the gateway.
        inetIpv4Data?.let {
            // INET
            viewState.setInetIpv4ValidGatewayParam(it.address, inetIpv4Mask)
            viewState.setInetIpv4BusyIpAddressListAddress(it.dnsList + it.defaultGateway)
            viewState.setInetIpv4BusyIpAddressListGateway(it.dnsList + it.address)

            it.dnsList.forEachIndexed { index, _ ->
                viewState.setInetIpv4BusyIpAddressListDns(index,
                        (it.dnsList.filterIndexed { index2, _ -> index2 != index } + it.address + it.defaultGateway))
            }
        }

        iptvIpv4Data?.let {
            viewState.setIptvIpv4ValidGatewayParam(it.address, iptvIpv4Mask)
            viewState.setIptvIpv4BusyIpAddressListAddress(it.dnsList + it.defaultGateway)
            viewState.setIptvIpv4BusyIpAddressListGateway(it.dnsList + it.address)
        }

        // VOIP
        voipIpv4Data?.let {
            viewState.setVoipIpv4ValidGatewayParam(it.address, voipIpv4Mask)
            viewState.setVoipIpv4BusyIpAddressListAddress(it.dnsList + it.defaultGateway)
            viewState.setVoipIpv4BusyIpAddressListGateway(it.dnsList + it.address)
        }

        val busyAdsl = mutableListOf<Int>()
        busyAdsl.addAll(inetBusyAdsl)
        busyAdsl.addAll(iptvBusyAdsl)
        busyAdsl.addAll(voipBusyAdsl)

        val busyVdsl = mutableListOf<Int>()
        busyVdsl.addAll(inetBusyVdsl)
        busyVdsl.addAll(iptvBusyVdsl)
        busyVdsl.addAll(voipBusyVdsl)

        viewState.setBusyAdslVlan(busyAdsl.distinct().filter { busyAdsl.count { adsl -> adsl == it } > 1 })

        viewState.setBusyVdslVlan(busyVdsl.distinct().filter { busyVdsl.count { vdsl -> vdsl == it } > 1 })

        val vpiVciList: MutableList<Pair<String, String>> = mutableListOf()

        vpiVciList.addAll(inetVpiVciPairs)
        vpiVciList.addAll(iptvVpiVciPairs)
        vpiVciList.addAll(voipVpiVciPairs)

        // The set keys each pair as VPI, underscore, VCI, so result holds each distinct pair once,
        // in first-seen order.
        val set: MutableSet<String> = HashSet()
        val result: MutableList<Pair<String, String>> = ArrayList()

        vpiVciList.forEach { pair ->
            if (set.add(pair.first + "_" + pair.second)) {
                result.add(pair)
            }
        }

        val vpiVciListPairs = result.filter { pair -> vpiVciList.count { it.first == pair.first && it.second == pair.second } > 1  }
                .filter { pair -> pair.first.isNotEmpty() && pair.second.isNotEmpty() }



        // Every service whose pair equals a repeated pair gets the error. The internet and VoIP
        // checks read the first pair of their lists.
        repeat(vpiVciListPairs.size) { index ->
            val pair = vpiVciListPairs[index]

            if (inetVpiVciPairs.first().first == pair.first && inetVpiVciPairs.first().second == pair.second)
                viewState.setVpiVsiError(stringManager.getString(R.string.fragment_connection_dsl_error_same_vpiVci))

            iptvVpiVciPairs.forEachIndexed { indexIptv, iptvPair ->
                if (iptvPair.first == pair.first && iptvPair.second == pair.second)
                    viewState.setIptvVpiVsiError(indexIptv, stringManager.getString(R.string.fragment_connection_dsl_error_same_vpiVci))
            }


            if (voipVpiVciPairs.first().first == pair.first && voipVpiVciPairs.first().second == pair.second)
                viewState.setVoipVpiVsiError(stringManager.getString(R.string.fragment_connection_dsl_error_same_vpiVci))

        }
    }

    /**
     * Changing the toggle immediately reapplies the ADSL VLAN mirroring rule with the given VDSL
     * VLAN.
     */
    fun onVlanOverPvcListener(isChecked: Boolean, vdslVlan: String) {
        inetVlanOverPvc = isChecked

        onInetVdslVlanChangeListener(vdslVlan)
    }
    /**
     * While VLAN over PVC is on, the ADSL VLAN copies the VDSL VLAN; while it is off, the field is
     * emptied.
     */
    fun onInetVdslVlanChangeListener(vdslVlan: String) {
        viewState.setAdslVlan(if (!inetVlanOverPvc) "" else vdslVlan)
    }
    fun onDiagnosticClick() {
        viewState.startDiagnosticActivity(deviceModel)
    }
    fun onInetIpv6TitleInfoClickListener() {
        viewState.showInfoDialog(androidStringManager.getString(R.string.fragment_connection_dsl_inet_ipv6_title), androidStringManager.getString(R.string.fragment_connection_dsl_inet_ipv6_desc))
    }
    fun onInetIpv6ConfigurationClickListener() {
        viewState.showInetIpv6ConfigurationDialog(
                inetIpv6ModeList.map { stringManager.getString(it.resId) },
                inetIpv6ModeList.indexOf(inetIpv6Mode)
        )
    }
    /**
     * position indexes inetIpv6ModeList, and the field visibility is reapplied for the new mode.
     */
    fun onInetIpv6ConfigurationChange(position: Int) {
        inetIpv6Mode = inetIpv6ModeList[position]

        viewState.setInetIpv6Configuration(stringManager.getString(inetIpv6Mode!!.resId))

        inetIpv6ConfigurationChange()

        viewState.onDataChanged()
    }
    /**
     * The first flag is always isIpv6SetupSupport; the remaining seven flags differ by mode as
     * written.
     */
    private fun inetIpv6ConfigurationChange(){
        when(inetIpv6Mode!!){
            Ipv6.MODE.MANUAL -> viewState.setInetIpV6Visibility(isIpv6SetupSupport, true, true, true, true, true, true, false)

            Ipv6.MODE.AUTOMATIC -> viewState.setInetIpV6Visibility(isIpv6SetupSupport, true, false, false, false, true, true, true)

            Ipv6.MODE.DISABLED -> viewState.setInetIpV6Visibility(isIpv6SetupSupport, true, false, false, false, false, false, false)
        }
    }
    /**
     * The DNS lists themselves are handled in the view; these handlers only mark the screen as
     * changed.
     */
    fun onInetIpv4AddDnsClickListener() {
        viewState.onDataChanged()
    }
    fun onInetIpv6AddDnsClickListener() {
        viewState.onDataChanged()
    }
    fun onInetIpv6RemoveDnsClickListener(dnsPosition: Int) {
        viewState.onDataChanged()
    }
    fun onInetIpv4RemoveDnsClickListener(dnsPosition: Int) {
        viewState.onDataChanged()
    }
    fun onInetIpv6IgnoreRemoteDnsInfoClickListener() {
        viewState.showInfoDialog(androidStringManager.getString(R.string.fragment_connection_dsl_inet_ipv6_ignoreRemoteDns), androidStringManager.getString(R.string.fragment_connection_dsl_inet_ipv6_ignoreRemoteDns_desc))
    }
    fun onIptvIpv6TitleInfoClickListener() {
        viewState.showInfoDialog(androidStringManager.getString(R.string.fragment_connection_dsl_inet_ipv6_title), androidStringManager.getString(R.string.fragment_connection_dsl_inet_ipv6_desc))
    }
    fun onIptvIpv6ConfigurationClickListener() {
        viewState.showIptvIpv6ConfigurationDialog(
                iptvIpv6ModeList.map { stringManager.getString(it.resId) },
                iptvIpv6ModeList.indexOf(iptvIpv6Mode)
        )
    }
    fun onIptvIpv6ConfigurationChange(position: Int) {
        iptvIpv6Mode = iptvIpv6ModeList[position]

        viewState.setIptvIpv6Configuration(stringManager.getString(iptvIpv6Mode!!.resId))

        iptvIpv6ConfigurationChange()

        viewState.onDataChanged()
    }


    /**
     * IPTV IPv6 fields are shown only with IPv6 setup support and at least one active slot;
     * otherwise all eight flags are false.
     */
    private fun iptvIpv6ConfigurationChange(){
        if (isIpv6SetupSupport && iptvIpvcList.isNotEmpty() && iptvIpvcList.any { !it.isRemoved }) {
            when (iptvIpv6Mode!!) {
                Ipv6.MODE.MANUAL -> viewState.setIptvIpV6Visibility(true, true, true, true, false, false, false, false)
                Ipv6.MODE.AUTOMATIC -> viewState.setIptvIpV6Visibility(true, true, false, false, false, false, false, false)
                Ipv6.MODE.DISABLED -> viewState.setIptvIpV6Visibility(true, true, false, false, false, false, false, false)
            }

        } else {
            viewState.setIptvIpV6Visibility(false, false, false, false, false, false, false, false)
        }
    }


    fun onIptvIpv6AddDnsClickListener() {
        viewState.onDataChanged()
    }
    fun onIptvIpv6RemoveDnsClickListener(dnsPosition: Int) {
        viewState.onDataChanged()
    }
    fun onIptvIpv6IgnoreRemoteDnsInfoClickListener() {
        viewState.showInfoDialog(androidStringManager.getString(R.string.fragment_connection_dsl_inet_ipv6_ignoreRemoteDns),
                androidStringManager.getString(R.string.fragment_connection_dsl_inet_ipv6_ignoreRemoteDns_desc))
    }
    fun onVoipIpv6TitleInfoClickListener() {
        viewState.showInfoDialog(androidStringManager.getString(R.string.fragment_connection_dsl_inet_ipv6_title),
                androidStringManager.getString(R.string.fragment_connection_dsl_inet_ipv6_desc))
    }
    fun onVoipIpv6ConfigurationClickListener() {
        viewState.showVoipIpv6ConfigurationDialog(voipIpv6ModeList.map { stringManager.getString(it.resId) }, voipIpv6ModeList.indexOf(voipIpv6Mode))
    }
    fun onVoipIpv6ConfigurationChange(position: Int) {
        voipIpv6Mode = voipIpv6ModeList[position]
        viewState.setVoipIpv6Configuration(stringManager.getString(voipIpv6Mode.resId))
        voipIpv6ConfigurationChange()
        viewState.onDataChanged()
    }
    /**
     * Without IPv6 setup support, or with the VoIP connection removed, the call is made without
     * arguments. Otherwise MANUAL passes four flags and the other modes pass two.
     */
    private fun voipIpv6ConfigurationChange() {
        if (!isIpv6SetupSupport || voipConnectionIsRemoved) {
            viewState.setVoipIpV6Visibility()
            return
        }

        when (voipIpv6Mode) {
            Ipv6.MODE.AUTOMATIC -> {
                viewState.setVoipIpV6Visibility(true, true)
            }
            Ipv6.MODE.MANUAL -> {
                viewState.setVoipIpV6Visibility(true, true, true, true)
            }
            Ipv6.MODE.DISABLED -> {
                viewState.setVoipIpV6Visibility(true, true)
            }
        }
    }
    fun onVoipIpv6AddDnsClickListener() {
        viewState.onDataChanged()
    }
    fun onVoipIpv6RemoveDnsClickListener(dnsPosition: Int) {
        viewState.onDataChanged()
    }
    fun onVoipIpv6IgnoreRemoteDnsInfoClickListener() {
        viewState.showInfoDialog(androidStringManager.getString(R.string.fragment_connection_dsl_inet_ipv6_ignoreRemoteDns),
                androidStringManager.getString(R.string.fragment_connection_dsl_inet_ipv6_ignoreRemoteDns_desc))
    }
    /**
     * Replaces any auth interface with the given profile. With authIface just cleared, the error
     * is shown exactly when IPv4 is disabled and the profile is null.
     */
    fun setPppoeProfile(profile: PPPoEManagerProfile? = null) {
        authIface = null
        authPppoeProfile = profile
        viewState.setAuth(profile?.description ?: profile?.hubName ?: profile?.serviceName ?: profile?.username
        ?: stringManager.getString(R.string.fragment_connection_dsl_inet_auth_none))
        viewState.setMustSelectAuthErrorVisibility(inetIpv4Mode == Ip.IpConfigMode.DISABLED && (authIface == null && authPppoeProfile == null || (authPppoeProfile == null && authIface?.interfaceType != InternetManagerProfile.InterfaceType.PPPOE)))
        viewState.setAuthEditVisible(profile != null)
        viewState.onDataChanged()
    }
    /**
     * Asks for confirmation only when the list gives a reload interface id for "Dsl0" and that
     * interface exists in the list.
     */
    fun onReloadDhcpClick() {
        val interfaceId = interfacesList.reloadInterfaceId("Dsl0") ?: return
        interfacesList.interfacesList.firstOrNull { it.interfaceName == interfaceId }?.let {
            val message = androidStringManager.getString(R.string.connections_param_reload_dhcp_warning, displayStringHelper.getInterfaceNameForShow(it, true, interfacesList))
            viewState.dhcpReloadConfirmDialog(message)
        }
    }
    /**
     * The interface id is looked up again here; errors go to handleThrowable.
     */
    fun onReloadDhcpConfirm() {
        interfacesList.reloadInterfaceId("Dsl0")?.let {
            addOnDestroyDisposable(deviceInterfacesControlManager.reloadDhcp(deviceModel, it)
                    .doOnError(::handleThrowable)
                    .subscribe())
        }
    }
    fun onDataChange() = viewState.onDataChanged()
    /**
     * Address and mask come from the internet interface, each falling back to the auth interface
     * found at load. The address is followed by a slash and the prefix length that NetHelper
     * derives from the mask, and empty values are left out.
     */
    private fun initInfoPart() {
        var address = inetIface!!.address
        if (address == null)
            address = authIfaceOnLoad?.address
        var mask = inetIface!!.mask
        if (mask == null)
            mask = authIfaceOnLoad?.mask

        val params = listOfNotNull<ConnectionParameter>(
                addOneParam(R.string.activity_manual_info_part_address, if(address.isNullOrEmpty()) null else
                    address + if(mask.isNullOrEmpty()) "" else "/" + NetHelper.convertNetmaskToCIDR(mask)),
                addOneParam(R.string.activity_manual_info_part_mask, mask),
                addOneParam(R.string.activity_manual_info_part_address_ipv6, inetIface!!.getIpv6AddressStat()),
                addOneParam(R.string.activity_manual_info_part_mac, inetIface!!.mac),
                addOneParam(R.string.activity_manual_info_part_mode, inetIface!!.type)
        ).toList()
        if (params.isNotEmpty()) {
            viewState.setStatDividerVisibility(true)
        }
        viewState.showParamList(params)
    }
    /**
     * Uptime, byte totals and rates are shown. A null rate is shown as the "calculating" text, not
     * omitted.
     */
    private fun setiFaceStat(uptime: Int?, rxSpeed: Long?, txSpeed: Long?, rxBytes: Long, txBytes: Long) {
        val params = listOfNotNull<ConnectionParameter>(
                addOneParam(R.string.activity_manual_info_part_uptime, uptime?.let { ConvertHelper.getHumanReadableUptimeString(it.toLong(), false) }),
                addOneParam(R.string.activity_manual_info_part_rx, ConvertHelper.getHumanReadableByteString(rxBytes)),
                addOneParam(R.string.activity_manual_info_part_tx, ConvertHelper.getHumanReadableByteString(txBytes)),
                addOneParam(R.string.activity_manual_info_part_rxrate, rxSpeed?.let { String.format(stringManager.getString(R.string.activity_manual_info_part_speed_template), ConvertHelper.getHumanReadableBitString(it)) }
                        ?: stringManager.getString(R.string.activity_manual_info_part_calculation_rate)),
                addOneParam(R.string.activity_manual_info_part_txrate, txSpeed?.let { String.format(stringManager.getString(R.string.activity_manual_info_part_speed_template), ConvertHelper.getHumanReadableBitString(it)) }
                        ?: stringManager.getString(R.string.activity_manual_info_part_calculation_rate))
        ).toList()

        if (params.isNotEmpty()) {
            viewState.setStatDividerVisibility(true)
        }
        viewState.showStat(params)
    }

    /**
     * A null or empty value yields null, and listOfNotNull then drops that row.
     */
    private fun addOneParam(@StringRes name: Int, value: String?): ConnectionParameter.OneValue? =
            if (value.isNullOrEmpty()) null
            else ConnectionParameter.OneValue(stringManager.getString(name), value)


    private fun startStatLoad() {
        // The first poll runs at once, then every 5 s. A failed request is logged and skipped, and
        // retry() resubscribes if the stream errors, so polling keeps going. A reload replaces the
        // previous poll.
        Observable.interval(0, UPDATE_INTERVAL.toLong(), TimeUnit.MILLISECONDS)
                .flatMap {
                    // The inner interface name is preferred, then the interface name. Each failed
                    // request becomes an empty stream, so the interval keeps running.
                    deviceInterfacesControlManager.getProfileInfo(deviceModel, inetIface?.innerInterfaceName
                            ?: inetIface?.interfaceName ?: "")
                            .doOnNext { setProfileStat(it) }
                            .doOnError { LogHelper.w("Stat load failed: ${it.message}") }
                            .onErrorResumeNext(Observable.empty<ProfileStatInfo>())
                }
                .retry()
                .subscribe().let(statDisposable::set)
    }
    /**
     * A sample with a missing counter is logged and skipped without updating the previous sample.
     * maxOf(0) keeps a counter that dropped from producing a negative speed. For example, rx
     * rising from 1000000 to 1500000 bytes over 5 s gives 100000 bytes per second, shown as 800000
     * bits.
     */
    private fun setProfileStat(profileStat: ProfileStatInfo) {
        if (profileStat.rxBytes == null || profileStat.txBytes == null) {
            LogHelper.w("Null stat, rx: ${profileStat.rxBytes}, tx: ${profileStat.txBytes}")
            return
        }
        val rxBytes = profileStat.rxBytes!!
        val txBytes = profileStat.txBytes!!
        // The shown uptime is the auth interface's, read at load; wall-clock seconds serve as the
        // clock, so the previous timestamp is in seconds.
        val uptime = (authIfaceOnLoad ?: authIface)?.uptime?.toInt()
        val timestamp = (System.currentTimeMillis() / 1000).toInt()
        val prevRxBytes = previousRxBytes
        if (prevRxBytes != null) {
            val secDiff = timestamp - previousTimestamp
            if (secDiff != 0) {
                // bytes per second over the measured time between samples, shown in bits
                val rxSpeed = maxOf(0, ((rxBytes - prevRxBytes).toDouble() / secDiff).roundToLong())
                val txSpeed = maxOf(0, ((txBytes - previousTxBytes!!).toDouble() / secDiff).roundToLong())
                setiFaceStat(uptime, rxSpeed * 8, txSpeed * 8, rxBytes, txBytes)
            } else {
                setiFaceStat(uptime, null, null, rxBytes, txBytes)
            }
        } else {
            setiFaceStat(uptime, null, null, rxBytes, txBytes)
        }
        // The current sample is stored even when no rate was shown, so the next sample measures
        // from this one.
        previousRxBytes = rxBytes
        previousTxBytes = txBytes
        previousTimestamp = timestamp
    }
}
