/*
 * Declares the PPPoE editor view contract on top of IInterfaceViaScreen, with
 * AddToEndSingleStrategy as the default queue strategy and one-execution for the two methods
 * declared here.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pppoe;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.beldebex.knext.models.connectionsInterface.profiles.PPPoEManagerProfile;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.base.IInterfaceViaScreen;

@StateStrategyType(value = AddToEndSingleStrategy.class)
public interface PppoeEditorScreen extends IInterfaceViaScreen {
    /**
     * This matches the OneExecutionStateStrategy that SetPppoeDataCommand passes in the view-state
     * class.
     */
    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void setPppoeData(PPPoEManagerProfile ethernetProfile);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void onDataSaved();
}
