/*
 * Runs the screen that creates or edits an SSTP connection on a device. It loads the device's
 * schedules and interfaces in parallel, then fills the form either from the interface being edited
 * or with defaults. The user's choices of authentication, schedule, upstream interface and IP mode
 * are kept in fields and passed, with the typed form values, to SSTPManager.save. An empty
 * editIface means a new interface, whose name is picked at save time; once an interface exists,
 * its traffic statistics are polled. Every async task is registered through
 * addOnDestroyDisposable.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.sstp

import com.arellomobile.mvp.InjectViewState
import com.beldebex.knext.R
import com.beldebex.knext.core.rx.repeatDelayed
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.helpers.InterfaceHelper
import com.beldebex.knext.helpers.TrafficFormatter
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.DeviceControlManager
import com.beldebex.knext.managers.ScheduleManager
import com.beldebex.knext.managers.connections.SSTPManager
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
class SSTPPresenter
/**
 * An empty editIface means create mode. After the first successful save it takes the saved name,
 * so later saves and deletes target that same interface.
 */
@Inject constructor(private var editIface: String = "",
                    private val deviceModel: DeviceModel,
                    private val stringManager: AndroidStringManager,
                    private val scheduleManager: ScheduleManager,
                    private val sSTPManager: SSTPManager,
                    private val deviceControlManager: DeviceControlManager,
                    private val displayStringHelper: DisplayStringHelper)
    : BasePresenter<SSTPScreen>() {

    // Set when closing with unsaved changes brings up the alert. A later successful save then
    // closes the screen instead of staying in edit mode.
    private var closeAfterSave = false

    // Assigned only in onGetInterfaceListLoad. onDataLoad, showEditableInterface and getIfaceName
    // read it, so they depend on the interface list having arrived first.
    private lateinit var interfacesList: InterfacesList
    // Set when the schedule editor is opened, so the schedule list is reloaded once when the view
    // attaches again.
    private var needUpdateScheduleList = false

    // With isDataChanged true the screen stays open and shows the unsaved-data alert; otherwise it
    // closes at once.
    fun close(isDataChanged: Boolean = false) {
        if (isDataChanged) {
            closeAfterSave = true
            viewState.showDataNotSavedAlert()
        } else {
            viewState.close()
        }
    }

    // Holds the isGlobal value as loaded, and save receives it next to the new value. It stays
    // false for a new interface.
    private var useForInternetOldState = false

    private val availableSchedules: ArrayList<Schedule> = ArrayList()
    // Pairs of interface id and display label for the connect-via dialog. Dialog position 0 is
    // "any connection", so list index = position - 1.
    private val viaIFaceList: ArrayList<Pair<String, String>> = ArrayList()

    private var selectedAuthentication = PppAuthAlgorithm.AUTO
    // An empty selectedScheduleId means no schedule (any time), and an empty selectedVia means any
    // connection.
    private var selectedScheduleId: String = ""
    private var selectedVia: String = ""
    private var selectedIpConfigurationIsAuto: Boolean = true

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
        loadStat()
        // Only an existing interface can be deleted, so the button shows only in edit mode.
        viewState.setDeleteInterfaceBtnVisibility(editIface.isNotEmpty())
        // The IPv6CP option is shown only when the device reports component "ip6" installed.
        viewState.setIpv6cpStateVisibility(deviceModel.isComponentInstalled("ip6"))
    }

    override fun attachView(view: SSTPScreen) {
        super.attachView(view)
        // Returning from the schedule editor reloads the schedules. The flag is cleared before
        // subscribing, so each editor visit causes one reload. getLoadScheduleTask reports errors
        // itself.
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

    private fun getLoadScheduleTask(): Completable {
        // Replaces availableSchedules with the device's list. On failure it shows the error and
        // still propagates it, so a merge containing it fails too.
        return scheduleManager.getSchedulesList(deviceModel)
                .doOnError {
                    handleThrowable(it)
                    viewState.showError(it)
                }
                .doOnSuccess {
                    availableSchedules.clear()
                    availableSchedules.addAll(it)
                }
                .ignoreElement()
    }

    //Погнали собирать интерфейсы, на которые можем подключиться
    private fun getInterfaceList(): Completable {
        // Completes when the interface stream ends. Each emitted list replaces the via choices and
        // interfacesList.
        return deviceControlManager.getInterfaces(deviceModel)
                .doOnError { t ->
                    handleThrowable(t)
                    viewState.showError(t)
                }
                .doOnNext { onGetInterfaceListLoad(it) }
                .ignoreElements()
    }

    //Список интерфейсов получен
    private fun onGetInterfaceListLoad(iList: InterfacesList) {
        //обрезаем нелогичные интерфейсы
        interfacesList = iList

        viaIFaceList.clear()
        // Keeps interfaces that are public (by securityLevel or securityLevelObj), have isGlobal
        // set and are not the one being edited, so a connection can't be routed via itself. A null
        // id becomes "".
        viaIFaceList.addAll(interfacesList.getInterfaceList()
                .filter {
                    (it.securityLevel == "public"
                            || it.securityLevelObj?.public == true)
                            && it.isGlobal != null
                            && it.id != editIface
                }
                .map {
                    // The label is the display name plus " (IPoE)" for Ethernet or " (PPPoE)" for
                    // PPPoE. Other types get no suffix.
                    Pair(
                            it.id ?: "",
                            "${displayStringHelper.getInterfaceNameForShow(interfacesList.getInterfaceByName(it.id
                                    ?: ""), false, interfacesList, false, false)}${when (it.interfaceType) {
                                InternetManagerProfile.InterfaceType.ETHERNET -> " (IPoE)"
                                InternetManagerProfile.InterfaceType.PPPOE -> " (PPPoE)"
                                else -> ""
                            }}")
                }
        )

        if (viaIFaceList.size > 1) {
            // Sorted by label, so "ISP (IPoE)" comes before "WAN (PPPoE)".
            viaIFaceList.sortBy { it.second }
        }
    }

    private fun loadData() {
        // Both loads run together, and onDataLoad runs only after both complete, because
        // showEditableInterface needs availableSchedules and viaIFaceList. If either fails,
        // loading is hidden but the form is not filled and no change listeners are registered.
        addOnDestroyDisposable(
                Completable.merge(
                        listOf(getLoadScheduleTask(),
                                getInterfaceList()
                        )
                )
                        .doOnSubscribe { viewState.showLoading() }
                        .doOnError { viewState.hideLoading() }
                        .doOnComplete {
                            onDataLoad()
                        }.subscribe()
        )
    }

    private fun onDataLoad() {
        viewState.hideLoading()
        if (editIface.isNotEmpty()) {
            // If the edited id is not in the list, no values are shown, yet the listeners below
            // are still registered.
            interfacesList.getInterfaceList().find { it.id == editIface }?.let { iface ->
                showEditableInterface(iface)
            }
        } else {
            showDefaultValues()
        }
        // Registered after all form setters above have run, so they happen before any change
        // listener exists.
        viewState.registerDataChangeListeners()
    }

    // selectedAuthentication and selectedScheduleId keep their initial AUTO and "" here; only the
    // visible labels and the via and IP fields are set.
    private fun showDefaultValues() {
        viewState.setAuthAlgorithm(stringManager.getString(PppAuthAlgorithm.AUTO.nameResId))
        viewState.setSchedule(stringManager.getString(R.string.fragment_connection_ikev1_schedule_any_time))
        selectedVia = ""
        viewState.setConnectVia(stringManager.getString(R.string.fragment_connection_sstp_connectVia_anyConnection))
        selectedIpConfigurationIsAuto = true
        viewState.setIpConfigurationType(stringManager.getString(R.string.fragment_connection_sstp_ipSettings_auto))
    }

    private fun showEditableInterface(iFace: OneInterface) {
        // A null isGlobal counts as false.
        useForInternetOldState = iFace.isGlobal ?: false

        viewState.setActiveState(iFace.up ?: false)
        viewState.setForInternetState(useForInternetOldState)
        viewState.setConnectionName(iFace.description ?: "")
        viewState.setServerAddress(iFace.peer ?: "")
        viewState.setUsername(iFace.authentication?.identity ?: "")
        viewState.setPassword(iFace.authentication?.password ?: "")

        // The first true flag wins, in the order PAP, CHAP, MSCHAP, MSCHAP_V2. For example, pap
        // false and chap true gives CHAP; no flags gives AUTO.
        selectedAuthentication = when {
            iFace.authentication?.pap == true -> PppAuthAlgorithm.PAP
            iFace.authentication?.chap == true -> PppAuthAlgorithm.CHAP
            iFace.authentication?.mschap == true -> PppAuthAlgorithm.MSCHAP
            iFace.authentication?.mschapV2 == true -> PppAuthAlgorithm.MSCHAP_V2
            else -> PppAuthAlgorithm.AUTO
        }
        viewState.setAuthAlgorithm(stringManager.getString(selectedAuthentication.nameResId))

        // If the schedule id matches no loaded schedule, the label is "any time" and
        // selectedScheduleId stays unchanged.
        viewState.setSchedule(availableSchedules
                .find { it.id == iFace.schedule }
                ?.let {
                    selectedScheduleId = it.id
                    it.description
                }
                ?: stringManager.getString(R.string.fragment_connection_ikev1_schedule_any_time)
        )

        viewState.setConnectVia(if (!iFace.via.isNullOrEmpty()) {
            selectedVia = iFace.via ?: ""
            // The label comes from the filtered list. If the via interface was filtered out (e.g.
            // not public), the name comes from the full list instead, while selectedVia still
            // keeps its id.
            viaIFaceList.find { it.first == iFace.via }?.second
                    ?: displayStringHelper.getInterfaceNameForShow(interfacesList.getInterfaceByName(iFace.via
                            ?: ""))
        } else {
            selectedVia = ""
            stringManager.getString(R.string.fragment_connection_sstp_connectVia_anyConnection)
        })

        // Static mode is inferred only from a non-empty local address. Remote-address visibility
        // follows the same flag.
        val hasStaticAddress = !iFace.ip?.address?.address.isNullOrEmpty()
        selectedIpConfigurationIsAuto = !hasStaticAddress
        viewState.setIpConfigurationType(if (hasStaticAddress) {
            stringManager.getString(R.string.fragment_connection_sstp_ipSettings_static)
        } else {
            stringManager.getString(R.string.fragment_connection_sstp_ipSettings_auto)
        })
        viewState.setIpConfigurationAddress(iFace.ip?.address?.address ?: "")
        viewState.setIpConfigurationAddressVisibility(hasStaticAddress)
        viewState.setIpConfigurationRemoteAddress(iFace.ip?.remote?.address ?: "")
        viewState.setIpConfigurationRemoteAddressVisibility(hasStaticAddress)

        // Up to three DNS servers are shown; missing entries become "".
        val dns0 = iFace.ip?.nameServer?.getOrNull(0)?.nameServer ?: ""
        val dns1 = iFace.ip?.nameServer?.getOrNull(1)?.nameServer ?: ""
        val dns2 = iFace.ip?.nameServer?.getOrNull(2)?.nameServer ?: ""
        viewState.setDns(dns0, dns1, dns2)

        viewState.setMtu(iFace.mtu?.toString() ?: "")
        viewState.setTcpMssSate(iFace.ip?.tcp?.adjustMss?.pmtu == true)
        viewState.setIpv6cpState(iFace.ipv6cp == true)
    }

    private fun loadStat() {
        // Only an existing interface has statistics. The fetch is wrapped in repeatDelayed with 5,
        // and null byte counts are shown as 0.
        if (editIface.isNotEmpty()) {
            viewState.setStatVisibility(true)
            addOnDestroyDisposable(
                    repeatDelayed(
                            sSTPManager.getStat(editIface)
                                    .doOnSuccess {
                                        viewState.setStat(
                                                TrafficFormatter.formatAmount(it.rxbytes
                                                        ?: 0),
                                                TrafficFormatter.formatAmount(it.txbytes
                                                        ?: 0)
                                        )
                                    }
                            , 5)
                            .subscribe()
            )
        }
    }

    fun onScheduleClick() {
        // Position 0 is "any time" and schedule i sits at i + 1. indexOfFirst gives -1 when
        // nothing is selected, which +1 turns into 0; for example, the second schedule selected
        // gives position 2.
        val items: MutableList<String> = ArrayList(availableSchedules.size + 1)
        items.add(stringManager.getString(R.string.fragment_connection_ikev1_schedule_any_time))
        items.addAll(availableSchedules.map {
            it.description
        })
        viewState.showScheduleDialog(items, (availableSchedules.indexOfFirst {
            it.id == selectedScheduleId
        } + 1))
    }

    //от диалога, вызван из диалога выбора расписания
    fun onScheduleEditSelected() {
        // The schedule list is refreshed in attachView when the editor returns.
        needUpdateScheduleList = true
        viewState.openScheduleEditor(deviceModel, selectedScheduleId)
    }

    //от диалога, вызван из диалога выбора расписания
    fun onScheduleChange(pos: Int) {
        viewState.onDataChanged()
        // Position 0 clears the id; position 3 picks availableSchedules[2].
        selectedScheduleId = if (pos > 0) availableSchedules[pos - 1].id else ""
        viewState.setSchedule(if (pos > 0)
            availableSchedules[pos - 1].description
        else
            stringManager.getString(R.string.fragment_connection_ikev1_schedule_any_time))
    }

    //возвращаем нужное имя интерфейса для сохранения (тут еще редактирование и добавление)
    private fun getIfaceName(): String {
        // A new interface is named "SSTP" plus the index from getEmptyInterfaceIndex over the
        // existing interfaces, e.g. "SSTP0" for index 0. save calls this twice without reloading
        // interfacesList, so both calls yield the same name.
        return if (editIface.isNotEmpty()) editIface else "SSTP${InterfaceHelper.getEmptyInterfaceIndex(InternetManagerProfile.InterfaceType.SSTP, interfacesList.getInterfacesList())}"
    }

    fun onAuthAlgorithmClick() {
        // The dialog lists every enum value in declaration order, so the dialog position equals
        // the ordinal that onAlgorithmChange indexes by.
        val list = PppAuthAlgorithm.values()
        viewState.showAuthAlgorithmDialog(list.map {
            stringManager.getString(it.nameResId)
        }, list.indexOf(selectedAuthentication))
    }

    fun onAlgorithmChange(selected: Int) {
        val algorithm = PppAuthAlgorithm.values()[selected]
        viewState.setAuthAlgorithm(stringManager.getString(algorithm.nameResId))
        selectedAuthentication = algorithm
        viewState.onDataChanged()
    }

    fun onConnectViaClick() {
        // Same offset as the schedule dialog: an empty or unknown selectedVia gives -1 + 1 = 0,
        // "any connection".
        val items: MutableList<String> = ArrayList(viaIFaceList.size + 1)
        items.add(stringManager.getString(R.string.fragment_connection_sstp_connectVia_anyConnection))
        items.addAll(viaIFaceList.map { it.second })

        viewState.showConnectViaDialog(items, (viaIFaceList.indexOfFirst {
            it.first == selectedVia
        } + 1))
    }

    fun onConnectViaChange(selected: Int) {
        // Position 0 clears the via choice; any other position maps to viaIFaceList[selected - 1].
        if (selected == 0) {
            selectedVia = ""
            viewState.setConnectVia(stringManager.getString(R.string.fragment_connection_sstp_connectVia_anyConnection))
        } else {
            viaIFaceList[selected - 1].first.let {
                selectedVia = it
                viewState.setConnectVia(viaIFaceList[selected - 1].second)
            }
        }
        viewState.onDataChanged()
    }

    fun onIpSettingsClick() {
        val items = listOf(
                stringManager.getString(R.string.fragment_connection_sstp_ipSettings_auto),
                stringManager.getString(R.string.fragment_connection_sstp_ipSettings_static)
        )
        // Index 1 is static and 0 is auto, matching the order of items.
        viewState.showIpConfigurationDialog(items, if (!selectedIpConfigurationIsAuto) {
            1
        } else {
            0
        })
    }

    fun onIpConfigChange(selected: Int) {
        selectedIpConfigurationIsAuto = (selected == 0)
        viewState.setIpConfigurationType(stringManager.getString(if (selectedIpConfigurationIsAuto) {
            R.string.fragment_connection_sstp_ipSettings_auto
        } else {
            R.string.fragment_connection_sstp_ipSettings_static
        }))
        viewState.setIpConfigurationAddressVisibility(!selectedIpConfigurationIsAuto)
        viewState.setIpConfigurationRemoteAddressVisibility(!selectedIpConfigurationIsAuto)
        viewState.onDataChanged()
    }

    // Typed values come from the view's parameters, while authentication, schedule, via and IP
    // mode come from this presenter's fields. Both the old and new use-for-internet states are
    // passed.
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
             ipv6cp: Boolean) {

        addOnDestroyDisposable(
                sSTPManager.save(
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
                        ipv6cp
                )
                        .doOnSubscribe {
                            viewState.showLoading()
                        }.doOnComplete {
                            viewState.showToast(R.string.global_msg_savedSuccessfully)
                            viewState.resetDataChangeState()
                            // After a save with unsaved-changes pending, the screen closes.
                            // Otherwise it stays in edit mode under the saved name, shows the
                            // delete button and starts the statistics.
                            if (closeAfterSave) {
                                close()
                            } else {
                                editIface = getIfaceName()
                                viewState.hideLoading()
                                viewState.setDeleteInterfaceBtnVisibility(true)
                                loadStat()
                            }
                        }
                        .doOnError {
                            viewState.hideLoading()
                            viewState.showError(it)
                            handleThrowable(it)
                        }
                        .subscribe({}, {})
        )
    }

    fun onDeleteInterfaceClick() {
        viewState.showDeleteInterfaceAlert()
    }

    fun onDeleteInterfaceConfirm() {
        // getIfaceName returns editIface here, since the delete button is visible only once
        // editIface is set.
        addOnDestroyDisposable(
                sSTPManager.deleteIface(getIfaceName())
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
                        .subscribe()
        )
    }

    fun onCancelDeleteInterfaceAlert() {
        viewState.hideDeleteInterfaceAlert()
    }

}
