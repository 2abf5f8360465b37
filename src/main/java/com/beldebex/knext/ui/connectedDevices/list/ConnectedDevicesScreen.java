/*
 * Defines the view contract for the connected-devices list and tells a state buffer how to keep
 * each call. By default calls are replayable, and three methods are marked one-execution.
 */
package com.beldebex.knext.ui.connectedDevices.list;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.beldebex.knext.models.connectedDevice.ConnectedDevice;
import com.beldebex.knext.ui.base.IScreen;
import com.beldebex.knext.ui.connectedDevices.list.presentationTypes.PresentationType;

import java.util.List;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface ConnectedDevicesScreen extends IScreen {

    /**
     * These three methods are delivered once and are not replayed to views that attach afterwards.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showDevices(List<ConnectedDevice> devices, boolean hideUnregDevices);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void startDeviceCard(ConnectedDevice device);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void setHideUnregDevices(boolean hideUnregDevices);

    /**
     * Inherits the interface-level replayable strategy.
     */
    void setPresentationType(PresentationType presentationType);
}
