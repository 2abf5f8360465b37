/*
 * Runs the screen for creating or editing an L2TP/IPsec connection on a device; an empty editIface
 * means a new connection. On first attach it loads schedules, interfaces and the refreshed device
 * model in parallel, then fills the form from the edited interface or from defaults. The user's
 * picks (auth algorithm, schedule, via interface, IPv4 and IPv6 modes) are kept in fields, and the
 * dialogs map them to list positions. save hands those fields plus the typed form values to
 * L2TPIPSECManager. After the first successful save, editIface holds the generated name, so later
 * saves and deletes target that interface.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tpIpsec

import com.beldebex.knext.R
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.helpers.InterfaceHelper
import com.beldebex.knext.helpers.TrafficFormatter
import com.beldebex.knext.helpers.ktExtensions.isIpv6SetupSupport
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.canRenewAddress
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.getStat
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.reloadInterfaceId
import com.beldebex.knext.helpers.ktExtensions.rx.composeBase
import com.beldebex.knext.helpers.ktExtensions.rx.repeatDelayed
import com.beldebex.knext.helpers.ktExtensions.rx.retryOnError
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.ScheduleManager
import com.beldebex.knext.managers.connections.L2TPIPSECManager
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.PppAuthAlgorithm
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ip
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ipv6
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.Ipv4Data
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.Ipv6Data

import io.reactivex.Completable

import javax.inject.Inject

import moxy.InjectViewState

/**
 * editIface is the id of the interface being edited and is empty for a new connection; save
 * replaces it once the connection exists.
 */
@InjectViewState
class L2TPIPSECPresenter @Inject constructor(
    private var editIface: String = "",
    private val deviceModel: DeviceModel,
    private val stringManager: AndroidStringManager,
    private val scheduleManager: ScheduleManager,
    private val l2TPIPSECManager: L2TPIPSECManager,
    private val deviceInterfacesControlManager: DeviceInterfacesControlManager,
    private val displayStringHelper: DisplayStringHelper,
    private val deviceControlManager: DeviceControlManager
) : BasePresenter<L2TPIPSECScreen>() {
    /**
     * Assigned only in getInterfaceList, so onDataLoad, getIfaceName and the DHCP reload handlers
     * throw if they run before the interface load has emitted.
     */
    private lateinit var interfacesList: InterfacesList
    private var isIpv6SetupSupport = false
    /**
     * Set when the schedule editor opens, so the next attachView reloads schedules that the user
     * may have changed there.
     */
    private var needUpdateScheduleList = false
    /**
     * The previous isGlobal value, sent to save alongside the new one and replaced only after a
     * save succeeds.
     */
    private var useForInternetOldState = false
    private val availableSchedules = ArrayList<Schedule>()
    /**
     * Pairs of (interface id, display name) offered as "connect via" targets.
     */
    private val viaIFaceList = ArrayList<Pair<String, String>>()
    private var selectedAuthentication = PppAuthAlgorithm.AUTO
    /**
     * An empty id means "any time", which is position 0 in the schedule dialog.
     */
    private var selectedScheduleId = ""
    /**
     * An empty id means "any connection", which is position 0 in the via dialog.
     */
    private var selectedVia = ""

    /**
     * The dialog positions for IPv6 mode follow the order of MODE.values().
     */
    private val ipv6ModeList = Ipv6.MODE.values()
    private var ipv6Mode = Ipv6.MODE.DISABLED

    /**
     * Only AUTO and STATIC are offered, so dialog positions are 0 and 1.
     */
    private var ipv4Mode = Ip.IpConfigMode.AUTO
    private var ipv4ModeList =
        listOf(Ip.IpConfigMode.AUTO, Ip.IpConfigMode.STATIC)

    /**
     * With unsaved changes, the screen asks for confirmation instead of closing.
     */
    fun close(isDataChanged: Boolean = false) {
        if (isDataChanged) {
            viewState.showDataNotSavedAlert()
        } else {
            viewState.close()
        }
    }

    /**
     * The delete button appears only when an existing interface is being edited.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
        loadStat()
        viewState.setDeleteInterfaceBtnVisibility(editIface.isNotEmpty())
    }

    /**
     * The flag is cleared before subscribing, so one return from the schedule editor triggers
     * exactly one reload.
     */
    override fun attachView(view: L2TPIPSECScreen) {
        super.attachView(view)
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
     * doOnError sits upstream of retryOnError, so every failed attempt goes through
     * handleThrowable, not only the last one.
     */
    private fun getLoadScheduleTask(): Completable {
        return scheduleManager.getSchedulesList(deviceModel)
            .doOnError { handleThrowable(it) }
            .doOnSuccess { shedules ->
                availableSchedules.clear()
                // Clearing first keeps a reload from duplicating entries.
                availableSchedules.addAll(shedules)
            }
            .ignoreElement()
            .retryOnError(50L, 5)
    }

    /**
     * Via candidates are interfaces with a public security level (either the string or the object
     * flag), a non-null isGlobal, and an id other than the one being edited. Each is mapped to its
     * id and display name.
     */
    private fun getInterfaceList(): Completable {
        return deviceInterfacesControlManager.getInterfaces(deviceModel)
            .doOnError { handleThrowable(it) }
            .doOnNext { iList ->
                interfacesList = iList
                viaIFaceList.clear()
                viaIFaceList.addAll(
                    interfacesList.interfaceList.filter {
                        (it.securityLevel == "public" || it.securityLevelObj?.public == true) && it.isGlobal != null && it.id != editIface
                    }.map {
                        it.id to displayStringHelper.getInterfaceNameForShow(
                            interfacesList.getInterfaceByName(it.id), false, interfacesList, false, false
                        )
                    }
                )
                // Sorting by display name gives the dialog an alphabetical list.
                if (viaIFaceList.size > 1) {
                    viaIFaceList.sortBy { it.second }
                }
            }
            .ignoreElements()
            .retryOnError(50L, 5)
    }

    /**
     * Merge runs all three loads together, and onDataLoad runs only when every one completes. If
     * any fails after its retries, loading is hidden but the form is never filled and no change
     * listeners are registered.
     */
    private fun loadData() {
        addOnDestroyDisposable(
            Completable.merge(
                listOf(
                    getLoadScheduleTask(),
                    getInterfaceList(),
                    this.deviceControlManager.updateCurrentDeviceModelByShowVersion(this.deviceModel).composeBase().ignoreElements()
                )
            )
                .doOnSubscribe { viewState.showLoading() }
                .doOnError { viewState.hideLoading() }
                .doOnComplete { onDataLoad() }
                .subscribe()
        )
    }

    /**
     * Order matters here. ipv6Mode is set from the interface before the IPv6 visibility is
     * computed. The IPv4 setup passes false so the initial fill does not mark data as changed.
     * Change listeners are registered only after every field is filled.
     */
    private fun onDataLoad() {
        viewState.hideLoading()
        if (editIface.isNotEmpty()) {
            // If editIface is not in the loaded list, neither interface values nor defaults are
            // shown.
            val iFace = interfacesList.interfaceList.firstOrNull { it.id == editIface }
            if (iFace != null) {
                showEditableInterface(iFace)
                // Falls back to DISABLED when the interface has no IPv6 block or its mode matches
                // no MODE value.
                ipv6Mode = ipv6ModeList.firstOrNull { it == iFace.ipv6?.mode } ?: Ipv6.MODE.DISABLED
            }
        } else {
            showDefaultValues()
        }

        // This is read after the merge has refreshed deviceModel through
        // updateCurrentDeviceModelByShowVersion.
        isIpv6SetupSupport = deviceModel.isIpv6SetupSupport()
        inetIpv6ConfigurationChange()
        viewState.setIpv6Configuration(stringManager.getString(ipv6Mode.resId))
        // For example, STATIC maps to index 1, which re-derives the IPv4 row visibility.
        onIpConfigChange(ipv4ModeList.indexOf(ipv4Mode), false)
        viewState.registerDataChangeListeners()
    }

    /**
     * The selection fields keep their initial values (AUTO, an empty schedule id and an empty
     * via), which match the labels shown here.
     */
    private fun showDefaultValues() {
        viewState.setAuthAlgorithm(stringManager.getString(PppAuthAlgorithm.AUTO.nameResId))
        viewState.setSchedule(stringManager.getString(R.string.fragment_connection_ikev1_schedule_any_time))
        selectedVia = ""
        viewState.setConnectVia(stringManager.getString(R.string.fragment_connection_sstp_connectVia_anyConnection))
    }

    private fun showEditableInterface(iFace: OneInterface) {
        // A null isGlobal is treated as false, both for display and as the old state passed to
        // save.
        useForInternetOldState = iFace.isGlobal ?: false
        viewState.setActiveState(iFace.up ?: false)
        viewState.setForInternetState(useForInternetOldState)
        viewState.setConnectionName(iFace.description ?: "")
        viewState.setServerAddress(iFace.peer ?: "")
        viewState.setUsername(iFace.authentication?.identity ?: "")
        viewState.setPassword(iFace.authentication?.password ?: "")
        viewState.setSecretKey(iFace.ipsec?.presharedKey?.key ?: "")

        // The first true flag wins, in the order PAP, CHAP, MSCHAP, MSCHAP_V2. For example, chap
        // and mschapV2 both true gives CHAP, and no flags gives AUTO.
        with(iFace.authentication) {
            selectedAuthentication = when {
                this?.pap ?: false -> PppAuthAlgorithm.PAP
                this?.chap ?: false -> PppAuthAlgorithm.CHAP
                this?.mschap ?: false -> PppAuthAlgorithm.MSCHAP
                this?.mschapV2 ?: false -> PppAuthAlgorithm.MSCHAP_V2
                else -> PppAuthAlgorithm.AUTO
            }
        }
        viewState.setAuthAlgorithm(stringManager.getString(selectedAuthentication.nameResId))

        // If the interface's schedule is not among availableSchedules, the label shows "any time"
        // and selectedScheduleId keeps its previous value.
        with(availableSchedules.firstOrNull { it.id == iFace.schedule }) {
            if (this != null) {
                selectedScheduleId = this.id
            }
            viewState.setSchedule(
                this?.description
                    ?: stringManager.getString(R.string.fragment_connection_ikev1_schedule_any_time)
            )
        }

        // A via interface that is missing from viaIFaceList (for example, a non-public one) is
        // still stored and shown, using a display name looked up directly in interfacesList.
        with(iFace.via) {
            if (this.isNullOrEmpty()) {
                selectedVia = ""
                viewState.setConnectVia(stringManager.getString(R.string.fragment_connection_sstp_connectVia_anyConnection))
            } else {
                selectedVia = this
                viewState.setConnectVia(viaIFaceList.firstOrNull { it.first == iFace.via }?.second
                    ?: displayStringHelper.getInterfaceNameForShow(
                        interfacesList.getInterfaceByName(iFace.via ?: "")
                    ))
            }
        }

        ipv4Mode = if (iFace.ip?.address?.address.isNullOrEmpty()) {
            Ip.IpConfigMode.AUTO
        } else {
            Ip.IpConfigMode.STATIC
        }
        viewState.setIpv4Mode(stringManager.getString(ipv4Mode.resId))
        viewState.setIpv4IpAddress(iFace.ip?.address?.address ?: "")
        viewState.setIpv4RemoteIpAddress(iFace.ip?.remote?.address ?: "")
        // Null entries and blank servers are dropped, so the view gets only real DNS addresses.
        viewState.setIpv4DnsList(
            iFace.ip?.nameServer?.map { it?.nameServer ?: "" }?.filter { it.isNotEmpty() }
                ?: listOf()
        )

        viewState.setMtu(iFace.mtu?.toString() ?: "")
        viewState.setTcpMssSate(iFace.ip?.tcp?.adjustMss?.pmtu ?: false)
        viewState.setStringStringStat(iFace.getStat(stringManager))
        // The DHCP reload button is shown only when canRenewAddress allows it for this interface.
        viewState.setDhcpReloadBtnVisibility(interfacesList.canRenewAddress(editIface))
        with(iFace.ipv6) {
            if (this != null) {
                // Shows the first address entry whose block is set, or an empty string if there is
                // none.
                viewState.setIpv6Address(this.address?.firstOrNull { it.block != null }?.block ?: "")
                viewState.setIpv6Prefix(this.prefix?.firstOrNull { it.prefix != null }?.prefix ?: "")
                viewState.setIpv6DefaultGateway(this.gateway ?: "")
                // "Ignore remote DNS" is on only when nameServersBool is explicitly false; null
                // leaves it off.
                viewState.setIpv6IgnoreRemoteDns(this.nameServersBool == false)
                viewState.setIpv6DnsList(
                    this.nameServer?.map { it.nameServer ?: "" }?.filter { it.isNotEmpty() }
                        ?: listOf()
                )
            }
        }
    }

    /**
     * Returns silently when reloadInterfaceId gives null or no interface has that interfaceName;
     * otherwise it asks for confirmation using the interface's display name.
     */
    fun onReloadDhcpClick() {
        val id = interfacesList.reloadInterfaceId(editIface) ?: return
        interfacesList.interfacesList.firstOrNull { it.interfaceName == id }?.let {
            viewState.dhcpReloadConfirmDialog(
                stringManager.getString(
                    R.string.connections_param_reload_dhcp_warning,
                    displayStringHelper.getInterfaceNameForShow(it, true, interfacesList)
                )
            )
        }
    }

    /**
     * The id is recomputed rather than cached from the click. No loading indicator is shown, and
     * errors go to handleThrowable.
     */
    fun onReloadDhcpConfirm() {
        interfacesList.reloadInterfaceId(editIface)?.let { interfaceId ->
            addOnDestroyDisposable(
                deviceInterfacesControlManager.reloadDhcp(deviceModel, interfaceId)
                    .doOnError { handleThrowable(it) }
                    .subscribe()
            )
        }
    }

    /**
     * Statistics exist only for a saved interface. The request is repeated via repeatDelayed(5L)
     * until the presenter's disposables are cleared.
     */
    private fun loadStat() {
        if (editIface.isNotEmpty()) {
            viewState.setStatVisibility(true)
            addOnDestroyDisposable(
                l2TPIPSECManager.getStat(editIface)
                    .doOnSuccess {
                        // Missing counters are shown as 0 bytes.
                        viewState.setStat(
                            TrafficFormatter.formatAmount(it.rxbytes ?: 0L),
                            TrafficFormatter.formatAmount(it.txbytes ?: 0L)
                        )
                    }
                    .repeatDelayed(5L)
                    .subscribe()
            )
        }
    }

    /**
     * Position 0 is "any time" and each schedule sits one place later. For example, the selected
     * schedule at index 2 becomes position 3, and no match (-1) becomes 0.
     */
    fun onScheduleClick() {
        viewState.showScheduleDialog(
            mutableListOf(
                stringManager.getString(R.string.fragment_connection_ikev1_schedule_any_time)
            ).apply {
                addAll(availableSchedules.map { it.description })
            },
            availableSchedules.indexOfFirst { it.id == selectedScheduleId } + 1
        )
    }

    /**
     * Marks the list stale so attachView reloads it after the editor returns.
     */
    fun onScheduleEditSelected() {
        needUpdateScheduleList = true
        viewState.openScheduleEditor(deviceModel, selectedScheduleId)
    }

    /**
     * This is the reverse of onScheduleClick: position 0 clears the id, and position 3 selects
     * availableSchedules[2].
     */
    fun onScheduleChange(pos: Int) {
        viewState.onDataChanged()
        selectedScheduleId = if (pos > 0) availableSchedules[pos - 1].id else ""
        viewState.setSchedule(
            if (pos > 0) availableSchedules[pos - 1].description
            else stringManager.getString(R.string.fragment_connection_ikev1_schedule_any_time)
        )
    }

    /**
     * A new connection is named "L2TP" plus the free index that InterfaceHelper finds in the
     * current interfacesList. While editIface is empty, each call recomputes the name from that
     * list.
     */
    private fun getIfaceName() = if (editIface.isEmpty()) {
        "L2TP${InterfaceHelper.getEmptyInterfaceIndex(
            InternetManagerProfile.InterfaceType.L2TP, interfacesList.interfacesList)}"
    } else editIface

    /**
     * Positions follow the order of PppAuthAlgorithm.values(), so the same index maps back in
     * onAlgorithmChange.
     */
    fun onAuthAlgorithmClick() {
        viewState.showAuthAlgorithmDialog(
            PppAuthAlgorithm.values().map { stringManager.getString(it.nameResId) },
            PppAuthAlgorithm.values().indexOf(selectedAuthentication)
        )
    }

    /**
     * selected must be a valid index into PppAuthAlgorithm.values().
     */
    fun onAlgorithmChange(selected: Int) {
        val alg = PppAuthAlgorithm.values()[selected]
        viewState.setAuthAlgorithm(stringManager.getString(alg.nameResId))
        selectedAuthentication = alg
        viewState.onDataChanged()
    }

    /**
     * Position 0 is "any connection", and via entries are shifted by one. An unmatched selectedVia
     * gives position 0.
     */
    fun onConnectViaClick() {
        val eItems = arrayListOf(stringManager.getString(R.string.fragment_connection_sstp_connectVia_anyConnection))
        eItems.addAll(viaIFaceList.map { it.second })
        viewState.showConnectViaDialog(eItems, viaIFaceList.indexOfFirst { it.first == selectedVia } + 1)
    }

    /**
     * Position 0 clears selectedVia; position n picks viaIFaceList[n - 1].
     */
    fun onConnectViaChange(selected: Int) {
        if (selected == 0) {
            selectedVia = ""
            viewState.setConnectVia(stringManager.getString(R.string.fragment_connection_sstp_connectVia_anyConnection))
        } else {
            viaIFaceList[selected - 1].also {
                selectedVia = it.first
                viewState.setConnectVia(it.second)
            }
        }
        viewState.onDataChanged()
    }

    /**
     * The preselected position is the current mode's index in ipv4ModeList.
     */
    fun onIpSettingsClick() {
        viewState.showIpConfigurationDialog(
            ipv4ModeList.map { stringManager.getString(it.resId) },
            ipv4ModeList.indexOf(ipv4Mode)
        )
    }

    /**
     * Address and remote address are shown only for modes other than AUTO. callDataChange is false
     * during the initial fill so the form does not start out as changed.
     */
    fun onIpConfigChange(selected: Int, callDataChange: Boolean = true) {
        ipv4Mode = ipv4ModeList[selected]
        viewState.setIpv4Mode(stringManager.getString(ipv4Mode.resId))
        viewState.setIpv4Visibility(true)
        viewState.setIpv4ModeVisibility(true)
        viewState.setIpv4IpAddressVisibility(ipv4Mode != Ip.IpConfigMode.AUTO)
        viewState.setIpv4RemoteIpAddressVisibility(ipv4Mode != Ip.IpConfigMode.AUTO)
        viewState.setIpv4DnsVisibility(ipv4Mode != Ip.IpConfigMode.DISABLED)
        viewState.setIpv4DnsListVisibility(ipv4Mode != Ip.IpConfigMode.DISABLED)
        if (callDataChange) viewState.onDataChanged()
    }

    /**
     * Sends both the old and new "use for internet" state along with every field held by the
     * presenter. On success, the presenter switches to editing the saved interface.
     */
    fun save(
        isActive: Boolean,
        useForInternet: Boolean,
        connectionName: String,
        address: String,
        userName: String,
        password: String,
        psk: String,
        mtu: String,
        tcpMss: Boolean,
        ipv6Data: Ipv6Data,
        ipv4Data: Ipv4Data
    ) {
        addOnDestroyDisposable(
            l2TPIPSECManager.save(
                isActive,
                getIfaceName(),
                useForInternetOldState,
                useForInternet,
                connectionName,
                address,
                userName,
                password,
                psk,
                mtu,
                tcpMss,
                selectedAuthentication,
                selectedScheduleId,
                selectedVia,
                isIpv6SetupSupport,
                ipv6Mode,
                ipv6Data,
                ipv4Mode,
                ipv4Data
            ).doOnSubscribe { viewState.showLoading() }
                .doOnError {
                    // Loading is hidden but the changed-data state is kept, so closing still warns
                    // about unsaved data.
                    handleThrowable(it)
                    viewState.hideLoading()
                }
                .doOnComplete {
                    viewState.showToast(R.string.global_msg_savedSuccessfully)
                    viewState.resetDataChangeState()
                    // From now on, the new state is the baseline for the next save.
                    useForInternetOldState = useForInternet
                    // editIface is still empty at this point, so getIfaceName returns the
                    // generated name that was just saved. Later saves then edit this interface
                    // instead of creating another.
                    editIface = getIfaceName()
                    viewState.hideLoading()
                    viewState.setDeleteInterfaceBtnVisibility(true)
                    // Starts polling statistics for the interface that now exists.
                    loadStat()
                }
                .subscribe()
        )
    }

    /**
     * Deletion needs confirmation through onDeleteInterfaceConfirm.
     */
    fun onDeleteInterfaceClick() {
        viewState.showDeleteInterfaceAlert()
    }

    /**
     * The screen closes only after the delete completes. On error it stays open, with loading
     * hidden.
     */
    fun onDeleteInterfaceConfirm() {
        addOnDestroyDisposable(
            l2TPIPSECManager.deleteIface(getIfaceName())
                .doOnSubscribe { viewState.showLoading() }
                .doOnComplete {
                    viewState.hideLoading()
                    viewState.close()
                }
                .doOnError { viewState.hideLoading(); handleThrowable(it) }
                .subscribe()
        )
    }

    fun onCancelDeleteInterfaceAlert() {
        viewState.hideDeleteInterfaceAlert()
    }

    // Inet ipv6
    private fun inetIpv6ConfigurationChange() {
        // Every IPv6 row is hidden first, then only those for the current mode are shown again.
        // For example, AUTOMATIC shows DNS and "ignore remote DNS" but not address, prefix or
        // gateway. The whole section is hidden when the device lacks IPv6 setup support.
        viewState.setIpv6Visibility(isIpv6SetupSupport)
        viewState.setIPv6ConfigurationVisibility(false)
        viewState.setIpv6AddressVisibility(false)
        viewState.setIpv6PrefixVisibility(false)
        viewState.setIpv6DefaultGatewayVisibility(false)
        viewState.setIpv6DnsVisibility(false)
        viewState.setIpv6DnsListVisibility(false)
        viewState.setIpv6IgnoreRemoteDnsVisibility(false)
        when (ipv6Mode) {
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
                viewState.setIpv6DnsVisibility(true)
                viewState.setIpv6DnsListVisibility(true)
                viewState.setIpv6DefaultGatewayVisibility(true)
            }
            Ipv6.MODE.DISABLED -> {
                viewState.setIPv6ConfigurationVisibility(true)
            }
        }
    }

    fun onInetIpv6TitleInfoClickListener() {
        viewState.showInfoDialog(
            stringManager.getString(R.string.fragment_connection_dsl_inet_ipv6_title),
            stringManager.getString(R.string.fragment_connection_dsl_inet_ipv6_desc)
        )
    }

    /**
     * The preselected position is the current mode's index in MODE.values().
     */
    fun onInetIpv6ConfigurationClickListener() {
        viewState.showInetIpv6ConfigurationDialog(
            ipv6ModeList.map { stringManager.getString(it.resId) },
            ipv6ModeList.indexOf(ipv6Mode)
        )
    }

    /**
     * Adding a DNS entry only marks the form as changed; the entries themselves are collected at
     * save time through Ipv6Data.
     */
    fun onInetIpv6AddDnsClickListener() {
        viewState.onDataChanged()
    }

    fun onInetIpv6IgnoreRemoteDnsInfoClickListener() {
        viewState.showInfoDialog(
            stringManager.getString(R.string.fragment_connection_dsl_inet_ipv6_ignoreRemoteDns),
            stringManager.getString(R.string.fragment_connection_dsl_inet_ipv6_ignoreRemoteDns_desc)
        )
    }

    /**
     * position must be a valid index into MODE.values(). The label and row visibility are then
     * updated to match the new mode.
     */
    fun onInetIpv6ConfigurationChange(position: Int) {
        ipv6Mode = ipv6ModeList[position]
        viewState.setIpv6Configuration(stringManager.getString(ipv6Mode.resId))
        inetIpv6ConfigurationChange()
        viewState.onDataChanged()
    }

    /**
     * Adding a DNS entry only marks the form as changed; the entries reach save through Ipv4Data.
     */
    fun onIpv4DnsAddClick() {
        viewState.onDataChanged()
    }
}
