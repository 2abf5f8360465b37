/*
 * Declares the firmware screen's view contract and chooses, method by method, how calls are stored
 * for views that attach later.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.base.IScreen;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.recycler.models.ComponentItem;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.recycler.models.FirmwareRecyclerItem;

import java.util.ArrayList;

/**
 * Methods without their own annotation, such as setData and showChangeLog, use this interface-wide
 * AddToEndSingleStrategy.
 */
@StateStrategyType(value = AddToEndSingleStrategy.class)
public interface IFirmwareScreen extends IScreen {
    void setData(ArrayList<FirmwareRecyclerItem> firmwareDepsInfo);

    /**
     * One-shot methods are delivered once and then dropped from the stored state; when no view is
     * attached they wait for the next one.
     */
    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void updateAdapterData(int position);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void showComponentInfo(ComponentItem componentItem);

    void showChangeLog(String version, String changeLog);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void showUpdateAlert();

    /**
     * closeUpdateProgress and the installing methods below repeat the interface default
     * explicitly, so they are replayed to views that attach later.
     */
    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void closeUpdateProgress();

    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void showInstallingProgress(int progress);

    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void showInstallingInfo(String stepName);

    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void showInstallingIndeterminateProgress();

    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void showInstallingProgressTitle(String text);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void showSandboxAlarm(String version);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void showSandboxList(ArrayList<String> variants, int openAt);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void showAutoUpdateScheduleList(ArrayList<String> variants, int openAt);

    /**
     * SkipStrategy means that a call made while no view is attached is not stored and is never
     * delivered.
     */
    @StateStrategyType(value = SkipStrategy.class)
    void showScheduleEditor(DeviceModel deviceModel, String currentSchedule);
}
