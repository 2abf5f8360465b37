/*
 * Presenter for creating or editing an L2TP connection profile. attachView must run first: it
 * either takes the profile from the intent and starts the base class's profile and statistics
 * loads, or builds a new profile and loads only schedules. The base class then calls
 * parseInterfaceData, loadProfileSuccess or updateSchedulesSuccess, which fill the profile and the
 * screen. save copies the form values into the same profile object and sends it to the device.
 * onDestroy disposes of the load and save subscriptions that are still pending.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.l2tp;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.arellomobile.mvp.InjectViewState;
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
import com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.base.InterfaceScheduledPresenter;

import io.reactivex.disposables.Disposable;

@InjectViewState
public class L2tpEditorPresenter extends InterfaceScheduledPresenter<L2tpEditorScreen> {
    /**
     * Null until attachView runs, so getCurrentProfile's non-null promise holds only after
     * attachView.
     */
    private L2TPManagerProfile profile;
    private Disposable loadDisposable;
    private Disposable saveProfileDisposable;


    /**
     * Also kept here because save calls saveL2tp on it directly.
     */
    private DeviceControlManager deviceControlManager;

    public L2tpEditorPresenter(DeviceControlManager deviceControlManager, DeviceManager deviceManager) {
        super(deviceControlManager, deviceManager);
        this.deviceControlManager = deviceControlManager;
    }

    @NonNull
    @Override
    public InternetManagerProfile getCurrentProfile() {
        return profile;
    }

    public void attachView(L2tpEditorScreen view, RouterInfoContainer rdc, Intent argumentIntent) {
        super.attachView(view, rdc);

        // A null intent or one without "EXTRA_PROFILE" gives null, which means a new profile is
        // being created.
        profile = getProfile(argumentIntent);

        if (profile != null) {
            showDataLoading();
            loadDisposable = loadProfile();
            startStatLoad();
        } else {
            profile = new L2TPManagerProfile();
            // The name joins "L2TP" with the free index, for example an index of 2 gives "L2TP2".
            profile.name = "L2TP" + getEmptyInterfaceIndex(profile.getInterfaceType());
            loadDisposable = loadSchedules();
            // A new profile has nothing to load, so the via part is set up right away from its
            // type and name.
            getViewState().initViaPart(profile.interfaceType, profile.name);
        }
        // Runs for both new and existing profiles.
        checkIncreasePriorityVisibility();
    }



    @Override
    protected void parseInterfaceData(JsonObject interfaceObject, SystemDeviceInfo deviceInfo) {
        // The parser updates the profile object in place, using the router's interface list.
        InternetManagerProfileParser.updateL2tpProfile(interfaceObject, profile, routerInfoContainer.getInterfaces());
    }

    @Override
    protected void loadProfileSuccess() {
        // The screen is filled with the profile first, then change listeners are attached, then
        // the loading indicator is hidden.
        getViewState().setL2tpData(profile);
        getViewState().setDataChangeListeners();
        hideDataLoading();
    }

    @Override
    protected void updateSchedulesSuccess() {
        // The new-profile path has no profile data to show, so it only attaches listeners and
        // hides loading.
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

        if (saveProfileDisposable != null && !saveProfileDisposable.isDisposed()) {
            saveProfileDisposable.dispose();
        }

        if (loadDisposable != null && !loadDisposable.isDisposed())
            loadDisposable.dispose();
    }

    /**
     * The cast throws ClassCastException if the extra holds another type.
     */
    private L2TPManagerProfile getProfile(Intent argumentIntent) {
        if(argumentIntent != null && argumentIntent.hasExtra("EXTRA_PROFILE")) {
            return (L2TPManagerProfile) argumentIntent.getSerializableExtra("EXTRA_PROFILE");
        }
        return null;
    }

    public void save(String dns1, String dns2, String dns3,
                     String currentIP, String remoteIP, OneInterface via, String name, boolean isActive, boolean forInternet,
                     String username, String password, String authenticationMethod, boolean autoTCPMSS, String serviceAddress, int schedulePosition) {

        // The profile is changed in place before the request, so it keeps the form values even if
        // saving fails.
        profile.dns1 = dns1;
        profile.dns2 = dns2;
        profile.dns3 = dns3;
        profile.currentIp = currentIP;
        // The one current IP value goes into both currentIp and ip.
        profile.ip = currentIP;
        profile.remoteIp = remoteIP;
        profile.via = via;
        // The name argument is stored as the description, and profile.name is left as it was.
        profile.description = name;
        profile.isActive = isActive;
        profile.isUsedForInternet = forInternet;
        profile.username = username;
        profile.password = password;
        profile.authenticationMethod = authenticationMethod;
        profile.autoTcpmss = autoTCPMSS;
        profile.serviceAddress = serviceAddress;
        // The spinner position is turned into a Schedule by the base class.
        profile.setSchedule(getScheduleByPosition(schedulePosition));

        getViewState().showLoading();

        // The result is kept so onDestroy can dispose of a save that is still pending.
        saveProfileDisposable = deviceControlManager.saveL2tp(routerInfoContainer.getDeviceModel(), profile)
                .subscribe(success -> {
                    LogHelper.d("Success save");
                    getViewState().showToast(R.string.global_msg_savedSuccessfully);
                    getViewState().onDataSaved();
                    getViewState().hideLoading();
                }, throwable -> {
                    LogHelper.e("Unsuccess save");
                    // The base class handles the failure and reports it to the screen.
                    handleThrowable(throwable);
                });
    }
}
