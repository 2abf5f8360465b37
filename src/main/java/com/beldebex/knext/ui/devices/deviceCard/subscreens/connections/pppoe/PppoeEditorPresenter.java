/*
 * Holds the PPPoE profile being edited and moves it between the router and the screen. attachView
 * with an intent either loads a profile passed in the EXTRA_PROFILE extra, or builds a new one
 * with a free name and loads only schedules. loadProfileSuccess and updateSchedulesSuccess then
 * enable change tracking and hide the loading state. save copies the form values into the same
 * profile object and sends it through DeviceControlManager, reporting the result to the view. Load
 * and save subscriptions are kept so onDestroy can cancel them.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pppoe;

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
import com.beldebex.knext.models.connectionsInterface.profiles.PPPoEManagerProfile;
import com.beldebex.knext.models.deviceControl.OneInterface;
import com.beldebex.knext.models.deviceControl.SystemDeviceInfo;
import com.beldebex.knext.models.schedule.Schedule;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.base.InterfaceScheduledPresenter;

import io.reactivex.disposables.Disposable;

@InjectViewState
public class PppoeEditorPresenter extends InterfaceScheduledPresenter<PppoeEditorScreen> {
    /**
     * The single profile object for this screen: replaced on each attachView with an intent, then
     * updated in place by parseInterfaceData and save.
     */
    private PPPoEManagerProfile profile;

    private DeviceControlManager deviceControlManager;
    private Disposable loadDisposable;
    private Disposable saveProfileDisposable;

    public PppoeEditorPresenter(DeviceControlManager deviceControlManager, DeviceManager deviceManager) {
        super(deviceControlManager, deviceManager);
        this.deviceControlManager = deviceControlManager;
    }

    @Override
    @NonNull
    public InternetManagerProfile getCurrentProfile() {
        return profile;
    }

    /**
     * The activity calls this only on its first resume; later resumes use the plain attachView, so
     * the profile read here persists.
     */
    public void attachView(PppoeEditorScreen view, RouterInfoContainer rc, Intent i) {
        super.attachView(view, rc);
        profile = getProfile(i);
        // Shown before either branch starts loading and hidden again in loadProfileSuccess or
        // updateSchedulesSuccess.
        showDataLoading();
        if (profile != null) {
            loadDisposable = loadProfile();
            // Statistics are fetched only for a profile passed in through the intent.
            startStatLoad();
        }
        else{
            // The new name is "PPPoE" followed by the free index, for example "PPPoE2" when
            // getEmptyInterfaceIndex returns 2.
            profile = new PPPoEManagerProfile(true);
            profile.name = "PPPoE" + getEmptyInterfaceIndex(profile.getInterfaceType());
            loadDisposable = loadSchedules();
            // A new profile never reaches setPppoeData, so the via part is initialized here
            // instead.
            getViewState().initViaPart(profile.interfaceType, profile.name);
        }
        checkIncreasePriorityVisibility();
    }

    /**
     * Ends the new-profile path: there are no profile fields to show, so only change tracking is
     * enabled.
     */
    @Override
    protected void updateSchedulesSuccess() {
        getViewState().setDataChangeListeners();
        hideDataLoading();
    }

    @Override
    protected void parseInterfaceData(JsonObject interfaceData, SystemDeviceInfo systemDeviceInfo) {
        // Writes the router's interface data into the existing profile object rather than a new
        // one.
        InternetManagerProfileParser.updatePppoeProfile(interfaceData, profile, routerInfoContainer.getInterfaces());
    }

    @Override
    protected void loadProfileSuccess() {
        // Fields are filled before listeners are added, so filling the form is not reported as a
        // change.
        getViewState().setPppoeData(profile);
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
        // Each subscription is disposed only if it was started and is still running.
        if (loadDisposable != null && !loadDisposable.isDisposed()) loadDisposable.dispose();
        if (saveProfileDisposable != null && !saveProfileDisposable.isDisposed()) saveProfileDisposable.dispose();
    }

    private PPPoEManagerProfile getProfile(Intent intent) {
        PPPoEManagerProfile profile = null;
        // No intent or no extra gives null, which selects the new-profile branch in attachView.
        if (intent != null && intent.hasExtra("EXTRA_PROFILE"))
            profile = (PPPoEManagerProfile) intent.getSerializableExtra("EXTRA_PROFILE");
        return profile;
    }

    public void save(String dns1, String dns2, String dns3, String ip, String remoteIp, OneInterface via, String description,
                     boolean isActive, boolean isUsedForInternet, String serviceName, String hubName, String username, String password, String authenticationMethod, boolean autoTcpmss, int spSchedulePosition) {
        profile.dns1 = dns1;
        profile.dns2 = dns2;
        profile.dns3 = dns3;
        profile.currentIp = ip;
        // The same manual address goes into both currentIp and ip; both are null when the screen
        // uses automatic addressing.
        profile.ip = ip;
        profile.remoteIp = remoteIp;
        profile.via = via;
        profile.description = description;
        profile.isActive = isActive;
        profile.isUsedForInternet = isUsedForInternet;
        profile.serviceName = serviceName;
        profile.hubName = hubName;
        profile.username = username;
        profile.password = password;
        profile.authenticationMethod = authenticationMethod;
        profile.autoTcpmss = autoTcpmss;
        // The base class resolves the spinner position to a schedule.
        profile.setSchedule(getScheduleByPosition(spSchedulePosition));

        getViewState().showLoading();
        // On success the view shows a toast, lets the activity finish its save handling, then
        // hides the progress indicator; errors go to the base class handleThrowable.
        saveProfileDisposable = deviceControlManager.savePppoe(routerInfoContainer.getDeviceModel(), profile)
                .subscribe(resultCode -> {
                    LogHelper.d("Success save");
                    getViewState().showToast(R.string.global_msg_savedSuccessfully);
                    getViewState().onDataSaved();
                    getViewState().hideLoading();
                }, throwable -> {
                    LogHelper.e("Unsuccess save");
                    handleThrowable(throwable);
                });
    }
}
