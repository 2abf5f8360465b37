/*
 * Drives the IKEv1 connection form: on first attach it loads the device's schedules and interfaces
 * together, then fills the form from the interface whose id equals editIface, or shows defaults
 * when editIface is empty. editIface, availableSchedules and selectedScheduleId are shared between
 * loading, schedule picking, saving and deleting. Traffic stats are requested only for an existing
 * interface and go through repeatDelayed. A successful save turns a new connection into an
 * existing one, so later saves, deletes and stats use the saved name.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev1

import com.beldebex.knext.R
import com.beldebex.knext.helpers.InterfaceHelper
import com.beldebex.knext.helpers.TrafficFormatter
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.getStat
import com.beldebex.knext.helpers.ktExtensions.rx.repeatDelayed
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.ScheduleManager
import com.beldebex.knext.managers.connections.IKEv1Manager
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter

import io.reactivex.Completable

import javax.inject.Inject

import moxy.InjectViewState

@InjectViewState
class IKEv1Presenter @Inject constructor(
        private var editIface: String = "",
        private val deviceModel: DeviceModel,
        private val stringManager: AndroidStringManager,
        private val scheduleManager: ScheduleManager,
        private val iKEv1Manager: IKEv1Manager,
        private val deviceInterfacesControlManager: DeviceInterfacesControlManager) : BasePresenter<IIKEv1Screen>(){

    /**
     * Assigned by getInterfaceList. onDataLoad and getIfaceName read it, so they must only run
     * after the interface list has arrived.
     */
    private lateinit var interfacesList: InterfacesList
    /**
     * Set when the schedule editor is opened, so that the next attachView reloads the schedule
     * list once.
     */
    private var needUpdateScheduleList = false
    /**
     * The isGlobal value currently on the device. save receives it alongside the new value, and it
     * is updated after a successful save.
     */
    private var useForInternetOldState = false
    private val availableSchedules = ArrayList<Schedule>()
    /**
     * Empty stands for the "any time" choice.
     */
    private var selectedScheduleId = ""

    /**
     * With unsaved changes, the user is asked about them instead of the screen closing.
     */
    fun close(isDataChanged: Boolean = false){
        if(isDataChanged)viewState.showDataNotSavedAlert()
        else viewState.close()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
        loadStat()
        // The delete button is shown only when an existing interface is being edited.
        viewState.setDeleteInterfaceBtnVisibility(editIface.isNotEmpty())
    }

    override fun attachView(view: IIKEv1Screen) {
        super.attachView(view)
        if(needUpdateScheduleList){
            // The flag is cleared before reloading, so each visit to the editor triggers at most
            // one reload.
            needUpdateScheduleList = false

            addOnDestroyDisposable(
                    getLoadScheduleTask()
                            .doOnSubscribe {
                                viewState.showLoading()
                            }.doOnError {
                                viewState.hideLoading()
                            }.doOnComplete {
                                viewState.hideLoading()
                            }.subscribe()
            )
        }
    }

    /**
     * A successful load replaces the cached list completely, so the positions used by
     * onScheduleClick and onScheduleChange match the latest list. Errors go to handleThrowable
     * here, so callers only manage the spinner.
     */
    private fun getLoadScheduleTask() : Completable =
        scheduleManager
                .getSchedulesList(deviceModel)
                .doOnError {
                    handleThrowable(it)
                }
                .doOnSuccess {
                    availableSchedules.clear()
                    availableSchedules.addAll(it)
                }.ignoreElement()

    private fun getInterfaceList() : Completable =
            deviceInterfacesControlManager
                    .getInterfaces(deviceModel)
                    .doOnError { handleThrowable(it) }
                    .doOnNext { interfacesList = it }
                    .ignoreElements()

    /**
     * merge runs both loads at once, and onDataLoad runs only after both complete. If either load
     * fails, the spinner is hidden and the form is left unfilled.
     */
    private fun loadData(){
        addOnDestroyDisposable(
                Completable.merge(listOf(
                        getLoadScheduleTask(),
                        getInterfaceList()
                )).doOnSubscribe {
                    viewState.showLoading()
                }.doOnError {
                    viewState.hideLoading()
                }.doOnComplete{
                    onDataLoad()
                }.subscribe()
        )

    }

    /**
     * For an existing id with no match in the list, no field is filled. Change listeners are
     * registered only after the fields are set.
     */
    private fun onDataLoad(){
        viewState.hideLoading()
        if(editIface.isEmpty()){
            viewState.setSchedule(stringManager.getString(R.string.fragment_connection_ikev1_schedule_any_time))
        }else{
            interfacesList
                    .interfaceList
                    .firstOrNull{ it.id == editIface }
                    ?.let {
                        showEditableInterface(it)
                    }
        }
        viewState.registerDataChangeListeners()
    }

    private fun showEditableInterface(iFace: OneInterface){
        // Missing values from the device are shown as false or an empty string.
        useForInternetOldState = iFace.isGlobal ?: false

        viewState.setActiveState(iFace.up ?: false)
        viewState.setForInternetState(useForInternetOldState)
        viewState.setConnectionName(iFace.description ?: "")
        viewState.setServerAddress(iFace.tunnel?.destination ?: "")
        viewState.setUsername(iFace.authentication?.identity ?: "")
        viewState.setPassword(iFace.authentication?.password ?: "")
        viewState.setSecretKey(iFace.ipsec?.presharedKey?.key ?: "")

        // On a matching schedule id, the id is remembered and its description is shown, or the
        // "any time" label if the description is null. With no match, selectedScheduleId keeps its
        // previous value and the "any time" label is shown.
        if(availableSchedules.firstOrNull { it.id == iFace.schedule }?.let {
                    selectedScheduleId = it.id
                    viewState.setSchedule(it.description ?: stringManager.getString(R.string.fragment_connection_ikev1_schedule_any_time))
                } == null) {
            viewState.setSchedule(stringManager.getString(R.string.fragment_connection_ikev1_schedule_any_time))
        }

        viewState.setTcpMssSate(iFace.ip?.tcp?.adjustMss?.pmtu ?: false)
        viewState.setMtu(iFace.mtu?.toString() ?: "")
        viewState.setStringStringStat(iFace.getStat(stringManager))

    }

    private fun loadStat(){
        // Stats exist only for a saved interface; null byte counters are shown as 0.
        if(editIface.isNotEmpty()){
            viewState.setStatVisibility(true)

            addOnDestroyDisposable(
                        iKEv1Manager
                                .getStat(editIface)
                                .doOnSuccess {
                                    viewState.setStat(
                                            TrafficFormatter.formatAmount(it.rxbytes ?: 0),
                                            TrafficFormatter.formatAmount(it.txbytes ?: 0))
                                }
                                .repeatDelayed(5)
                                .subscribe()
            )
        }
    }

    fun onScheduleClick() {
        val schedules = ArrayList<String>()
        schedules.add(stringManager.getString(R.string.fragment_connection_ikev1_schedule_any_time))
        availableSchedules.forEach { schedules.add(it.description) }

        // Position 0 is the "any time" entry, so schedule indexes are shifted by one
        val scheduleNum = availableSchedules.indexOfFirst{ it.id == selectedScheduleId } + 1
        viewState.showScheduleDialog(schedules, scheduleNum)
    }

    fun onScheduleEditSelected() {
        // This makes attachView refresh the schedules when the user returns from the editor.
        needUpdateScheduleList = true
        viewState.openScheduleEditor(deviceModel, selectedScheduleId)
    }

    /**
     * Position 0 clears the selection. Position 2 picks availableSchedules[1].
     */
    fun onScheduleChange(pos: Int) {
        viewState.onDataChanged()
        selectedScheduleId = if(pos > 0) availableSchedules[pos - 1].id else ""
        viewState.setSchedule(
            if(pos > 0) availableSchedules[pos - 1].description
            else stringManager.getString(R.string.fragment_connection_ikev1_schedule_any_time)
        )
    }

    /**
     * A new interface gets "IKE" plus the index from InterfaceHelper; for example, an index of 2
     * gives "IKE2".
     */
    private fun getIfaceName() : String{
        return if(editIface.isEmpty()){
            "IKE" + InterfaceHelper.getEmptyInterfaceIndex(InternetManagerProfile.InterfaceType.IKE, interfacesList.interfacesList)
        }else{
            editIface
        }
    }

    /**
     * A failure is passed to handleThrowable and the form keeps its state. On success, the change
     * flag is reset and the old internet state is updated to the saved value.
     */
    fun save(isActive: Boolean, useForInternet: Boolean,
             connectionName: String, address: String, userName: String, password: String,
             secretKey: String, mtu: String, tcpMss: Boolean) {
        addOnDestroyDisposable(
                iKEv1Manager
                    .save(isActive, getIfaceName(), useForInternetOldState, useForInternet,
                            connectionName, address, userName, password, secretKey,
                            mtu, tcpMss, selectedScheduleId)
                    .doOnSubscribe {
                        viewState.showLoading()
                    }.doOnError {
                        handleThrowable(it)
                        viewState.hideLoading()
                    }.doOnComplete{
                        viewState.showToast(R.string.global_msg_savedSuccessfully)
                        viewState.resetDataChangeState()
                        useForInternetOldState = useForInternet
                        // editIface is still empty here for a new connection, so getIfaceName
                        // recomputes from the same interfacesList and returns the name that was
                        // just saved.
                        editIface = getIfaceName()
                        viewState.hideLoading()
                        viewState.setDeleteInterfaceBtnVisibility(true)
                        // Stat requests can start now because editIface is no longer empty.
                        loadStat()
                    }.subscribe()
        )
    }

    fun onDeleteInterfaceClick() {
        viewState.showDeleteInterfaceAlert()
    }

    /**
     * The interface name comes from getIfaceName, and the screen closes only after the delete
     * succeeds.
     */
    fun onDeleteInterfaceConfirm() {
        addOnDestroyDisposable(
                iKEv1Manager.deleteIface(getIfaceName())
                .doOnSubscribe { viewState.showLoading() }
                .doOnComplete {
                    viewState.hideLoading()
                    viewState.close()
                }.doOnError {
                    viewState.hideLoading()
                    handleThrowable(it)
                }.subscribe()
        )
    }

    fun onCancelDeleteInterfaceAlert() {
        viewState.hideDeleteInterfaceAlert()
    }
}
