/*
 * Loads the schedules of a device, keeps them in memory and turns them into list rows for the
 * screen. attachView resolves the device model, either from the intent or from the active device
 * storage, and starts the load. Every other action depends on the model and list it sets up.
 * Delete, select and edit look a schedule up by id in that cached list. A successful delete is
 * applied to the cache and redrawn without a reload.
 */
package com.beldebex.knext.ui.schedule.list

import android.content.Intent
import com.arellomobile.mvp.InjectViewState
import com.beldebex.infrastructure.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.helpers.NumberParseHelper
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.ICurrentActiveDeviceModelStorage
import com.beldebex.knext.managers.ScheduleManager
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.schedule.list.adapter.SchedulesListWrapper

@InjectViewState
class SchedulesListPresenter(private val manager: ScheduleManager,
                             private val currentActiveDeviceModelStorage: ICurrentActiveDeviceModelStorage,
                             private val stringManager: AndroidStringManager)
    : BasePresenter<ISchedulesListScreen>() {

    /**
     * Holds the value of EXTRA_CURRENT_SCHEDULE_ID. A row whose schedule id equals it is flagged
     * in showSchedules.
     */
    private var connectedDeviceId: String? = null
    private var deviceModel: DeviceModel? = null
    /**
     * Null until a load succeeds. A failed load leaves it unchanged.
     */
    private var schedules: MutableList<Schedule>? = null

    fun attachView(screen: SchedulesListActivity, connectedDeviceId: String?, intent: Intent) {
        super.attachView(screen)

        viewState.showLoading()
        this.connectedDeviceId = connectedDeviceId
        // Without a model in the intent the currently active device is used
        deviceModel =
            if (intent.hasExtra("DEVICE_MODEL"))
                intent.getSerializableExtra("DEVICE_MODEL") as DeviceModel
            else
                null
                    ?: currentActiveDeviceModelStorage.currentActiveDeviceModel

        // Throws if neither the intent nor the storage yields a model. Both outcomes hide loading
        // and redraw. After a failed first load that draws only the stub row.
        addDisposable(manager
                .getSchedulesList(deviceModel!!)
                .subscribe({ schedules ->
                    this.schedules = schedules.toMutableList()

                    viewState.hideLoading()
                    showSchedules()
                }, { throwable ->
                    LogHelper.e("Error then load schedules: ${throwable.localizedMessage}")

                    viewState.hideLoading()
                    showSchedules()
                }))
    }

    fun onDeleteSelected(scheduleId: String) {
        val scheduleToDelete =
                schedules?.firstOrNull { schedule -> schedule.id == scheduleId }

        // The id must belong to the loaded list, or the non-null assertion throws.
        viewState.showDeleteConfirmDialog(scheduleToDelete!!)
    }

    fun onDeleteConfirm(schedule: Schedule) {
        viewState.showLoading()
        // On failure, doOnError hides loading and reports the error. The empty handler in
        // subscribe then receives that error.
        addDisposable(manager
                .deleteSchedule(deviceModel!!, schedule.id)
                .doOnError { throwable ->
                    LogHelper.e("Error then delete schedule: ${throwable.localizedMessage}")

                    viewState.hideLoading()
                    viewState.showDeleteResult(false)
                }
                .subscribe({
                    viewState.hideLoading()

                    // Removes the confirmed schedule from the cache so the redraw below matches
                    // the server without fetching again.
                    schedules!!.remove(schedule)
                    viewState.showDeleteResult(true)

                    showSchedules()
                }, { }))
    }

    private fun showSchedules() {
        // A null or empty cache becomes a single stub row, so the list is never blank.
        if (schedules.isNullOrEmpty()) {
            viewState.showSchedules(listOf(SchedulesListWrapper.StubItem))
        } else {
            viewState.showSchedules(
                    schedules!!.map { schedule ->
                        SchedulesListWrapper.ScheduleItem(
                                schedule.id,
                                schedule.description,
                                schedule.id == connectedDeviceId)
                    })
        }
    }

    fun onScheduleSelected(scheduleId: String?) {
        val schedule = schedules?.firstOrNull { it.id == scheduleId}
        viewState.returnSelectedSchedule(schedule!!)
    }

    fun onAddScheduleSelected() {
        // Strips "schedule" from each id and takes the numeric maximum. For ids schedule1 and
        // schedule3 this gives 3, so the new id is schedule4. An empty list folds to 0 and gives
        // schedule1. Requires a loaded list.
        val maxId = schedules!!.map {
            NumberParseHelper.getIntFromString(it.id.replace("schedule", ""), 1)!!
        }.fold( 0 ) {maxId, current  ->
            Math.max(maxId, current) }

        val newSchedule = Schedule(
                "schedule${maxId + 1}",
                stringManager.getString(R.string.activity_schedule_edit_newScheduleName)
        )

        // The new schedule is only opened for editing here. It is not added to the cached list.
        viewState.startEditSchedule(deviceModel!!, newSchedule)
    }

    fun onEditScheduleSelected(scheduleId: String) {
        val schedule = schedules?.firstOrNull { it.id == scheduleId}
        viewState.startEditSchedule(deviceModel!!, schedule!!)
    }
}
