/*
 * Presenter for the schedule list. attachView resolves the device model, loads its schedules
 * through ScheduleManager and keeps them in memory. Every row action then looks a schedule up by
 * id in that cached list and tells the view to confirm deletion, return it, or open the editor. A
 * confirmed delete calls the manager and then removes the item from the cached list. All rendering
 * goes through showSchedules, which maps the cache to adapter rows.
 */
package com.beldebex.knext.ui.refactored.global.schedule.list

import android.content.Intent
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.helpers.NumberParseHelper
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.ICurrentActiveDeviceModelStorage
import com.beldebex.knext.managers.ScheduleManager
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.refactored.global.schedule.list.adapter.SchedulesListWrapper
import moxy.InjectViewState

@InjectViewState
class SchedulesListPresenter(
    private val manager: ScheduleManager,
    private val currentActiveDeviceModelStorage: ICurrentActiveDeviceModelStorage,
    private val stringManager: AndroidStringManager
) : BasePresenter<ISchedulesListScreen>() {
    /**
     * Holds the EXTRA_CURRENT_SCHEDULE_ID value; it is matched against schedule ids, not device
     * ids.
     */
    private var connectedDeviceId: String? = null

    private var deviceModel: DeviceModel? = null

    /**
     * Stays null until the first load succeeds. The id lookups below use !!, so they require a
     * loaded list that contains the id.
     */
    private var schedules: MutableList<Schedule>? = null

    fun attachView(screen: SchedulesListActivity, connectedDeviceId: String?, intent: Intent) {
        super.attachView(screen)
        viewState.showLoading()

        this.connectedDeviceId = connectedDeviceId

        // A DEVICE_MODEL extra on the intent wins; otherwise the stored active device is used. The
        // !! below requires one of them to be non-null.
        deviceModel = intent.takeIf { it.hasExtra("DEVICE_MODEL") }?.let { it.getSerializableExtra("DEVICE_MODEL") as DeviceModel }
            ?: currentActiveDeviceModelStorage.currentActiveDeviceModel

        addOnDestroyDisposable(
            manager.getSchedulesList(deviceModel!!)
                .subscribe({
                    // Copied into a mutable list so a successful delete can drop the item locally
                    // without a reload.
                    schedules = it.toMutableList()
                    viewState.hideLoading()
                    showSchedules()
                }, {
                    // A failed load only clears the loading state and leaves any previous list
                    // unchanged.
                    LogHelper.e("Error then load schedules: ${it.localizedMessage}")
                    viewState.hideLoading()
                })
        )
    }

    fun onDeleteSelected(scheduleId: String) {
        val schedule = schedules?.find {
            it.id == scheduleId
        }

        viewState.showDeleteConfirmDialog(schedule!!)
    }

    fun onDeleteConfirm(schedule: Schedule) {
        viewState.showLoading()

        addOnDestroyDisposable(
            manager.deleteSchedule(
                deviceModel = deviceModel!!,
                scheduleId = schedule.id
            )
                .doOnError {
                    LogHelper.e("Error then delete schedule: ${it.localizedMessage}")
                    viewState.hideLoading()
                    viewState.showDeleteResult(false)
                }
                .subscribe({
                    viewState.hideLoading()
                    // Removed by equality from the cached list only; the manager call has already
                    // succeeded at this point.
                    schedules!!.remove(schedule)
                    viewState.showDeleteResult(true)
                    showSchedules()
                }, {})
        )
    }

    private fun showSchedules() {
        // A null or empty cache renders one StubItem instead of an empty list.
        schedules
            .takeIf { !it.isNullOrEmpty() }
            ?.let { schedules ->
                viewState.showSchedules(
                    schedules.map {
                        SchedulesListWrapper.ScheduleItem(
                            it.id,
                            it.description,
                            it.id == connectedDeviceId
                        )
                    }
                )
            }
            ?: run {
                viewState.showSchedules(
                    listOf(SchedulesListWrapper.StubItem)
                )
            }
    }

    fun onScheduleSelected(scheduleId: String?) {
        val schedule = schedules?.find {
            it.id == scheduleId
        }

        // Returns the matching schedule to the caller; a missing id throws at the !!.
        viewState.returnSelectedSchedule(schedule!!)
    }

    fun onAddScheduleSelected() {
        // Does nothing until schedules have loaded.
        schedules?.let {
            // New id continues after the highest existing "scheduleN" number
            var maxIndex = 0
            // For example, ids schedule1 and schedule3 strip to 1 and 3, so maxIndex becomes 3 and
            // the new id is schedule4. An empty list gives schedule1.
            it.forEach { schedule ->
                val index = NumberParseHelper.getIntFromString(schedule.id.replace("schedule", ""), 1)
                // The !! requires the helper to return a number for every stripped id.
                maxIndex = maxOf(index!!, maxIndex)
            }

            // The schedule exists only in the editor until it is saved there; this list is not
            // changed here.
            val schedule = Schedule("schedule${maxIndex + 1}", stringManager.getString(R.string.activity_schedule_edit_newScheduleName))
            viewState.startEditSchedule(deviceModel!!, schedule)
        }
    }

    fun onEditScheduleSelected(scheduleId: String) {
        val schedule = schedules?.find {
            it.id == scheduleId
        }

        viewState.startEditSchedule(
            deviceModel = deviceModel!!,
            scheduleToEdit = schedule!!
        )
    }
}
