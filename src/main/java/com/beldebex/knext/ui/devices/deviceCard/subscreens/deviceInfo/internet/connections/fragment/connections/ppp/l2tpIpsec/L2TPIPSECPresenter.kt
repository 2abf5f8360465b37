/*
 * Runs the editor for one L2TP/IPsec connection on a device. On first attach it loads schedules
 * and interfaces in parallel; when both finish it fills the view from the interface named by
 * editIface, or with defaults when editIface is empty. While an interface exists it also polls
 * traffic counters. Picker choices (authentication, schedule, via interface, IP mode) are kept in
 * presenter fields, because the dialogs report only an index: schedule and via lists are offset by
 * one for a leading "any" entry. save sends these choices and the values typed in the view to
 * L2TPIPSECManager, then switches to edit mode for the saved name.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tpIpsec

import com.arellomobile.mvp.InjectViewState
import com.beldebex.knext.R
import com.beldebex.knext.core.rx.repeatDelayed
import com.beldebex.knext.core.rx.retryOnError
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.helpers.InterfaceHelper
import com.beldebex.knext.helpers.TrafficFormatter
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.DeviceControlManager
import com.beldebex.knext.managers.ScheduleManager
import com.beldebex.knext.managers.connections.L2TPIPSECManager
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.PppAuthAlgorithm
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter

import io.reactivex.Completable

import javax.inject.Inject

/**
 * An empty editIface means a new connection is being created; a non-empty value is the id of the
 * interface being edited and is reused for stats, saving and deleting.
 */
@InjectViewState
class L2TPIPSECPresenter @Inject constructor(
        private var editIface: String = "",
        private val deviceModel: DeviceModel,
        private val stringManager: AndroidStringManager,
        private val scheduleManager: ScheduleManager,
        private val l2TPIPSECManager: L2TPIPSECManager,
        private val deviceControlManager: DeviceControlManager,
        private val displayStringHelper: DisplayStringHelper
) : BasePresenter<L2TPIPSECScreen>() {

    /**
     * Set when the user tries to leave with unsaved changes; after a successful save it makes the
     * screen close instead of staying open.
     */
    private var closeAfterSave = false

    /**
     * With unsaved changes this only shows the alert and arms closeAfterSave; the close() call in
     * save's completion uses the default false and closes directly.
     */
    fun close(isDataChanged: Boolean = false) {
        if (isDataChanged) {
            closeAfterSave = true
            viewState.showDataNotSavedAlert()
        } else
            viewState.close()
    }

    /**
     * Assigned only in onGetInterfaceListLoad, so onDataLoad, showEditableInterface and
     * getIfaceName must not run before the interface list has loaded, or reading it throws.
     */
    private lateinit var interfacesList: InterfacesList
    /**
     * Raised when the schedule editor is opened, so the next attachView (returning from the
     * editor) reloads schedules once.
     */
    private var needUpdateScheduleList = false
    /**
     * The delete button appears only when editing an existing interface, and the IPv6CP toggle
     * only when the device has the "ip6" component.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
        loadStat()
        viewState.setDeleteInterfaceBtnVisibility(editIface.isNotEmpty())
        viewState.setIpv6cpStateVisibility(deviceModel.isComponentInstalled("ip6"))
    }

    override fun attachView(view: L2TPIPSECScreen) {
        super.attachView(view)
        // The flag is cleared before reloading so that later attaches do not reload again.
        if (needUpdateScheduleList) {
            needUpdateScheduleList = false
            loadScheduleListFull()
        }
    }

    /**
     * Dialog position p > 0 maps to availableSchedules[p - 1]; position 0 is "any time".
     */
    private val availableSchedules = ArrayList<Schedule>()
    /**
     * Pairs of (interface id, label shown in the picker); picker positions are offset by one in
     * the same way.
     */
    private val viaIFaceList = ArrayList<Pair<String, String>>()


    /**
     * Picker state that the view does not hold; save reads all four. An empty schedule id means
     * any time, and an empty via means any connection.
     */
    private var selectedAuthentication = PppAuthAlgorithm.AUTO
    private var selectedScheduleId = ""
    private var selectedVia = ""
    private var selectedIpConfigurationIsAuto = true

    /**
     * isGlobal as it was when the interface was loaded; save passes it next to the new value.
     */
    private var useForInternetOldState = false

    /**
     * Each emitted list replaces availableSchedules. doOnError sits above retryOnError(50L, 5), so
     * every failed attempt is reported, not only the last one.
     */
    private fun getLoadScheduleTask() =
            scheduleManager.getSchedulesList(deviceModel)
                    .doOnError {
                        handleThrowable(it)
                        viewState.showError(it)
                    }
                    .doOnSuccess {
                        availableSchedules.clear()
                        availableSchedules.addAll(it)
                    }.ignoreElement().retryOnError(50L, 5)

    /**
     * The interface list arrives as an Observable; every emission rebuilds viaIFaceList, and the
     * elements are dropped to form a Completable.
     */
    private fun getInterfaceList() =
            deviceControlManager.getInterfaces(deviceModel)
                    .doOnError {
                        handleThrowable(it)
                        viewState.showError(it)
                    }
                    .doOnNext {
                        onGetInterfaceListLoad(it)
                    }.ignoreElements().retryOnError(50L, 5)

    private fun onGetInterfaceListLoad(iList: InterfacesList) {
        interfacesList = iList

        // Cleared first so repeated emissions or retries do not duplicate entries.
        viaIFaceList.clear()
        // Only public interfaces with a global flag, other than the edited one, can carry the tunnel
        iList.interfaceList.filter {
            (it.securityLevel == "public" || it.securityLevelObj?.Public == true)
                    && it.isGlobal != null
                    && it.id != editIface
        }.forEach {
            // The label is the interface's display name plus a type suffix, so an Ethernet
            // interface shown as "X" becomes "X (IPoE)".
            viaIFaceList.add(Pair(
                    it.id,
                    "${displayStringHelper.getInterfaceNameForShow(
                            interfacesList.getInterfaceByName(it.id),
                            false,
                            interfacesList,
                            false,
                            false
                    )}${when (it.interfaceType) {
                        InternetManagerProfile.InterfaceType.PPPOE -> " (PPPoE)"
                        InternetManagerProfile.InterfaceType.ETHERNET -> " (IPoE)"
                        else -> ""
                    }
                    }"
            ))
        }
        // Sorted by label for the picker; selection is matched by id, so this order never affects
        // which interface is saved.
        if (viaIFaceList.size > 1)
            viaIFaceList.sortBy { it.second }
    }

    /**
     * onDataLoad runs only after both tasks complete; if either fails after its retries, the merge
     * fails, loading is hidden and the form is never filled.
     */
    private fun loadData() =
            Completable.merge(arrayListOf(
                    getLoadScheduleTask(),
                    getInterfaceList()
            )).doOnSubscribe {
                viewState.showLoading()
            }.doOnError {
                viewState.hideLoading()
            }.doOnComplete { onDataLoad() }.subscribe().addOnDestroyDisposable()

    /**
     * If editIface is set but missing from the list, neither branch fills the form. Change
     * listeners are registered only after the fields have been set.
     */
    private fun onDataLoad() {
        viewState.hideLoading()
        if (editIface.isNotEmpty()) {
            interfacesList.interfaceList.find { it.id == editIface }?.let { showEditableInterface(it) }
        } else {
            showDefaultValues()
        }
        viewState.registerDataChangeListeners()
    }

    /**
     * selectedAuthentication and selectedScheduleId are not touched here and keep their initial
     * AUTO and "".
     */
    private fun showDefaultValues() {
        viewState.setAuthAlgorithm(stringManager.getString(PppAuthAlgorithm.AUTO.nameResId))
        viewState.setSchedule(stringManager.getString(R.string.fragment_connection_ikev1_schedule_any_time))
        selectedVia = ""
        viewState.setConnectVia(stringManager.getString(R.string.fragment_connection_sstp_connectVia_anyConnection))
        selectedIpConfigurationIsAuto = true
        viewState.setIpConfigurationType(stringManager.getString(R.string.fragment_connection_sstp_ipSettings_auto))
    }

    private fun showEditableInterface(iFace: OneInterface) {
        // Saved so save can send both the loaded and the new "use for Internet" state.
        useForInternetOldState = iFace.isGlobal ?: false

        viewState.setActiveState(iFace.up ?: false)
        viewState.setForInternetState(useForInternetOldState)
        viewState.setConnectionName(iFace.description ?: "")
        viewState.setServerAddress(iFace.peer ?: "")
        viewState.setUsername(iFace.authentication?.identity ?: "")
        viewState.setPassword(iFace.authentication?.password ?: "")
        viewState.setSecretKey(iFace.ipsec?.presharedKey?.key ?: "")

        // The first true flag wins in the order PAP, CHAP, MSCHAP, MSCHAP_V2; for example chap and
        // mschapV2 both true gives CHAP, and no flag set gives AUTO.
        selectedAuthentication = when {
            iFace.authentication?.pap == true -> PppAuthAlgorithm.PAP
            iFace.authentication?.chap == true -> PppAuthAlgorithm.CHAP
            iFace.authentication?.mschap == true -> PppAuthAlgorithm.MSCHAP
            iFace.authentication?.mschapV2 == true -> PppAuthAlgorithm.MSCHAP_V2
            else -> PppAuthAlgorithm.AUTO
        }
        viewState.setAuthAlgorithm(stringManager.getString(selectedAuthentication.nameResId))


        // selectedScheduleId is set only when the interface's schedule is in the loaded list;
        // otherwise the label falls back to "any time" and the id stays as it was.
        viewState.setSchedule(availableSchedules.find { it.id == iFace.schedule }?.let {
            selectedScheduleId = it.id
            it.description
        } ?: stringManager.getString(R.string.fragment_connection_ikev1_schedule_any_time))

        // selectedVia keeps the id even if that interface is not among the offered public ones;
        // the label then comes from the display helper instead of viaIFaceList.
        iFace.via?.takeIf { it.isNotEmpty() }?.let {
            selectedVia = it
            viewState.setConnectVia(
                    viaIFaceList.find { p -> p.first == iFace.via }?.second ?:
                            displayStringHelper.getInterfaceNameForShow(interfacesList.getInterfaceByName(iFace.via
                                    ?: ""))
            )
        } ?: run {
            selectedVia = ""
            viewState.setConnectVia(stringManager.getString(R.string.fragment_connection_sstp_connectVia_anyConnection))
        }

        // A non-empty local address means static mode with the address fields shown; empty means
        // automatic. Remote address visibility follows the local address too.
        iFace.ip?.address?.address.orEmpty().also { address ->
            if (address.isNullOrEmpty()) {
                selectedIpConfigurationIsAuto = true
                viewState.setIpConfigurationType(stringManager.getString(R.string.fragment_connection_sstp_ipSettings_auto))
            } else {
                selectedIpConfigurationIsAuto = false
                viewState.setIpConfigurationType(stringManager.getString(R.string.fragment_connection_sstp_ipSettings_static))
            }
            viewState.setIpConfigurationAddress(address)
            viewState.setIpConfigurationAddressVisibility(!address.isNullOrEmpty())

            viewState.setIpConfigurationRemoteAddress(iFace.ip?.remote?.address.orEmpty())
            viewState.setIpConfigurationRemoteAddressVisibility(!address.isNullOrEmpty())
        }

        // Up to three DNS servers are read by position; a missing or blank entry becomes "".
        val dnsOne = iFace.ip?.nameServer?.getOrNull(0).takeIf { !it?.nameServer.isNullOrEmpty() }?.nameServer ?: ""
        val dnsTwo = iFace.ip?.nameServer?.getOrNull(1).takeIf { !it?.nameServer.isNullOrEmpty() }?.nameServer ?: ""
        val dnsThree = iFace.ip?.nameServer?.getOrNull(2).takeIf { !it?.nameServer.isNullOrEmpty() }?.nameServer ?: ""

        viewState.setDns(dnsOne, dnsTwo, dnsThree)

        viewState.setMtu(iFace.mtu?.toString() ?: "")

        viewState.setTcpMssSate(iFace.ip?.tcp?.adjustMss?.pmtu ?: false)
        viewState.setIpv6cpState(iFace.ipv6cp ?: false)

    }

    /**
     * Stats exist only for an existing interface; repeatDelayed(5) resubscribes to getStat
     * repeatedly, and null counters display as 0 bytes.
     */
    private fun loadStat() {
        if (editIface.isNotEmpty()) {
            viewState.setStatVisibility(true)
            l2TPIPSECManager.getStat(editIface)
                    .doOnSuccess {
                        viewState.setStat(
                                TrafficFormatter.formatAmount(it.rxbytes
                                        ?: 0),
                                TrafficFormatter.formatAmount(it.txbytes
                                        ?: 0))
                    }.repeatDelayed(5).subscribe().addOnDestroyDisposable()
        }
    }

    fun onScheduleClick() {
        val items = arrayListOf<String>().apply {
            add(stringManager.getString(R.string.fragment_connection_ikev1_schedule_any_time))
            addAll(availableSchedules.map { it.description })
        }
        // Shifted by one for the "any time" entry: if the id matches schedule index 1, position 2
        // is selected; no match gives -1 + 1 = 0.
        val selected = availableSchedules.indexOfFirst { it.id == selectedScheduleId }.plus(1)
        viewState.showScheduleDialog(items, selected)
    }

    fun onScheduleEditSelected() {
        needUpdateScheduleList = true
        viewState.openScheduleEditor(deviceModel, selectedScheduleId)
    }

    /**
     * Only refreshes availableSchedules; the schedule label shown in the view is not updated here.
     */
    private fun loadScheduleListFull() =
            getLoadScheduleTask()
                    .doOnSubscribe { viewState.showLoading() }
                    .doOnError { viewState.hideLoading() }
                    .doOnComplete { viewState.hideLoading() }
                    .subscribe()
                    .addOnDestroyDisposable()

    fun onScheduleChange(pos: Int) {
        viewState.onDataChanged()
        // For example pos 2 selects availableSchedules[1]; pos 0 clears the schedule.
        selectedScheduleId = if (pos > 0) availableSchedules[pos.minus(1)].id else ""
        viewState.setSchedule(if (pos > 0) availableSchedules[pos.minus(1)].description else stringManager.getString(
                R.string.fragment_connection_ikev1_schedule_any_time))
    }

    /**
     * A new connection is named "L2TP" plus the free index from InterfaceHelper, e.g. "L2TP3" when
     * it returns 3.
     */
    private fun getIfaceName(): String =
            if (editIface.isNotEmpty())
                editIface
            else
                "L2TP" + InterfaceHelper.getEmptyInterfaceIndex(
                        InternetManagerProfile.InterfaceType.L2TP,
                        interfacesList.interfacesList)

    fun onAuthAlgorithmClick() {
        val items = arrayListOf<String>().apply {
            // Items follow the enum's declaration order, so the dialog index equals the enum
            // ordinal, with no offset.
            PppAuthAlgorithm.values().forEach { add(stringManager.getString(it.nameResId)) }
        }
        val selected = PppAuthAlgorithm.values().indexOf(selectedAuthentication)
        viewState.showAuthAlgorithmDialog(items, selected)
    }

    fun onAlgorithmChange(selected: Int) {
        // selected must be a valid ordinal of PppAuthAlgorithm.
        val algo = PppAuthAlgorithm.values()[selected]
        viewState.setAuthAlgorithm(stringManager.getString(algo.nameResId))
        selectedAuthentication = algo
        viewState.onDataChanged()
    }

    fun onConnectViaClick() {
        val items = arrayListOf<String>().apply {
            add(stringManager.getString(R.string.fragment_connection_sstp_connectVia_anyConnection))
            addAll(viaIFaceList.map { it.second })
        }
        // An id not in viaIFaceList (for example a non-public interface set on the device) gives
        // position 0, "any connection".
        val selected = viaIFaceList.indexOfFirst { it.first == selectedVia }.plus(1)
        viewState.showConnectViaDialog(items, selected)
    }

    fun onConnectViaChange(selected: Int) {
        if (selected == 0) {
            selectedVia = ""
            viewState.setConnectVia(stringManager.getString(R.string.fragment_connection_sstp_connectVia_anyConnection))
        } else {
            // Position p maps to viaIFaceList[p - 1], since position 0 is "any connection".
            viaIFaceList[selected.minus(1)].also {
                selectedVia = it.first
                viewState.setConnectVia(it.second)
            }
        }
        viewState.onDataChanged()
    }

    fun onIpSettingsClick() {
        viewState.showIpConfigurationDialog(arrayListOf(
                stringManager.getString(R.string.fragment_connection_sstp_ipSettings_auto),
                stringManager.getString(R.string.fragment_connection_sstp_ipSettings_static)
        ), if (!selectedIpConfigurationIsAuto) 1 else 0)
    }

    fun onIpConfigChange(selected: Int) {
        selectedIpConfigurationIsAuto = selected == 0
        viewState.setIpConfigurationType(stringManager.getString(
                if (selectedIpConfigurationIsAuto)
                    R.string.fragment_connection_sstp_ipSettings_auto
                else
                    R.string.fragment_connection_sstp_ipSettings_static
        ))
        // Both address fields are shown only for static configuration.
        viewState.setIpConfigurationAddressVisibility(!selectedIpConfigurationIsAuto)
        viewState.setIpConfigurationRemoteAddressVisibility(!selectedIpConfigurationIsAuto)
        viewState.onDataChanged()
    }

    /**
     * Values typed in the view arrive as parameters; picker choices and the interface name come
     * from presenter state.
     */
    fun save(
            isActive: Boolean,
            useForInternet: Boolean,
            connectionName: String,
            address: String,
            userName: String,
            password: String,
            psk: String,
            ipConfigAddress: String,
            ipConfigRemoteAddress: String,
            dnsOne: String,
            dnsTwo: String,
            dnsThree: String,
            mtu: String,
            tcpMss: Boolean,
            ipv6cp: Boolean
    ) {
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
                ipConfigAddress,
                ipConfigRemoteAddress,
                dnsOne,
                dnsTwo,
                dnsThree,
                mtu,
                tcpMss,
                selectedAuthentication,
                selectedScheduleId,
                selectedVia,
                selectedIpConfigurationIsAuto,
                ipv6cp
        ).doOnSubscribe { viewState.showLoading() }
                .doOnComplete {
                    viewState.showToast(R.string.global_msg_savedSuccessfully)
                    viewState.resetDataChangeState()
                    // After a save triggered by the unsaved-data alert, the screen closes.
                    if (closeAfterSave) {
                        close()
                    } else {
                        // interfacesList has not been reloaded, so getIfaceName returns the same
                        // name just saved; storing it turns a new connection into an edited one
                        // for later saves, deletes and stats.
                        editIface = getIfaceName()
                        viewState.hideLoading()
                        viewState.setDeleteInterfaceBtnVisibility(true)
                        loadStat()
                    }
                }.subscribe({}, {
                    // Failures come through the subscribe error callback, which hides loading and
                    // keeps the form open.
                    viewState.hideLoading()
                    viewState.showError(it)
                    handleThrowable(it)
                }).addOnDestroyDisposable()
    }

    fun onDeleteInterfaceClick() {
        viewState.showDeleteInterfaceAlert()
    }

    fun onDeleteInterfaceConfirm() {
        // The delete button is shown only when editIface is set, so this targets the edited or
        // just-saved interface.
        l2TPIPSECManager.deleteIface(getIfaceName())
                .doOnSubscribe { viewState.showLoading() }
                .doOnComplete {
                    viewState.hideLoading()
                    viewState.close()
                }
                .doOnError {
                    viewState.hideLoading()
                    viewState.showError(it)
                    handleThrowable(it)
                }
                .subscribe().addOnDestroyDisposable()
    }

    fun onCancelDeleteInterfaceAlert() {
        viewState.hideDeleteInterfaceAlert()
    }
}
