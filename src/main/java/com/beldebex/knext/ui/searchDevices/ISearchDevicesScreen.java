/*
 * Declares the search screen's view calls on top of IScreen. Each one is marked one-execution, so
 * the generated state delivers it once, to the views attached then or to the next one to attach,
 * and then drops it.
 */
package com.beldebex.knext.ui.searchDevices;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.base.IScreen;

import java.util.List;

public interface ISearchDevicesScreen extends IScreen {

    /**
     * Interface constant, so screen code and its callers share one key string.
     */
    String EXTRA_HIDE_BACK_ARROW = "EXTRA_HIDE_BACK_ARROW";

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showDevices(List<DeviceModel> devices);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void goFindDevice();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void goWifi();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void goLoginToDevice(DeviceModel deviceModel);

    /**
     * Show and hide are separate one-execution calls, so neither removes a pending other; their
     * order of arrival decides the outcome.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showNoWifiConnect();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void hideNoWifiConnect();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void hideRemoteAdd();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void goInitialSetup(DeviceModel selectedDevice);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void startEmptyPassword(DeviceModel selectedDevice);
}
