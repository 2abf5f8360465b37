/*
 * Backs the screen that creates or edits an IKEv1 connection. When the view first attaches, it
 * loads the schedule list and the device's interface list together. If an interface id is being
 * edited, it then fills the form from that interface and polls its traffic counters. Shared fields
 * carry the form's context between calls: editIface, selectedScheduleId, availableSchedules and
 * the loaded interfacesList. Saving goes through IKEv1Manager and then turns a new connection into
 * an edited one, so later saves, statistics and delete use its generated name.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev1

import com.arellomobile.mvp.InjectViewState
import com.beldebex.knext.R
import com.beldebex.knext.core.rx.repeatDelayed
import com.beldebex.knext.helpers.InterfaceHelper
import com.beldebex.knext.helpers.TrafficFormatter
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.DeviceControlManager
import com.beldebex.knext.managers.ScheduleManager
import com.beldebex.knext.managers.connections.IKEv1Manager
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import io.reactivex.Completable
import javax.inject.Inject

/**
 * An empty editIface means a new connection, and a non-empty value is the id of the interface
 * being edited.
 */
@InjectViewState
class IKEv1Presenter @Inject constructor(
    private var editIface: String = "",
    private val deviceModel: DeviceModel,
    private val stringManager: AndroidStringManager,
    private val scheduleManager: ScheduleManager,
    private val iKEv1Manager: IKEv1Manager,
    private val deviceControlManager: DeviceControlManager
) : BasePresenter<IIKEv1Screen>() {

    /**
     * Set only in getInterfaceList; onDataLoad and getIfaceName read it, so reading it before the
     * list has loaded throws UninitializedPropertyAccessException.
     */
    private lateinit var interfacesList: InterfacesList

    /**
     * Set when the user leaves with unsaved changes; the next successful save then closes the
     * screen instead of staying on it.
     */
    private var closeAfterSave = false

    /**
     * Set when the schedule editor is opened, so the schedule list is reloaded once when the view
     * attaches again.
     */
    private var needUpdateScheduleList = false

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
        loadData()
        loadStat()

        // Deleting is offered only for an interface that already exists.
        viewState.setDeleteInterfaceBtnVisibility(editIface.isNotEmpty())
    }

    override fun attachView(view: IIKEv1Screen) {
        super.attachView(view)

        if (needUpdateScheduleList) {
            // Cleared before reloading, so each trip to the schedule editor causes only one
            // reload.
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
     * doOnError shows the error without consuming it, so the error still ends the returned
     * Completable; on success the cached schedules are replaced, not appended.
     */
    private fun getLoadScheduleTask(): Completable =
        scheduleManager.getSchedulesList(deviceModel)
            .doOnError {
                handleThrowable(it)
                viewState.showError(it)
            }
            .doOnSuccess {
                availableSchedules.clear()
                availableSchedules.addAll(it)
            }
            .ignoreElement()

    private fun getInterfaceList(): Completable =
        deviceControlManager
            .getInterfaces(deviceModel)
            .doOnError {
                handleThrowable(it)
                viewState.showError(it)
            }
            .doOnNext { interfacesList = it }
            .ignoreElements()

    private fun loadData() {
        // Completable.merge subscribes to both tasks together and completes only after both have
        // completed; an error in either ends it, so onDataLoad runs only when schedules and
        // interfaces have both loaded.
        val requests = listOf(
            getLoadScheduleTask(),
            getInterfaceList()
        )

        addOnDestroyDisposable(
            Completable.merge(requests)
                .doOnSubscribe { viewState.showLoading() }
                .doOnError { viewState.hideLoading() }
                .doOnComplete { onDataLoad() }
                .subscribe()
        )
    }

    private fun onDataLoad() {
        viewState.hideLoading()
        if (editIface.isNotEmpty()) {
            // If no interface has the edited id, the form keeps its defaults.
            interfacesList.interfaceList.find { it.id == editIface }?.let(this::showEditableInterface)
        } else {
            viewState.setSchedule(
                stringManager.getString(
                    R.string.fragment_connection_ikev1_schedule_any_time
                )
            )
        }
        // Called after the fields are filled, so the values set above are already present when
        // change listening starts.
        viewState.registerDataChangeListeners()
    }

    private fun showEditableInterface(iFace: OneInterface) {
        // Kept as the previous value and passed to save next to the new one.
        useForInternetOldState = iFace.isGlobal ?: false
        viewState.setActiveState(iFace.up ?: false)
        viewState.setForInternetState(useForInternetOldState)
        viewState.setConnectionName(iFace.description ?: "")
        viewState.setServerAddress(iFace.tunnel?.destination ?: "")
        viewState.setUsername(iFace.authentication?.identity ?: "")
        viewState.setPassword(iFace.authentication?.password ?: "")
        viewState.setSecretKey(iFace.ipsec?.presharedKey?.key ?: "")

        // If the interface's schedule isn't in the list, "any time" is shown and
        // selectedScheduleId keeps its current value.
        viewState.setSchedule(
            availableSchedules.find { it.id == iFace.schedule }?.let {
                selectedScheduleId = it.id
                it.description
            } ?: stringManager.getString(R.string.fragment_connection_ikev1_schedule_any_time)
        )

        viewState.setTcpMssSate(iFace.ip?.tcp?.adjustMss?.pmtu ?: false)

    }

    private fun loadStat() {
        if (editIface.isNotEmpty()) {
            viewState.setStatVisibility(true)
            val statRequest = iKEv1Manager
                .getStat(editIface)
                .doOnSuccess {
                    viewState.setStat(
                        TrafficFormatter.formatAmount(it.rxbytes ?: 0L),
                        TrafficFormatter.formatAmount(it.txbytes ?: 0L)
                    )
                }

            // Poll interface statistics periodically
            addOnDestroyDisposable(statRequest.repeatDelayed(5L).subscribe())
        }
    }

    private val availableSchedules = arrayListOf<Schedule>()

    /**
     * Example: with schedules [A, B] and B selected, indexOfFirst gives 1, so the dialog
     * preselects position 2; if no schedule is selected it gives -1, so position 0 ("any time") is
     * preselected.
     */
    fun onScheduleClick() {
        // The first entry is "any time", so schedule positions are shifted by one
        viewState.showScheduleDialog(arrayListOf(
            stringManager.getString(R.string.fragment_connection_ikev1_schedule_any_time)
        ).apply {
            availableSchedules.mapTo(this) { it.description }
        }, availableSchedules
            .indexOfFirst { it.id == selectedScheduleId }
            .plus(1)
        )
    }

    fun onScheduleEditSelected() {
        needUpdateScheduleList = true
        viewState.openScheduleEditor(deviceModel, selectedScheduleId)
    }

    /**
     * Empty means no schedule ("any time").
     */
    private var selectedScheduleId = ""

    fun onScheduleChange(pos: Int) {
        viewState.onDataChanged()
        // Reverses the shift in onScheduleClick: position 0 gives "", and position 2 gives
        // availableSchedules[1].
        selectedScheduleId = if (pos > 0) availableSchedules[pos - 1].id else ""
        viewState.setSchedule(
            if (pos > 0) availableSchedules[pos - 1].description
            else stringManager.getString(R.string.fragment_connection_ikev1_schedule_any_time)
        )
    }

    private var useForInternetOldState = false

    /**
     * A new connection is named "IKE" followed by the index that InterfaceHelper returns for the
     * loaded list; for example, an index of 0 gives "IKE0".
     */
    private fun getIfaceName() =
        if (editIface.isNotEmpty()) editIface
        else "IKE" + InterfaceHelper.getEmptyInterfaceIndex(
            InternetManagerProfile.InterfaceType.IKE,
            interfacesList.interfacesList
        )

    fun save(
        isActive: Boolean,
        useForInternet: Boolean,
        connectionName: String,
        address: String,
        userName: String,
        password: String,
        secretKey: String,
        tcpMss: Boolean
    ) {
        // Both the earlier and the new for-internet states are sent, along with the selected
        // schedule id.
        addOnDestroyDisposable(
            iKEv1Manager.save(
                isActive,
                getIfaceName(),
                useForInternetOldState,
                useForInternet,
                connectionName,
                address,
                userName,
                password,
                secretKey,
                tcpMss,
                selectedScheduleId
            )
                .doOnSubscribe { viewState.showLoading() }
                .doOnComplete {
                    viewState.showToast(R.string.global_msg_savedSuccessfully)
                    viewState.resetDataChangeState()
                    if (closeAfterSave) close()
                    else {
                        // editIface is still empty at this point, so the name is computed again
                        // from the same interfacesList used for the save call; from now on, saving
                        // and deleting target that interface.
                        editIface = getIfaceName()
                        viewState.hideLoading()
                        viewState.setDeleteInterfaceBtnVisibility(true)
                        // Statistics polling starts here for a newly created interface, because
                        // editIface is now set.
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
        addOnDestroyDisposable(
            iKEv1Manager
                .deleteIface(getIfaceName())
                .doOnSubscribe { viewState.showLoading() }
                .doOnComplete {
                    viewState.hideLoading()
                    // The screen closes only after the delete has completed.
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
