/*
 * Drives the SSTP connection form, both for creating a connection and for editing the interface
 * whose id is in editIface. On first attach it loads schedules, the interface list and the device
 * model in parallel. It then fills the view from the edited interface or from defaults, and sets
 * which IPv4 and IPv6 fields are visible. Dialog callbacks keep the chosen authentication,
 * schedule, via interface and IP modes in fields, and save sends those with the typed form values
 * to SSTPManager. After a successful save, editIface holds the interface name, so later saves and
 * deletes target it and traffic polling starts.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.sstp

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
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.ScheduleManager
import com.beldebex.knext.managers.connections.SSTPManager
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
 * editIface is empty for a new connection and is otherwise the edited interface id. It is a var
 * because a successful save replaces it with the generated name.
 */
@InjectViewState
class SSTPPresenter @Inject constructor(
    private var editIface: String = "",
    private val deviceModel: DeviceModel,
    private val stringManager: AndroidStringManager,
    private val scheduleManager: ScheduleManager,
    private val sSTPManager: SSTPManager,
    private val deviceInterfacesControlManager: DeviceInterfacesControlManager,
    private val displayStringHelper: DisplayStringHelper,
    private val deviceControlManager: DeviceControlManager
) : BasePresenter<SSTPScreen>() {

    /**
     * Set only in onGetInterfaceListLoad. onDataLoad, getIfaceName and the DHCP handlers read it,
     * so calling them before the interface list arrives throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var interfacesList: InterfacesList

    private var isIpv6SetupSupport = false
    /**
     * Set when the schedule editor is opened, so the next attachView reloads the schedule list
     * once.
     */
    private var needUpdateScheduleList = false

    /**
     * The isGlobal value last known on the device. save passes it next to the new value and
     * refreshes it after success.
     */
    private var useForInternetOldState = false

    private val availableSchedules = ArrayList<Schedule>()
    /**
     * Pairs of (interface id, display name). In the via dialog, position 0 is "any connection", so
     * position k maps to viaIFaceList[k - 1].
     */
    private val viaIFaceList = ArrayList<Pair<String, String>>()

    private var selectedAuthentication = PppAuthAlgorithm.AUTO
    /**
     * An empty string means no schedule, which is shown as "any time".
     */
    private var selectedScheduleId = ""
    /**
     * An empty string means any connection.
     */
    private var selectedVia = ""

    /**
     * Positions in the IPv6 mode dialog index this list in enum declaration order.
     */
    private val ipv6ModeList = Ipv6.MODE.entries
    private var ipv6Mode = Ipv6.MODE.DISABLED
    private var ipv4Mode = Ip.IpConfigMode.AUTO
    /**
     * The IPv4 dialog offers only these two modes, and its positions index this list.
     */
    private var ipv4ModeList = listOf(Ip.IpConfigMode.AUTO, Ip.IpConfigMode.STATIC)

    /**
     * With unsaved changes the screen is not closed; the view is asked to show the unsaved-data
     * alert instead.
     */
    fun close(isDataChanged: Boolean = false) {
        when (isDataChanged) {
            true -> viewState.showDataNotSavedAlert()
            else -> viewState.close()
        }
    }

    /**
     * loadData and loadStat run independently, and loadStat does nothing for a new connection.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
        loadStat()

        // The delete button appears only when an existing interface is being edited.
        viewState.setDeleteInterfaceBtnVisibility(editIface.isNotEmpty())
    }

    override fun attachView(view: SSTPScreen) {
        super.attachView(view)

        // The flag is cleared before the reload starts, so one return from the schedule editor
        // causes one reload.
        if (needUpdateScheduleList) {
            needUpdateScheduleList = false

            // Errors are already passed to handleThrowable inside getLoadScheduleTask; here only
            // the loading indicator is managed.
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
     * On success the whole schedule list is replaced; the Single is turned into a Completable so
     * it can be merged.
     */
    private fun getLoadScheduleTask() = scheduleManager
            .getSchedulesList(deviceModel)
            .doOnError { handleThrowable(it) }
            .doOnSuccess { list ->
                availableSchedules.clear()
                availableSchedules.addAll(list)
            }
            .ignoreElement()

    /**
     * Each emitted interface list replaces interfacesList and rebuilds viaIFaceList; the elements
     * themselves are dropped.
     */
    private fun getInterfaceList() = deviceInterfacesControlManager.getInterfaces(deviceModel)
            .doOnError { handleThrowable(it) }
            .doOnNext { onGetInterfaceListLoad(it) }
            .ignoreElements()

    private fun onGetInterfaceListLoad(iList: InterfacesList) {
        interfacesList = iList

        viaIFaceList.clear()
        // Via candidates are public interfaces (by either security-level field) with a non-null
        // isGlobal, excluding the interface being edited.
        interfacesList.interfaceList
                .filter { (it.securityLevel == "public" || it.securityLevelObj?.public == true)
                        && it.isGlobal != null
                        && it.id != editIface}
                .forEach {
                    viaIFaceList.add(Pair(it.id,
                            displayStringHelper.getInterfaceNameForShow(
                                    interfacesList.getInterfaceByName(it.id), false, interfacesList, false, false)
                    ))
                }

        // Sorting by display name fixes the order of the via dialog.
        if (viaIFaceList.size > 1) {
            viaIFaceList.sortBy { it.second }
        }
    }

    private fun loadData() {
        // merge subscribes to all three sources at once. onDataLoad runs only after every one
        // completes; if any fails, only the loading indicator is hidden and the form stays
        // unfilled.
        addOnDestroyDisposable(
                Completable.merge(listOf(
                        getLoadScheduleTask(),
                        getInterfaceList(),
                        deviceControlManager
                                .updateCurrentDeviceModelByShowVersion(deviceModel)
                                .composeBase()
                                .ignoreElements()
                ))
                        .doOnSubscribe { viewState.showLoading() }
                        .doOnError { viewState.hideLoading() }
                        .doOnComplete { onDataLoad() }
                        .subscribe()
        )
    }

    private fun onDataLoad() {
        viewState.hideLoading()


        // If the edited id is not in the list, no field is filled and ipv6Mode keeps its current
        // value.
        if (editIface.isNotEmpty()) {
            interfacesList.interfaceList.firstOrNull { it.id == editIface }
                    ?.let { showEditableInterface(it)
                        // Falls back to DISABLED when the interface has no ipv6 object or its mode
                        // matches no entry.
                        ipv6Mode = ipv6ModeList.find { ipv6Mode -> ipv6Mode == it.ipv6?.mode } ?: Ipv6.MODE.DISABLED }
        } else {
            showDefaultValues()
        }

        // This must be set before inetIpv6ConfigurationChange, which reads it to show or hide the
        // whole IPv6 section.
        isIpv6SetupSupport = deviceModel.isIpv6SetupSupport()

        inetIpv6ConfigurationChange()
        viewState.setIpv6Configuration(stringManager.getString(ipv6Mode.resId))

        // Reapplies IPv4 field visibility for the mode chosen in showEditableInterface. false
        // keeps this initial fill from marking the form as changed.
        onIpConfigChange(ipv4ModeList.indexOf(ipv4Mode), false)

        // Change listeners are registered only after every setter above has run.
        viewState.registerDataChangeListeners()
    }

    /**
     * selectedAuthentication and selectedScheduleId are not touched here because they already
     * start at AUTO and "".
     */
    private fun showDefaultValues() {
        viewState.setAuthAlgorithm(stringManager.getString(PppAuthAlgorithm.AUTO.nameResId))
        viewState.setSchedule(stringManager.getString(R.string.fragment_connection_ikev1_schedule_any_time))
        selectedVia = ""
        viewState.setConnectVia(stringManager.getString(R.string.fragment_connection_sstp_connectVia_anyConnection))
    }

    private fun showEditableInterface(iFace: OneInterface) {
        // A null isGlobal is treated as not used for internet.
        useForInternetOldState = iFace.isGlobal ?: false

        viewState.setActiveState(iFace.up ?: false)
        viewState.setForInternetState(useForInternetOldState)
        viewState.setConnectionName(iFace.description ?: "")
        viewState.setServerAddress(iFace.peer ?: "")
        viewState.setUsername(iFace.authentication?.identity ?: "")
        viewState.setPassword(iFace.authentication?.password ?: "")

        // The first true flag wins, in the order PAP, CHAP, MSCHAP, MSCHAP_V2. For example, chap
        // and mschapV2 both true gives CHAP; no flag set gives AUTO.
        selectedAuthentication = when {
            iFace.authentication?.pap == true -> PppAuthAlgorithm.PAP
            iFace.authentication?.chap == true -> PppAuthAlgorithm.CHAP
            iFace.authentication?.mschap == true -> PppAuthAlgorithm.MSCHAP
            iFace.authentication?.mschapV2 == true -> PppAuthAlgorithm.MSCHAP_V2
            else -> PppAuthAlgorithm.AUTO
        }

        viewState.setAuthAlgorithm(stringManager.getString(selectedAuthentication.nameResId))

        // The id is kept only if it matches a loaded schedule. An unknown id leaves
        // selectedScheduleId empty and the label reads "any time".
        availableSchedules.firstOrNull { it.id == iFace.schedule }
                ?.let { selectedScheduleId = it.id }

        viewState.setSchedule(availableSchedules.firstOrNull { it.id == iFace.schedule }?.description
                ?: stringManager.getString(R.string.fragment_connection_ikev1_schedule_any_time))

        // A via interface outside viaIFaceList, for example a non-public one, still gets a name by
        // looking it up directly in interfacesList.
        viewState.setConnectVia(when {
            iFace.via.isNullOrEmpty() -> {
                selectedVia = ""
                stringManager.getString(R.string.fragment_connection_sstp_connectVia_anyConnection)
            }
            else -> {
                selectedVia = iFace.via!!
                viaIFaceList.firstOrNull { it.first == iFace.via }?.second
                        ?: displayStringHelper.getInterfaceNameForShow(interfacesList.getInterfaceByName(iFace.via
                                ?: ""))
            }
        })

        // IPv4
        ipv4Mode = if (iFace.ip?.address?.address.isNullOrEmpty()) Ip.IpConfigMode.AUTO else Ip.IpConfigMode.STATIC
        // ipv4Mode, set just above, is STATIC whenever the interface has a non-empty IPv4 address
        // and AUTO otherwise.
        viewState.setIpv4Mode(stringManager.getString(ipv4Mode.resId))
        viewState.setIpv4IpAddress(iFace.ip?.address?.address ?: "")
        viewState.setIpv4RemoteIpAddress(iFace.ip?.remote?.address ?: "")
        // Null name-server entries become "" and are then dropped along with empty ones.
        viewState.setIpv4DnsList(iFace.ip?.nameServer?.map { it?.nameServer ?: "" }?.filter { it.isNotEmpty() }
                ?: emptyList())


        viewState.setMtu(iFace.mtu?.toString() ?: "")
        viewState.setTcpMssSate(iFace.ip?.tcp?.adjustMss?.pmtu ?: false)

        viewState.setStringStringStat(iFace.getStat(stringManager))
        // The DHCP reload button depends on canRenewAddress for the edited interface.
        viewState.setDhcpReloadBtnVisibility(interfacesList.canRenewAddress(editIface))


        // IPv6 fields are filled only when the interface has an ipv6 object. The first address
        // with a block and the first non-null prefix are used.
        iFace.ipv6?.let { ipv6 ->
            viewState.setIpv6Address(ipv6.address?.firstOrNull { it.block != null }?.block ?: "")
            viewState.setIpv6Prefix(ipv6.prefix?.firstOrNull { it.prefix != null }?.prefix ?: "")
            viewState.setIpv6DefaultGateway(ipv6.gateway ?: "")
            // The box is checked only when nameServersBool is explicitly false; null leaves it
            // unchecked.
            viewState.setIpv6IgnoreRemoteDns(ipv6.nameServersBool == false)
            viewState.setIpv6DnsList(ipv6.nameServer?.map { it.nameServer ?: "" }?.filter { it.isNotEmpty() }
                    ?: emptyList()
            )
        }
    }

    /**
     * A null reload id ends the click silently. The dialog only asks for confirmation;
     * onReloadDhcpConfirm computes the id again and does the reload.
     */
    fun onReloadDhcpClick() {
        val interfaceId = interfacesList.reloadInterfaceId(editIface) ?: return
        interfacesList.interfacesList
                .firstOrNull { it.interfaceName == interfaceId }
                ?.let {
                    viewState.dhcpReloadConfirmDialog(
                            stringManager.getString(
                                    R.string.connections_param_reload_dhcp_warning,
                                    displayStringHelper.getInterfaceNameForShow(it, true, interfacesList)
                            )
                    )
                }
    }

    fun onReloadDhcpConfirm() {
        val interfaceId = interfacesList.reloadInterfaceId(editIface) ?: return

        // No loading indicator is shown; errors go to handleThrowable.
        addOnDestroyDisposable(
                deviceInterfacesControlManager.reloadDhcp(deviceModel, interfaceId)
                        .doOnError { handleThrowable(it) }
                        .subscribe()
        )
    }

    /**
     * Polls traffic for the edited interface through repeatDelayed(5L), showing 0 for a missing
     * byte count.
     */
    private fun loadStat() {
        if (editIface.isNotEmpty()) {
            viewState.setStatVisibility(true)

            addOnDestroyDisposable(
                    sSTPManager
                            .getStat(editIface)
                            .doOnSuccess {
                                viewState.setStat(TrafficFormatter.formatAmount(it.rxbytes ?: 0),
                                        TrafficFormatter.formatAmount(it.txbytes ?: 0))
                            }
                            .repeatDelayed(5L)
                            .subscribe()
            )
        }
    }

    /**
     * Position 0 is "any time" and schedule k sits at k + 1. indexOfFirst gives -1 when nothing is
     * selected, so the increment turns it into 0; the second schedule (index 1) gives 2.
     */
    fun onScheduleClick() {
        val list = ArrayList<String>()

        list.add(stringManager.getString(R.string.fragment_connection_ikev1_schedule_any_time))
        availableSchedules.forEach { list.add(it.description) }
        var i = availableSchedules.indexOfFirst { it.id == selectedScheduleId }
        i++

        viewState.showScheduleDialog(list, i)
    }

    /**
     * Marks schedules for reload on the next attachView, since the editor may change them.
     */
    fun onScheduleEditSelected() {
        needUpdateScheduleList = true
        viewState.openScheduleEditor(deviceModel, selectedScheduleId)
    }

    fun onScheduleChange(pos: Int) {
        viewState.onDataChanged()

        // pos 0 clears the schedule; pos 3 selects availableSchedules[2].
        selectedScheduleId = if (pos > 0) availableSchedules[pos - 1].id else ""
        viewState.setSchedule(if (pos > 0) availableSchedules[pos - 1].description else stringManager.getString(R.string.fragment_connection_ikev1_schedule_any_time))
    }


    /**
     * A new connection is named "SSTP" plus the index returned by
     * InterfaceHelper.getEmptyInterfaceIndex. It is computed on each call from the current
     * interfacesList.
     */
    private fun getIfaceName() = editIface.ifEmpty {
        "SSTP" + InterfaceHelper.getEmptyInterfaceIndex(InternetManagerProfile.InterfaceType.SSTP, interfacesList.interfacesList)
    }

    /**
     * Dialog positions follow PppAuthAlgorithm.entries, and onAlgorithmChange maps a position back
     * with the same order.
     */
    fun onAuthAlgorithmClick() {
        viewState.showAuthAlgorithmDialog(PppAuthAlgorithm.entries.map { stringManager.getString(it.nameResId) },
                PppAuthAlgorithm.entries.indexOf(selectedAuthentication))
    }

    fun onAlgorithmChange(selected: Int) {
        val algorithm = PppAuthAlgorithm.entries[selected]
        viewState.setAuthAlgorithm(stringManager.getString(algorithm.nameResId))
        selectedAuthentication = algorithm
        viewState.onDataChanged()
    }

    fun onConnectViaClick() {
        val list = ArrayList<String>()

        list.add(stringManager.getString(R.string.fragment_connection_sstp_connectVia_anyConnection))
        list.addAll(viaIFaceList.map { it.second })

        // -1 when selectedVia is empty or not listed, so the dialog preselects position 0, "any
        // connection".
        val i = viaIFaceList.indexOfFirst { it.first == selectedVia }

        viewState.showConnectViaDialog(list, i + 1)
    }

    fun onConnectViaChange(selected: Int) {
        if (selected == 0) {
            selectedVia = ""
            viewState.setConnectVia(stringManager.getString(R.string.fragment_connection_sstp_connectVia_anyConnection))
        } else {
            // Dialog position k maps to viaIFaceList[k - 1] because position 0 is "any
            // connection".
            val pair = viaIFaceList[selected - 1]
            selectedVia = pair.first
            viewState.setConnectVia(pair.second)
        }
        viewState.onDataChanged()
    }

    fun onIpSettingsClick() {
        viewState.showIpConfigurationDialog(
                ipv4ModeList.map { stringManager.getString(it.resId) }, ipv4ModeList.indexOf(ipv4Mode)
        )
    }

    /**
     * onDataLoad passes callDataChange = false so the initial fill is not reported as a user
     * change.
     */
    fun onIpConfigChange(selected: Int, callDataChange: Boolean = true) {
        ipv4Mode = ipv4ModeList[selected]
        viewState.setIpv4Mode(stringManager.getString(ipv4Mode.resId))

        viewState.setIpv4Visibility(true)
        viewState.setIpv4ModeVisibility(true)
        // Address fields are shown only for a non-AUTO mode, which here means STATIC.
        viewState.setIpv4IpAddressVisibility(ipv4Mode != Ip.IpConfigMode.AUTO)
        viewState.setIpv4RemoteIpAddressVisibility(ipv4Mode != Ip.IpConfigMode.AUTO)
        viewState.setIpv4DnsVisibility(ipv4Mode != Ip.IpConfigMode.DISABLED)
        viewState.setIpv4DnsListVisibility(ipv4Mode != Ip.IpConfigMode.DISABLED)

        if (callDataChange) {
            viewState.onDataChanged()
        }
    }

    /**
     * Typed values come from the view as arguments, while the authentication, schedule, via and IP
     * modes come from presenter fields.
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
        // getIfaceName is evaluated here and again in doOnComplete. Both calls read the same
        // interfacesList, so they give the same name.
        addOnDestroyDisposable(sSTPManager
                .save(
                        isActive = isActive,
                        ifaceName = getIfaceName(),
                        useForInternetOldState = useForInternetOldState,
                        useForInternet = useForInternet,
                        connectionName = connectionName,
                        address = address,
                        userName = userName,
                        password = password,
                        mtu = mtu,
                        tcpMss = tcpMss,
                        selectedAuthentication = selectedAuthentication,
                        selectedScheduleId = selectedScheduleId,
                        selectedVia = selectedVia,
                        isIpv6SetupSupport = isIpv6SetupSupport,
                        ipv6Mode = ipv6Mode,
                        ipv6Data = ipv6Data,
                        ipv4Mode = ipv4Mode,
                        ipv4Data = ipv4Data
                )
                .doOnSubscribe {
                    viewState.showLoading()
                }
                .doOnError {
                    handleThrowable(it)
                    viewState.hideLoading()
                }
                .doOnComplete {
                    viewState.showToast(R.string.global_msg_savedSuccessfully)
                    viewState.resetDataChangeState()
                    // Becomes the baseline that the next save compares against.
                    useForInternetOldState = useForInternet

                    // From here on the presenter edits this interface: getIfaceName returns it,
                    // the delete button shows and loadStat polls it.
                    editIface = getIfaceName()

                    viewState.hideLoading()

                    viewState.setDeleteInterfaceBtnVisibility(true)

                    loadStat()
                }
                .subscribe())
    }

    fun onDeleteInterfaceClick() {
        viewState.showDeleteInterfaceAlert()
    }

    /**
     * The screen closes only after the device confirms the deletion; on error it stays open.
     */
    fun onDeleteInterfaceConfirm() {
        addOnDestroyDisposable(
                sSTPManager.deleteIface(getIfaceName())
                        .doOnSubscribe { viewState.showLoading() }
                        .doOnComplete {
                            viewState.hideLoading()
                            viewState.close()
                        }
                        .doOnError {
                            viewState.hideLoading()
                            handleThrowable(it)
                        }
                        .subscribe()
        )
    }

    fun onCancelDeleteInterfaceAlert() {
        viewState.hideDeleteInterfaceAlert()
    }

    // region: Inet IPv6

    private fun inetIpv6ConfigurationChange() {
        // Every IPv6 field is hidden first, and the when below shows only the group for the
        // current mode. The whole section follows device support.
        viewState.setIpv6Visibility(isIpv6SetupSupport)

        viewState.setIPv6ConfigurationVisibility(false)
        viewState.setIpv6AddressVisibility(false)
        viewState.setIpv6PrefixVisibility(false)
        viewState.setIpv6DefaultGatewayVisibility(false)
        viewState.setIpv6DnsVisibility(false)
        viewState.setIpv6DnsListVisibility(false)
        viewState.setIpv6IgnoreRemoteDnsVisibility(false)

        // AUTOMATIC shows DNS and ignore-remote-DNS; MANUAL shows address, prefix, gateway and
        // DNS; DISABLED shows only the mode selector.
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

    fun onInetIpv6ConfigurationClickListener() {
        viewState.showInetIpv6ConfigurationDialog(
                ipv6ModeList.map { stringManager.getString(it.resId) }, ipv6ModeList.indexOf(ipv6Mode)
        )
    }

    /**
     * Only marks the form as changed; the presenter keeps no DNS list of its own.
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
     * position indexes ipv6ModeList, the same list the dialog was built from.
     */
    fun onInetIpv6ConfigurationChange(position: Int) {
        ipv6Mode = ipv6ModeList[position]
        viewState.setIpv6Configuration(stringManager.getString(ipv6Mode.resId))

        inetIpv6ConfigurationChange()

        viewState.onDataChanged()
    }

    /**
     * Only marks the form as changed; the presenter keeps no IPv4 DNS list.
     */
    fun onIpv4DnsAddClick() {
        viewState.onDataChanged()
    }

    // endregion: Inet IPv6
}
