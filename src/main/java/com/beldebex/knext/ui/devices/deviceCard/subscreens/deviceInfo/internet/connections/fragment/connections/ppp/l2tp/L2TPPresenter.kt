/*
 * Drives the screen that creates or edits one L2TP connection on a device. On first attach it
 * loads the schedule list and the interface list in parallel, then fills the form from the edited
 * interface or with defaults. When editing, it also keeps polling traffic counters. Picker dialogs
 * turn list positions into the selected auth algorithm, schedule id, via interface and IP mode.
 * For schedule and via, position 0 means "any". save sends the form values plus these selections
 * to L2TPManager. After a successful save that does not close the screen, the saved name becomes
 * editIface, so later saves and deletes target that interface.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tp

import com.arellomobile.mvp.InjectViewState
import com.beldebex.knext.R
import com.beldebex.knext.core.rx.repeatDelayed
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.helpers.InterfaceHelper
import com.beldebex.knext.helpers.TrafficFormatter
import com.beldebex.knext.helpers.ktExtensions.canChangeUp
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.DeviceControlManager
import com.beldebex.knext.managers.ScheduleManager
import com.beldebex.knext.managers.connections.L2TPManager
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.PppAuthAlgorithm
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import io.reactivex.Completable
import javax.inject.Inject

@InjectViewState
class L2TPPresenter @Inject constructor(
        private var editIface: String = "",
        private val deviceModel: DeviceModel,
        private val stringManager: AndroidStringManager,
        private val scheduleManager: ScheduleManager,
        private val l2TPManager: L2TPManager,
        private val deviceControlManager: DeviceControlManager,
        private val displayStringHelper: DisplayStringHelper
) : BasePresenter<L2TPScreen>() {

    /**
     * Set when the user tries to close with unsaved changes, so that a later successful save
     * closes the screen instead of staying on it.
     */
    private var closeAfterSave = false
    /**
     * Assigned only when the interface request emits; getIfaceName and showEditableInterface need
     * it loaded first.
     */
    private lateinit var interfacesList: InterfacesList
    /**
     * Set when the schedule editor is opened, so the next attachView reloads schedules that may
     * have been edited there.
     */
    private var needUpdateScheduleList = false

    /**
     * isGlobal as read from the device, passed to save together with the new value.
     */
    private var useForInternetOldState: Boolean = false

    /**
     * Filled by loadScheduleTask; in the schedule dialog each schedule sits at its index plus one.
     */
    private val availableSchedules = arrayListOf<Schedule>()
    /**
     * Pairs of interface id and display label, sorted by label; dialog position n maps to element
     * n - 1.
     */
    private val viaIFaceList = arrayListOf<Pair<String, String>>()

    private var selectedAuthentication: PppAuthAlgorithm = PppAuthAlgorithm.AUTO
    /**
     * Empty string means "any time", i.e. no schedule.
     */
    private var selectedScheduleId: String = ""
    /**
     * Empty string means "any connection", i.e. no via interface.
     */
    private var selectedVia: String = ""
    private var selectedIpConfigurationIsAuto: Boolean = true

    /**
     * With unsaved changes it only shows the alert and marks closeAfterSave, so a save started
     * from that alert closes the screen once it completes.
     */
    fun close(isDataChanged: Boolean = false) {
        if (isDataChanged) {
            closeAfterSave = true
            viewState.showDataNotSavedAlert()
        } else {
            viewState.close()
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Loading is asynchronous; the form is filled later in onDataLoad.
        loadData()
        // Stats and the delete button only apply when an existing interface is edited.
        loadStat()
        viewState.setDeleteInterfaceBtnVisibility(editIface.isNotEmpty())
        // The IPv6CP toggle is shown only if the device reports the "ip6" component.
        viewState.setIpv6cpStateVisibility(deviceModel.isComponentInstalled("ip6"))
    }

    override fun attachView(view: L2TPScreen) {
        super.attachView(view)
        // Runs on return from the schedule editor; the loading indicator is hidden whether the
        // reload succeeds or fails.
        if (needUpdateScheduleList) {
            needUpdateScheduleList = false
            loadScheduleTask
                    .doOnSubscribe { viewState.showLoading() }
                    .doOnError { viewState.hideLoading() }
                    .doOnComplete { viewState.hideLoading() }
                    .subscribe()
                    .run(this::addOnDestroyDisposable)
        }
    }

    /**
     * Builds a new Completable on each access. Errors are shown and still passed downstream; a
     * success replaces the whole list.
     */
    private val loadScheduleTask: Completable
        get() = scheduleManager.getSchedulesList(deviceModel)
                .doOnError { throwable ->
                    handleThrowable(throwable)
                    viewState.showError(throwable)
                }
                .doOnSuccess { list ->
                    availableSchedules.clear()
                    availableSchedules.addAll(list)
                }
                .ignoreElement()

    /**
     * Each emitted list replaces interfacesList and rebuilds viaIFaceList; the Completable
     * finishes when the source completes.
     */
    private val interfaceList: Completable
        get() = deviceControlManager.getInterfaces(deviceModel)
                .doOnError { throwable ->
                    handleThrowable(throwable)
                    viewState.showError(throwable)
                }
                .doOnNext { list -> onGetInterfaceListLoad(list) }
                .ignoreElements()

    /**
     * An interface with a null id is stored under "" with its display name. Example: an Ethernet
     * interface shown as "WAN" becomes the label "WAN (IPoE)".
     */
    private fun onGetInterfaceListLoad(iList: InterfacesList) {
        interfacesList = iList
        viaIFaceList.clear()
        // Candidates for "connect via": public interfaces with a global flag, excluding the edited one
        interfacesList.interfaceList
                .filter { it.securityLevel == "public" || it.securityLevelObj?.public == true }
                .filter { iFace -> iFace.isGlobal != null }
                .filter {
                    it.id != editIface
                }
                .forEach { oi ->
                    viaIFaceList.add(Pair(
                            oi.id ?: "",
                            displayStringHelper.getInterfaceNameForShow(
                                    interfacesList.getInterfaceByName(oi.id ?: ""),
                                    false,
                                    interfacesList,
                                    false,
                                    false) + when (oi.interfaceType) {
                                InternetManagerProfile.InterfaceType.ETHERNET -> " (IPoE)"
                                InternetManagerProfile.InterfaceType.PPPOE -> " (PPPoE)"
                                else -> ""
                            }
                    ))
                }
        // Sorting fixes the order that onConnectViaClick and onConnectViaChange rely on for
        // position mapping.
        viaIFaceList.sortBy { pair -> pair.second }
    }

    private fun loadData() {
        // Both requests run at once, and onDataLoad runs only after both complete. If either
        // fails, the indicator is hidden and the form stays unfilled.
        listOf(loadScheduleTask, interfaceList)
                .run { Completable.merge(this) }
                .doOnSubscribe { viewState.showLoading() }
                .doOnError { viewState.hideLoading() }
                .doOnComplete { onDataLoad() }
                .subscribe()
                .run(this::addOnDestroyDisposable)
    }

    private fun onDataLoad() {
        viewState.hideLoading()
        if (editIface.isNotEmpty()) {
            // If the edited id is not in the loaded list, nothing is filled in.
            interfacesList.interfaceList.firstOrNull { iFace -> iFace.id == editIface }
                    ?.run(this::showEditableInterface)
        } else {
            showDefaultValues()
        }
        // Listeners are registered only after the form is filled, so the values set above exist
        // before any listener does.
        viewState.registerDataChangeListeners()
    }

    /**
     * selectedAuthentication and selectedScheduleId are not touched here and keep their initial
     * AUTO and "" values.
     */
    private fun showDefaultValues() {
        viewState.setAuthAlgorithm(stringManager.getString(PppAuthAlgorithm.AUTO.nameResId))
        viewState.setSchedule(stringManager.getString(R.string.fragment_connection_ikev1_schedule_any_time))
        selectedVia = ""
        viewState.setConnectVia(stringManager.getString(
                R.string.fragment_connection_sstp_connectVia_anyConnection))
        selectedIpConfigurationIsAuto = true
        viewState.setIpConfigurationType(stringManager.getString(R.string.fragment_connection_sstp_ipSettings_auto))
    }

    private fun showEditableInterface(iFace: OneInterface) {
        useForInternetOldState = iFace.isGlobal ?: false
        iFace.canChangeUp().let { canChangeUp ->
            viewState.setActiveVisibility(canChangeUp)
            viewState.setDescriptionVisibility(canChangeUp)
        }
        viewState.setActiveState(iFace.up ?: false)
        viewState.setForInternetState(useForInternetOldState)
        viewState.setConnectionName(iFace.description ?: "")
        viewState.setServerAddress(iFace.peer ?: "")
        viewState.setUsername(iFace.authentication?.identity ?: "")
        viewState.setPassword(iFace.authentication?.password ?: "")

        // The first true flag in the order PAP, CHAP, MSCHAP, MSCHAP_V2 wins. Example: chap and
        // mschap both true gives CHAP; no flag set gives AUTO.
        selectedAuthentication = when {
            iFace.authentication?.pap == true -> PppAuthAlgorithm.PAP
            iFace.authentication?.chap == true -> PppAuthAlgorithm.CHAP
            iFace.authentication?.mschap == true -> PppAuthAlgorithm.MSCHAP
            iFace.authentication?.mschapV2 == true -> PppAuthAlgorithm.MSCHAP_V2
            else -> PppAuthAlgorithm.AUTO
        }
        viewState.setAuthAlgorithm(stringManager.getString(selectedAuthentication.nameResId))

        // A schedule id that matches no loaded schedule shows "any time" and leaves
        // selectedScheduleId unchanged.
        viewState.setSchedule(
                availableSchedules.firstOrNull { it.id == iFace.schedule }
                        .let { schedule ->
                            selectedScheduleId = schedule?.id ?: return@let null
                            schedule.description
                        } ?: stringManager.getString(R.string.fragment_connection_ikev1_schedule_any_time))

        viewState.setConnectVia(
                iFace.via.let { via ->
                    if (!via.isNullOrEmpty()) {
                        selectedVia = via
                        viaIFaceList.firstOrNull { pair -> pair.first == via }
                                ?.second
                                ?: displayStringHelper.getInterfaceNameForShow(interfacesList.getInterfaceByName(via))
                    } else {
                        selectedVia = ""
                        stringManager.getString(R.string.fragment_connection_sstp_connectVia_anyConnection)
                    }
                })

        // Static mode is inferred from a non-empty local address. Both address fields are visible
        // only in that case.
        iFace.ip?.address?.address
                .let { address ->
                    if (address.isNullOrEmpty()) {
                        selectedIpConfigurationIsAuto = true
                        viewState.setIpConfigurationType(stringManager.getString(R.string.fragment_connection_sstp_ipSettings_auto))
                    } else {
                        selectedIpConfigurationIsAuto = false
                        viewState.setIpConfigurationType(stringManager.getString(R.string.fragment_connection_sstp_ipSettings_static))
                    }
                    viewState.setIpConfigurationAddress(address ?: "")
                    viewState.setIpConfigurationAddressVisibility(!address.isNullOrEmpty())
                    viewState.setIpConfigurationRemoteAddress(iFace.ip?.remote?.address ?: "")
                    viewState.setIpConfigurationRemoteAddressVisibility(!address.isNullOrEmpty())
                }

        // Up to three name servers fill the three DNS fields; missing entries become "".
        iFace.ip?.nameServer.let { nameServers ->
            viewState.setDns(
                    nameServers?.getOrNull(0)?.nameServer ?: "",
                    nameServers?.getOrNull(1)?.nameServer ?: "",
                    nameServers?.getOrNull(2)?.nameServer ?: ""
            )
        }

        viewState.setMtu(iFace.mtu?.toString() ?: "")
        viewState.setTcpMssSate(iFace.ip?.tcp?.adjustMss?.pmtu ?: false)

        viewState.setIpv6cpState(iFace.ipv6cp ?: false)
    }

    /**
     * Only runs when editing. Null counters are shown as 0 bytes. The request is repeated through
     * repeatDelayed(5) until the presenter is destroyed.
     */
    private fun loadStat() {
        if (editIface.isNotEmpty()) {
            viewState.setStatVisibility(true)
            l2TPManager.getStat(editIface)
                    .doOnSuccess { model ->
                        viewState.setStat(
                                TrafficFormatter.formatAmount(model.rxbytes ?: 0L),
                                TrafficFormatter.formatAmount(model.txbytes ?: 0L)
                        )
                    }
                    .repeatDelayed(5)
                    .subscribe()
                    .run(this::addOnDestroyDisposable)
        }
    }

    fun onScheduleClick() {
        // Example: schedules [A, B] with B selected give ["any time", A, B] and position 2. With
        // no selection, indexOfFirst returns -1, giving position 0.
        val list = mutableListOf(stringManager.getString(R.string.fragment_connection_ikev1_schedule_any_time))
        availableSchedules.forEach { list.add(it.description) }
        // Position 0 is "any time", so schedule indices are shifted by one
        val i = availableSchedules.indexOfFirst { it.id == selectedScheduleId } + 1
        viewState.showScheduleDialog(list, i)
    }

    fun onScheduleEditSelected() {
        needUpdateScheduleList = true
        viewState.openScheduleEditor(deviceModel, selectedScheduleId)
    }

    fun onScheduleChange(pos: Int) {
        viewState.onDataChanged()
        // Position 0 is "any time"; any other position maps to availableSchedules[pos - 1].
        selectedScheduleId = if (pos > 0) availableSchedules[pos - 1].id else ""
        viewState.setSchedule(if (pos > 0) availableSchedules[pos - 1].description else stringManager.getString(R.string.fragment_connection_ikev1_schedule_any_time))
    }

    /**
     * A new connection gets "L2TP" plus the free index from InterfaceHelper; an index of 2 gives
     * "L2TP2".
     */
    private fun getIfaceName(): String {
        return if (editIface.isNotEmpty()) {
            editIface
        } else {
            "L2TP" + InterfaceHelper.getEmptyInterfaceIndex(InternetManagerProfile.InterfaceType.L2TP, interfacesList.interfacesList)
        }
    }

    fun onAuthAlgorithmClick() {
        // Dialog positions follow the enum's values() order, so onAlgorithmChange can index
        // values() directly.
        val list = PppAuthAlgorithm.values().map { stringManager.getString(it.nameResId) }
        viewState.showAuthAlgorithmDialog(list, PppAuthAlgorithm.values().indexOf(selectedAuthentication))
    }

    fun onAlgorithmChange(selected: Int) {
        val algorithm = PppAuthAlgorithm.values()[selected]
        viewState.setAuthAlgorithm(stringManager.getString(algorithm.nameResId))
        selectedAuthentication = algorithm
        viewState.onDataChanged()
    }

    fun onConnectViaClick() {
        val list = mutableListOf(stringManager.getString(R.string.fragment_connection_sstp_connectVia_anyConnection))
        list.addAll(viaIFaceList.map { it.second })
        // Position 0 is "any connection", so interface indices are shifted by one
        val i = viaIFaceList.indexOfFirst { it.first == selectedVia } + 1
        viewState.showConnectViaDialog(list, i)
    }

    fun onConnectViaChange(selected: Int) {
        // Position 0 clears the via interface; any other position reads viaIFaceList[selected -
        // 1].
        if (selected == 0) {
            selectedVia = ""
            viewState.setConnectVia(stringManager.getString(
                    R.string.fragment_connection_sstp_connectVia_anyConnection))
        } else {
            viaIFaceList[selected - 1].apply {
                selectedVia = first
                viewState.setConnectVia(second)
            }
        }
        viewState.onDataChanged()
    }

    fun onIpSettingsClick() {
        // Position 0 is automatic and position 1 is static, matching onIpConfigChange.
        viewState.showIpConfigurationDialog(
                listOf(
                        stringManager.getString(R.string.fragment_connection_sstp_ipSettings_auto),
                        stringManager.getString(R.string.fragment_connection_sstp_ipSettings_static)
                ),
                if (selectedIpConfigurationIsAuto) 0 else 1
        )
    }

    fun onIpConfigChange(selected: Int) {
        selectedIpConfigurationIsAuto = selected == 0
        viewState.setIpConfigurationType(
                stringManager.getString(
                        if (selectedIpConfigurationIsAuto) R.string.fragment_connection_sstp_ipSettings_auto
                        else R.string.fragment_connection_sstp_ipSettings_static
                )
        )
        // Address fields are hidden in automatic mode and shown in static mode.
        viewState.setIpConfigurationAddressVisibility(!selectedIpConfigurationIsAuto)
        viewState.setIpConfigurationRemoteAddressVisibility(!selectedIpConfigurationIsAuto)
        viewState.onDataChanged()
    }

    fun save(isActive: Boolean,
             useForInternet: Boolean,
             connectionName: String,
             address: String,
             userName: String,
             password: String,
             ipConfigAddress: String,
             ipConfigRemoteAddress: String,
             dnsOne: String,
             dnsTwo: String,
             dnsThree: String,
             mtu: String,
             tcpMss: Boolean,
             ipv6cp: Boolean
    ) {
        // getIfaceName is evaluated here, so a new connection is saved under the generated name.
        l2TPManager.save(
                isActive,
                getIfaceName(),
                useForInternetOldState,
                useForInternet,
                connectionName,
                address,
                userName,
                password,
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
                ipv6cp)
                .doOnSubscribe { viewState.showLoading() }
                .doOnComplete {
                    viewState.showToast(R.string.global_msg_savedSuccessfully)
                    viewState.resetDataChangeState()
                    // True only after the unsaved-changes alert; the screen then closes without
                    // returning here.
                    if (closeAfterSave) {
                        close(false)
                    } else {
                        // Keeping the generated name makes later saves update the same interface
                        // and enables delete and stats for it.
                        editIface = getIfaceName()
                        viewState.hideLoading()
                        viewState.setDeleteInterfaceBtnVisibility(true)
                        loadStat()
                    }
                }
                .doOnError { throwable ->
                    viewState.hideLoading()
                    viewState.showError(throwable)
                    handleThrowable(throwable)
                }
                .subscribe({}, {})
                .run(this::addOnDestroyDisposable)
    }

    fun onDeleteInterfaceClick() {
        viewState.showDeleteInterfaceAlert()
    }

    fun onDeleteInterfaceConfirm() {
        // Closes the screen on success; on failure the screen stays and the error is shown.
        l2TPManager.deleteIface(getIfaceName())
                .doOnSubscribe { viewState.showLoading() }
                .doOnComplete {
                    viewState.hideLoading()
                    viewState.close()
                }
                .doOnError { throwable ->
                    viewState.hideLoading()
                    viewState.showError(throwable)
                    handleThrowable(throwable)
                }
                .subscribe()
                .run(this::addOnDestroyDisposable)
    }

    fun onCancelDeleteInterfaceAlert() {
        viewState.hideDeleteInterfaceAlert()
    }
}
