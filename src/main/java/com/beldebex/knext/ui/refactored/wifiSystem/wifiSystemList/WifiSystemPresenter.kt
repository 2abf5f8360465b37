/*
 * Drives the Wi-Fi system screen: on attach it finds the current network's main controller and
 * loads its mesh members and candidates together with the known hosts. It adds names, IPs and a
 * client count to those entries, then renders them as a flat list. The loaded model, device and
 * hosts are cached in fields, so user actions (delete, check, add, reorder, transition log) work
 * only after that first load has succeeded. Each action calls the manager, updates the cached
 * model in place and redraws the whole list through generateList. Adding a member first takes the
 * user through the EULA and DPN documents, whose loaded texts are kept between callbacks.
 */
package com.beldebex.knext.ui.refactored.wifiSystem.wifiSystemList

import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.helpers.ktExtensions.sortWithOrder
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.managers.KeeneticLegalDocumentsManager
import com.beldebex.knext.managers.MwsManager
import com.beldebex.knext.managers.account.NetworksManager
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.models.deviceControl.KnownHostInfo
import com.beldebex.knext.models.show.ShowEulaDpnDocumentModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.models.userAccount.device.ShortDeviceModel
import com.beldebex.knext.models.wifiSystem.WifiSystemDeviceEntry
import com.beldebex.knext.models.wifiSystem.WifiSystemDevicesModel
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.refactored.wifiSystem.wifiSystemList.adapter.WifiSystemListItem

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

import javax.inject.Inject
import javax.inject.Singleton

import moxy.InjectViewState

@InjectViewState
@Singleton
class WifiSystemPresenter @Inject constructor(
    private val deviceManager: DeviceManager,
    private val wifiSystemManager: MwsManager,
    private val networksManager: NetworksManager,
    private val deviceControlManager: DeviceControlManager,
    private val keeneticLegalDocumentsManager: KeeneticLegalDocumentsManager,
) : BasePresenter<IWifiSystemScreen>() {

    /**
     * Main controller of the current network, set in attachView; every later manager call targets
     * it.
     */
    private var deviceModel: DeviceModel? = null
    /**
     * Last loaded members and candidates. Delete, check and add change it in place, so the list
     * can be rebuilt without reloading.
     */
    private var wifiSystemDevicesModel: WifiSystemDevicesModel? = null
    /**
     * Known hosts from the last load, passed to the transition log; null until the first load
     * succeeds.
     */
    private var knownHosts: ArrayList<KnownHostInfo>? = null
    /**
     * EULA and DPN loaded in onAddSelected, kept so onEulaConfirmed can decide whether a DPN step
     * still follows.
     */
    private var eulaDocModel: ShowEulaDpnDocumentModel? = null
    private var dpnDocModel: ShowEulaDpnDocumentModel? = null

    override fun attachView(view: IWifiSystemScreen) {
        super.attachView(view)

        LogHelper.d("attachView, attached now " + attachedViews.size)

        // Получить инфу о конкретном сетевом контроллере из окружения
        val network = networksManager.currentNetwork!!
        // Both the current network and its main device must be present here, otherwise the !!
        // throws before loading starts.
        deviceModel = deviceManager.getDeviceModelByCid(network.getShortModelOfMainDevice()!!.cid)

        viewState.showLoading()

        // Загрузить с контроллера списочек
        val wifiSystemObs = wifiSystemManager.getWiFiSystemDevices(deviceModel!!)
        val knownHostsObs = deviceControlManager.getAllHosts(deviceModel)

        // zip waits for one result from each source and combines them, so names and the client
        // count are filled in before the subscriber sees the model; an error from either source
        // goes to the error callback.
        val mainObs = Observable.zip(wifiSystemObs, knownHostsObs, BiFunction<WifiSystemDevicesModel, ArrayList<KnownHostInfo>, WifiSystemDevicesModel> { wifiSystemInfo, knownHosts ->

            this@WifiSystemPresenter.knownHosts = knownHosts

            addNames(wifiSystemInfo, knownHosts)


            addNumberOfControllerDevices(wifiSystemInfo, knownHosts)

            wifiSystemInfo
        })

        addOnDestroyDisposable(
            mainObs.subscribe(
                { wifiSystemDevicesModel ->
                    LogHelper.d("attachView info updated")
                    viewState.hideLoading()
                    // Must be stored before generateList runs, because getMwsDevices reads this
                    // field rather than the argument.
                    this.wifiSystemDevicesModel = wifiSystemDevicesModel

                    viewState.showDevices(generateList(wifiSystemDevicesModel))
                },
                { throwable ->
                    viewState.hideLoading()
                    LogHelper.e(throwable.message ?: "")
                    throwable.printStackTrace()
                    viewState.showError(throwable.message ?: "")
                }
            )

        )
    }

    /**
     * Builds rows in a fixed layout: transition log row, devices title, sorted controller and
     * members, candidates title, then candidates. onItemMove relies on the first two rows being
     * headers.
     */
    private fun generateList(wifiSystemDevicesModel: WifiSystemDevicesModel): List<WifiSystemListItem> {
        val listItems: ArrayList<WifiSystemListItem> = ArrayList()
        listItems.add(WifiSystemListItem.TransitionLogItem)
        listItems.add(WifiSystemListItem.DevicesTitleItem)
        for (entry in getMwsDevices()) listItems.add(WifiSystemListItem.WifiSystemDevice.getFromEntry(entry))
        listItems.add(WifiSystemListItem.CandidatesTitleItem)
        for (entry in wifiSystemDevicesModel.candidates) listItems.add(WifiSystemListItem.WifiSystemDevice.getFromEntry(entry))
        return listItems
    }

    /**
     * Returns the controller and members in the order saved for this network; needs both
     * deviceModel and the loaded model to be set.
     */
    private fun getMwsDevices(): List<WifiSystemDeviceEntry> {

        // Подгружаем сохраненный с прошлого раза порядок из настроечной инфы
        val currentMwsOrder = wifiSystemManager.getCurrentMwsOrderForNetwork(deviceModel!!.network)
        // пока просто сортируем по сохраннему
        return wifiSystemDevicesModel!!.controllerWithMembers.sortWithOrder(currentMwsOrder)
    }


    /**
     * Counts active hosts that are neither MWS devices nor mesh members and stores the count on
     * the controller. Example: 5 hosts, of which one is MWS, one is inactive and one has a MAC
     * matching a member, gives 2.
     */
    private fun addNumberOfControllerDevices(wifiSystemInfo: WifiSystemDevicesModel, knownHosts: ArrayList<KnownHostInfo>) {
        var number = 0
        for (knownHostInfo in knownHosts) {
            if (knownHostInfo.getIsContainsMws()) continue
            if (!knownHostInfo.active) continue

            // Считаем сколько всего там тех, кто не MWS, а также кто сейчас онлайн
            var isMembr = false
            for (entry in wifiSystemInfo.members) if (knownHostInfo.mac == entry.mac) isMembr = true

            // Тот, кто не mws и сейчас онлайн - претендент на клиента
            if (!isMembr) ++number
        }

        // The model must contain a controller; otherwise this throws inside the zip function and
        // reaches the error callback.
        wifiSystemInfo.controller!!.numberOfClients = number
    }

    private fun addNames(wifiSystemDevices: WifiSystemDevicesModel, knownHosts: List<KnownHostInfo>): WifiSystemDevicesModel {
        val network = networksManager.currentNetwork

        // Each call gets its own copy of the network's device list.
        addNamesToAllDevices(wifiSystemDevices.members, ArrayList(network!!.deviceModelList), knownHosts)
        addNamesToAllDevices(wifiSystemDevices.candidates, ArrayList(network.deviceModelList), knownHosts)
        return wifiSystemDevices
    }

    /**
     * Name priority: the cloud device name matched by cid, then the host's name field, then the
     * user-entered name; a later source fills the name only when it is null or empty. The IP is
     * taken from every matching host, so the last match wins.
     */
    private fun addNamesToAllDevices(entrys: List<WifiSystemDeviceEntry>, devices: ArrayList<ShortDeviceModel>, knownHosts: List<KnownHostInfo>) {
        for (entry in entrys) {

            // Сначала мы пытаемся поставить имя поросуты из нашего облачного списка
            for (device in devices) if (entry.cid == device.cid) entry.name = device.name

            // В худшем случае берем имя клиента из списка подключений
            for ((userEnteredName, mac, ip, name) in knownHosts) if (entry.mac == mac) {
                // Example: an entry with no cloud name and a host whose name field is empty ends
                // up with the user-entered name.
                if (entry.name != null) {
                    if (entry.name!!.isEmpty()) entry.name = name
                } else entry.name = name
                if (entry.name != null) {
                    if (entry.name!!.isEmpty()) entry.name = userEnteredName
                } else entry.name = userEnteredName
                entry.ip = ip
            }
        }
    }


    /**
     * Asks the view to confirm removal, showing the entry's visible name; the MAC must belong to
     * the loaded model.
     */
    fun onDeleteSelected(mac: String) {
        val wifiSystemDeviceEntry: WifiSystemDeviceEntry? = wifiSystemDevicesModel?.getByMac(mac)
        viewState.showDeleteConfirmAlert(mac, wifiSystemDeviceEntry?.getVisibleName()!!)
    }


    fun onDeleteConfirmed(mac: String) {
        val wifiSystemDeviceEntry: WifiSystemDeviceEntry? = wifiSystemDevicesModel?.getByMac(mac)

        viewState.showLoading()
        // The member is removed on the controller first; the local model drops it only on success,
        // and then the list is redrawn.
        wifiSystemManager.removeMwsMember(deviceModel, wifiSystemDeviceEntry?.mac)
            .subscribe(
                {
                    LogHelper.d("onDeleteConfirmed success")
                    viewState.hideLoading()
                    wifiSystemDevicesModel!!.removeMember(wifiSystemDeviceEntry!!)
                    viewState.showDevices(generateList(wifiSystemDevicesModel!!))
                },
                { throwable ->
                    viewState.hideLoading()
                    LogHelper.e(throwable.message ?: "")
                    throwable.printStackTrace()
                    viewState.showError(throwable.message ?: "")
                }).let { addOnDestroyDisposable(it) }
    }

    fun onCheckSelected(mac: String) {
        val wifiSystemDeviceEntry: WifiSystemDeviceEntry? = wifiSystemDevicesModel?.getByMac(mac)

        viewState.showLoading()
        // On success the same entry object is marked checked, so the rebuilt list shows the new
        // status.
        wifiSystemManager.checkMwsMember(deviceModel!!, wifiSystemDeviceEntry!!.mac)
            .subscribe(
                {
                    LogHelper.d("onCheckSelected success")
                    viewState.hideLoading()
                    wifiSystemDeviceEntry.setStatusChecked(true)
                    viewState.showDevices(generateList(wifiSystemDevicesModel!!))
                },
                { throwable ->
                    viewState.hideLoading()
                    LogHelper.e(throwable.message ?: "")
                    throwable.printStackTrace()
                    viewState.showError(throwable.message ?: "")
                }).let { addOnDestroyDisposable(it) }
    }

    /**
     * Loads the EULA and DPN in parallel, then shows the EULA if it has text, else the DPN if it
     * has text, else adds the member directly.
     */
    fun onAddSelected(mac: String) {
        val wifiSystemDeviceEntry: WifiSystemDeviceEntry? = wifiSystemDevicesModel?.getByMac(mac)
        viewState.showLoading()

        deviceModel?.let { deviceModel ->
            addOnDestroyDisposable(
                Single.zip(
                keeneticLegalDocumentsManager.getEula(deviceModel, true).doOnError {
                    // Errors from either document are handled and logged here; the subscribe error
                    // callback below only hides loading.
                    handleThrowable(it)
                    LogHelper.e("WifiSystemPresenter: on eula load error:" +  it.localizedMessage)
                },
                keeneticLegalDocumentsManager.getDpn(deviceModel).doOnError {
                    handleThrowable(it)
                    LogHelper.e("WifiSystemPresenter: on dpn load error:" +  it.localizedMessage)
                }, { eula, dpn ->
                    this@WifiSystemPresenter.eulaDocModel = eula
                    this@WifiSystemPresenter.dpnDocModel = dpn
                    viewState.hideLoading()

                    if (!eula.text.isNullOrEmpty()) {
                        viewState.showEula(
                            deviceModel.name,
                            wifiSystemDeviceEntry!!,
                            eula.text!!
                        )
                    } else if (!dpn.text.isNullOrEmpty()) {
                        viewState.showDpn(
                            deviceModel.name,
                            wifiSystemDeviceEntry!!,
                            dpn.text!!
                        )
                    } else {
                        legalDocumentsConfirm(wifiSystemDeviceEntry!!)
                    }
                })
                .subscribe({}, { viewState.hideLoading() })
            )
        }
    }

    fun onEulaConfirmed(wifiSystemDeviceEntry: WifiSystemDeviceEntry) {
        // Reached after the EULA step; reads the DPN cached by onAddSelected to decide whether a
        // second document is shown.
        if (!dpnDocModel?.text.isNullOrEmpty()) {
            viewState.showDpn(
                deviceModel!!.name,
                wifiSystemDeviceEntry,
                dpnDocModel!!.text!!
            )
        } else {
            legalDocumentsConfirm(wifiSystemDeviceEntry)
        }
    }

    fun oDpnConfirmed(wifiSystemDeviceEntry: WifiSystemDeviceEntry) {
        legalDocumentsConfirm(wifiSystemDeviceEntry)
    }

    /**
     * Last step of adding: once the controller call succeeds, the entry moves from candidates to
     * members locally and the list is redrawn.
     */
    private fun legalDocumentsConfirm(wifiSystemDeviceEntry: WifiSystemDeviceEntry) {
        LogHelper.d("legalDocumentsConfirm")
        viewState.showLoading()
        wifiSystemManager.addMwsMember(deviceModel, wifiSystemDeviceEntry.mac)
            .subscribe(
                { LogHelper.d("legalDocumentsConfirm success")
                    viewState.hideLoading()
                    wifiSystemDevicesModel!!.addCandidateToMembers(wifiSystemDeviceEntry)
                    viewState.showDevices(generateList(wifiSystemDevicesModel!!))
                },
                { throwable ->
                    viewState.hideLoading()
                    LogHelper.e(throwable.message ?: "")
                    throwable.printStackTrace()
                    viewState.showError(throwable.message ?: "")
                }).let { addOnDestroyDisposable(it) }
    }


    fun onTransitionLogSelected() {
        // Does nothing until the hosts have loaded.
        knownHosts?.let { viewState.showTransitionLog(it) }
    }

    fun onItemMove(oldPosition: Int, newPosition: Int) {
        val network = deviceModel?.network ?: return
        // Adapter positions are shifted by 2 for the transition log and devices title rows. For
        // example, dragging from row 3 to row 2 moves index 1 to index 0 among the controller and
        // members.
        wifiSystemManager.changeMwsPosition(network, getMwsDevices(), oldPosition - 2, newPosition - 2)
    }
}
