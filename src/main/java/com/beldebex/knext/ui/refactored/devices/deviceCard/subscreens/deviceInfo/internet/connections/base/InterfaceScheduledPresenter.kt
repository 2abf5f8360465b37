/*
 * Adds profile and schedule loading to the statistics presenter. loadProfile zips three requests:
 * interface info, system info and the schedule list. Once all three have emitted, the private
 * parseInterfaceData replaces schedulesList, passes the rest to the subclass's parseInterfaceData
 * and emits 0, which is only logged before the subclass's loadProfileSuccess runs. A failure is
 * handled and closes the screen. loadSchedules refreshes only the list and then calls
 * updateSchedulesSuccess.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base

import com.google.gson.JsonObject
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.managers.ScheduleManager
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager
import com.beldebex.knext.models.deviceControl.SystemDeviceInfo
import com.beldebex.knext.models.schedule.Schedule
import io.reactivex.Observable

abstract class InterfaceScheduledPresenter<T : InterfaceStatEditorScreen>(
    deviceInterfacesControlManager: DeviceInterfacesControlManager,
    private val deviceScheduleManager: ScheduleManager,
    private val deviceSystemControlManager: DeviceSystemControlManager,
    deviceManager: DeviceManager

) : InterfaceStatPresenter<T>(deviceInterfacesControlManager, deviceManager) {

    /**
     * The list is cleared and refilled rather than reassigned, so code holding this reference sees
     * each new load.
     */
    val schedulesList = ArrayList<Schedule>()

    protected fun loadProfile() =
        loadProfileData()
            .subscribe(
                { profile -> loadProfileSuccess(profile) },
                {
                    // Any failure in the three requests ends here, and the screen is closed after
                    // the error is handled.
                    handleThrowable(it)
                    viewState.close()
                }
            )!!

    protected fun loadProfileData(): Observable<Int> {
        // routerInfoContainer must be set before this call: the !! on the schedules request runs
        // while the zip is built, so a null throws at once instead of reaching the error callback.
        return Observable.zip(
            deviceInterfacesControlManager
                .getInterfaceInfo(
                    device = routerInfoContainer?.deviceModel,
                    interfaceName = currentProfile.name
                ),
            deviceSystemControlManager
                .getSystemDeviceInfo(deviceModel = routerInfoContainer?.deviceModel),
            deviceScheduleManager
                .getSchedulesInfo(deviceModel = routerInfoContainer!!.deviceModel),
            { interfaceProfile, deviceInfo, schedulesList ->
                parseInterfaceData(
                    interfaceProfile,
                    deviceInfo,
                    schedulesList
                )
            }
        )
    }

    protected open fun updateSchedulesSuccess() {}

    protected abstract fun loadProfileSuccess()

    protected abstract fun getProfileSchedule(): Schedule?

    protected abstract fun parseInterfaceData(interfaceProfile: JsonObject, deviceInfo: SystemDeviceInfo)

    /**
     * Picked by the zip lambda because of its third parameter; the returned 0 exists only to give
     * zip a value to emit.
     */
    private fun parseInterfaceData(
        interfaceProfile: JsonObject,
        deviceInfo: SystemDeviceInfo,
        schedulesList: ArrayList<Schedule>
    ): Int {
        this.schedulesList.clear()
        this.schedulesList.addAll(schedulesList)
        parseInterfaceData(interfaceProfile, deviceInfo)
        return 0
    }

    /**
     * Unlike loadProfile, a failure here is only handled and the screen stays open.
     */
    protected fun loadSchedules() =
        deviceScheduleManager
            .getSchedulesInfo(deviceModel = routerInfoContainer!!.deviceModel)
            .subscribe(
                { schedulesInfo -> updateSchedules(schedulesInfo) },
                ::handleThrowable
            )!!

    private fun updateSchedules(schedulesInfo: ArrayList<Schedule>) {
        this.schedulesList.clear()
        this.schedulesList.addAll(schedulesInfo)
        updateSchedulesSuccess()
    }

    private fun loadProfileSuccess(response: Int) {
        LogHelper.d("loadProfileSuccess, response:$response")
        loadProfileSuccess()
    }

    // Positions are shifted by one against the schedules list
    protected fun getScheduleByPosition(position: Int): Schedule? {
        // Position 0 means no schedule: position 0 gives null and position 2 gives
        // schedulesList[1]; a position above the list size is not checked and throws.
        return if (position <= 0 || schedulesList.isEmpty())
            null
        else
            schedulesList[position - 1]
    }

    private fun getScheduleList(): ArrayList<String> {
        val scheduleNames = arrayListOf<String>()
        schedulesList.forEach {
            scheduleNames.add(it.description)
        }

        return scheduleNames
    }

    /**
     * Returns the raw 0-based index matched by id, without the one-place shift used by
     * getScheduleByPosition, or -1 for null or no match.
     */
    private fun getCurrentSchedulePosition(currentSchedule: Schedule?): Int {
        if (currentSchedule == null) {
            return -1
        }
        schedulesList.indices.forEach { index ->
            if (currentSchedule.id == schedulesList[index].id) {
                return index
            }
        }

        return -1
    }
}
