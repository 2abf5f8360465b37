/*
 * Declares the find-remote-device screen on top of IScreen, with add-to-end-single as the default
 * strategy for its methods.
 */
package com.beldebex.knext.ui.devices.findRemoteDevice;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.base.IScreen;

@StateStrategyType(value = AddToEndSingleStrategy.class)
public interface IFindRemoteDeviceScreen extends IScreen {
    /**
     * Overrides the default so opening the connect screen runs once and is not replayed to a view
     * that attaches later.
     */
    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void openConnectDeviceScreen(DeviceModel deviceModel);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showDeviceNotFound();
}
