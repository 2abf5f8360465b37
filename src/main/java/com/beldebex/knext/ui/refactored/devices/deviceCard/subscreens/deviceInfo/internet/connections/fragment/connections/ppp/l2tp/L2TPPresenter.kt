/*
 * Drives the screen for creating or editing an L2TP connection on a device. On first attach it
 * loads schedules, interfaces and a refreshed device model in parallel. It then fills the view
 * with defaults when editIface is empty, or with the fields of the matching interface. While an
 * existing interface is edited, traffic stats are polled every 5 units of repeatDelayed. Choices
 * for auth algorithm, schedule, connect-via, IPv4 and IPv6 mode live in presenter fields, and save
 * sends them to L2TPManager together with the form values. Dialog results come back as positions
 * into the same lists that built each dialog.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tp

import com.beldebex.knext.R
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.helpers.InterfaceHelper
import com.beldebex.knext.helpers.TrafficFormatter
import com.beldebex.knext.helpers.ktExtensions.isIpv6SetupSupport
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.canChangeUp
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.getStat
import com.beldebex.knext.helpers.ktExtensions.rx.composeBase
import com.beldebex.knext.helpers.ktExtensions.rx.repeatDelayed
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.ScheduleManager
import com.beldebex.knext.managers.connections.L2TPManager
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
 * An empty editIface means a new connection is being created. Once a save completes it holds the
 * saved name, so later saves, deletes and stats target that interface.
 */
@InjectViewState
class L2TPPresenter @Inject constructor(
    private var editIface: String = "",
    private val deviceModel: DeviceModel,
    private val stringManager: AndroidStringManager,
    private val scheduleManager: ScheduleManager,
    private val l2TPManager: L2TPManager,
    private val deviceInterfacesControlManager: DeviceInterfacesControlManager,
    private val displayStringHelper: DisplayStringHelper,
    private val deviceControlManager: DeviceControlManager
) : BasePresenter<L2TPScreen>() {

    /**
     * Assigned only when the interface load emits. onReloadTunnelClick, ifaceName and onDataLoad
     * read it, so they need that load to have delivered a list first.
     */
    private lateinit var interfacesList: InterfacesList
    private var isIpv6SetupSupport: Boolean = false

    /**
     * Set when the schedule editor is opened, so that the next attachView, on return to this
     * screen, reloads schedules exactly once.
     */
    private var needUpdateScheduleList = false
    /**
     * The interface's isGlobal value as last loaded or saved, passed to save alongside the newly
     * chosen value.
     */
    private var useForInternetOldState = false
    private val availableSchedules = ArrayList<Schedule>()
    /**
     * Pairs of interface id and display name offered as connect-via targets. Dialog position 0 is
     * "any connection", so position p maps to element p - 1.
     */
    private val viaIFaceList = ArrayList<Pair<String, String>>()
    private var selectedAuthentication = PppAuthAlgorithm.AUTO
    /**
     * An empty id means no schedule, shown as "any time".
     */
    private var selectedScheduleId = ""
    /**
     * An empty value means any connection.
     */
    private var selectedVia = ""
    private val inetIpv6ModeList: List<Ipv6.MODE> = Ipv6.MODE.values().toList()
    private var inetIpv6Mode = Ipv6.MODE.DISABLED
    private var ipv4Mode = Ip.IpConfigMode.AUTO
    /**
     * The IPv4 dialog offers only these two modes, and its positions index this list.
     */
    private var ipv4ModeList: List<Ip.IpConfigMode> = listOf(
        Ip.IpConfigMode.AUTO,
        Ip.IpConfigMode.STATIC)


    /**
     * isDataChanged comes from the view; with unsaved changes the user is asked to confirm instead
     * of the screen closing.
     */
    fun close(isDataChanged: Boolean = false) {
        if (isDataChanged) {
            viewState.showDataNotSavedAlert()
        } else {
            viewState.close()
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
        loadStat()

        // The delete button appears only when an existing interface is being edited.
        viewState.setDeleteInterfaceBtnVisibility(editIface.isNotEmpty())
    }

    override fun attachView(view: L2TPScreen) {
        super.attachView(view)
        if (needUpdateScheduleList) {
            needUpdateScheduleList = false
            // Refreshes availableSchedules so that onScheduleClick lists schedules created or
            // changed in the editor.
            addOnDestroyDisposable(
                loadScheduleTask
                    .doOnSubscribe { viewState.showLoading() }
                    .doOnError { viewState.hideLoading() }
                    .doOnComplete { viewState.hideLoading() }
                    .subscribe()
            )
        }
    }

    /**
     * This is a getter, so each access builds a new chain. Errors go to handleThrowable, and a
     * successful result replaces availableSchedules entirely.
     */
    private val loadScheduleTask
        get() = scheduleManager.getSchedulesList(deviceModel)
            .doOnError(::handleThrowable)
            .doOnSuccess {
                availableSchedules.clear()
                availableSchedules.addAll(it)
            }.ignoreElement()

    /**
     * Hands each emitted interface list to onGetInterfaceListLoad and completes when the source
     * completes.
     */
    private val interfaceList
        get() = deviceInterfacesControlManager.getInterfaces(deviceModel)
            .doOnError(::handleThrowable)
            .doOnNext(::onGetInterfaceListLoad)
            .ignoreElements()


    /**
     * Rebuilds viaIFaceList from scratch on each emission, so repeated emissions don't duplicate
     * entries. Example: public interfaces A (isGlobal set), B (isGlobal null) and the edited one
     * leave only A.
     */
    private fun onGetInterfaceListLoad(iList: InterfacesList) {
        interfacesList = iList
        viaIFaceList.clear()

        // Public global interfaces, other than the one being edited, can carry the tunnel
        interfacesList.interfaceList
            .filter { it.securityLevel == "public" || it.securityLevelObj?.public == true }
            .filter { it.isGlobal != null }
            .filter { it.id != editIface }
            .forEach {
                viaIFaceList.add(
                    Pair(
                        it.id,
                        displayStringHelper.getInterfaceNameForShow(
                            interfacesList.getInterfaceByName(it.id),
                            false,
                            interfacesList,
                            false,
                            false
                        )
                    )
                )
            }

        // Sorted by display name; ids stay paired with their names, so dialog positions still
        // resolve to ids.
        if (viaIFaceList.size > 1)
            viaIFaceList.sortBy { it.second }
    }

    /**
     * The three loads run concurrently through merge. onDataLoad runs only after all of them
     * complete. An error in any one hides loading and skips onDataLoad.
     */
    private fun loadData() {
        addOnDestroyDisposable(
            Completable.merge(
                listOf(
                    loadScheduleTask,
                    interfaceList,
                    deviceControlManager.updateCurrentDeviceModelByShowVersion(deviceModel)
                        .composeBase()
                        .ignoreElements()
                )
            )
                .doOnSubscribe { viewState.showLoading() }
                .doOnError { viewState.hideLoading() }
                .doOnComplete { onDataLoad() }
                .subscribe()
        )
    }

    /**
     * If editIface names no interface in the list, no field is filled and the IPv6 mode keeps its
     * DISABLED default.
     */
    private fun onDataLoad() {
        viewState.hideLoading()

        if (editIface.isEmpty()) {
            showDefaultValues()
        } else {
            interfacesList.interfaceList
                .firstOrNull { it.id == editIface }
                ?.let {
                    showEditableInterface(it)
                    // The interface's IPv6 mode is matched against the known modes; a null or
                    // unmatched mode falls back to DISABLED.
                    inetIpv6Mode = inetIpv6ModeList.firstOrNull { mode -> mode == it.ipv6?.mode }
                        ?: Ipv6.MODE.DISABLED
                }
        }
        isIpv6SetupSupport = deviceModel.isIpv6SetupSupport()
        inetIpv6ConfigurationChange()
        viewState.setIpv6Configuration(stringManager.getString(inetIpv6Mode.resId))
        // Applies the visibility rules for the current IPv4 mode without marking the form as
        // changed.
        onIpConfigChange(ipv4ModeList.indexOf(ipv4Mode), false)
        // Registered only after every field is filled, so the programmatic sets above happen
        // before any change listener exists.
        viewState.registerDataChangeListeners()
    }

    private fun showDefaultValues() {
        viewState.setAuthAlgorithm(stringManager.getString(PppAuthAlgorithm.AUTO.nameResId))
        viewState.setSchedule(stringManager.getString(R.string.fragment_connection_ikev1_schedule_any_time))
        selectedVia = ""
        viewState.setConnectVia(stringManager.getString(R.string.fragment_connection_sstp_connectVia_anyConnection))
    }

    private fun showEditableInterface(iFace: OneInterface) {
        this.useForInternetOldState = iFace.isGlobal ?: false
        val canChangeUp = iFace.canChangeUp()
        viewState.setActiveVisibility(canChangeUp)
        viewState.setDescriptionVisibility(canChangeUp)
        viewState.setActiveState(iFace.up ?: false)
        viewState.setForInternetState(useForInternetOldState)
        viewState.setConnectionName(iFace.description ?: "")
        viewState.setServerAddress(iFace.peer ?: "")
        viewState.setUsername(iFace.authentication?.identity ?: "")
        viewState.setPassword(iFace.authentication?.password ?: "")
        // The first enabled flag wins, in the order PAP, CHAP, MS-CHAP, MS-CHAPv2; with none set,
        // AUTO is used.
        selectedAuthentication = when {
            iFace.authentication?.pap == true -> PppAuthAlgorithm.PAP
            iFace.authentication?.chap == true -> PppAuthAlgorithm.CHAP
            iFace.authentication?.mschap == true -> PppAuthAlgorithm.MSCHAP
            iFace.authentication?.mschapV2 == true -> PppAuthAlgorithm.MSCHAP_V2
            else -> PppAuthAlgorithm.AUTO
        }
        viewState.setAuthAlgorithm(stringManager.getString(selectedAuthentication.nameResId))
        // selectedScheduleId changes only when the interface's schedule id is found in
        // availableSchedules. Otherwise it keeps its prior value and "any time" is shown.
        viewState.setSchedule(
            availableSchedules
                .firstOrNull { it.id == iFace.schedule }
                ?.let {
                    this.selectedScheduleId = it.id
                    it.description ?: stringManager.getString(R.string.fragment_connection_ikev1_schedule_any_time)
                } ?: stringManager.getString(R.string.fragment_connection_ikev1_schedule_any_time)
        )
        // A via that is missing from viaIFaceList, for example a non-public interface, is still
        // shown, using a name from the full interface list.
        val via = iFace.via
        viewState.setConnectVia(
            if (!via.isNullOrEmpty()) {
                selectedVia = via
                viaIFaceList
                    .firstOrNull { pair -> via == pair.first }
                    ?.second
                    ?: displayStringHelper.getInterfaceNameForShow(interfacesList.getInterfaceByName(via))
            } else {
                selectedVia = ""
                stringManager.getString(R.string.fragment_connection_sstp_connectVia_anyConnection)
            }
        )
        // STATIC when an IPv4 address is present, AUTO otherwise.
        ipv4Mode = if (iFace.ip?.address?.address.isNullOrEmpty()) Ip.IpConfigMode.AUTO else Ip.IpConfigMode.STATIC
        viewState.setIpv4Mode(stringManager.getString(ipv4Mode.resId))
        viewState.setIpv4IpAddress(iFace.ip?.address?.address ?: "")
        viewState.setIpv4RemoteIpAddress(iFace.ip?.remote?.address ?: "")
        viewState.setIpv4DnsList(iFace.ip?.nameServer?.map { it?.nameServer.orEmpty() }?.filter { it.isNotEmpty() }
            ?: emptyList())
        viewState.setMtu(iFace.mtu?.toString() ?: "")
        viewState.setTcpMssSate(iFace.ip?.tcp?.adjustMss?.pmtu ?: false)
        viewState.setStringStringStat(iFace.getStat(stringManager))
        // The reload button depends on connect.via, not on the via shown in the connect-via field
        // above.
        viewState.setTunnelReloadBtnVisibility(iFace.connect?.via.isNullOrEmpty().not())
        iFace.ipv6?.let {
            // Only the first address block and the first prefix that actually have a value are
            // shown.
            viewState.setIpv6Address(it.address?.firstOrNull { addr -> addr.block != null }?.block ?: "")
            viewState.setIpv6Prefix(it.prefix?.firstOrNull { prefix -> prefix.prefix != null }?.prefix ?: "")
            viewState.setIpv6DefaultGateway(it.gateway ?: "")
            // nameServersBool false means remote DNS is ignored; a null value counts as not
            // ignored.
            viewState.setIpv6IgnoreRemoteDns(it.nameServersBool == false)
            viewState.setIpv6DnsList(it.nameServer?.map { ns -> ns.nameServer ?: "" }?.filter { ns -> ns.isNotEmpty() }
                ?: emptyList())
        }
    }

    /**
     * Finds the edited interface by interfaceName in interfacesList.interfacesList. If nothing
     * matches, no dialog appears.
     */
    fun onReloadTunnelClick() {
        interfacesList.interfacesList
            .firstOrNull { it.interfaceName == editIface }
            ?.let {
                viewState.tunnelReloadConfirmDialog(
                    stringManager.getString(
                        R.string.connections_param_reload_dhcp_warning,
                        displayStringHelper.getInterfaceNameForShow(it, true, interfacesList)
                    )
                )
            }
    }

    /**
     * Looks the interface up again instead of keeping a reference, then sends the reload. Success
     * shows nothing; errors go to handleThrowable.
     */
    fun onReloadTunnelConfirm() {
        interfacesList.interfacesList
            .firstOrNull { it.interfaceName == editIface }
            ?.let {
                addOnDestroyDisposable(
                    deviceInterfacesControlManager.reloadTunnel(deviceModel, it.interfaceName)
                        .doOnError(::handleThrowable)
                        .subscribe()
                )
            }
    }

    /**
     * Shows received, then sent, bytes formatted by TrafficFormatter, with missing counts treated
     * as 0. It is called again after a save, so the first save of a new connection starts polling.
     */
    private fun loadStat() {
        if (editIface.isNotEmpty()) {
            viewState.setStatVisibility(true)
            addOnDestroyDisposable(
                l2TPManager.getStat(editIface).doOnSuccess { statModel ->
                    viewState.setStat(
                        TrafficFormatter.formatAmount(statModel.rxbytes ?: 0L),
                        TrafficFormatter.formatAmount(statModel.txbytes ?: 0L)
                    )
                }.repeatDelayed(5).subscribe()
            )
        }
    }

    /**
     * Position 0 is "any time" and schedule i sits at i + 1. With no match, indexOfFirst gives -1,
     * so the preselected position becomes 0.
     */
    fun onScheduleClick() {
        val list = ArrayList<String>()
            .apply {
                add(stringManager.getString(R.string.fragment_connection_ikev1_schedule_any_time))
                addAll(availableSchedules.map { it.description })
            }

        viewState.showScheduleDialog(
            list,
            availableSchedules.indexOfFirst { it.id == selectedScheduleId }.plus(1)
        )
    }

    /**
     * The flag makes the return from the editor reload the schedule list in attachView.
     */
    fun onScheduleEditSelected() {
        needUpdateScheduleList = true
        viewState.openScheduleEditor(
            deviceModel,
            selectedScheduleId
        )
    }

    /**
     * Reverses onScheduleClick's mapping: pos 3 selects availableSchedules[2], and pos 0 clears
     * the id.
     */
    fun onScheduleChange(pos: Int) {
        viewState.onDataChanged()
        selectedScheduleId = if (pos > 0) availableSchedules[pos - 1].id else ""
        viewState.setSchedule(
            if (pos > 0)
                availableSchedules[pos - 1].description
            else {
                stringManager.getString(R.string.fragment_connection_ikev1_schedule_any_time)
            }
        )
    }

    /**
     * For a new connection, builds "L2TP" followed by the index that
     * InterfaceHelper.getEmptyInterfaceIndex picks from the current interfaces. It is recomputed
     * on each access until a successful save stores the result in editIface.
     */
    private val ifaceName
        get() = editIface.ifEmpty {
            "L2TP${
                InterfaceHelper.getEmptyInterfaceIndex(
                    InternetManagerProfile.InterfaceType.L2TP,
                    interfacesList.interfacesList
                )
            }"
        }

    /**
     * Entries follow PppAuthAlgorithm.values() order, so onAlgorithmChange can index that same
     * array with the chosen position.
     */
    fun onAuthAlgorithmClick() {
        viewState.showAuthAlgorithmDialog(
            PppAuthAlgorithm.values().map { stringManager.getString(it.nameResId) },
            PppAuthAlgorithm.values().indexOf(selectedAuthentication)
        )
    }

    fun onAlgorithmChange(selected: Int) {
        val algorithm = PppAuthAlgorithm.values()[selected]
        viewState.setAuthAlgorithm(stringManager.getString(algorithm.nameResId))
        selectedAuthentication = algorithm
        viewState.onDataChanged()
    }

    /**
     * Uses the same mapping as onConnectViaChange: 0 is any connection and p is viaIFaceList[p -
     * 1]. A selectedVia that is not in the list preselects 0.
     */
    fun onConnectViaClick() {
        val list = ArrayList<String>()
            .apply {
                add(stringManager.getString(R.string.fragment_connection_sstp_connectVia_anyConnection))
                addAll(viaIFaceList.map { it.second })
            }
        viewState.showConnectViaDialog(
            list,
            viaIFaceList.indexOfFirst { it.first == selectedVia }.plus(1)
        )
    }

    fun onConnectViaChange(selected: Int) {
        if (selected == 0) {
            selectedVia = ""
            viewState.setConnectVia(stringManager.getString(R.string.fragment_connection_sstp_connectVia_anyConnection))
        } else {
            val pair = viaIFaceList[selected - 1]
            selectedVia = pair.first
            viewState.setConnectVia(pair.second)
        }
        viewState.onDataChanged()
    }

    fun onIpSettingsClick() {
        viewState.showIpConfigurationDialog(
            ipv4ModeList.map { stringManager.getString(it.resId) },
            ipv4ModeList.indexOf(ipv4Mode)
        )
    }

    /**
     * selected indexes ipv4ModeList. The address and remote fields show only when the mode isn't
     * AUTO. onDataLoad passes false for callDataChange so that the initial fill isn't flagged as
     * an edit.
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
     * Form values come from the view, and every other setting comes from presenter fields. On
     * success the screen switches to edit mode: editIface takes ifaceName, delete becomes visible
     * and stats polling starts.
     */
    fun save(
        isActive: Boolean,
        useForInternet: Boolean,
        connectionName: String,
        address: String,
        userName: String,
        password: String,
        mtu: String,
        tcpMss: Boolean,
        ipv6Data: Ipv6Data,
        ipv4Data: Ipv4Data
    ) {
        addOnDestroyDisposable(
            l2TPManager.save(
                isActive,
                ifaceName,
                useForInternetOldState,
                useForInternet,
                connectionName,
                address,
                userName,
                password,
                mtu,
                tcpMss,
                selectedAuthentication,
                selectedScheduleId,
                selectedVia,
                isIpv6SetupSupport,
                inetIpv6Mode,
                ipv6Data,
                ipv4Mode,
                ipv4Data
            )
                .doOnSubscribe { viewState.showLoading() }
                .doOnComplete {
                    viewState.showToast(R.string.global_msg_savedSuccessfully)
                    viewState.resetDataChangeState()
                    // Becomes the old state passed to the next save.
                    useForInternetOldState = useForInternet
                    editIface = ifaceName
                    viewState.hideLoading()
                    viewState.setDeleteInterfaceBtnVisibility(true)
                    loadStat()
                }
                .doOnError { t ->
                    handleThrowable(t)
                    viewState.hideLoading()
                }
                .subscribe()
        )
    }

    fun onDeleteInterfaceClick() {
        viewState.showDeleteInterfaceAlert()
    }

    /**
     * The screen closes only after the delete completes; on error it stays open and the error is
     * handled.
     */
    fun onDeleteInterfaceConfirm() {
        addOnDestroyDisposable(
            l2TPManager
                .deleteIface(ifaceName)
                .doOnSubscribe { viewState.showLoading() }
                .doOnComplete {
                    viewState.hideLoading()
                    viewState.close()
                }
                .doOnError { t ->
                    viewState.hideLoading()
                    handleThrowable(t)
                }
                .subscribe()
        )
    }

    fun onCancelDeleteInterfaceAlert() {
        viewState.hideDeleteInterfaceAlert()
    }

    /**
     * First hides every IPv6 field, then shows those the mode needs. AUTOMATIC shows DNS and
     * ignore-remote-DNS. MANUAL shows address, prefix, gateway and DNS. DISABLED shows only the
     * mode picker. The whole IPv6 block follows isIpv6SetupSupport.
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
            stringManager.getString(R.string.fragment_connection_dsl_inet_ipv6_desc),
        )
    }

    /**
     * Positions follow Ipv6.MODE.values() order, which is what onInetIpv6ConfigurationChange
     * indexes.
     */
    fun onInetIpv6ConfigurationClickListener() {
        viewState.showInetIpv6ConfigurationDialog(
            inetIpv6ModeList.map { stringManager.getString(it.resId) },
            inetIpv6ModeList.indexOfFirst { it == inetIpv6Mode },
        )
    }

    /**
     * Only marks the form as changed.
     */
    fun onInetIpv6AddDnsClickListener() {
        viewState.onDataChanged()
    }

    fun onInetIpv6IgnoreRemoteDnsInfoClickListener() {
        viewState.showInfoDialog(
            stringManager.getString(R.string.fragment_connection_dsl_inet_ipv6_ignoreRemoteDns),
            stringManager.getString(R.string.fragment_connection_dsl_inet_ipv6_ignoreRemoteDns_desc),
        )
    }

    /**
     * Re-runs the visibility rules so the fields match the newly chosen mode.
     */
    fun onInetIpv6ConfigurationChange(position: Int) {
        inetIpv6Mode = inetIpv6ModeList[position]
        viewState.setIpv6Configuration(stringManager.getString(inetIpv6Mode.resId))
        inetIpv6ConfigurationChange()
        viewState.onDataChanged()
    }

    fun onIpv4DnsAddClick() {
        viewState.onDataChanged()
    }
}
