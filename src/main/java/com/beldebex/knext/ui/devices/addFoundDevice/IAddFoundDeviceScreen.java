/*
 * Declares the add-found-device screen's view calls for the MVP layer, making
 * AddToEndSingleStrategy the default and marking the two device calls as one-shot.
 */
package com.beldebex.knext.ui.devices.addFoundDevice;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.base.IScreen;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface IAddFoundDeviceScreen extends IScreen {

    String EXTRA_ADD_FROM_NETWORKS_LIST = "EXTRA_ADD_FROM_NETWORKS_LIST";

    /**
     * One-shot, so a device that has been shown is not shown again when the view reattaches.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showDevice(DeviceModel deviceModel);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void openDeviceNetwork(String id);

}
