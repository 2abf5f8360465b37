package com.beldebex.knext.ui.connectedDevices.card;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.beldebex.knext.managers.DataServiceManager;
import com.beldebex.knext.models.FamilyProfile;
import com.beldebex.knext.models.connectedDevice.ConnectedDevice;
import com.beldebex.knext.models.deviceControl.KnownHostInfo;
import com.beldebex.knext.models.deviceControl.OneInterface;
import com.beldebex.knext.models.router.internetSafety.base.BaseInternetSafetyModel;
import com.beldebex.knext.models.schedule.Schedule;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.base.IScreen;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Every command declared here uses SkipStrategy. It is not kept in the view state, so a view that
 * attaches later never receives it. Only the inherited IScreen commands that the state class
 * builds with OneExecutionStateStrategy wait for a view: close, showError, showToast,
 * showLoadingAnyway and showTitle.
 */
@StateStrategyType(SkipStrategy.class)
public interface ConnectedDeviceCardScreen extends IScreen {

    /**
     * The method annotation repeats the interface default. The strategy named here is what the
     * state class is built from, so strategy changes belong here and not in that class.
     */
    @StateStrategyType(SkipStrategy.class)
    void showConnectedDevice(ConnectedDevice connectedDevice, boolean isAvailableInternetSafety);

    /**
     * min comes before max. The state command stores them in fields named in bits per second, the
     * same unit showSpeedLimit takes.
     */
    @StateStrategyType(SkipStrategy.class)
    void setMaxAndMinSpeed(long min, long max);

    @StateStrategyType(SkipStrategy.class)
    void showBlocked();

    @StateStrategyType(SkipStrategy.class)
    void showNotLimited();

    @StateStrategyType(SkipStrategy.class)
    void showSpeedLimit(long bitsPerSecond);

    /**
     * Both counts are int, so each can carry at most 2,147,483,647 bytes, just under 2 GiB.
     */
    @StateStrategyType(SkipStrategy.class)
    void showTrafficUsage(int DownloadedInByte, int uploadedInByte);

    @StateStrategyType(SkipStrategy.class)
    void hideContent();

    @StateStrategyType(SkipStrategy.class)
    void showAlertCantChange();

    /**
     * The list reaches the view as the same instance the caller passed.
     */
    @StateStrategyType(SkipStrategy.class)
    void setTrafficStatsData(List<DataServiceManager.InfoForChart> stats,
                             DataServiceManager.IntervalOfData intervalOfData);

    @StateStrategyType(SkipStrategy.class)
    void showAvatar(File avatar);


    /**
     * The state command keeps this flag in a field named registered.
     */
    @StateStrategyType(SkipStrategy.class)
    void showTraffic(boolean show);

    /**
     * Because of SkipStrategy, a call made while no view is attached is dropped, not deferred.
     */
    @StateStrategyType(SkipStrategy.class)
    void startFamilyProfile(FamilyProfile familyProfile);

    /**
     * Shows list of schedules for selection
     * @param schedules list of schedules
     * @param selectedScheduleID id of selected schedule from list
     */
    @StateStrategyType(SkipStrategy.class)
    void showSchedulesList(List<Schedule> schedules, String selectedScheduleID);

    /**
     * Shows schedule materials
     *
     * @param schedules       list of loaded schedules
     * @param selectedScheduleID ID of schedule to edit
     */
    @StateStrategyType(SkipStrategy.class)
    void showScheduleEditor(List<Schedule> schedules, String selectedScheduleID);

    /**
     * hides schedule materials views
     */
    @StateStrategyType(SkipStrategy.class)
    void showScheduleUnavailable();

    /**
     * Shows "Change device Name" popup
     * @param currentName current device name
     */
    @StateStrategyType(SkipStrategy.class)
    void showChangeNamePopup(String currentName);

    /**
     * Shows internet safety profiles to select
     * @param model InternetSafety model
     */
    @StateStrategyType(SkipStrategy.class)
    void showInternetSafetyProfileSelector(BaseInternetSafetyModel model);

    /**
     * Starts activity with internet Safety profile
     * @param deviceModel device model to edit
     */
    @StateStrategyType(SkipStrategy.class)
    void showInternetSafetyProfileActivity(DeviceModel deviceModel);

    /**
     * Sets internet safety profile name
     * @param name profile name
     */
    @StateStrategyType(SkipStrategy.class)
    void setInternetSafetyProfileName(String name);


    /**
     * Sets fixed IP status
     * @param fixedIP fixed IP status text
     */
    @StateStrategyType(SkipStrategy.class)
    void setIpFixedStatus(String fixedIP);


    /**
     * Sets IP data loading status
     * @param loading should show data as loading
     */
    @StateStrategyType(SkipStrategy.class)
    void setIpDataLoadingStatus(boolean loading);


    /**
     * Shows IP setup view
     * @param isFixed set fixed IP
     * @param fixedIP current or new fixed IP
     * @param knownHostInfoList list of known hosts
     * @param cdRouterIFaceList list of interfaces
     */
    @StateStrategyType(SkipStrategy.class)
    void showSetIpDialog(boolean isFixed, String fixedIP, ArrayList<OneInterface> cdRouterIFaceList, ArrayList<KnownHostInfo> knownHostInfoList);
}
