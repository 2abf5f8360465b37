/*
 * Loads, holds and saves one L2TP profile for the editor screen. attachView takes a profile from
 * the intent and loads its current router state, or builds a new profile with a free name. The
 * base class callbacks parseInterfaceData and loadProfileSuccess merge router JSON into that
 * profile and push it to the screen. save copies form values into the same object and sends it
 * through DeviceControlManager, reporting the result to the view.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.l2tp;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.beldebex.infrastructure.logging.LogHelper;
import com.beldebex.knext.R;
import com.beldebex.knext.helpers.parsing.InternetManagerProfileParser;
import com.beldebex.knext.managers.DeviceControlManager;
import com.beldebex.knext.managers.DeviceManager;
import com.beldebex.knext.models.connectionsInterface.RouterInfoContainer;
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile;
import com.beldebex.knext.models.connectionsInterface.profiles.L2TPManagerProfile;
import com.beldebex.knext.models.deviceControl.OneInterface;
import com.beldebex.knext.models.deviceControl.SystemDeviceInfo;
import com.beldebex.knext.models.schedule.Schedule;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.InterfaceScheduledPresenter;

import io.reactivex.disposables.Disposable;

public class L2tpEditorPresenter extends InterfaceScheduledPresenter<L2tpEditorScreen> {

    private Disposable saveProfileDisposable;
    private Disposable loadDisposable;

    /**
     * Null until attachView with an intent runs; getCurrentProfile, getProfileSchedule and save
     * all read it.
     */
    private L2TPManagerProfile profile;

    private DeviceControlManager deviceControlManager;

    public L2tpEditorPresenter(DeviceControlManager deviceControlManager, DeviceManager deviceManager) {
        super(deviceControlManager, deviceManager);
        this.deviceControlManager = deviceControlManager;
    }

    @Override
    public InternetManagerProfile getCurrentProfile() {
        return profile;
    }

    public void attachView(L2tpEditorScreen view, RouterInfoContainer routerInfo, Intent intent) {
        super.attachView(view, routerInfo);
        // This overload replaces profile on every call; the activity uses it only on the first
        // resume.
        profile = getProfile(intent);

        if (profile != null) {
            showDataLoading();
            loadDisposable = loadProfile();
            startStatLoad();
        } else {
            profile = new L2TPManagerProfile(true);

            // If getEmptyInterfaceIndex returns 2, the new profile is named "L2TP2".
            profile.name = "L2TP" + getEmptyInterfaceIndex(profile.getInterfaceType());

            // A new profile needs only the schedules loaded; no stats are fetched.
            loadDisposable = loadSchedules();
            getViewState().initViaPart(profile.interfaceType, profile.name);
        }
        checkIncreasePriorityVisibility();
    }

    @Override
    protected void parseInterfaceData(JsonObject filteredJson, SystemDeviceInfo deviceInfo) {
        // Updates the existing profile object in place instead of building a new one.
        InternetManagerProfileParser.updateL2tpProfile(filteredJson, profile, routerInfoContainer.getInterfaces());
    }

    @Override
    protected void loadProfileSuccess() {
        // Order: fill the form, then register listeners, then hide the loading state.
        getViewState().setL2tpData(profile);
        getViewState().setDataChangeListeners();
        hideDataLoading();
    }

    @Override
    protected void updateSchedulesSuccess() {
        getViewState().setDataChangeListeners();
        hideDataLoading();
    }

    @Override
    protected Schedule getProfileSchedule() {
        return profile.getSchedule();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (saveProfileDisposable != null && !saveProfileDisposable.isDisposed())
            saveProfileDisposable.dispose();

        if (loadDisposable != null && !loadDisposable.isDisposed())
            loadDisposable.dispose();
    }

    private L2TPManagerProfile getProfile(Intent intent) {
        // No intent or no "EXTRA_PROFILE" extra gives null, which leads attachView to create a new
        // profile.
        if (intent != null && intent.hasExtra("EXTRA_PROFILE"))
            return (L2TPManagerProfile) intent.getSerializableExtra("EXTRA_PROFILE");
        return null;
    }

    public void save(String dns1, String dns2, String dns3, String ip, String remoteIp,
                     OneInterface via, String description, boolean isActive, boolean isUsedForInternet,
                     String username, String password, String authenticationMethod, boolean autoTcpmss,
                     String serviceAddress, int pos) {

        // Fields are written into the shared profile before the request, so after a failed save it
        // keeps the edited values.
        profile.dns1 = dns1;
        profile.dns2 = dns2;
        profile.dns3 = dns3;
        profile.currentIp = ip;
        // The same IP goes into currentIp and ip; both are null when automatic settings are on.
        profile.ip = ip;
        profile.remoteIp = remoteIp;
        profile.via = via;
        profile.description = description;
        profile.isActive = isActive;
        profile.isUsedForInternet = isUsedForInternet;
        profile.username = username;
        profile.password = password;
        profile.authenticationMethod = authenticationMethod;
        profile.autoTcpmss = autoTcpmss;
        profile.serviceAddress = serviceAddress;
        profile.setSchedule(getScheduleByPosition(pos));
        getViewState().showLoading();
        saveProfileDisposable = deviceControlManager.saveL2tp(routerInfoContainer.getDeviceModel(), profile)
                .subscribe(integer -> {
                    LogHelper.d("Success save");
                    getViewState().showToast(R.string.global_msg_savedSuccessfully);
                    getViewState().onDataSaved();
                    getViewState().hideLoading();
                }, throwable -> {
                    // On failure loading is hidden and the error shown after handleThrowable runs.
                    LogHelper.e("Unsuccess save");
                    handleThrowable(throwable);
                    getViewState().hideLoading();
                    getViewState().showError(throwable);
                });
    }
}
