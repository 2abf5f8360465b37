/*
 * Presenter for the PPTP editor that owns the one PPTPManagerProfile the screen edits and talks to
 * the router through DeviceControlManager. attachView with an intent decides between editing and
 * creating. A profile in the intent is loaded and its statistics started, and no profile makes a
 * new one with a free PPTP name and only loads schedules. The protected overrides give the base
 * class the profile, the schedule and how to fill the profile from interface data, and pass load
 * results to the screen. save writes the form values into that same profile and sends it with
 * savePptp.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.arellomobile.mvp.InjectViewState;
import com.google.gson.JsonObject;
import com.beldebex.infrastructure.logging.LogHelper;
import com.beldebex.knext.R;
import com.beldebex.knext.helpers.parsing.InternetManagerProfileParser;
import com.beldebex.knext.managers.DeviceControlManager;
import com.beldebex.knext.managers.DeviceManager;
import com.beldebex.knext.models.connectionsInterface.RouterInfoContainer;
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile;
import com.beldebex.knext.models.connectionsInterface.profiles.PPTPManagerProfile;
import com.beldebex.knext.models.deviceControl.OneInterface;
import com.beldebex.knext.models.deviceControl.SystemDeviceInfo;
import com.beldebex.knext.models.schedule.Schedule;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.base.InterfaceScheduledPresenter;

import io.reactivex.disposables.Disposable;

@InjectViewState
public class PptpEditorPresenter extends InterfaceScheduledPresenter<PptpEditorScreen> {
    /**
     * Null until the first attachView with an intent; from then on it always holds an object,
     * which save changes in place.
     */
    private PPTPManagerProfile profile;

    /**
     * Disposed by attachView before a new load and by onDestroy.
     */
    private Disposable loadDisposable;
    private Disposable saveProfileDisposable;

    private DeviceControlManager deviceControlManager;

    public PptpEditorPresenter(DeviceControlManager deviceControlManager, DeviceManager deviceManager) {
        super(deviceControlManager, deviceManager);
        this.deviceControlManager = deviceControlManager;
    }

    @Override
    @NonNull
    public InternetManagerProfile getCurrentProfile() {
        return this.profile;
    }

    public void attachView(PptpEditorScreen view, RouterInfoContainer routerInfoContainer, Intent intent) {
        super.attachView(view, routerInfoContainer);
        // Read from the intent on every attach with one; the activity passes it on the first
        // resume only, so later resumes keep the user's edits.
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
        profile = getProfile(intent);
        if (profile != null) { // Редактирование существующего интерфейса
            showDataLoading();
            loadDisposable = loadProfile();
            startStatLoad();
        } else { // Добавление нового интерфейса
            profile = new PPTPManagerProfile();
            // E.g. if getEmptyInterfaceIndex returns 2, the new profile is named PPTP2.
            profile.name = "PPTP" +
                    getEmptyInterfaceIndex(profile.getInterfaceType());
            loadDisposable = loadSchedules();
            // A new profile has no stored data to show, so only the via part is set up from its
            // type and name.
            getViewState().initViaPart(profile.interfaceType, profile.name);
        }
        checkIncreasePriorityVisibility();
    }

    @Override
    protected void parseInterfaceData(JsonObject interfaceData, SystemDeviceInfo systemInfo) {
        // Updates the held profile in place from the router's interface JSON, with the known
        // interfaces passed along.
        InternetManagerProfileParser.updatePptpProfile(interfaceData, profile, routerInfoContainer.getInterfaces());
    }

    @Override
    protected void loadProfileSuccess() {
        // The order is fill the form, then set change listeners, then hide loading;
        // updateSchedulesSuccess for a new profile skips the fill.
        getViewState().setPptpData(this.profile);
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

        // Both subscriptions are disposed so no callback reaches the screen after destruction.
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }

        if (saveProfileDisposable != null && !saveProfileDisposable.isDisposed()) {
            saveProfileDisposable.dispose();
        }
    }

    //region HELPERS
    @Nullable
    private PPTPManagerProfile getProfile(Intent intent) {
        // A missing intent or a missing extra both mean a new profile; the cast throws a
        // ClassCastException if the extra holds another Serializable type.
        if (intent != null && intent.hasExtra("EXTRA_PROFILE")) {
            return (PPTPManagerProfile) intent.getSerializableExtra("EXTRA_PROFILE");
        } else
            return null;
    }
    //endregion

    // region save
    public void save(String dns1, String dns2, String dns3, String ip, String remoteIp,
                     OneInterface via, String title, boolean isActive, boolean isUsedForInternet,
                     String username, String password, String authenticationMethod,
                     boolean autoTcpmss, String serviceAddress,
                     boolean isEncryptionEnabled, boolean isCppEnabled,
                     int schedulePosition) {
        // Values arrive already validated by the screen; null DNS or IP means the auto option, and
        // a null authenticationMethod means spinner position 0.
        profile.dns1 = dns1;
        profile.dns2 = dns2;
        profile.dns3 = dns3;
        // The manual address goes into both currentIp and ip, and both become null when the IP
        // setting is automatic.
        profile.currentIp = ip;
        profile.ip = ip;
        profile.remoteIp = remoteIp;
        profile.via = via;
        profile.description = title;
        profile.isActive = isActive;
        profile.isUsedForInternet = isUsedForInternet;
        profile.username = username;
        profile.password = password;
        profile.authenticationMethod = authenticationMethod;
        profile.autoTcpmss = autoTcpmss;
        profile.serviceAddress = serviceAddress;
        profile.isEncryptionEnabled = isEncryptionEnabled;
        profile.isCppEnabled = isCppEnabled;

        profile.setSchedule(getScheduleByPosition(schedulePosition));

        getViewState().showLoading();

        final PptpEditorPresenter presenter = this;
        // Each save replaces saveProfileDisposable, and onDestroy disposes the latest one; on
        // error only handleThrowable runs.
        saveProfileDisposable = deviceControlManager.savePptp(routerInfoContainer.getDeviceModel(), profile)
                .subscribe(result -> {
                    LogHelper.d("Success save");
                    presenter.getViewState().showToast(R.string.global_msg_savedSuccessfully);
                    // onDataSaved lets the screen finish its own save steps only after the router
                    // accepted the profile.
                    presenter.getViewState().onDataSaved();
                    getViewState().hideLoading();
                }, throwable -> {
                    LogHelper.e("Unsuccess save");
                    presenter.handleThrowable(throwable);
                });
    }
    //endregion
}
