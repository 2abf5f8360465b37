/*
 * Drives the proxy-connection editor screen. On first attach it loads schedules and the device's
 * interface list in parallel, then fills the view either from an existing interface (when
 * editIface is non-empty) or with defaults for a new one. The selected schedule, connect-via
 * interface, protocol, authentication type and connection order live in fields that the dialog
 * callbacks update by position; in the schedule and via dialogs, position 0 means "any". save
 * builds a ProxyCmd from those fields plus the text values the view passes in. interfacesList is
 * lateinit, so onDataLoad, getIfaceName and updateConnectionOrder must not run before the
 * interface list has loaded.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.proxy

import androidx.annotation.StringRes
import com.beldebex.knext.R
import com.beldebex.knext.commands.command.router.connections.ProxyCmd
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.helpers.InterfaceHelper
import com.beldebex.knext.helpers.TrafficFormatter
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.getOrderListNames
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.getStat
import com.beldebex.knext.helpers.ktExtensions.rx.composeBase
import com.beldebex.knext.helpers.ktExtensions.rx.repeatDelayed
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.ScheduleManager
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Proxy
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import io.reactivex.Completable
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class ProxyPresenter @Inject constructor(
    private val stringManager: AndroidStringManager,
    private val deviceModel: DeviceModel,
    private var editIface: String = "",
    private val deviceInterfacesControlManager: DeviceInterfacesControlManager,
    private val scheduleManager: ScheduleManager,
    private val displayStringHelper: DisplayStringHelper
) : BasePresenter<IProxyScreen>() {

    /**
     * Set when the schedule editor is opened, so that the next attachView reloads schedules and
     * picks up any changes made in the editor.
     */
    private var needUpdateScheduleList: Boolean = false
    /**
     * Null until a schedule is matched or chosen. An empty string means any time, and save sends
     * "" for null as well.
     */
    private var selectedScheduleId: String? = null
    /**
     * The isGlobal value the device last held. It is passed to ProxyCmd next to the new value and
     * updated after a successful save, so the next save compares against the saved state.
     */
    private var useForInternetOldState = false
    private val availableSchedules = ArrayList<Schedule>()
    private lateinit var interfacesList: InterfacesList

    /**
     * Holds (interface id, display name) pairs for the connect-via dialog. Dialog position n maps
     * to element n-1, because position 0 is the "any connection" entry.
     */
    private val viaIFaceList = mutableListOf<Pair<String, String>>()
    /**
     * An empty string means any connection.
     */
    private var selectedVia: String = ""

    private var selectedProtocol: Proxy.Protocol.Proto = Proxy.Protocol.Proto.HTTP
    private var selectedAuth: AuthType = AuthType.NONE

    /**
     * Holds (order value, display name) pairs from getOrderListNames. A currentConnectionOrder of
     * -1 means the interface has no order set.
     */
    private val listOfOrders = mutableListOf<Pair<Int, String>>()
    private var currentConnectionOrder: Int = -1

    /**
     * When the view reports changes, the unsaved-data alert is shown instead of closing.
     */
    fun close(isDataChanged: Boolean = false) {
        if (isDataChanged) viewState.showDataNotSavedAlert()
        else viewState.close()
    }

    fun onSaveCancel() {
        close(false)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
        loadStatistic()
        // The remove button is shown only for an interface that already exists on the device.
        viewState.showRemoveButton(editIface.isNotEmpty())
    }

    override fun attachView(view: IProxyScreen) {
        super.attachView(view)
        // The flag is cleared before the reload, so later attaches do not reload again until the
        // editor is reopened.
        if (needUpdateScheduleList) {
            needUpdateScheduleList = false
            getLoadScheduleTask()
                .doOnSubscribe { viewState.showLoading() }
                .doOnError { viewState.hideLoading(); handleThrowable(it) }
                .doOnComplete { viewState.hideLoading() }
                .subscribe()
                .addOnDestroyDisposable()
        }
    }

    private fun loadData() {
        // Both loads run concurrently, and onDataLoad runs only after both complete, so
        // availableSchedules and interfacesList are ready before the view is filled. An error from
        // either hides loading and shows a generic error instead of partial data.
        Completable.merge(listOf(getLoadScheduleTask(), getInterfaceList()))
            .doOnSubscribe { viewState.showLoading() }
            .doOnError { viewState.hideLoading(); viewState.showError() }
            .doOnComplete { onDataLoad() }
            .subscribe()
            .addOnDestroyDisposable()
    }

    private fun loadStatistic() {
        if (editIface.isNotEmpty()) {
            viewState.setStatVisibility(true)
            // Takes a single value per subscription, and repeatDelayed(5) resubscribes to refresh
            // the traffic counters. Null byte counts are shown as zero.
            deviceInterfacesControlManager.getInterfaceStat(deviceModel, editIface)
                .singleOrError()
                .doOnSuccess {
                    viewState.setStat(TrafficFormatter.formatAmount(it.rxbytes ?: 0), TrafficFormatter.formatAmount(it.txbytes ?: 0))
                }
                .repeatDelayed(5)
                .subscribe()
                .addOnDestroyDisposable()
        }
    }

    private fun onDataLoad() {
        viewState.hideLoading()

        if (editIface.isNotEmpty()) {
            // If the edited id is no longer in the list, no values are filled in, but listeners
            // are still set below.
            interfacesList.interfaceList.firstOrNull { it.id == editIface }?.let {
                setValuesForEditInterface(it)
            }
        } else {
            setValuesForCreateInterface()
        }

        viewState.setListeners()
    }

    private fun setValuesForEditInterface(iFace: OneInterface) {

        // Authentication counts as AUTO whenever the interface has any authentication block,
        // whatever it contains.
        selectedAuth = getAuthType(iFace)
        selectedProtocol = getProtocol(iFace)

        useForInternetOldState = iFace.isGlobal ?: false
        viewState.showUseForInternet(useForInternetOldState)
        viewState.setOrderVisibility(useForInternetOldState)

        viewState.showConnectionName(iFace.description.orEmpty())

        showAuthType()

        viewState.showUsername(iFace.authentication?.identity ?: "")
        viewState.showPassword(iFace.authentication?.password ?: "")

        // When the interface's schedule id matches no loaded schedule, the "any time" text is
        // shown and selectedScheduleId is left unchanged. A matched schedule with no description
        // also shows the "any time" text.
        viewState.showSchedule(availableSchedules.firstOrNull { it.id == iFace.schedule }?.let {
            selectedScheduleId = it.id
            it.description ?: stringManager.getString(R.string.fragment_connection_ikev1_schedule_any_time)
        } ?: stringManager.getString(R.string.fragment_connection_ikev1_schedule_any_time))

        val host :String? = iFace.proxy?.upstream?.host
        val port :String? = iFace.proxy?.upstream?.port
        viewState.showServerAddress(
                when{
                    host!=null && port!=null -> "$host:$port"
                    host!=null -> host
                    else -> ""
                }
        )

        showProtocol()

        val viaCode = iFace.proxy?.connect?.via
        if (!viaCode.isNullOrEmpty()) {
            selectedVia = viaCode
            // Uses the name from viaIFaceList first. If the via interface was filtered out of that
            // list, the name is built directly from interfacesList.
            viewState.showConnectVia(     viaIFaceList.firstOrNull { it.first == selectedVia }?.second
                    ?: displayStringHelper.getInterfaceNameForShow(interfacesList.getInterfaceByName(selectedVia)))
        } else {
            selectedVia = ""
            viewState.showConnectVia(stringManager.getString(R.string.fragment_connection_sstp_connectVia_anyConnection))
        }

        viewState.setStringStringStat(
                iFace.getStat(stringManager)
        )

        updateConnectionOrder(iFace, interfacesList)
    }

    private fun getProtocol(iFace: OneInterface): Proxy.Protocol.Proto {
        // A missing proxy or protocol block defaults to HTTP.
        return iFace.proxy?.protocol?.protoType ?: Proxy.Protocol.Proto.HTTP
    }

    private fun getAuthType(iFace: OneInterface): AuthType {
        return if (iFace.authentication != null) AuthType.AUTO else AuthType.NONE
    }

    private fun setValuesForCreateInterface() {
        viewState.showSchedule(stringManager.getString(R.string.fragment_connection_ikev1_schedule_any_time))
        selectedVia = ""
        viewState.showConnectVia(stringManager.getString(R.string.fragment_connection_sstp_connectVia_anyConnection))
        selectedProtocol = Proxy.Protocol.Proto.HTTP
        showProtocol()

        selectedAuth = AuthType.NONE
        showAuthType()

        // Passing null sets the order to -1 before the order list is built. The order row starts
        // hidden for a new connection.
        updateConnectionOrder(null, interfacesList)
        viewState.setOrderVisibility(false)

    }

    /**
     * Replaces availableSchedules on success. Errors go to handleThrowable and still reach the
     * caller's own error handling.
     */
    private fun getLoadScheduleTask() = scheduleManager.getSchedulesList(deviceModel)
            .doOnError { handleThrowable(it) }
            .doOnSuccess {
                availableSchedules.clear()
                availableSchedules.addAll(it)
            }
            .ignoreElement()

    private fun getInterfaceList(): Completable {
        return deviceInterfacesControlManager.getInterfaces(deviceModel)
                .doOnError(::handleThrowable)
                .doOnNext(::onGetInterfaceListLoad)
                .ignoreElements()
    }

    private fun onGetInterfaceListLoad(iList: InterfacesList) {
        interfacesList = iList

        viaIFaceList.clear()
        // Requires a non-null isGlobal flag and excludes the interface being edited, so a
        // connection cannot route through itself. An access point with no index counts as
        // Int.MAX_VALUE and is therefore excluded.
        viaIFaceList.addAll(interfacesList.interfaceList
                // Access point interfaces are only offered up to index 1
                .filter { item ->
                    item.isGlobal != null && (!InterfaceHelper.isAccessPointInterfaceId(item.id) || (item.index ?: Int.MAX_VALUE) <= 1)
                            && item.id != editIface
                }
                .map {
                    val interfaceByName = interfacesList.getInterfaceByName(it.id)
                    Pair(it.id, displayStringHelper.getInterfaceNameForShow(interfaceByName,
                            false,
                            interfacesList,
                            false,
                            false))
                })

        if (viaIFaceList.size > 1)
            // Sorting by display name gives the via dialog its lexicographic order.
            viaIFaceList.sortBy { it.second }
    }

    fun onScheduleClicked() {
        val list: MutableList<String> = mutableListOf()
        list.add(stringManager.getString(R.string.fragment_connection_ikev1_schedule_any_time))
        list.addAll(availableSchedules.map { it.description })
        // indexOfFirst returns -1 when no schedule matches, so adding 1 pre-selects the "any time"
        // entry at 0. A match at index i selects position i+1.
        viewState.showScheduleDialog(list, availableSchedules.indexOfFirst { it.id == selectedScheduleId } + 1)
    }

    fun onConnectViaClicked() {
        val list = mutableListOf<String>()
        list.add(stringManager.getString(R.string.fragment_connection_sstp_connectVia_anyConnection))
        list.addAll(viaIFaceList.map { it.second })
        // The same offset applies: no match pre-selects "any connection" at 0, and via entry i is
        // at position i+1.
        viewState.showConnectViaDialog(list, viaIFaceList.indexOfFirst { it.first == selectedVia } + 1)
    }

    fun onConnectViaSelected(selected: Int) {
        if (selected == 0) {
            selectedVia = ""
            viewState.showConnectVia(stringManager.getString(R.string.fragment_connection_sstp_connectVia_anyConnection))
        } else {
            // The position is shifted by one for the leading "any connection" entry, so position 2
            // selects viaIFaceList[1].
            val pair = viaIFaceList[selected - 1]
            selectedVia = pair.first
            viewState.showConnectVia(pair.second)
        }
        viewState.onDataChanged()
    }

    fun onDeleteClicked() {
        viewState.showDeleteInterfaceAlert()
    }

    fun onDeleteConfirm() {
        // A connection still being created has nothing on the device to delete.
        if (editIface.isEmpty()) return
        deviceInterfacesControlManager.deleteInterface(deviceModel, editIface,false)
                .firstOrError()
                .ignoreElement().composeBase()
                .doOnSubscribe { viewState.showLoading() }
                .doOnComplete {
                    viewState.hideLoading()
                    viewState.close()
                }
                .doOnError { viewState.hideLoading(); handleThrowable(it) }
                .subscribe()
                .addOnDestroyDisposable()
    }

    fun onProtocolClicked() {
        val protocols = Proxy.Protocol.Proto.values()
        val protocolNames = protocols.map {
            stringManager.getString(it.resId)
        }
        // Dialog positions follow the Proto.values() order, which onProtocolSelected relies on to
        // map a position back to a protocol.
        viewState.showProtocolDialog(protocolNames, protocols.indexOf(selectedProtocol))
    }

    fun onAuthTypeClicked() {
        val authTypes = AuthType.values()
        val authTypesNames = authTypes.map {
            stringManager.getString(it.resId)
        }
        viewState.showAuthTypeDialog(authTypesNames, AuthType.values().indexOf(selectedAuth))
    }

    fun onProtocolSelected(position: Int) {
        // The position indexes Proto.values() directly; this dialog has no leading "any" entry.
        selectedProtocol = Proxy.Protocol.Proto.values()[position]
        showProtocol()
        viewState.onDataChanged()
    }

    private fun showProtocol() {
        viewState.showProtocol(stringManager.getString(selectedProtocol.resId))
    }

    fun onAuthTypeSelected(position: Int) {
        selectedAuth = AuthType.values()[position]
        showAuthType()
        viewState.onDataChanged()
    }

    private fun showAuthType() {
        viewState.showAuthType(stringManager.getString(selectedAuth.resId))
        // Username and password fields appear only for AUTO, matching save, which otherwise sends
        // null credentials.
        viewState.showAuthenticationFields(selectedAuth == AuthType.AUTO)
    }

    fun onScheduleEditSelected() {
        needUpdateScheduleList = true
        viewState.openScheduleEditor(deviceModel, selectedScheduleId.orEmpty())
    }

    fun onScheduleChange(pos: Int) {
        viewState.onDataChanged()
        // Choosing "any time" stores an empty string here, whereas the initial value is null; save
        // treats both the same.
        selectedScheduleId = if (pos > 0) availableSchedules[pos - 1].id else ""
        viewState.showSchedule(if (pos > 0) availableSchedules[pos - 1].description
        else stringManager.getString(R.string.fragment_connection_ikev1_schedule_any_time))
    }

    private fun getIfaceName(): String {
        var ifaceName = editIface
        if (ifaceName.isEmpty()) {
            // A new connection is named "Proxy" followed by the free index that
            // getEmptyInterfaceIndex returns for the PROXY type.
            ifaceName = "Proxy" + InterfaceHelper.getEmptyInterfaceIndex(
                    InternetManagerProfile.InterfaceType.PROXY, interfacesList.interfacesList)
        }
        return ifaceName
    }

    fun save(useForInternet: Boolean, connectionName: String, serverAddress: String,
             username: String, password: String) {

        val cmd = ProxyCmd(getIfaceName(),
                useForInternetOldState, useForInternet,
                connectionName,
                serverAddress, selectedScheduleId ?: "", selectedVia, selectedProtocol,
                if (selectedAuth == AuthType.AUTO) username else null, if (selectedAuth == AuthType.AUTO) password else null,
                currentConnectionOrder)

        deviceInterfacesControlManager.sendCommand(deviceModel, cmd)
                .doOnSubscribe { viewState.showLoading() }
                .doOnError { handleThrowable(it); viewState.hideLoading() }
                .doOnComplete {
                    viewState.showToast(R.string.global_msg_savedSuccessfully)
                    viewState.resetDataChangeState()
                    // After the first save of a new connection, editIface takes the generated
                    // name. Later saves then target the same interface, and deletion becomes
                    // possible.
                    editIface = getIfaceName()
                    viewState.hideLoading()
                    viewState.showRemoveButton(true)

                    useForInternetOldState = useForInternet
                }
                .subscribe()
                .addOnDestroyDisposable()
    }

    fun onServerAddressInfoClick() {
        viewState.showInfoDialog(stringManager.getString(R.string.fragment_connection_proxy_server),
                stringManager.getString(R.string.fragment_connection_proxy_server_hint))
    }

    enum class AuthType(@StringRes val resId: Int) {
        NONE(R.string.fragment_connection_proxy_auth_none),
        AUTO(R.string.fragment_connection_proxy_auth_auto)
    }


    private fun updateConnectionOrder(inetIface: OneInterface?, iList: InterfacesList) {
        // Reads the order from the interface's global IP settings and uses -1 when it is absent.
        currentConnectionOrder = inetIface?.ip?.global?.order ?: -1
        listOfOrders.clear()
        // getOrderListNames also receives a callback that may reassign currentConnectionOrder.
        listOfOrders.addAll(iList.getOrderListNames(currentConnectionOrder, stringManager) { order ->
            currentConnectionOrder = order
        })
        // The order list must contain an entry for currentConnectionOrder; otherwise first throws
        // NoSuchElementException.
        val eName: String = listOfOrders.first { it.first == currentConnectionOrder }.second
        viewState.setOrder(eName)
    }

    fun onOrderClick() {
        val names = listOfOrders.map { it.second }
        // indexOfFirst returns -1 if no entry has the current order.
        viewState.showOrderDialog(names, listOfOrders.indexOfFirst { it.first == currentConnectionOrder })
    }

    fun onOrderChange(position: Int) {
        // The position indexes listOfOrders directly, since this list has no leading "any" entry.
        listOfOrders[position].run {
            currentConnectionOrder = first
            viewState.setOrder(second)
        }
        viewState.onDataChanged()
    }

    fun onInternetAccessCheckChange(checked: Boolean) {
        // Only the visibility of the order row changes here; the checkbox value itself is read
        // when save is called.
        updateConnectionOrderVisibility(checked)
    }

    private fun updateConnectionOrderVisibility(checked: Boolean) {
        viewState.setOrderVisibility(checked)
    }
}
