/*
 * Loads one Ethernet (IPoE) connection from the device into an editing screen, or sets up defaults
 * for a new one, and sends the edited settings back through saveIpoe. setData must run before the
 * view first attaches, because onFirstViewAttach reads localRouterInfoContainer and load reads
 * profile. load zips several device requests, and onDataLoad or onCreateInterfaceDataLoad turn the
 * results into presenter fields and view calls. Each later dialog callback changes one of those
 * fields, and save passes all of them at once. Flags set before opening a sub-editor make
 * attachView reload the interface or schedule list when the screen comes back.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.ipoe

import android.content.Intent
import com.google.gson.JsonObject
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.helpers.ConvertHelper
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.helpers.NetHelper
import com.beldebex.knext.helpers.NumberParseHelper
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.canReloadTunnel
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.canRenewAddress
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.findChildrenPppIfaces
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.getMainInterface
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.getOrderListNames
import com.beldebex.knext.helpers.ktExtensions.hasComponentPingCheck
import com.beldebex.knext.helpers.ktExtensions.hasDot1x
import com.beldebex.knext.helpers.ktExtensions.hasPingCheckTlsTcp
import com.beldebex.knext.helpers.ktExtensions.isIpv6SetupSupport
import com.beldebex.knext.helpers.ktExtensions.maxInt
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.reloadInterfaceId
import com.beldebex.knext.helpers.parsing.DeviceControlManagerParser
import com.beldebex.knext.helpers.parsing.InternetManagerProfileParser
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.managers.ScheduleManager
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager
import com.beldebex.knext.models.connectionsInterface.Dot1x
import com.beldebex.knext.models.connectionsInterface.GroupSwitch
import com.beldebex.knext.models.connectionsInterface.RouterInfoContainer
import com.beldebex.knext.models.connectionsInterface.Switch
import com.beldebex.knext.models.connectionsInterface.pingCheck.PingCheck
import com.beldebex.knext.models.connectionsInterface.pingCheck.PingCheckType
import com.beldebex.knext.models.connectionsInterface.profiles.EthernetManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.PPPManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.PPPoEManagerProfile
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.SystemDeviceInfo
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ip
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ipv6
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.others.errors.NdmError
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.InterfaceStatPresenter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.Ipv4Data
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.Ipv6Data
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.ipoe.model.MacMode
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.ipoe.model.PortType
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp.model.ConnectionParameter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.model.LinkAggregationForShown
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.model.SwitchModel
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import moxy.InjectViewState
import javax.inject.Inject

/**
 * The fields below hold the current edit state and are the single source save reads from. Dialog
 * callbacks such as onIpv4ModeChange, onAuthChange and portTypeChange change these fields and
 * refresh the view. They never write to the device themselves.
 */
@InjectViewState
class IpoeEditorPresenter @Inject constructor(
    deviceInterfacesControlManager: DeviceInterfacesControlManager,
    private val deviceControlManager: DeviceControlManager,
    private val deviceSystemControlManager: DeviceSystemControlManager,
    deviceManager: DeviceManager,
    private val displayStringHelper: DisplayStringHelper,
    private val stringManager: AndroidStringManager,
    private val deviceControlManagerParser: DeviceControlManagerParser,
    private val scheduleManager: ScheduleManager
) : InterfaceStatPresenter<IIpoeEditorScreen>(
    deviceInterfacesControlManager,
    deviceManager
) {
    /**
     * It is lateinit and assigned only in setData, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var localRouterInfoContainer: RouterInfoContainer
    /**
     * Set just before the screen opens an L2TP/PPTP creator or an auth editor. attachView consumes
     * it once, resets it, and reloads the device model and interface list.
     */
    private var needUpdateIList: Boolean = false
    /**
     * Refreshed from the device model on every load. It decides whether the IPv6 block is shown
     * and is passed to saveIpoe.
     */
    private var isIpv6SetupSupport: Boolean = false
    /**
     * Kept in its own field so that a new save can dispose a still-running one before starting.
     */
    private var saveProfileDisposable: Disposable? = null
    private var deviceControlManagerDisposable: Disposable? = null
    /**
     * Null until setData finds an Ethernet profile in the intent. The new-connection branch of
     * load replaces null with a fresh profile, so every later profile!! relies on load having run.
     */
    private var profile: EthernetManagerProfile? = null
    /**
     * VLAN IDs taken by other interfaces. In edit mode, this profile's own VLANs are removed from
     * it; setPreCheckData adds the values typed in the sibling VLAN fields.
     */
    private var busyVlanList = listOf<String>()

    /**
     * Built by loadPortsInfoTail. portTypeChange and checkWanPort change the types of these same
     * objects, and the list is handed unchanged to saveIpoe.
     */
    private var portList = listOf<SwitchModel>()

    private lateinit var deviceModel: DeviceModel
    private lateinit var interfacesList: InterfacesList
    private var dot1x: Dot1x = Dot1x.NONE
    /**
     * Dialog positions in onInetIpv6ConfigurationChange index this array, so the dialog must list
     * the modes in this same order.
     */
    private val inetIpv6ModeList = Ipv6.MODE.values()
    private var needUpdateScheduleList: Boolean = false

    private var inetIpv6Mode: Ipv6.MODE = Ipv6.MODE.AUTOMATIC

    private var inetIpv4Mode: Ip.IpConfigMode = Ip.IpConfigMode.AUTO
    /**
     * Used as the fallback when the interface reports no mask, and shown as is for a new
     * connection.
     */
    private var inetIpv4Mask: String = "255.255.255.0"
    /**
     * onIpv4MaskChange resolves dialog positions against this list, so onIpv4MaskClick must show
     * exactly this list.
     */
    private val inetIpv4SubnetMaskList =
        NetHelper.provideSubnetMasks(4).asReversed()
    /**
     * Interfaces offered as the authentication (tunnel) connection. Recomputed by onIfaceListLoad.
     */
    private var authList = listOf<OneInterface>()
    /**
     * A PPPoE profile returned from the PPPoE editor but not yet on the device. It excludes
     * authIface: setPppoeProfile clears authIface, and onAuthChange and onDataLoad clear this
     * field.
     */
    private var authPppoeProfile: PPPoEManagerProfile? = null
    private var authIface: OneInterface? = null
    /**
     * The auth connection found when the data was loaded. save compares authIface against it to
     * decide whether the old tunnel must be detached.
     */
    private var authIfaceOnLoad: OneInterface? = null
    /**
     * True only after the user picks the "none" entry while IPv4 is not disabled. save then always
     * asks for the old auth connection to be removed.
     */
    private var clearAuthIface: Boolean = false
    /**
     * A copy of the entries shown in the last auth dialog, so that onAuthChange resolves a
     * position against what the user actually saw.
     */
    private val authShowedList = mutableListOf<OneInterface>()
    /**
     * Tunnel types whose components are installed on the device. onCreateAuth indexes it by dialog
     * position.
     */
    private var availableAuthCreateConnectionTypeList = listOf<InternetManagerProfile.InterfaceType>()

    private var pingCheckType = PingCheckType.OFF
    private var macMode = MacMode.DEFAULT

    /**
     * Pairs of (order value, label) shown in the order dialog. Positions from onOrderChange index
     * this list.
     */
    private var listOfOrders = mutableListOf<Pair<Int, String>>()
    /**
     * -1 when the interface has no global order value.
     */
    private var currentConnectionOrder = -1

    /**
     * Throws NullPointerException while profile is null. It is only valid after setData supplied a
     * profile or load created one.
     */
    override val currentProfile: InternetManagerProfile get() = profile!!

    /**
     * deviceModel must be copied from the container before load, because load and the dot1x and
     * ping check visibility checks read it.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        deviceModel = localRouterInfoContainer.deviceModel
        viewState.setDot1xVisibility(deviceModel.hasDot1x())

        // A separate refresh of the device model whose only effect here is updating dot1x
        // visibility. The subscription is disposed with the presenter.
        addOnDestroyDisposable(
            deviceControlManager
                .updateCurrentDeviceModelByShowVersion(
                    localRouterInfoContainer.deviceModel
                )
                .doOnNext {
                    viewState.setDot1xVisibility(it.hasDot1x())
                }
                .subscribe()
        )

        load()
        // Default label before any data arrives. onDataLoad sets the schedule label again from the
        // interface's schedule id.
        viewState.setSchedule(stringManager.getString(R.string.fragment_connection_ikev1_schedule_any_time))
        // Shows the current MAC mode. false keeps this initial setup from marking the form as
        // changed.
        onMacModeChange(MacMode.values().indexOf(macMode), false)
        viewState.setPingCheckVisibility(deviceModel.hasComponentPingCheck())
    }

    /**
     * Passes routerInfoContainer to the base presenter, then runs at most one reload for each flag
     * raised before a sub-editor was opened.
     */
    override fun attachView(view: IIpoeEditorScreen) {
        super.attachView(view, routerInfoContainer)
        if (needUpdateIList) {
            needUpdateIList = false
            addOnDestroyDisposable(
                deviceControlManager.updateCurrentDeviceModelByShowVersion(deviceModel)
                    .doOnNext(::onDeviceModelUpdate)
                    .flatMap {
                        // flatMap makes the interface list load only after onDeviceModelUpdate has
                        // refreshed the creatable tunnel types, which onIfaceListLoad filters on.
                        deviceInterfacesControlManager.getInterfaces(deviceModel)
                            .doOnNext(::onIfaceListLoad)
                    }
                    .doOnNext { iList ->
                        val currentAuthConnection = authIface
                        // Drops the selected auth connection if it no longer exists on the device.
                        // A null interfacesList makes the comparison false, so the selection is
                        // kept in that case.
                        if (currentAuthConnection != null && iList.interfacesList?.any { oin -> oin.interfaceName == currentAuthConnection.interfaceName } == false) {
                            authIface = null
                        }
                        // A pending PPPoE profile takes priority over any interface selection.
                        // setPppoeProfile also clears authIface and marks the form changed.
                        val authPppoeProfile = this.authPppoeProfile
                        if (authPppoeProfile != null) {
                            setPppoeProfile(authPppoeProfile)
                        } else {
                            viewState.setAuth(authIface?.let { displayStringHelper.getInterfaceNameForShow(it) }
                                ?: stringManager.getString(R.string.fragment_connection_dsl_inet_auth_none))
                        }
                        // The baseline is refreshed from the newly loaded list, so save compares
                        // the selection against what the device has now.
                        authIfaceOnLoad = iList.findChildrenPppIfaces(iList.getInterfaceByName(profile!!.name)).firstOrNull()
                    }
                    .subscribe()
            )
        }
        // Reload after returning from the schedule editor. The loading indicator is hidden on both
        // completion and error.
        if (needUpdateScheduleList) {
            needUpdateScheduleList = false
            addOnDestroyDisposable(
                getLoadScheduleTask()
                    .doOnSubscribe { viewState.showLoading() }
                    .doOnError { viewState.hideLoading() }
                    .doOnComplete { viewState.hideLoading() }
                    .subscribe()
            )
        }
    }

    /**
     * Converts the schedule request to an Observable so it can join the zip in load. doOnError
     * reports the error but still passes it on, so a schedule failure also fails the whole zip. On
     * success the list is refilled in place, because other code keeps this same list object.
     */
    private fun getLoadScheduleTask(): Observable<List<Schedule>> = scheduleManager
        .getSchedulesList(deviceModel)
        .doOnError(this@IpoeEditorPresenter::handleThrowable)
        .doOnSuccess {
            availableSchedules.clear()
            availableSchedules.addAll(it)
        }.toObservable()

    /**
     * Must be called before the view attaches. The container is stored before getProfile, because
     * getProfile reads routerInfoContainer to resolve PPP profiles.
     */
    fun setData(routerInfoContainer: RouterInfoContainer, intent: Intent?) {
        this.localRouterInfoContainer = routerInfoContainer
        this.routerInfoContainer = routerInfoContainer
        profile = getProfile(intent)
    }

    /**
     * Pass showLoading = false to refresh without the loading indicator, as save does after a
     * successful write.
     */
    private fun load(showLoading: Boolean = true) {
        if (showLoading) viewState.showLoadingAnyway()
        if (profile != null) {
            // zip waits for one item from each of the six sources, then calls onDataLoad once. Any
            // error runs handleThrowable and closes the screen.
            deviceControlManagerDisposable = Observable.zip(
                deviceControlManager.updateCurrentDeviceModelByShowVersion(deviceModel)
                    .doOnNext(::onDeviceModelUpdate),
                deviceInterfacesControlManager.getInterfaces(deviceModel)
                    .doOnNext(::onIfaceListLoad),
                deviceInterfacesControlManager.getInterfaceInfo(deviceModel, profile!!.name),
                deviceSystemControlManager.getSystemDeviceInfo(deviceModel),
                deviceControlManager.getPingCheckInfo(deviceModel),
                getLoadScheduleTask(),
                { m1, m2, m3, m4, m5, m6 ->
                    onDataLoad(m1, m2, m3, m4, m5, m6)
                })
                .doOnError {
                    handleThrowable(it)
                    viewState.close()
                }
                .subscribe {
                    // Runs after onDataLoad has filled profile from the device, so the view
                    // receives the merged profile.
                    viewState.setEthernetData(profile!!)
                    generateAndShowParameters(profile!!)
                    // The stored check type is matched against the list of types offered for this
                    // model. An unset check shows as OFF.
                    pingCheckType = profile?.pingCheck?.pingCheckType ?: PingCheckType.OFF
                    onPingCheckChanged(PingCheckType.getListForShown(deviceModel.hasPingCheckTlsTcp()).indexOf(pingCheckType).maxInt(0))
                    // Empty text is shown for any ping check value that is null.
                    viewState.setPingCheckInterval(profile?.pingCheck?.updateInterval?.toString().orEmpty())
                    viewState.setPingCheckFails(profile?.pingCheck?.maxFails?.toString().orEmpty())
                    viewState.setPingCheckAddress(profile?.pingCheck?.host.orEmpty())
                    viewState.setPingCheckPort(profile?.pingCheck?.port?.toString().orEmpty())
                    // Called only after every field above has been filled.
                    viewState.setDataChangeListeners()
                    hideDataLoading()
                }
            // Starts statistics loading right away, without waiting for the zip. This happens only
            // for an existing profile.
            startStatLoad()
        } else {
            // creating new Ipoe

            profile = EthernetManagerProfile(true)
            // A new connection has no interface info or ping check state yet, so only four sources
            // are zipped. The schedule result is ignored in the combiner, but its doOnSuccess has
            // already filled availableSchedules.
            deviceControlManagerDisposable = Observable.zip(
                deviceControlManager.updateCurrentDeviceModelByShowVersion(localRouterInfoContainer.deviceModel)
                    .doOnNext(::onDeviceModelUpdate),
                deviceInterfacesControlManager.getInterfaces(localRouterInfoContainer.deviceModel)
                    .doOnNext(::onIfaceListLoad),
                deviceSystemControlManager.getSystemDeviceInfo(localRouterInfoContainer.deviceModel),
                getLoadScheduleTask(),
                { m1, m2, m3, m4 ->
                    onCreateInterfaceDataLoad(m1, m2, m3)
                })
                .doOnError {
                    handleThrowable(it)
                    viewState.close()
                }
                .subscribe {
                    viewState.hideLoading()
                    viewState.setDataChangeListeners()
                }
        }
        // Runs synchronously at the end of both branches, right after the requests are subscribed.
        checkIncreasePriorityVisibility()
    }

    /**
     * Keeps interfaces whose type can be created here and that are not routed over anything (both
     * via fields empty). The current authIface is always kept, even if it fails those tests, so
     * the selected entry stays in the dialog.
     */
    private fun onIfaceListLoad(iList: InterfacesList) {
        interfacesList = iList

        authList = iList.interfacesList.filter { oi ->
            (availableAuthCreateConnectionTypeList.contains(oi.interfaceType) &&
                    oi.connect?.via.isNullOrEmpty() && oi.via.isNullOrEmpty()
                    ) || oi.interfaceName == authIface?.interfaceName
        }
    }

    /**
     * Types are added in the fixed order PPPoE, L2TP, PPTP. onCreateAuth and onCreateAuthClick
     * rely on that order when they map positions.
     */
    private fun onDeviceModelUpdate(deviceModel: DeviceModel) {
        viewState.setPingCheckVisibility(this.deviceModel.hasComponentPingCheck())
        availableAuthCreateConnectionTypeList = mutableListOf<InternetManagerProfile.InterfaceType>().apply {
            if (deviceModel.isComponentInstalled("pppoe")) add(InternetManagerProfile.InterfaceType.PPPOE)
            if (deviceModel.isComponentInstalled("l2tp")) add(InternetManagerProfile.InterfaceType.L2TP)
            if (deviceModel.isComponentInstalled("pptp")) add(InternetManagerProfile.InterfaceType.PPTP)
        }.toList()
    }

    /**
     * Sets up the form for a connection that does not exist on the device yet. No VLAN of the
     * device is excluded from the busy list, since this profile owns none.
     */
    private fun onCreateInterfaceDataLoad(
        deviceModel: DeviceModel,
        getInterfaces: InterfacesList,
        deviceInfo: SystemDeviceInfo
    ) {
        // Collects the VLAN IDs of every IPoE interface, drops interfaces with none, and removes
        // duplicates. All four VLAN fields get the same list.
        busyVlanList = getInterfaces
            .interfacesList.map { it.ipoe?.getBusyVlanList() }
            .filter { !it.isNullOrEmpty() }
            .flatMap { it.orEmpty() }
            .distinct()
        (viewState as IIpoeEditorScreen).setInetBusyVlanList(busyVlanList.toMutableList())
        (viewState).setVoipBusyVlanList(busyVlanList.toMutableList())
        (viewState).setIptvBusyVlanList(busyVlanList.toMutableList())
        (viewState).setIptvAdditionalBusyVlanList(busyVlanList.toMutableList())

        viewState.setIpv4IpSubnetMask(inetIpv4Mask)
        // Starts a new connection with automatic IPv4. false keeps this setup from marking the
        // form as changed.
        onIpv4ModeChange(Ip.IpConfigMode.values().indexOf(Ip.IpConfigMode.AUTO), false)

        isIpv6SetupSupport = deviceModel.isIpv6SetupSupport()

        inetIpv6Mode = Ipv6.MODE.AUTOMATIC
        viewState.setIpv6Configuration(stringManager.getString(inetIpv6Mode.resId))
        inetIpv6ConfigurationChange()

        profile!!.hostname = deviceInfo.hostname

        // The empty name is what the dot1x and order lookups below use for a connection the device
        // does not have yet.
        profile!!.name = ""

        profile!!.isActive = true
        profile!!.isUsedForInternet = false

        // Default MTU of 1500 and no DNS servers for a new connection.
        profile!!.mtu = 1500
        profile!!.dns1 = null
        profile!!.dns2 = null
        profile!!.dns3 = null

        loadPortsInfo(getInterfaces, deviceControlManagerParser.parseSwitchesFromInterfaceList(
            getInterfaces, localRouterInfoContainer.deviceModel))

        setDot1x(getInterfaces.getInterfaceByName(profile!!.name))

        // A new connection starts without an auth connection, so the edit button is hidden.
        viewState.setAuth(stringManager.getString(R.string.fragment_connection_dsl_inet_auth_none))
        viewState.setAuthEditVisible(false)

        updateConnectionOrder(getInterfaces.getInterfaceByName(profile!!.name), interfacesList)
    }

    /**
     * Uses the interface's global order, or -1 when it has none. getOrderListNames also receives a
     * callback that may overwrite currentConnectionOrder.
     */
    private fun updateConnectionOrder(inetIface: OneInterface?, iList: InterfacesList) {
        currentConnectionOrder = inetIface?.ip?.global?.order ?: -1
        listOfOrders.apply {
            clear()
            addAll(iList.getOrderListNames(currentConnectionOrder, stringManager) { currentConnectionOrder = it })
        }
        // first throws NoSuchElementException unless the built list contains an entry for
        // currentConnectionOrder, including -1.
        viewState.setOrder(listOfOrders.first { it.first == currentConnectionOrder }.second)
    }

    /**
     * Merges the device data for an existing connection into profile and the view. The steps that
     * touch authIface run in a set order, because later steps read it.
     */
    private fun onDataLoad(
        deviceModel: DeviceModel,
        iList: InterfacesList,
        getInterfaceInfo: JsonObject,
        deviceInfo: SystemDeviceInfo,
        pingCheckInfo: JsonObject,
        schedules: List<Schedule>
    ) {
        // Overwrites profile fields with the values from the device's interface info.
        InternetManagerProfileParser.updateEthernetProfile(getInterfaceInfo, profile!!)

        isIpv6SetupSupport = deviceModel.isIpv6SetupSupport()

        val currentIpoeIface =iList.getInterfaceByName(profile!!.name)

        // The first PPP child of this interface becomes the auth connection and the save baseline.
        // Any pending PPPoE profile from an earlier edit is discarded.
        authIface = iList.findChildrenPppIfaces(currentIpoeIface).firstOrNull()
        authIfaceOnLoad = authIface
        authPppoeProfile = null

        // Runs after authIface is set, so the name clause in onIfaceListLoad keeps the current
        // auth connection in authList.
        onIfaceListLoad(iList)
        viewState.setAuth(authIface?.let { displayStringHelper.getInterfaceNameForShow(it) }
            ?: stringManager.getString(R.string.fragment_connection_dsl_inet_auth_none))
        viewState.setAuthEditVisible(authIface != null)

        // Ping check values may come from the auth connection, so this step needs authIface
        // already resolved.
        InternetManagerProfileParser.updateEthernetProfileFromPingCheck(getInterfaceInfo, profile!!, pingCheckInfo, authIface)

        // Mode is derived from what the interface has. Example: a dhcp entry gives AUTO even if an
        // address is also present; only an address gives STATIC; neither gives DISABLED.
        inetIpv4Mode = when {
            currentIpoeIface?.ip?.address?.dhcp != null -> Ip.IpConfigMode.AUTO
            currentIpoeIface?.ip?.address?.address != null -> Ip.IpConfigMode.STATIC
            else -> Ip.IpConfigMode.DISABLED
        }

        // Keeps the previous mask when the interface reports none.
        inetIpv4Mask = currentIpoeIface?.ip?.address?.mask ?: inetIpv4Mask
        val ipv4DnsList = currentIpoeIface?.ip?.nameServer?.map { it?.nameServer }.orEmpty()
        viewState.setIpv4Mode(stringManager.getString(inetIpv4Mode.resId))
        viewState.setIpv4IpAddress(currentIpoeIface?.ip?.address?.address ?: "")
        viewState.setIpv4IpSubnetMask(inetIpv4Mask)
        viewState.setIpv4IpDefaultGateway(currentIpoeIface?.ip?.gateway ?: "")
        viewState.setIpv4DnsList(ipv4DnsList.filterNotNull().filter { it.isNotEmpty() })
        // The ignore box is checked only when nameServers is explicitly false; null leaves it
        // unchecked.
        viewState.setIpv4IgnoreDns(currentIpoeIface?.ip?.nameServers == false)

        // These visibility rules repeat those in onIpv4ModeChange and must stay in step with them.
        // Example: STATIC shows address, mask, gateway and DNS but not ignore-DNS; DISABLED hides
        // DNS.
        viewState.setIpv4Visibility(true)

        viewState.setIpv4ModeVisibility(true)
        viewState.setIpv4IpAddressVisibility(inetIpv4Mode == Ip.IpConfigMode.STATIC)

        viewState.setIpv4MaskVisibility(inetIpv4Mode == Ip.IpConfigMode.STATIC)
        viewState.setIpv4DefaultGatewayVisibility(inetIpv4Mode == Ip.IpConfigMode.STATIC)

        viewState.setIpv4DnsVisibility(inetIpv4Mode != Ip.IpConfigMode.DISABLED)
        viewState.setIpv4DnsListVisibility(inetIpv4Mode != Ip.IpConfigMode.DISABLED)

        viewState.setIpv4IgnoreRemoteDnsVisibility(inetIpv4Mode == Ip.IpConfigMode.AUTO)

        // With IPv4 disabled, an auth connection is required. save refuses with a toast when
        // neither authIface nor a PPPoE profile is set.
        viewState.setMustSelectAuthErrorVisibility(inetIpv4Mode == Ip.IpConfigMode.DISABLED &&
                authIface == null)

        // The schedule is found by id. When it is not found, the label falls back to "any time"
        // and selectedScheduleId keeps its previous value.
        schedules.find { it.id == currentIpoeIface?.schedule }?.let {
            selectedScheduleId = it.id
            viewState.setSchedule(it.description
                ?: stringManager.getString(R.string.fragment_connection_ikev1_schedule_any_time))
        } ?: viewState.setSchedule(stringManager.getString(R.string.fragment_connection_ikev1_schedule_any_time))

        // Uses the interface's IPv6 mode when it is one of the known modes. A missing or unknown
        // mode shows as DISABLED.
        inetIpv6Mode = inetIpv6ModeList.firstOrNull {
            it == currentIpoeIface?.ipv6?.mode
        } ?: Ipv6.MODE.DISABLED
        viewState.setIpv6Configuration(stringManager.getString(inetIpv6Mode.resId))
        inetIpv6ConfigurationChange()

        // IPv6 fields are filled only when the interface has an IPv6 section. Address and prefix
        // each take the first entry that has a value.
        currentIpoeIface?.ipv6?.also { ethipv6 ->
            viewState.setIpv6Address(ethipv6.address?.firstOrNull { it.block != null }?.block ?: "")
            viewState.setIpv6Prefix(ethipv6.prefix?.firstOrNull { it.prefix != null }?.prefix ?: "")

            viewState.setIpv6DefaultGateway(ethipv6.gateway ?: "")
            viewState.setIpv6IgnoreRemoteDns(ethipv6.nameServersBool == false)

            viewState.setIpv6DnsList(ethipv6.nameServer?.map { it.nameServer ?: "" }
                ?.filter { it.isNotEmpty() }
                .orEmpty())
        }
        // Prefers the DHCP client hostname set on the interface, else the device hostname.
        profile!!.hostname = currentIpoeIface?.ip?.dhcp?.client?.hostname ?: deviceInfo.hostname

        viewState.setHostName(profile!!.hostname ?: "")

        // DIRECT is selected when the interface has a non-empty MAC address of its own. Otherwise
        // DEFAULT is selected.
        onMacModeChange(MacMode.values().indexOf(if (currentIpoeIface?.rcMac?.address?.mac?.isNotEmpty() == true) MacMode.DIRECT else MacMode.DEFAULT), false)

        // The order shown belongs to the auth connection when one exists, otherwise to this
        // interface.
        updateConnectionOrder(authIface ?: currentIpoeIface, iList)

        // Only the first two IPTV VLANs are shown, as main and additional. Any further ones are
        // not displayed.
        iList.getInterfaceByName(profile!!.name).ipoe?.let {
            viewState.setInetVlan(it.inetVlan ?: "")
            viewState.setVoipVlan(it.voipVlan ?: "")
            viewState.setIptvVlan(it.getIptvVlanList().firstOrNull() ?: "")
            viewState.setIptvAdditionalVlan(it.getIptvVlanList().getOrNull(1) ?: "")
        }

        // VLANs held by this interface, which must not count as busy for itself.
        val inetVlanList = iList.getInterfaceByName(profile!!.name).ipoe?.getAllVlanList()
            ?: emptyList()

        // Example: another interface uses VLAN 10 and this one uses 20 and 30. The union is {10,
        // 20, 30}, and removing this interface's VLANs leaves [10].
        val allBusyVlans = iList
            .interfacesList
            .map { it.ipoe?.getBusyVlanList() }
            .takeIf { !it.isNullOrEmpty() }.orEmpty()
            .flatMap {
                it.orEmpty()
            }
            .distinct()
            .toSet()

        busyVlanList = ArrayList(allBusyVlans
            .filter { !inetVlanList.contains(it) })

        (viewState as IIpoeEditorScreen).setInetBusyVlanList(busyVlanList.toMutableList())
        (viewState).setVoipBusyVlanList(busyVlanList.toMutableList())
        (viewState).setIptvBusyVlanList(busyVlanList.toMutableList())
        (viewState).setIptvAdditionalBusyVlanList(busyVlanList.toMutableList())

        // Port layout is rebuilt from the fresh list, so ports used by other interfaces show as
        // taken.
        loadPortsInfo(iList, deviceControlManagerParser.parseSwitchesFromInterfaceList(
            iList, localRouterInfoContainer.deviceModel))

        setDot1x(iList.getInterfaceByName(profile!!.name))

        // Both reload buttons depend on the interface list held by the router container, and are
        // hidden when that list is null.
        viewState.setDhcpReloadBtnVisibility(routerInfoContainer?.interfacesList?.let {
            it.canRenewAddress(profile?.name.orEmpty())
        } == true)

        viewState.setTunnelReloadBtnVisibility(routerInfoContainer?.interfacesList?.canReloadTunnel(profile?.name.orEmpty()) == true)
    }

    /**
     * Also disposes the load and save subscriptions, which are kept in their own fields.
     */
    override fun onDestroy() {
        super.onDestroy()

        deviceControlManagerDisposable?.also {
            if (!it.isDisposed)
                it.dispose()
        }
        saveProfileDisposable?.also {
            if (!it.isDisposed)
                it.dispose()
        }
    }

    /**
     * The identity and password fields are shown only when the model supports 802.1X and a mode
     * other than NONE is chosen. Their values come from the interface's authentication section.
     */
    private fun setDot1x(iFace: OneInterface) {
        dot1x = Dot1x.getMode(iFace.authentication)
        viewState.setDot1x(stringManager.getString(dot1x.labelResId))
        viewState.setDot1xIdentifyVisibility(
            routerInfoContainer!!.deviceModel.hasDot1x()
                    && dot1x != Dot1x.NONE)
        viewState.setDot1xPswVisibility(
            routerInfoContainer!!.deviceModel.hasDot1x()
                    && dot1x != Dot1x.NONE)
        viewState.setDot1xIdentify(iFace.authentication?.identity ?: "")
        viewState.setDot1xPsw(iFace.authentication?.password ?: "")
    }

    /**
     * When link aggregation may be present, the member ports of each enabled group are merged into
     * a single GroupSwitch entry before per-port usage is worked out.
     */
    private fun loadPortsInfo(iList: InterfacesList, sw: List<Switch>) {
        val list = sw.toMutableList()
        // Runs when the model has the link_agg feature or any loaded interface carries aggregation
        // data. It reads the interfacesList field, which onIfaceListLoad has set.
        if (
            deviceModel.hasFeature("link_agg") ||
            (interfacesList.interfacesList.isNotEmpty() &&
                    interfacesList.interfacesList.any { it.linkAggregation != null })
        ) {
            // Groups aggregation-capable interfaces by group id and drops those without one. The
            // entry is built from the group's enabled flag, the member names, the name of the
            // member with the highest index, the member names sorted and joined with " & ", and
            // the master's name.
            val lagList = interfacesList.interfacesList
                .filter {
                    it.linkAggregation?.supported ?: false
                }.groupBy { it.linkAggregation?.groupId }
                .filter {
                    it.key != null
                }
                .map {
                    LinkAggregationForShown(
                        it.key!!,
                        it.value.first().linkAggregation?.enabled!!,
                        it.value.map { oi -> oi.interfaceNameVal.toString() },
                        it.value.maxByOrNull { oi -> oi.index ?: 0 }!!.interfaceName,
                        it.value.map { oi -> oi.interfaceNameVal ?: "" }.sortedBy { s -> s }
                            .joinToString(" & "),
                        it.value.firstOrNull { oi -> oi.linkAggregation?.master == true }?.interfaceNameVal.toString()
                    )
                }

            // Disabled groups leave their ports as separate entries.
            lagList.forEach {
                if (it.isEnabled) {
                    var grSwitch: GroupSwitch? = null

                    // For each member port, the first master entry found becomes the GroupSwitch
                    // holding all group ports. It takes its type and free flag from that master,
                    // and counts as used if the master was. Master entries found for the other
                    // ports are removed.
                    it.portsList.forEach { portForFilter ->
                        list.firstOrNull { sw ->
                            sw.linkAggregation?.master == true && sw.linkAggregation?.enabled == true && sw.port == portForFilter
                        }?.also { firstSw ->
                            val masterSwPos = list.indexOf(firstSw)
                            if (grSwitch == null) {
                                grSwitch = GroupSwitch(it.portsList.toMutableList(), firstSw.type, firstSw.isFree)
                                    .apply {
                                        isUsed = isUsed || firstSw.isUsed
                                        usedByInterface = firstSw.usedByInterface
                                    }
                                list[masterSwPos] = grSwitch!!
                            } else {
                                list.removeAt(masterSwPos)
                            }
                        }
                        // Then removes the first remaining entry with aggregation enabled on that
                        // port.
                        list.firstOrNull { sw ->
                            sw.linkAggregation?.enabled == true && sw.port == portForFilter
                        }?.also { list.remove(it) }
                    }
                }
            }
        }
        loadPortsInfoTail(iList, list)
    }

    /**
     * Iterates a copy so each entry can be changed safely while the real list is read. Checks run
     * in the order inet, VoIP, IPTV, then IPVC, and a later match overwrites an earlier one.
     */
    private fun loadPortsInfoTail(iList: InterfacesList, list: MutableList<Switch>) {
        list.toList().forEach { portModel ->
            iList.interfacesList.firstOrNull { oi ->
                oi.ipoe?.getInetPortList()?.contains(portModel.port.toIntOrNull()) ?: false
            }?.also { iface ->
                portModel.type = Switch.TYPE.WAN
                // Here isFree means the port belongs to this profile and may be edited; a port
                // held by another interface gets false.
                portModel.isFree = profile!!.name == iface.interfaceName
                portModel.isUsed = true
                portModel.usedByInterface = iface.interfaceName
            }
            iList.interfacesList.firstOrNull { oi ->
                oi.ipoe?.getVoipPortList()?.contains(portModel.port.toIntOrNull()) ?: false
            }?.also { iface ->
                portModel.type = Switch.TYPE.VOIP
                portModel.isFree = profile!!.name == iface.interfaceName
                portModel.isUsed = true
                portModel.usedByInterface = iface.interfaceName
            }
            iList.interfacesList.firstOrNull { oi ->
                oi.ipoe?.getIptvPortList()?.contains(portModel.port.toIntOrNull()) ?: false
            }?.also { iface ->
                portModel.type = Switch.TYPE.IPTV
                portModel.isFree = profile!!.name == iface.interfaceName
                portModel.isUsed = true
                portModel.usedByInterface = iface.interfaceName
            }
            // Ports bridged through an IPVC interface are never editable. They count as IPTV
            // unless marked VoIP only.
            iList.interfacesList.firstOrNull { it.ipvc?.port?.contains(portModel.port) == true }?.also { iface ->
                portModel.type =
                    if (iface.ipvc?.isIptv == true) Switch.TYPE.IPTV else if (iface.ipvc?.isVoip == true) Switch.TYPE.VOIP else Switch.TYPE.IPTV
                portModel.isFree = false
                portModel.usedByInterface = iface.interfaceName
            }
        }
        // Builds display copies. Only used VoIP ports get INCLUDE; every other port gets EXCLUDE.
        portList = list.map {
            (if (it is GroupSwitch) GroupSwitch(it) else SwitchModel(it))
                .apply {
                    includeType = if (isUsed && type == Switch.TYPE.VOIP)
                        Switch.INCLUDE_TYPE.INCLUDE
                    else
                        Switch.INCLUDE_TYPE.EXCLUDE
                }
                .run {
                    SwitchModel(this, false)
                }
                .apply {
                    // Free ports, or ports whose owner is missing from the list, get an empty
                    // owner label.
                    usedByInterfaceHumanName = if (!this.isFree) {
                        interfacesList.interfacesList.firstOrNull {
                            it.interfaceName == this.usedByInterface
                        }?.let {
                            stringManager.getString(
                                R.string.global_port_used_by_the_connection,
                                displayStringHelper.getInterfaceNameForShow(it)
                            )
                        } ?: ""
                    } else
                        ""
                }
        }
        // Makes sure a WAN port exists before the list reaches the view.
        checkWanPort()
        (viewState as IIpoeEditorScreen).setPortList(portList.toMutableList())
    }

    /**
     * Aggregated ports cannot be set to IPTV or VoIP, so those types are left out of their dialog.
     * The preselected index uses the port's current type, or LAN if the port is unknown.
     */
    fun onPortClick(port: String) {
        val isPortGroup = portList.firstOrNull { it.port == port }?.linkAggregation?.enabled == true
        val avalPortTypes = PortType.values()
            .filter {
                (isPortGroup && !listOf(PortType.IPTV, PortType.VOIP).contains(it)) || !isPortGroup
            }

        viewState.showPortTypeChangeDialog(avalPortTypes.map {
            stringManager.getString(it.humanNameTextResId)
        }.toMutableList(), avalPortTypes.indexOf(PortType.getFromPortType(portList.firstOrNull { it.port == port }?.type ?: Switch.TYPE.LAN)), port)
    }

    /**
     * select is used as an index into all PortType values. PROVIDER first turns every other free
     * provider port back to LAN, so only one port stays WAN.
     */
    fun portTypeChange(select: Int, port: String) {
        val sw = PortType.values()[select]
        if (sw == PortType.PROVIDER) {
            portList
                .filter {
                    it.isFree && PortType.getFromPortType(it.type) == PortType.PROVIDER
                }
                .forEach {
                    it.type = Switch.TYPE.LAN
                }
        }
        // first throws NoSuchElementException if the port is not in portList.
        portList.first { it.port == port }.type = sw.toSwitchType()
        checkWanPort()
        viewState.onDataChanged()
        (viewState as IIpoeEditorScreen).setPortList(portList.toMutableList())

        // A VoIP VLAN becomes required as soon as any editable port is set to VoIP.
        viewState.setVoipVlanRequiredStatus(portList.any { it.type == Switch.TYPE.VOIP && it.isFree })
    }

    private fun checkWanPort() {
        // Without a free WAN port, the first free LAN port becomes WAN, else the first free IPTV, else the first free VOIP
        if (portList.none { it.isFree && it.type == Switch.TYPE.WAN }) {
            portList.indexOfFirst {
                if (portList.any { s -> s.isFree && s.type == Switch.TYPE.LAN })
                    it.isFree && it.type == Switch.TYPE.LAN
                else if (portList.any { s -> s.isFree && s.type == Switch.TYPE.IPTV })
                    it.isFree && it.type == Switch.TYPE.IPTV
                else
                    it.isFree && it.type == Switch.TYPE.VOIP
            }.let {
                // indexOfFirst returns -1 when no free port of the chosen type exists; the range
                // check then leaves every port as it is.
                if (it in 0..portList.size - 1)
                    portList[it].type = Switch.TYPE.WAN
            }
        }
    }

    /**
     * Returns null when the extra is missing or holds a profile that is neither Ethernet nor
     * PPP-over-something. A PPP profile with a via is swapped for the profile of the interface it
     * runs over. The casts throw ClassCastException for any other type.
     */
    private fun getProfile(intent: Intent?): EthernetManagerProfile? {
        if (intent?.hasExtra("EXTRA_PROFILE") == true) {
            val serializableExtra = intent.getSerializableExtra("EXTRA_PROFILE")
            val manualIntentProfile = serializableExtra as InternetManagerProfile
            if (manualIntentProfile is PPPManagerProfile && manualIntentProfile.via != null) {
                return InternetManagerProfileParser.getProfileFromInterface(
                    manualIntentProfile.via!!,
                    routerInfoContainer!!.interfacesMap
                ) as EthernetManagerProfile
            }
            return if (manualIntentProfile is EthernetManagerProfile) {
                manualIntentProfile
            } else {
                null
            }
        }
        return null
    }

    /**
     * Each VLAN field's busy list is the shared busy list plus the values typed in the other three
     * fields, so no two fields can take the same VLAN. Example: with Internet 10 and VoIP 20, the
     * VoIP field rejects 10 and the Internet field rejects 20.
     */
    fun setPreCheckData(
        vlanInternet: String,
        vlanVoip: String,
        vlanIptv: String,
        vlanIptvAdditional: String,
        ipv4Data: Ipv4Data
    ) {

        viewState.setInetBusyVlanList((busyVlanList + listOf(vlanVoip, vlanIptv, vlanIptvAdditional)).toMutableList())
        viewState.setVoipBusyVlanList((busyVlanList + listOf(vlanInternet, vlanIptv, vlanIptvAdditional)).toMutableList())
        viewState.setIptvBusyVlanList((busyVlanList + listOf(vlanInternet, vlanVoip, vlanIptvAdditional)).toMutableList())
        viewState.setIptvAdditionalBusyVlanList((busyVlanList + listOf(vlanInternet, vlanVoip, vlanIptv)).toMutableList())

        // The gateway is checked against the typed address and the current mask.
        viewState.setIpv4ValidGatewayParam(ipv4Data.address, inetIpv4Mask)

        // The address must differ from every DNS and the gateway, and the gateway must differ from
        // the address.
        viewState.setIpv4BusyIpAddressList(ipv4Data.dnsList + ipv4Data.defaultGateway)
        viewState.setIpv4BusyGatewayIpAddressList(listOf(ipv4Data.address))

        // Each DNS entry must differ from the other DNS entries and from the address.
        ipv4Data.dnsList.forEachIndexed { index, _ ->
            viewState.setIpv4BusyDnsIpAddressList(index,
                ipv4Data.dnsList.filterIndexed { i, _ ->
                    index != i
                } + ipv4Data.address
            )
        }
    }

    /**
     * Validates, copies the form values into profile, and sends everything with saveIpoe. The view
     * is expected to call again with saveConfirmed = true after the user accepts the warning.
     */
    fun save(
        mtu: Int?,
        description: String?,
        mac: String?,
        isActive: Boolean,
        etPingCheckInterval: String,
        etPingCheckFails: String,
        etPingCheckHost: String,
        etPingCheckPort: String,
        etDot1xIdentify: String?,
        etDot1xPassword: String?,
        ipv4Data: Ipv4Data,
        ipv6Data: Ipv6Data,
        vlanInternet: String,
        vlanVoip: String,
        vlanIptv: String,
        vlanIptvAdditional: String,
        hostName: String,
        saveConfirmed: Boolean = false
    ) {
        // True only when the profile has a name equal to the device's main interface name.
        val isMainInterface = profile?.name != null &&
            profile?.name == routerInfoContainer?.interfacesList?.getMainInterface(deviceModel.isRouterType)?.interfaceName

        // Changing the main connection of an existing profile needs confirmation first. New
        // profiles skip the warning.
        if (!saveConfirmed &&
            profile?.isNewCreated == false &&
            isMainInterface
        ) {
            viewState.showSaveActiveConnectionWarningDialog()
            return
        }

        // IPv4 DISABLED is allowed only when an auth connection or pending PPPoE profile carries
        // the traffic.
        if (this.inetIpv4Mode == Ip.IpConfigMode.DISABLED &&
            this.authIface == null && this.authPppoeProfile == null
        ) {
            viewState.showToast(R.string.wrong_manual_network_data)
            return
        }

        saveProfileDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        // profile is changed in place before the request, so the local copy already shows the new
        // values even if the save later fails.
        profile!!.mtu = mtu
        profile!!.description = description
        profile!!.mac = mac
        profile!!.isActive = isActive
        profile!!.isUsedForInternet = true
        // Keeps the existing ping check profile name, else uses the connection name. Unparsable
        // input falls back to port 0, interval 10 and 5 fails.
        profile!!.pingCheck = PingCheck(
            profile?.pingCheck?.profile ?: currentProfile.name,
            etPingCheckHost,
            NumberParseHelper.getIntFromString(etPingCheckPort) ?: 0,
            NumberParseHelper.getIntFromString(etPingCheckInterval) ?: 10,
            NumberParseHelper.getIntFromString(etPingCheckFails) ?: 5,
            pingCheckType
        )
        profile!!.hostname = hostName

        viewState.showLoading()
        // The removal flag is true when "none" was picked. Otherwise it is true when an auth
        // connection existed at load and the current one has a different name, with no selection
        // counting as "". Example: loaded PPPoE0, now L2TP0 gives true; still PPPoE0 gives false.
        saveProfileDisposable = deviceInterfacesControlManager
            .saveIpoe(
                routerInfoContainer!!.deviceModel,
                profile!!,
                macMode,
                if (routerInfoContainer!!.deviceModel.hasDot1x()) dot1x else null,
                etDot1xIdentify,
                etDot1xPassword,
                isIpv6SetupSupport,
                inetIpv6Mode,
                ipv6Data,
                portList,
                vlanInternet,
                vlanVoip,
                vlanIptv,
                vlanIptvAdditional,
                inetIpv4Mode,
                ipv4Data,
                inetIpv4Mask,
                authIfaceOnLoad,
                authIface,
                authPppoeProfile,
                if (clearAuthIface) true else
                    if (authIfaceOnLoad != null) (authIface?.interfaceName
                        ?: "") != authIfaceOnLoad!!.interfaceName else false,
                selectedScheduleId,
                currentConnectionOrder,
                isMainInterface
            )
            .doOnComplete {
                // After success the data is reloaded without the loading indicator, so the form
                // shows what the device stored.
                viewState.showToast(R.string.global_msg_savedSuccessfully)
                viewState.onDataSaved()
                load(false)
            }
            .doOnError {
                // This NdmError code is handled like a success, but the reload then shows the
                // loading indicator.
                if (it is NdmError && it.code == 268239407) {
                    viewState.showToast(R.string.global_msg_savedSuccessfully)
                    viewState.onDataSaved()
                    load()
                } else {
                    LogHelper.e("Unsuccess save: $it")
                    viewState.hideLoading()
                    handleThrowable(it)
                }
            }
            .subscribe()
        // Also registered with the presenter's destroy disposables.
        saveProfileDisposable?.let { addOnDestroyDisposable(it) }
    }

    private var availableSchedules = arrayListOf<Schedule>()
    /**
     * An empty id means "any time", with no schedule attached.
     */
    private var selectedScheduleId = ""

    /**
     * "any time" is entry 0, and schedules follow shifted by one. An unmatched id gives
     * indexOfFirst -1 + 1 = 0, which preselects "any time".
     */
    fun onScheduleClick() {
        val schedules = arrayListOf(stringManager.getString(R.string.fragment_connection_ikev1_schedule_any_time))
        schedules.addAll(availableSchedules.map { it.description })

        viewState.showScheduleDialog(schedules,
            availableSchedules.indexOfFirst { it.id == selectedScheduleId } + 1)
    }

    /**
     * The flag makes attachView reload schedules when the editor closes.
     */
    fun onScheduleEditSelected() {
        needUpdateScheduleList = true
        viewState.openScheduleEditor(deviceModel, selectedScheduleId)
    }

    /**
     * Position 0 clears the schedule; position n selects availableSchedules[n - 1].
     */
    fun onScheduleChange(pos: Int) {
        viewState.onDataChanged()
        selectedScheduleId = if (pos > 0) availableSchedules[pos - 1].id else ""
        viewState.setSchedule(if (pos > 0) availableSchedules[pos - 1].description else stringManager.getString(R.string.fragment_connection_ikev1_schedule_any_time))
    }

    fun onDot1xClick() {
        viewState.showDot1xList(
            Dot1x.values().map { stringManager.getString(it.labelResId) }.toMutableList(),
            Dot1x.values().indexOf(dot1x)
        )
    }

    /**
     * pos indexes Dot1x.values(), the same list onDot1xClick shows. The typed identity and
     * password are kept in the view.
     */
    fun onDot1xSelect(pos: Int) {
        viewState.onDataChanged()
        dot1x = Dot1x.values()[pos]
        viewState.setDot1x(stringManager.getString(dot1x.labelResId))
        viewState.setDot1xIdentifyVisibility(
            routerInfoContainer!!.deviceModel.hasDot1x()
                    && dot1x != Dot1x.NONE)
        viewState.setDot1xPswVisibility(
            routerInfoContainer!!.deviceModel.hasDot1x()
                    && dot1x != Dot1x.NONE)
    }

    /**
     * Only a profile that already exists on the device can be deleted.
     */
    fun isAllowToDelete(): Boolean = profile?.isNewCreated == false

    // region InetIpv6
    fun onInetIpv6TitleInfoClickListener() {
        viewState.showInfoDialog(
            stringManager.getString(R.string.fragment_connection_dsl_inet_ipv6_title),
            stringManager.getString(R.string.fragment_connection_dsl_inet_ipv6_desc)
        )
    }

    fun onInetIpv6ConfigurationClickListener() {
        viewState.showInetIpv6ConfigurationDialog(
            inetIpv6ModeList.map {
                stringManager.getString(it.resId)
            },
            inetIpv6ModeList.indexOf(inetIpv6Mode)
        )
    }

    /**
     * position indexes inetIpv6ModeList, the same array the dialog was built from.
     */
    fun onInetIpv6ConfigurationChange(position: Int) {
        inetIpv6Mode = inetIpv6ModeList[position]
        viewState.setIpv6Configuration(stringManager.getString(inetIpv6Mode.resId))
        inetIpv6ConfigurationChange()
        viewState.onDataChanged()
    }

    /**
     * Hides every IPv6 field first, then shows those the mode needs. AUTOMATIC shows DNS and
     * ignore-remote-DNS; MANUAL shows address, prefix, gateway and DNS; DISABLED shows only the
     * mode selector.
     */
    private fun inetIpv6ConfigurationChange() {
        viewState.setIpv6Visibility(isIpv6SetupSupport)
        viewState.setIPv6ConfigurationVisibility(false)
        viewState.setIpv6AddressVisibility(false)
        viewState.setIpv6PrefixVisibility(false)
        viewState.setIpv6DefaultGatewayVisibility(false)
        viewState.setIpv6DnsVisibility(false)
        viewState.setIpv6DnsListVisibility(false)
        viewState.setIpv6IgnoreRemoteDnsVisibility(false)
        when (inetIpv6Mode) {
            Ipv6.MODE.AUTOMATIC -> {
                viewState.setIPv6ConfigurationVisibility(true)
                viewState.setIpv6DnsVisibility(true)
                viewState.setIpv6DnsListVisibility(true)
                viewState.setIpv6IgnoreRemoteDnsVisibility(true)
            }
            Ipv6.MODE.MANUAL -> {
                viewState.setIPv6ConfigurationVisibility(true)
                viewState.setIpv6AddressVisibility(true)
                viewState.setIpv6PrefixVisibility(true)
                viewState.setIpv6DefaultGatewayVisibility(true)
                viewState.setIpv6DnsVisibility(true)
                viewState.setIpv6DnsListVisibility(true)
            }
            Ipv6.MODE.DISABLED -> {
                viewState.setIPv6ConfigurationVisibility(true)
            }
        }
    }

    /**
     * DNS entries live in the view; the presenter only marks the form as changed.
     */
    fun onInetIpv6AddDnsClickListener() {
        viewState.onDataChanged()
    }

    fun onInetIpv6RemoveDnsClickListener(dnsPosition: Int) {
        viewState.onDataChanged()
    }

    fun onInetIpv6IgnoreRemoteDnsInfoClickListener() {
        viewState.showInfoDialog(
            stringManager.getString(R.string.fragment_connection_dsl_inet_ipv6_ignoreRemoteDns),
            stringManager.getString(R.string.fragment_connection_dsl_inet_ipv6_ignoreRemoteDns_desc)
        )
    }

    // endregion

    fun onReloadTunnelClick() {
        // Does nothing when no auth connection is selected. The confirmation uses the same warning
        // text as DHCP renewal.
        authIface?.let {
            viewState.tunnelReloadConfirmDialog(stringManager.getString(R.string.connections_param_reload_dhcp_warning, displayStringHelper.getInterfaceNameForShow(
                it,
                true,
                routerInfoContainer?.interfacesList
            )))
        }
    }

    fun onReloadTunnelConfirm() {
        // The tunnel is reloaded by the auth connection's name. Errors go to handleThrowable.
        authIface?.let {
            addOnDestroyDisposable(
                deviceInterfacesControlManager
                    .reloadTunnel(routerInfoContainer!!.deviceModel, it.interfaceName)
                    .doOnError {
                        handleThrowable(it)
                    }
                    .subscribe()
            )
        }
    }

    /**
     * Returns silently when reloadInterfaceId gives null or the resulting interface is missing
     * from the list.
     */
    fun onReloadDhcpClick() {
        val interfaceId = routerInfoContainer?.interfacesList?.reloadInterfaceId(profile?.name ?: "") ?: return
        val currentIface = routerInfoContainer?.interfacesList?.interfacesList?.firstOrNull { it.interfaceName == interfaceId } ?: return
        viewState.dhcpReloadConfirmDialog(stringManager.getString(R.string.connections_param_reload_dhcp_warning, displayStringHelper.getInterfaceNameForShow(
            currentIface,
            true,
            routerInfoContainer?.interfacesList
        )))
    }

    fun onReloadDhcpConfirm() {
        // The id is resolved again here rather than stored from onReloadDhcpClick.
        val interfaceId = routerInfoContainer?.interfacesList?.reloadInterfaceId(profile?.name ?: "") ?: return
        addOnDestroyDisposable(
            deviceInterfacesControlManager
                .reloadDhcp(routerInfoContainer!!.deviceModel, interfaceId)
                .doOnError {
                    handleThrowable(it)
                }
                .subscribe()
        )
    }

    // region InetIpv4

    fun onIpv4AddDnsClick() {
        viewState.onDataChanged()
    }

    fun onIpv4Click() {
        viewState.showIpv4ModeDialog(Ip.IpConfigMode.values().map {
            stringManager.getString(it.resId)
        }.toMutableList(), Ip.IpConfigMode.values()
            .indexOf(inetIpv4Mode))
    }

    /**
     * pos indexes inetIpv4SubnetMaskList, the list shown by onIpv4MaskClick.
     */
    fun onIpv4MaskChange(pos: Int) {
        inetIpv4Mask = inetIpv4SubnetMaskList[pos]
        viewState.setIpv4IpSubnetMask(inetIpv4Mask)
        viewState.onDataChanged()
    }

    /**
     * pos indexes Ip.IpConfigMode.values(), as shown in onIpv4Click. Pass showDataChange = false
     * for setup code that should not mark the form as changed.
     */
    fun onIpv4ModeChange(pos: Int, showDataChange: Boolean = true) {
        inetIpv4Mode = Ip.IpConfigMode.values()[pos]
        viewState.setIpv4Mode(stringManager.getString(inetIpv4Mode.resId))

        viewState.setIpv4Visibility(true)

        viewState.setIpv4ModeVisibility(true)
        viewState.setIpv4IpAddressVisibility(inetIpv4Mode == Ip.IpConfigMode.STATIC)

        viewState.setIpv4MaskVisibility(inetIpv4Mode == Ip.IpConfigMode.STATIC)
        viewState.setIpv4DefaultGatewayVisibility(inetIpv4Mode == Ip.IpConfigMode.STATIC)

        viewState.setIpv4DnsVisibility(inetIpv4Mode != Ip.IpConfigMode.DISABLED)
        viewState.setIpv4DnsListVisibility(inetIpv4Mode != Ip.IpConfigMode.DISABLED)

        viewState.setIpv4IgnoreRemoteDnsVisibility(inetIpv4Mode == Ip.IpConfigMode.AUTO)

        viewState.setMustSelectAuthErrorVisibility(inetIpv4Mode == Ip.IpConfigMode.DISABLED &&
                authIface == null)

        if (showDataChange)
            viewState.onDataChanged()

    }

    /**
     * The preselected index is -1 when the current mask is not in the list.
     */
    fun onIpv4MaskClick() {
        viewState.showIpv4MaskDialog(
            inetIpv4SubnetMaskList,
            inetIpv4SubnetMaskList.indexOfFirst { it == inetIpv4Mask }
        )
    }

    fun onIgnoreDnsDescClick() {
        viewState.showInfoDialog(
            stringManager.getString(R.string.fragment_connection_usbdsl_inet_ip_ignoreDns),
            stringManager.getString(R.string.fragment_connection_usbdsl_inet_ip_ignoreDns_desc)
        )
    }

    fun onIpv4RemoveDnsClick(pos: Int) {
        viewState.onDataChanged()
    }
    // endregion

    fun onAuthClick() {
        val authStringList = mutableListOf<String>()
        var authPos = 0

        if (inetIpv4Mode == Ip.IpConfigMode.DISABLED) {
            val authDhcpList = authList
                .filter { it.interfaceType == InternetManagerProfile.InterfaceType.PPPOE }
            authShowedList.apply {
                clear()
                addAll(authDhcpList)
            }
            authStringList.addAll(authDhcpList.map { "${displayStringHelper.getInterfaceNameForShow(it)} (${it.interfaceName})" })
            // The result is -1 when authIface is null or not a PPPoE entry.
            authPos = authDhcpList.indexOfFirst { it.interfaceName == authIface?.interfaceName }
        } else {
            authShowedList.apply {
                clear()
                addAll(authList)
            }

            authStringList.add(stringManager.getString(R.string.fragment_connection_dsl_inet_auth_none))
            authStringList.addAll(authList.map { "${displayStringHelper.getInterfaceNameForShow(it)} (${it.interfaceName})" })
            authPos = authList.indexOfFirst { it.interfaceName == authIface?.interfaceName } + 1
        }

        viewState.showAuthListDialog(authStringList, authPos)
    }

    /**
     * Decodes the position with the same offset rule as onAuthClick. Example: with IPv4 AUTO, pos
     * 2 picks authShowedList[1]; pos 0 means none. Any pending PPPoE profile is dropped.
     */
    fun onAuthChange(pos: Int) {
        authPppoeProfile = null
        clearAuthIface = pos == 0 && inetIpv4Mode != Ip.IpConfigMode.DISABLED
        if (clearAuthIface) {
            authIface = null
            viewState.setAuth(stringManager.getString(R.string.fragment_connection_dsl_inet_auth_none))
        } else {
            authIface = authShowedList[if (inetIpv4Mode != Ip.IpConfigMode.DISABLED) pos - 1 else pos]
            viewState.setAuth(authIface!!.let { displayStringHelper.getInterfaceNameForShow(it) })
        }
        viewState.setMustSelectAuthErrorVisibility(authIface == null && inetIpv4Mode == Ip.IpConfigMode.DISABLED)
        viewState.setAuthEditVisible(authIface != null)
        viewState.onDataChanged()
    }

    /**
     * Does nothing when no tunnel component is installed. With IPv4 disabled and PPPoE installed,
     * only PPPoE is offered. Because PPPoE is added first to the type list, position 0 still maps
     * to PPPOE in onCreateAuth.
     */
    fun onCreateAuthClick() {
        if (availableAuthCreateConnectionTypeList.isEmpty()) {
            return
        }
        val itemsList = mutableListOf<String>()
        if (inetIpv4Mode == Ip.IpConfigMode.DISABLED &&
            availableAuthCreateConnectionTypeList.contains(InternetManagerProfile.InterfaceType.PPPOE)
        ) {
            itemsList.add(stringManager.getString(R.string.fragment_connection_dsl_create_pppoe))
        } else {
            itemsList.addAll(availableAuthCreateConnectionTypeList.map {
                when (it) {
                    InternetManagerProfile.InterfaceType.PPPOE -> stringManager.getString(R.string.fragment_connection_dsl_create_pppoe)
                    InternetManagerProfile.InterfaceType.L2TP -> stringManager.getString(R.string.fragment_connection_dsl_create_l2tp)
                    InternetManagerProfile.InterfaceType.PPTP -> stringManager.getString(R.string.fragment_connection_dsl_create_pptp)
                    else -> it.name
                }
            })
        }
        viewState.showCreateAuthListDialog(itemsList)
    }

    fun onCreateAuth(pos: Int) {
        // pos indexes availableAuthCreateConnectionTypeList. PPPoE creation leaves needUpdateIList
        // unchanged; L2TP and PPTP set it so attachView reloads the interface list.
        when (availableAuthCreateConnectionTypeList[pos]) {
            InternetManagerProfile.InterfaceType.PPPOE -> viewState.createPppoe(
                interfacesList,
                deviceModel
            )
            InternetManagerProfile.InterfaceType.L2TP -> {
                needUpdateIList = true
                viewState.createL2tp(interfacesList, deviceModel)
            }
            InternetManagerProfile.InterfaceType.PPTP -> {
                needUpdateIList = true
                viewState.createPptp(interfacesList, deviceModel)
            }
            else -> {
            }
        }
    }

    /**
     * Sets the reload flag before opening any editor. An existing connection opens the editor for
     * its type; otherwise a pending PPPoE profile opens in the PPPoE editor. L2TP is opened by
     * name only.
     */
    fun onEditAuthClick() {
        needUpdateIList = true
        authIface?.also {
            when (it.interfaceType) {
                InternetManagerProfile.InterfaceType.PPPOE -> viewState.openEditorPppoe(
                    InternetManagerProfileParser.getProfileFromInterface(
                        interfacesList.getInterfaceByName(it.interfaceName),
                        interfacesList.interfaceMap
                    ),
                    interfacesList,
                    deviceModel
                )
                InternetManagerProfile.InterfaceType.L2TP -> viewState.openEditorL2tp(
                    it.interfaceName,
                    interfacesList,
                    deviceModel
                )
                InternetManagerProfile.InterfaceType.PPTP -> viewState.openEditorPptp(
                    InternetManagerProfileParser.getProfileFromInterface(
                        interfacesList.getInterfaceByName(it.interfaceName),
                        interfacesList.interfaceMap
                    ),
                    interfacesList,
                    deviceModel
                )
                else -> {
                }
            }
        } ?: authPppoeProfile?.also {
            viewState.editPppoe(interfacesList, deviceModel, it)
        }
    }

    /**
     * The label falls back through description, hub name, service name and username to "none".
     * Passing null clears both selections.
     */
    fun setPppoeProfile(profile: PPPoEManagerProfile? = null) {
        authIface = null
        authPppoeProfile = profile
        viewState.setAuth(profile?.description ?: profile?.hubName ?: profile?.serviceName
        ?: profile?.username ?: stringManager.getString(R.string.fragment_connection_dsl_inet_auth_none))
        viewState.setAuthEditVisible(profile != null)
        viewState.onDataChanged()
    }

    /**
     * pos indexes the type list shown for this model. ICMP and TLS hide the port field, TCP shows
     * all fields, and any other type hides every ping check field.
     */
    private fun onPingCheckChanged(pos: Int) {
        pingCheckType = PingCheckType.getListForShown(deviceModel.hasPingCheckTlsTcp())[pos]
        viewState.setPingCheck(stringManager.getString(pingCheckType.stringResource))
        when (pingCheckType) {
            PingCheckType.ICMP, PingCheckType.TLS -> {
                viewState.setPingCheckPortVisibility(false)
                viewState.setPingCheckFailsVisibility(true)
                viewState.setPingCheckAddressVisibility(true)
                viewState.setPingCheckIntervalVisibility(true)
            }
            PingCheckType.TCP -> {
                viewState.setPingCheckPortVisibility(true)
                viewState.setPingCheckFailsVisibility(true)
                viewState.setPingCheckAddressVisibility(true)
                viewState.setPingCheckIntervalVisibility(true)
            }
            else -> {
                viewState.setPingCheckPortVisibility(false)
                viewState.setPingCheckFailsVisibility(false)
                viewState.setPingCheckAddressVisibility(false)
                viewState.setPingCheckIntervalVisibility(false)
            }
        }
    }

    /**
     * Null or empty values add no row, so missing data leaves no blank line.
     */
    private fun addOneParam(
        list: ArrayList<ConnectionParameter>,
        paramNameRes: Int,
        value: String?
    ) {
        if (!value.isNullOrEmpty()) {
            list.add(
                ConnectionParameter.OneValue(
                    stringManager.getString(paramNameRes),
                    value
                )
            )
        }
    }

    /**
     * The address row is the current IP followed by "/" and the mask as converted by
     * convertNetmaskToCIDR. With no current IP the address row is left out even when a mask
     * exists.
     */
    private fun generateAndShowParameters(profile: EthernetManagerProfile) {
        val paramList = arrayListOf<ConnectionParameter>()

        addOneParam(
            paramList,
            R.string.activity_manual_info_part_address,
            profile.currentIp?.plus(
                if (profile.currentMask?.isNotEmpty() == true) {
                    "/" + NetHelper
                        .convertNetmaskToCIDR(profile.currentMask)
                } else
                    ""
            )
        )
        addOneParam(
            paramList,
            R.string.activity_manual_info_part_address_ipv6,
            profile.ipv6
        )
        addOneParam(
            paramList,
            R.string.activity_manual_info_part_mask,
            profile.currentMask
        )

        addOneParam(
            paramList,
            R.string.activity_manual_info_part_mac,
            profile.currentMac
        )
        // The divider is shown only when at least one row was added.
        paramList.toList().also {
            viewState.setStatDividerVisibility(it.isNotEmpty())
            viewState.showParamList(it)
        }
    }

    /**
     * Called with traffic statistics. Uptime appears only when a timestamp is given. A null rate
     * shows the "calculating" text instead of a speed.
     */
    override fun setProfileStatData(
        timestamp: Int?,
        rxSpeed: Long?,
        txSpeed: Long?,
        rx: Long,
        tx: Long
    ) {
        val paramList = arrayListOf<ConnectionParameter>()
        addOneParam(
            paramList,
            R.string.activity_manual_info_part_uptime,
            timestamp?.let { ConvertHelper.getHumanReadableUptimeString(it.toLong(), false) }
        )

        addOneParam(
            paramList,
            R.string.activity_manual_info_part_rx,
            ConvertHelper.getHumanReadableByteString(rx)
        )

        addOneParam(
            paramList,
            R.string.activity_manual_info_part_tx,
            ConvertHelper.getHumanReadableByteString(tx)
        )

        addOneParam(
            paramList,
            R.string.activity_manual_info_part_rxrate,
            rxSpeed?.let {
                String.format(
                    stringManager.getString(R.string.activity_manual_info_part_speed_template),
                    ConvertHelper.getHumanReadableBitString(it)
                )
            } ?: stringManager.getString(R.string.activity_manual_info_part_calculation_rate)
        )

        addOneParam(
            paramList,
            R.string.activity_manual_info_part_txrate,
            txSpeed?.let {
                String.format(
                    stringManager.getString(R.string.activity_manual_info_part_speed_template),
                    ConvertHelper.getHumanReadableBitString(it)
                )
            } ?: stringManager.getString(R.string.activity_manual_info_part_calculation_rate)
        )
        viewState.setStatDividerVisibility(paramList.isNotEmpty())
        viewState.setStat(paramList.toList())
    }

    /**
     * The preselected index comes from getIndexOfElementInList for the same type list, so it
     * matches the positions onNewPingCheckSelected receives.
     */
    fun onPingCheckClick() {
        viewState.showPingCheckDialog(
            PingCheckType.getListForShown(deviceModel.hasPingCheckTlsTcp())
                .map { stringManager.getString(it.stringResource) }.toMutableList(),
            PingCheckType.getIndexOfElementInList(pingCheckType, deviceModel.hasPingCheckTlsTcp())
        )
    }

    fun onNewPingCheckSelected(pos: Int) {
        viewState.onDataChanged()
        onPingCheckChanged(pos)
    }

    fun onMacModeClick() {
        viewState.showMacModeDialog(
            MacMode.values().map {
                stringManager.getString(it.nameResId)
            }.toMutableList(),
            MacMode.values().indexOf(macMode)
        )
    }

    /**
     * pos indexes MacMode.values(). The MAC field is shown only for DIRECT.
     */
    fun onMacModeChange(pos: Int, showDataChange: Boolean = true) {
        macMode = MacMode.values()[pos]
        viewState.setMacMode(stringManager.getString(macMode.nameResId))
        if (showDataChange) viewState.onDataChanged()
        viewState.setMacVisibility(macMode == MacMode.DIRECT)
    }

    fun onDescPingCheckClick() {
        viewState.showInfoDialog(
            stringManager.getString(R.string.activity_wisp_editor_ping_check),
            stringManager.getString(R.string.fragment_connection_dsl_inet_pingcheck_desc)
        )
    }

    fun onOrderClick() {
        viewState.showOrderDialog(
            listOfOrders.map { it.second }.toMutableList(),
            listOfOrders.indexOfFirst { it.first == currentConnectionOrder }
        )
    }

    /**
     * position indexes listOfOrders, the list onOrderClick showed.
     */
    fun onOrderChange(position: Int) {
        listOfOrders[position].also {
            currentConnectionOrder = it.first
            viewState.setOrder(it.second)
        }
        viewState.onDataChanged()
    }
}
