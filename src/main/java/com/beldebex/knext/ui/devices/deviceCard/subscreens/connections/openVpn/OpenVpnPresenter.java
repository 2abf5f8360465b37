/*
 * Drives the OpenVPN connection editor. On attach it either takes a profile passed in the intent
 * and loads its data and statistics from the router, or creates a new profile named after an empty
 * interface index and loads only schedules. parseInterfaceData, loadProfileSuccess and
 * updateSchedulesSuccess override hooks of the base class's loading flow; the success hooks fill
 * the screen, attach change listeners and hide the loading state. save validates the form, writes
 * every field into the shared profile and sends it through the device control manager. Load and
 * save subscriptions are kept so onDestroy can dispose them.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.openVpn;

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
import com.beldebex.knext.models.connectionsInterface.profiles.OpenVpnManagerProfile;
import com.beldebex.knext.models.deviceControl.OneInterface;
import com.beldebex.knext.models.deviceControl.SystemDeviceInfo;
import com.beldebex.knext.models.schedule.Schedule;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.base.InterfaceScheduledPresenter;

import io.reactivex.disposables.Disposable;

@InjectViewState
public class OpenVpnPresenter extends InterfaceScheduledPresenter<OpenVpnScreen> {
    /**
     * Holds whichever load attachView started, so onDestroy can cancel it.
     */
    private Disposable loadDisposable;
    private Disposable saveDisposable;
    /**
     * The profile being edited, shared by the parser hook, the schedule lookup and save; after
     * attachView it is never null.
     */
    private OpenVpnManagerProfile profile;

    public OpenVpnPresenter(DeviceControlManager deviceControlManager, DeviceManager deviceManager) {
        super(deviceControlManager, deviceManager);
    }

    public void attachView(OpenVpnScreen view, RouterInfoContainer routerInfoContainer, final Intent intent) {
        super.attachView(view, routerInfoContainer);

        // Null when there is no intent or it lacks EXTRA_PROFILE, which selects the create-new
        // branch below.
        profile = getProfile(intent);

        // Both branches leave the loading state on; loadProfileSuccess or updateSchedulesSuccess
        // hides it.
        showDataLoading();
        if (profile != null) {
            //load profile by intent
            loadDisposable = loadProfile();
            // Statistics are loaded only for a profile that already exists on the router.
            startStatLoad();
        } else {
            profile = new OpenVpnManagerProfile();
            // The name is "OpenVPN" plus the index returned for this interface type, so an index
            // of 2 gives "OpenVPN2".
            profile.name = "OpenVPN" + getEmptyInterfaceIndex(profile.getInterfaceType());

            // A new profile has nothing on the router to read, so only schedules are fetched.
            loadDisposable = loadSchedules();
            getViewState().initViaPart(profile.interfaceType, profile.name);
        }
        checkIncreasePriorityVisibility();
    }

    private OpenVpnManagerProfile getProfile(final Intent intent) {
        if (intent != null) {
            if (intent.hasExtra("EXTRA_PROFILE")) {
                // The cast expects the extra to hold an OpenVpnManagerProfile; any other
                // serialized type throws ClassCastException.
                return (OpenVpnManagerProfile) intent.getSerializableExtra("EXTRA_PROFILE");
            }
        }
        return null;
    }

    @Override
    protected void updateSchedulesSuccess() {
        getViewState().setDataChangeListeners();
        hideDataLoading();
    }

    @Override
    protected void parseInterfaceData(JsonObject response, SystemDeviceInfo deviceInfo) {
        // Updates the shared profile in place from the router response, resolving against the
        // known interfaces list.
        InternetManagerProfileParser.updateOpenVpnProfile(response, profile, routerInfoContainer.getInterfaces());
    }

    @Override
    protected Schedule getProfileSchedule() {
        return profile.getSchedule();
    }

    @Override
    protected void loadProfileSuccess() {
        // The loaded fields are pushed to the screen before the change listeners are attached.
        getViewState().setPppoeData(profile);
        getViewState().setDataChangeListeners();
        hideDataLoading();
    }

    @NonNull
    @Override
    protected InternetManagerProfile getCurrentProfile() {
        return profile;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Either subscription may be null if that step never started, so each is checked before
        // disposing.
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
        if (saveDisposable != null && !saveDisposable.isDisposed()) {
            saveDisposable.dispose();
        }
    }

    public void save(String etInterfaceDescription,
                     boolean swIsActive,
                     boolean swIsUsedForInternet,
                     boolean cbAcceptRoutes,
                     String etConfig,
                     boolean cbAutoTCPMSS,
                     OneInterface via,
                     int spSchedule) {
        // The config may contain inline keys, so its content is not logged
        LogHelper.d("save() called with: etInterfaceDescription = [" + etInterfaceDescription + "], swIsActive = [" + swIsActive + "], swIsUsedForInternet = [" + swIsUsedForInternet + "], cbAcceptRoutes = [" + cbAcceptRoutes + "], etConfig = [hidden], cbAutoTCPMSS = [" + cbAutoTCPMSS + "], via = [" + via + "], spSchedule = [" + spSchedule + "]");

        // Old errors are cleared so only this attempt's problems are shown.
        getViewState().clearErrors();
        boolean isCorrect = true;
        // Every check runs rather than stopping at the first, so all errors appear at once.
        if (etInterfaceDescription.isEmpty()) {
            getViewState().showDescriptionError(R.string.activity_open_vpn_editor_error_empty);
            isCorrect = false;
        }
        if (etConfig.isEmpty()) {
            getViewState().showConfigError(R.string.activity_open_vpn_editor_error_empty);
            isCorrect = false;
        } else if (etConfig.length() <= 31) {
            getViewState().showConfigError(R.string.activity_open_vpn_editor_error_config_lenght);
            isCorrect = false;
        }
        // The form is copied into the profile even when validation fails; only the send below is
        // skipped.
        profile.description = etInterfaceDescription;
        profile.isActive = swIsActive;
        profile.isUsedForInternet = swIsUsedForInternet;
        profile.setAcceptRoutes(cbAcceptRoutes);
        profile.setConfig(etConfig);
        profile.autoTcpmss = cbAutoTCPMSS;
        profile.via = via;
        profile.setSchedule(getScheduleByPosition(spSchedule));

        // The loading shown here is hidden again by saveSuccess or saveUnsuccess.
        if (isCorrect) {
            getViewState().showLoading();
            saveDisposable = deviceControlManager.saveOpenVpn(
                    routerInfoContainer.getDeviceModel(),
                    profile)
                    .subscribe(this::saveSuccess, this::saveUnsuccess);
        }
    }

    private void saveSuccess(int response) {
        // The integer response is only logged; any completed save counts as success.
        LogHelper.d("save response:" + response);
        getViewState().showToast(R.string.global_msg_savedSuccessfully);
        getViewState().onDataSaved();
        getViewState().hideLoading();
    }

    private void saveUnsuccess(Throwable throwable) {
        // Loading is hidden first so the screen is not left blocked while the base class handles
        // the error.
        getViewState().hideLoading();
        handleThrowable(throwable);
    }
}
