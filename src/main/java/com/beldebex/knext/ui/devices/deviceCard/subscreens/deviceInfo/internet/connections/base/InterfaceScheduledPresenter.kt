/*
 * Loads an interface profile, system info and the router's schedule list, keeps the list, and
 * shows the schedule names and the profile's chosen schedule in the view. loadProfile zips three
 * requests, so nothing is parsed until all three have answered. parseInterfaceData then refills
 * schedulesList, runs the subclass parser and updates the view, and loadProfileSuccess runs last.
 * loadSchedules refreshes only the list and ends in updateSchedulesSuccess. Subclasses supply the
 * profile's current schedule and the profile-specific parsing.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base

import com.google.gson.JsonObject
import com.beldebex.infrastructure.logging.LogHelper
import com.beldebex.knext.managers.DeviceControlManager
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.models.deviceControl.SystemDeviceInfo
import com.beldebex.knext.models.schedule.Schedule
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function3

abstract class InterfaceScheduledPresenter<T : IInterfaceScheduledScreen>
(deviceControlManager: DeviceControlManager, deviceManager: DeviceManager) :
        InterfaceStatPresenter<T>(deviceControlManager, deviceManager) {

    /**
     * Mirrors the router's schedules and is replaced wholesale on each load; its order defines the
     * positions the view and getScheduleByPosition use.
     */
    private val schedulesList = ArrayList<Schedule>()

    protected fun loadProfileData() =
            Observable.zip(
                    deviceControlManager.getInterfaceInfo(routerInfoContainer?.deviceModel, currentProfile.name),
                    deviceControlManager.getSystemDeviceInfo(routerInfoContainer?.deviceModel),
                    deviceControlManager.getSchedulesInfo(routerInfoContainer?.deviceModel),
                    Function3<JsonObject, SystemDeviceInfo, ArrayList<Schedule>, Int> { interfaceInfo, systemDeviceInfo, schedulesInfo ->
                        parseInterfaceData(interfaceInfo, systemDeviceInfo, schedulesInfo)
                        // The zipped value carries no data; it only signals that all three
                        // responses arrived and were parsed.
                        return@Function3 0
                    })

    private fun parseInterfaceData(interfaceInfo: JsonObject,
                                   systemDeviceInfo: SystemDeviceInfo,
                                   schedulesInfo: ArrayList<Schedule>) {
        // The list is refilled first, so the subclass parser and the view update below see the new
        // schedules.
        schedulesList.clear()
        schedulesList.addAll(schedulesInfo)
        parseInterfaceData(interfaceInfo, systemDeviceInfo)
        // Null descriptions become empty strings; the position is the list index of the profile's
        // schedule, or -1.
        viewState.setSchedules(ArrayList(getScheduleList().map { it ?: "" }), getCurrentSchedulePosition(getProfileSchedule()))
    }

    protected fun loadProfile() =
            loadProfileData().subscribe(
                    { response -> loadProfileSuccess(response) },
                    { e ->
                        handleThrowable(e)
                        // An error from any of the three requests ends the zip, so the screen
                        // closes rather than showing partial data.
                        viewState.close()
                    })

    /**
     * Refreshes only the schedule list, without reloading the profile; the returned Disposable
     * belongs to the caller.
     */
    protected fun loadSchedules() =
            deviceControlManager.getSchedulesInfo(routerInfoContainer?.deviceModel)
                    .subscribe(
                            { schedulesList -> updateSchedules(schedulesList) },
                            { e -> handleThrowable(e) })

    private fun updateSchedules(schedulesInfo: ArrayList<Schedule>) {
        schedulesList.clear()
        schedulesList.addAll(schedulesInfo)
        viewState.setSchedules(ArrayList(getScheduleList().map { it ?: "" }), getCurrentSchedulePosition(getProfileSchedule()))
        updateSchedulesSuccess()
    }

    /**
     * Hook that runs after a schedule refresh has updated the view; it does nothing unless
     * overridden.
     */
    protected open fun updateSchedulesSuccess() {}

    private fun loadProfileSuccess(response: Int) {
        LogHelper.d("loadProfileSuccess, response:" + response)
        loadProfileSuccess()
    }

    // Position 0 stands for "no schedule", so list entries are shifted by one
    protected fun getScheduleByPosition(position: Int): Schedule? =
            when {
                position == 0 -> null
                // With an empty list, any nonzero position also yields null instead of indexing.
                schedulesList.size == 0 -> null
                else -> schedulesList[position - 1]
            }

    private fun getScheduleList(): ArrayList<String?> {
        val list = ArrayList<String?>()
        for (schedule in schedulesList) {
            list.add(schedule.description)
        }
        return list
    }

    /**
     * Matches by id rather than by identity: with schedules of ids 7 and 9 and a current schedule
     * of id 9, it returns 1; for null or an unknown id, it returns -1.
     */
    private fun getCurrentSchedulePosition(currentSchedule: Schedule?): Int {
        if (currentSchedule == null) return -1
        for (i in 0 until schedulesList.size) {
            if (currentSchedule.id == schedulesList[i].id)
                return i
        }
        return -1
    }

    protected abstract fun getProfileSchedule(): Schedule?

    protected abstract fun parseInterfaceData(interfaceInfo: JsonObject, systemDeviceInfo: SystemDeviceInfo)

    /**
     * Runs only after the zipped load succeeds and all parsing is done.
     */
    protected abstract fun loadProfileSuccess()

}
