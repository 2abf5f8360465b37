/*
 * Base presenter that loads an interface profile together with the device's schedules and keeps
 * that list, so it can map the view's schedule picker to Schedule objects. loadProfile zips three
 * device requests into one result. The combiner stores the schedules, hands the interface JSON and
 * system info to the subclass parser, and then pushes schedule descriptions and the selected index
 * to the view. After that the subclass's loadProfileSuccess runs. loadSchedules refreshes only the
 * list and then calls the updateSchedulesSuccess hook. Subclasses supply the parsing, the success
 * handling and the profile's current schedule.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.base;

import com.google.gson.JsonObject;
import com.beldebex.infrastructure.logging.LogHelper;
import com.beldebex.knext.managers.DeviceControlManager;
import com.beldebex.knext.managers.DeviceManager;
import com.beldebex.knext.models.deviceControl.SystemDeviceInfo;
import com.beldebex.knext.models.schedule.Schedule;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public abstract class InterfaceScheduledPresenter<T extends IInterfaceScheduledScreen> extends InterfaceStatPresenter<T>{
    private ArrayList<Schedule> schedulesList = new ArrayList<>();

    public InterfaceScheduledPresenter(DeviceControlManager deviceControlManager,
                                       DeviceManager deviceManager) {
        super(deviceControlManager, deviceManager);
    }

    protected Observable<Integer> loadProfileData() {
        // zip waits until interface info, system info and schedules have all arrived. If any of
        // them fails, the error handler in loadProfile runs instead.
        return Observable.zip(deviceControlManager.getInterfaceInfo(routerInfoContainer.getDeviceModel(), getCurrentProfile().name),
                deviceControlManager.getSystemDeviceInfo(routerInfoContainer.getDeviceModel()),
                deviceControlManager.getSchedulesInfo(routerInfoContainer.getDeviceModel()),
                this::parseInterfaceData);
    }

    protected Disposable loadProfile() {
        return loadProfileData()
                .subscribe(this::loadProfileSuccess, e -> {
                    handleThrowable(e);
                    // The screen is closed after a failed profile load.
                    getViewState().close();
                });
    }

    protected Disposable loadSchedules() {
        return deviceControlManager.getSchedulesInfo(routerInfoContainer.getDeviceModel())
                .subscribe(this::updateSchedules
                        , this::handleThrowable
                );
    }

    /**
     * Picker position 0 stands for no schedule, so position p maps to schedulesList entry p-1. For
     * example, position 2 gives the second stored schedule. Position 0 or an empty list gives
     * null.
     */
    protected Schedule getScheduleByPosition(int position) {
        return position == 0 || schedulesList.size() == 0
                ? null
                : schedulesList.get(position-1);
    }

    protected void updateSchedulesSuccess() {
    }

    private int parseInterfaceData(JsonObject jsonObject, SystemDeviceInfo systemDeviceInfo, ArrayList<Schedule> schedules) {
        // The list is cleared first, so each load replaces the stored schedules rather than
        // appending to them.
        schedulesList.clear();
        schedulesList.addAll(schedules);
        // The subclass parses first, so getProfileSchedule on the next line sees the freshly
        // parsed profile.
        parseInterfaceData(jsonObject, systemDeviceInfo);
        getViewState().setSchedules(getScheduleList(), getCurrentSchedulePosition(getProfileSchedule()));
        // The 0 only satisfies zip's combiner type; loadProfileSuccess logs it and ignores it.
        return 0;

    }

    private void updateSchedules(ArrayList<Schedule> schedules){
        schedulesList.clear();
        schedulesList.addAll(schedules);
        getViewState().setSchedules(getScheduleList(), getCurrentSchedulePosition(getProfileSchedule()));
        updateSchedulesSuccess();
    }

    protected abstract void parseInterfaceData(JsonObject resultJsonObject, SystemDeviceInfo systemDeviceInfo);

    protected abstract void loadProfileSuccess();

    private void loadProfileSuccess(int response) {
        LogHelper.d("loadProfileSuccess, response:" + response);
        loadProfileSuccess();
    }

    private ArrayList<String> getScheduleList() {
        ArrayList<String> descriptionList = new ArrayList<>();
        for (Schedule schedule : schedulesList) {
            descriptionList.add(schedule.getDescription());
        }
        return descriptionList;
    }

    private int getCurrentSchedulePosition(Schedule currentSchedule) {
        if (currentSchedule == null)
            return -1;

        for (int i = 0; i < schedulesList.size(); i++) {
            // Schedules are matched by id rather than by identity, so a schedule parsed separately
            // from the list still matches.
            if (currentSchedule.getId().equals(schedulesList.get(i).getId()))
                return i;
        }
        return -1;
    }

    protected abstract Schedule getProfileSchedule();
}
