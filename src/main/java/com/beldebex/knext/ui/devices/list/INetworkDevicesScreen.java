/*
 * Declares the calls the network devices list screen takes on top of IScreen's, and the
 * annotations choose each call's queue strategy.
 */
package com.beldebex.knext.ui.devices.list;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.base.IScreen;

import java.util.List;

/**
 * The interface-wide default is keep-latest, but every method declared below overrides it with
 * one-shot.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface INetworkDevicesScreen extends IScreen{
    /**
     * One-shot: the list is dropped from the queue after delivery, so a reattached view needs it
     * sent again.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showDevices(List<DeviceModel> devicesList);
    @StateStrategyType(OneExecutionStateStrategy.class)
    void updateList();
    @StateStrategyType(OneExecutionStateStrategy.class)
    void openAddDevice();
    @StateStrategyType(OneExecutionStateStrategy.class)
    void openDeviceCard(DeviceModel deviceModel);
    @StateStrategyType(OneExecutionStateStrategy.class)
    void openWrongLoginOrPasswordActivity(DeviceModel deviceModel);
    @StateStrategyType(OneExecutionStateStrategy.class)
    void openWrongPeerKeyActivity(DeviceModel deviceModel);
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showTitle(int titleId);
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showWifiSystem();
    @StateStrategyType(OneExecutionStateStrategy.class)
    void startWifiSystemActivity();
    @StateStrategyType(OneExecutionStateStrategy.class)
    void openNetworksList();
    @StateStrategyType(OneExecutionStateStrategy.class)
    void disableMwsButton();
    @StateStrategyType(OneExecutionStateStrategy.class)
    void enableMwsButton();
}
