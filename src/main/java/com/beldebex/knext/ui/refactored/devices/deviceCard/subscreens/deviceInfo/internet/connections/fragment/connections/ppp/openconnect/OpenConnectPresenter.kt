/*
 * Drives the screen that creates or edits an OpenConnect connection on a device. On first attach
 * it loads schedules, the interface list and a refreshed device model in parallel. Once all three
 * finish, it fills the view either from the interface named by editIface or with defaults.
 * Schedule, connect-via and IPv4/IPv6 mode choices are kept in presenter fields and sent, together
 * with the form values, in one OpenConnectCmd on save. interfacesList is lateinit and is set only
 * by the interface load, so save, getIfaceName and validIpv4Data need that load to have completed
 * first.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.openconnect

import com.beldebex.knext.R
import com.beldebex.knext.commands.command.router.connections.OpenConnectCmd
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.helpers.InterfaceHelper
import com.beldebex.knext.helpers.NetHelper
import com.beldebex.knext.helpers.TrafficFormatter
import com.beldebex.knext.helpers.ktExtensions.isIpv6SetupSupport
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.getStat
import com.beldebex.knext.helpers.ktExtensions.rx.composeBase
import com.beldebex.knext.helpers.ktExtensions.rx.repeatDelayed
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.ScheduleManager
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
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
 * An empty editIface means a new interface is being created; otherwise it holds the id of the
 * interface being edited. After the first successful save it is switched to the saved name.
 */
@InjectViewState
class OpenConnectPresenter @Inject constructor (private var editIface: String = "",
    private val deviceModel: DeviceModel,
    private val stringManager: AndroidStringManager,
    private val scheduleManager: ScheduleManager,
    private val deviceInterfacesControlManager: DeviceInterfacesControlManager,
    private val displayStringHelper: DisplayStringHelper,
    private val deviceControlManager: DeviceControlManager

) : BasePresenter<IOpenConnectScreen>() {

    /**
     * Reading this before getInterfaceList has emitted throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var interfacesList : InterfacesList
    private var isIpv6SetupSupport: Boolean = false
    private var needUpdateScheduleList = false
    /**
     * The isGlobal value the device last reported, sent next to the new value so the command can
     * compare them; it is updated after each successful save.
     */
    private var useForInternetOldState = false
    private val availableSchedules = arrayListOf<Schedule>()
    /**
     * Pairs of (interface id, display name). Dialog position 0 is "any connection", so dialog
     * position i maps to viaIFaceList[i - 1].
     */
    private val viaIFaceList = arrayListOf<Pair<String, String>>()

    /**
     * Empty means "any time", which is also dialog position 0.
     */
    private var selectedScheduleId = ""
    private var selectedVia = ""
    private val ipv6ModeList = Ipv6.MODE.values().toList()
    private var ipv6Mode = Ipv6.MODE.DISABLED
    private var ipv4Mode: Ip.IpConfigMode = Ip.IpConfigMode.AUTO
    /**
     * IPv4 dialog positions index into this two-item list: 0 is AUTO, 1 is STATIC.
     */
    private var ipv4ModeList = listOf(Ip.IpConfigMode.AUTO, Ip.IpConfigMode.STATIC)
    /**
     * With unsaved changes it shows an alert instead of closing the screen.
     */
    fun close(isDataChanged : Boolean = false) {
        if(!isDataChanged)
            viewState.close()
        else
            viewState.showDataNotSavedAlert()
    }

    fun onSaveCancel() {
        close()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
        loadStatistic()
        // The delete button is shown only when an existing interface is being edited.
        viewState.setDeleteInterfaceBtnVisibility(editIface.isNotEmpty())
    }

    /**
     * A successful load replaces the cached schedules. An error is reported and still propagates,
     * which fails the merged load in loadData.
     */
    private fun getLoadScheduleTask(): Completable =
        scheduleManager.getSchedulesList(deviceModel)
            .doOnError { handleThrowable(it) }
            .doOnSuccess { schedules ->
                availableSchedules.clear()
                availableSchedules.addAll(schedules) }
            .ignoreElement()

    private fun getInterfaceList(): Completable =
        deviceInterfacesControlManager.getInterfaces(deviceModel)
            .doOnError { handleThrowable(it) }
            .doOnNext { onGetInterfaceListLoad(it) }
            .ignoreElements()

    /**
     * Only public interfaces with a non-null isGlobal become connect-via choices, and the
     * interface being edited is left out of its own choices. The list is sorted by display name.
     */
    private fun onGetInterfaceListLoad(iList: InterfacesList) {
        interfacesList = iList
        viaIFaceList.clear()
        interfacesList.interfaceList
            .filter { it.securityLevel == "public" || it.securityLevelObj?.public == true }
            .filter { it.isGlobal != null && it.id != editIface}
            .forEach { pair ->
                viaIFaceList.add(Pair<String, String>(pair.id, displayStringHelper.getInterfaceNameForShow(interfacesList.getInterfaceByName(pair.id), false, interfacesList, false, false)))
            }
        if(viaIFaceList.size > 1)
            viaIFaceList.sortBy { it.second }
    }

    private fun loadData() {
        // merge subscribes to all three tasks at once, and onDataLoad runs only after every one
        // completes. If any of them fails, only the loading indicator is hidden and the form is
        // not filled.
        addOnDestroyDisposable(
            Completable.merge(listOf(
                getLoadScheduleTask(),
                getInterfaceList(),
                deviceControlManager.updateCurrentDeviceModelByShowVersion(deviceModel)
                    .composeBase()
                    .ignoreElements()
            ))
                .doOnSubscribe { viewState.showLoading() }
                .doOnError { viewState.hideLoading() }
                .doOnComplete { onDataLoad() }
                .subscribe()
        )
    }

    /**
     * The schedule and via lists must already be filled here, because the edit path looks up
     * schedule descriptions and via display names in them.
     */
    private fun onDataLoad(){
        viewState.hideLoading()
        if(editIface.isNotEmpty()) {
            val interfaceForEdit =
                interfacesList.interfaceList.firstOrNull { it.id == editIface  }
            interfaceForEdit?.let {
                setValuesForEditOpenConnectInterface(it)
                // A null or unknown IPv6 mode falls back to DISABLED; create mode keeps the
                // DISABLED default.
                ipv6Mode = ipv6ModeList.firstOrNull { mode -> mode == it.ipv6?.mode} ?: Ipv6.MODE.DISABLED
            }
        } else {
            setValuesForCreateOpenConnectInterface()
        }

        // This has to be set before inetIpv6ConfigurationChange, which uses it to show or hide the
        // whole IPv6 section.
        isIpv6SetupSupport = deviceModel.isIpv6SetupSupport()

        inetIpv6ConfigurationChange()
        viewState.setIpv6Configuration(stringManager.getString(ipv6Mode.resId))
        // callDataChange = false keeps the initial fill from calling onDataChanged. In create mode
        // ipv4Mode is AUTO, so index 0 is passed.
        inetIpv4ConfigurationChange(ipv4ModeList.indexOf(ipv4Mode), callDataChange = false)
        // Change listeners are attached only after all fields above have been filled.
        viewState.registerDataChangeListeners()
    }

    private fun setValuesForCreateOpenConnectInterface() {
        viewState.setSchedule(stringManager.getString(R.string.fragment_connection_ikev1_schedule_any_time))
        selectedVia = ""
        viewState.setConnectVia(stringManager.getString(R.string.fragment_connection_sstp_connectVia_anyConnection))
    }

    private fun setValuesForEditOpenConnectInterface(iFace : OneInterface) {
        // A null isGlobal is treated as false.
        useForInternetOldState = iFace.isGlobal ?: false
        viewState.setForInternetState(useForInternetOldState)
        viewState.setConnectionName(iFace.description ?: "")
        viewState.setServerAddress(iFace.openConnect?.upstream?.host ?: "")
        viewState.setUsername(iFace.authentication?.identity ?: "")
        viewState.setPassword(iFace.authentication?.password ?: "")
        // If the interface's schedule is not in availableSchedules, "any time" is shown and
        // selectedScheduleId keeps its empty value.
        availableSchedules.firstOrNull { it.id == iFace.schedule }?.let {
            selectedScheduleId = it.id
            viewState.setSchedule(it.description ?: stringManager.getString(R.string.fragment_connection_ikev1_schedule_any_time))
        } ?: viewState.setSchedule(stringManager.getString(R.string.fragment_connection_ikev1_schedule_any_time))


        // A non-empty via found in viaIFaceList shows its short name. Otherwise the name is built
        // from the full interface list, which covers a via that was filtered out of the choices. A
        // null or empty via means any connection.
        iFace.openConnect?.connect?.via?.let {
            if(it.isNotEmpty()){
                selectedVia = it
                viaIFaceList.firstOrNull { shortViaIface -> shortViaIface.first == selectedVia}?.let { shortViaIface ->
                    viewState.setConnectVia(shortViaIface.second)
                } ?: kotlin.run {
                    viewState.setConnectVia(displayStringHelper.getInterfaceNameForShow(interfacesList.getInterfaceByName(selectedVia)))
                }
            } else {
                selectedVia = ""
                viewState.setConnectVia(stringManager.getString(R.string.fragment_connection_sstp_connectVia_anyConnection))
            }
        } ?: kotlin.run {
            selectedVia = ""
            viewState.setConnectVia(stringManager.getString(R.string.fragment_connection_sstp_connectVia_anyConnection))
        }

        ipv4Mode = when(iFace.ip?.address?.address.isNullOrEmpty()){
            false -> Ip.IpConfigMode.STATIC
            else -> Ip.IpConfigMode.AUTO
        }
        viewState.setIpv4Mode(stringManager.getString(ipv4Mode.resId))

        viewState.setIpv4IpAddress(iFace.ip?.address?.address ?: "")
        // Null entries and empty server strings are dropped.
        viewState.setIpv4DnsList(iFace.ip?.nameServer?.mapNotNull { nameServerItem -> nameServerItem?.nameServer }?.filter { addr -> addr.isNotEmpty() } ?: listOf())
        viewState.setMtu(iFace.mtu?.toString() ?: "")
        viewState.setTcpMssSate(iFace.ip?.tcp?.adjustMss?.pmtu ?: false)

        viewState.setStringStringStat(iFace.getStat(stringManager))

        //IPv6 config

        iFace.ipv6?.let {
            // The first address entry with a non-null block is used, and likewise the first
            // non-null prefix below.
            viewState.setIpv6Address(it.address?.firstOrNull { address -> address.block != null }?.block ?: "")
            viewState.setIpv6Prefix(it.prefix?.firstOrNull { prefix -> prefix.prefix != null }?.prefix ?: "")
            viewState.setIpv6DefaultGateway(it.gateway ?: "")
            // The box is checked only when nameServersBool is exactly false; null leaves it
            // unchecked.
            viewState.setIpv6IgnoreRemoteDns(it.nameServersBool == false)
            // The ?: "" keeps mapNotNull from dropping anything; empty strings are removed by the
            // following filter instead.
            viewState.setIpv6DnsList(it.nameServer?.mapNotNull { addr -> addr?.nameServer ?: ""}?.filter { addr -> addr.isNotEmpty() } ?: listOf())
        }
    }

    /**
     * Runs only for an existing interface. Each poll expects exactly one stat emission
     * (singleOrError) and is repeated through repeatDelayed(5). Null byte counts show as 0.
     */
    private fun loadStatistic(){
        if(editIface.isNotEmpty()) {
            viewState.setStatVisibility(true)
            addOnDestroyDisposable(
                deviceInterfacesControlManager.getInterfaceStat(deviceModel,  editIface)
                    .singleOrError()
                    .doOnSuccess { oneInterfaceStat ->
                        viewState.setStat(
                            TrafficFormatter.formatAmount((oneInterfaceStat.rxbytes ?: 0).toLong()),
                            TrafficFormatter.formatAmount((oneInterfaceStat.txbytes ?: 0).toLong()))
                    }.repeatDelayed(5).subscribe()
            )
        }
    }

    /**
     * Form values come from the view, while the schedule, via, IPv4/IPv6 modes and IPv6 support
     * come from presenter state.
     */
    fun save(useForInternet: Boolean,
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
            deviceInterfacesControlManager.sendCommand(deviceModel,
                OpenConnectCmd(
                    ifaceName = getIfaceName(),
                    useForInternetOldState = useForInternetOldState,
                    useForInternet = useForInternet,
                    connectionName = connectionName,
                    address = address,
                    userName = userName,
                    password = password,
                    mtu = mtu,
                    tcpMss = tcpMss,
                    selectedScheduleId = selectedScheduleId,
                    selectedVia = selectedVia,
                    isIpv6SetupSupport = isIpv6SetupSupport,
                    ipv6Mode = ipv6Mode,
                    ipv6Data = ipv6Data,
                    ipv4Mode = ipv4Mode,
                    ipv4Data = ipv4Data,
                ))
                .doOnSubscribe { viewState.showLoading() }
                .doOnError {
                    handleThrowable(it)
                    viewState.hideLoading()
                }
                .doOnComplete {
                    viewState.showToast(R.string.global_msg_savedSuccessfully)
                    viewState.resetDataChangeState()
                    // interfacesList has not been reloaded since the load, so getIfaceName returns
                    // the same name the command used. Later saves and deletes then target the new
                    // interface instead of creating another.
                    useForInternetOldState = useForInternet
                    editIface = getIfaceName()
                    viewState.hideLoading()
                    viewState.setDeleteInterfaceBtnVisibility(true)
                    loadStatistic()
                }
                .subscribe()
        )
    }
    /**
     * In create mode the name is "OpenConnect" plus the free index from InterfaceHelper; for
     * example, an index of 2 gives "OpenConnect2".
     */
    private fun getIfaceName(): String {
        return if (editIface.isEmpty())
            "OpenConnect" + InterfaceHelper.getEmptyInterfaceIndex(
                InternetManagerProfile.InterfaceType.OPENCONNECT,
                interfacesList.interfacesList
            )
        else editIface
    }
    /**
     * Every IPv6 sub-view is hidden first and then shown by mode. AUTOMATIC adds the DNS views,
     * MANUAL also adds address, prefix and gateway, and DISABLED shows only the mode selector.
     */
    private fun inetIpv6ConfigurationChange() {
        viewState.setIpv6Visibility(isIpv6SetupSupport)
        viewState.setIPv6ConfigurationVisibility(false)
        viewState.setIpv6AddressVisibility(false)
        viewState.setIpv6PrefixVisibility(false)
        viewState.setIpv6DefaultGatewayVisibility(false)
        viewState.setIpv6DnsVisibility(false)
        viewState.setIpv6DnsListVisibility(false)
        when (ipv6Mode) {
            Ipv6.MODE.AUTOMATIC -> {
                viewState.setIPv6ConfigurationVisibility(true)
                viewState.setIpv6DnsVisibility(true)
                viewState.setIpv6DnsListVisibility(true)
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

    /**
     * selected must be 0 or 1, or indexing ipv4ModeList throws. The address field is visible only
     * for STATIC.
     */
    fun inetIpv4ConfigurationChange(selected: Int, callDataChange: Boolean = true) {
        ipv4Mode = ipv4ModeList[selected]

        viewState.setIpv4Mode(stringManager.getString(ipv4Mode.resId))
        viewState.setIpv4Visibility(true)
        viewState.setIpv4ModeVisibility(true)
        viewState.setIpv4IpAddressVisibility(ipv4Mode != Ip.IpConfigMode.AUTO)
        viewState.setIpv4DnsVisibility(ipv4Mode != Ip.IpConfigMode.DISABLED)
        viewState.setIpv4DnsListVisibility(ipv4Mode != Ip.IpConfigMode.DISABLED)

        if(callDataChange)
            viewState.onDataChanged()
    }

    /**
     * indexOfFirst returns -1 when no schedule is selected, so 1 + -1 = 0 preselects "any time"; a
     * match at index 2 preselects position 3.
     */
    fun onScheduleClick() {
        val items = arrayListOf<String>()
        items.add(stringManager.getString(R.string.fragment_connection_ikev1_schedule_any_time))
        availableSchedules.forEach { items.add(it.description) }
        viewState.showScheduleDialog(
            items,
            1 + availableSchedules.indexOfFirst { it.id == selectedScheduleId }
        )
    }

    fun onScheduleEditSelected() {
        needUpdateScheduleList = true
        viewState.openScheduleEditor(deviceModel, selectedScheduleId)
    }

    fun onScheduleChange(pos: Int) {
        viewState.onDataChanged()
        // Position 0 clears the schedule; any other position p maps to availableSchedules[p - 1].
        selectedScheduleId = if(pos > 0) availableSchedules[pos - 1].id else ""

        viewState.setSchedule(if(pos > 0) availableSchedules[pos-1].description else stringManager.getString(R.string.fragment_connection_ikev1_schedule_any_time))
    }

    fun onConnectViaClick() {
        val items = arrayListOf<String>()
        items.add(stringManager.getString(R.string.fragment_connection_sstp_connectVia_anyConnection))
        viaIFaceList.forEach { items.add(it.second) }
        // As with schedules, 1 + -1 = 0 preselects "any connection" when selectedVia matches no
        // choice.
        viewState.showConnectViaDialog(
            items,
            1 + viaIFaceList.indexOfFirst { it.first == selectedVia }
        )
    }

    /**
     * Position 0 clears the via; any other position p maps to viaIFaceList[p - 1].
     */
    fun onConnectViaChange(selected: Int) {
        if (selected == 0){
            selectedVia = ""
            viewState.setConnectVia(stringManager.getString(R.string.fragment_connection_sstp_connectVia_anyConnection))
        } else {
            val via = viaIFaceList[selected-1].first
            selectedVia = via
            viewState.setConnectVia(viaIFaceList[selected-1].second)
        }
        viewState.onDataChanged()
    }

    fun onDeleteInterfaceClick() {
        viewState.showDeleteInterfaceAlert()
    }

    /**
     * Does nothing in create mode. Only the first emission of the delete stream counts, and
     * success closes the screen.
     */
    fun onDeleteInterfaceConfirm() {
        if(editIface.isEmpty())
            return

        addOnDestroyDisposable(
            deviceInterfacesControlManager.deleteInterface(deviceModel, editIface, isIpoe = false)
                .firstOrError()
                .ignoreElement()
                .composeBase()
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

    /**
     * This overload opens the IPv4 mode dialog with the current mode preselected; the overload
     * taking an index applies the user's choice.
     */
    fun inetIpv4ConfigurationChange() {
        viewState.inetIpv4ConfigurationChange(
            ipv4ModeList.map { stringManager.getString(it.resId) },
            ipv4ModeList.indexOf(ipv4Mode))
    }

    fun onIpv4DnsAddClick() {
        viewState.onDataChanged()
    }

    fun onInetIpv6TitleInfoClickListener() {
        viewState.showInfoDialog( stringManager.getString(R.string.fragment_connection_dsl_inet_ipv6_title),
            stringManager.getString(R.string.fragment_connection_dsl_inet_ipv6_desc)
        )
    }

    fun onInetIpv6ConfigurationClickListener() {
        viewState.showInetIpv6ConfigurationDialog(ipv6ModeList.map { stringManager.getString(it.resId) },
            ipv6ModeList.indexOf(ipv6Mode))
    }

    fun onInetIpv6AddDnsClickListener() {
        viewState.onDataChanged()
    }

    fun onInetIpv6IgnoreRemoteDnsInfoClickListener() {
        viewState.showInfoDialog(stringManager.getString(R.string.fragment_connection_dsl_inet_ipv6_ignoreRemoteDns),
            stringManager.getString(R.string.fragment_connection_dsl_inet_ipv6_ignoreRemoteDns_desc))
    }

    /**
     * position indexes Ipv6.MODE.values() in declaration order, the same order used for the
     * dialog.
     */
    fun onInetIpv6ConfigurationChange(position: Int) {
        ipv6Mode = ipv6ModeList[position]

        viewState.setIpv6Configuration(stringManager.getString(ipv6Mode.resId))
        inetIpv6ConfigurationChange()

        viewState.onDataChanged()
    }

    fun validIpv4Data(data: Ipv4Data): Boolean {
        var valid = true

        NetHelper.getIfaceInNets(data.address, "255.255.255.0", editIface, interfacesList.interfaceList)?.let {
            viewState.setIpv4IpAddressError(
                stringManager.getString(R.string.fragment_segments_ipsettings_dhcp_editor_error_ip_exists,
                    displayStringHelper.getInterfaceNameForShow(it))
            )
            valid = false
        }

        for ((id, dns) in data.dnsList.withIndex()) {
            if (dns.isNotEmpty() && data.address == dns) {
                viewState.setIpv4DnsAddressError(id, stringManager.getString(R.string.error_ip_address_duplicate))
                valid = false
            }
        }

        return valid
    }
}
