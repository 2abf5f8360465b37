/*
 * Holds the schedule being edited and its device, changes the schedule's interval list in memory
 * and saves it through ScheduleManager. attachView must run first, because every other method
 * dereferences schedule with !!, and onSave also needs deviceModel. Each change ends by pushing
 * the whole schedule back through viewState.showSchedule.
 */
package com.beldebex.knext.ui.schedule.edit

import android.content.Intent
import com.arellomobile.mvp.InjectViewState
import com.beldebex.infrastructure.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.managers.ICurrentActiveDeviceModelStorage
import com.beldebex.knext.managers.ScheduleManager
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter

@InjectViewState
class ScheduleEditPresenter(
        private val manager: ScheduleManager,
        private val currentActiveDeviceModelStorage: ICurrentActiveDeviceModelStorage
) : BasePresenter<IScheduleEditScreen>() {

    private var deviceModel: DeviceModel? = null
    private var schedule: Schedule? = null

    fun attachView(screen: IScheduleEditScreen, schedule: Schedule?, intent: Intent) {
        super.attachView(screen)
        this.schedule = schedule
        viewState.showSchedule(schedule!!)

        // The device comes from the DEVICE_MODEL intent extra when present, and otherwise from the
        // currently active device.
        this.deviceModel = if (intent.hasExtra("DEVICE_MODEL"))
            intent.getSerializableExtra("DEVICE_MODEL") as DeviceModel
        else
            null

        if (this.deviceModel == null) {
            this.deviceModel = currentActiveDeviceModelStorage.getCurrentActiveDeviceModel()
        }
    }

    fun onDeleteSelected(interval: Schedule.Interval) {
        // Removes the first interval equal by ==; the break right after remove stops the loop
        // before it moves on over the changed list.
        for (interval_ in this.schedule!!.intervals) {
            if (interval_ == interval) {
                this.schedule!!.intervals.remove(interval_)
                break
            }
        }

        viewState.showSchedule(schedule!!)
    }

    fun onEditSelected(interval: Schedule.Interval?) {
        viewState.showEditScheduleIntervalDialog(interval)
    }

    fun onSave(description: String?) {
        this.schedule!!.description = description!!
        viewState.showLoading()
        // On success, the toast, onDataSaved and hideLoading run in that order; on failure,
        // loading is hidden and the throwable's message is shown.
        manager.saveSchedule(deviceModel!!, schedule!!)
                .subscribe(
                        {
                            viewState.showToast(R.string.global_msg_savedSuccessfully)
                            viewState.onDataSaved()
                            viewState.hideLoading()
                        },
                        { throwable: Throwable ->
                            LogHelper.e("Throwable when save: " + throwable.message)
                            viewState.hideLoading()
                            viewState.showError(throwable.message?: "")
                        }
                )


    }

    fun onIntervalChanged(interval: Schedule.Interval) {
        // An interval equal to one already listed is not added again and only causes a redraw;
        // otherwise it is appended.
        for (interval_: Schedule.Interval in this.schedule!!.intervals) {
            if (interval_ == interval) {
                viewState.showSchedule(this.schedule!!)
                return
            }
        }

        this.schedule!!.intervals.add(interval)
        viewState.showSchedule(this.schedule!!)
    }
}
