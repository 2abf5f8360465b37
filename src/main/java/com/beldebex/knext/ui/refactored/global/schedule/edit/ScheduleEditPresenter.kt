/*
 * Holds the schedule being edited and the device it is saved to, and drives the edit screen
 * through Moxy's view state. attachView must come first: it stores the schedule, shows it and
 * resolves the device, and every other method dereferences these with !!. Deletes and sheet
 * results change the intervals list in place and then show it again. onSave writes the name and
 * saves through ScheduleManager.
 */
package com.beldebex.knext.ui.refactored.global.schedule.edit

import android.content.Intent

import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.managers.ICurrentActiveDeviceModelStorage
import com.beldebex.knext.managers.ScheduleManager
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter

import moxy.InjectViewState

@InjectViewState
class ScheduleEditPresenter (private val manager: ScheduleManager,
                             private val currentActiveDeviceModelStorage: ICurrentActiveDeviceModelStorage
) :
    BasePresenter<IScheduleEditScreen>() {

    private var schedule: Schedule? = null
    private var deviceModel: DeviceModel? = null

    fun attachView(screen: IScheduleEditScreen, schedule: Schedule?, intent: Intent) {
        super.attachView(screen)
        this.schedule = schedule
        viewState.showSchedule(schedule!!)
        // The DEVICE_MODEL extra wins; without it, the currently active device is used.
        deviceModel = if (intent.hasExtra("DEVICE_MODEL")) intent.getSerializableExtra("DEVICE_MODEL") as DeviceModel else null
        if(deviceModel == null) deviceModel = currentActiveDeviceModelStorage.currentActiveDeviceModel
    }

    fun onDeleteSelected(interval: Schedule.Interval) {
        for (i in schedule!!.intervals.iterator()) {
            if (i == interval) {
                schedule!!.intervals.remove(i)
                // Only the first equal interval is removed. Breaking right after the removal keeps
                // the loop from advancing an iterator over a list it just changed.
                break
            }
        }

        viewState.showSchedule(schedule!!)
    }

    fun onEditSelected(interval: Schedule.Interval?) {
        viewState.showEditScheduleIntervalDialog(interval)
    }

    fun onSave(description: String?) {
        schedule!!.description = description!!
        viewState.showLoading()

        // Both outcomes hide the loading state, and a failure with no message shows an empty
        // string.
        manager.saveSchedule(deviceModel!!, schedule!!)
                .subscribe({
                    viewState.showToast(R.string.global_msg_savedSuccessfully)
                    viewState.onDataSaved()
                    viewState.hideLoading()
                }, {
                    LogHelper.e("Throwable when save: " + it.message)
                    viewState.hideLoading()
                    viewState.showError(it.message ?: "")
                })
    }

    fun onIntervalChanged(interval: Schedule.Interval) {
        // Marks the screen changed for every returned interval, even one equal to an interval
        // already in the list. Through the view state it reaches the screen now shown, also one
        // recreated while the interval sheet was open.
        viewState.onDataChanged()
        for (i in schedule!!.intervals) {
            if (i == interval) {
                viewState.showSchedule(schedule!!)
                return
            }
        }

        // Only an interval equal to none already in the list is appended.
        schedule!!.intervals.add(interval)

        viewState.showSchedule(schedule!!)
    }

}
