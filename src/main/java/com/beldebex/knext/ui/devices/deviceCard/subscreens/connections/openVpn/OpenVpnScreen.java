/*
 * Declares the calls the OpenVPN connection screen accepts beyond those it inherits from
 * IInterfaceViaScreen. Methods without an annotation of their own fall back to the interface-level
 * AddToEndSingle strategy. The five annotated ones are one-execution, so each call is delivered
 * once.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.openVpn;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.beldebex.knext.models.connectionsInterface.profiles.OpenVpnManagerProfile;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.base.IInterfaceViaScreen;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface OpenVpnScreen extends IInterfaceViaScreen {
    /**
     * Overrides the inherited declaration only to give it the one-execution strategy.
     */
    @Override
    @StateStrategyType(OneExecutionStateStrategy.class)
    void clearErrors();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onDataSaved();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void setPppoeData(OpenVpnManagerProfile interfaceData);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showDescriptionError(int errorId);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showConfigError(int errorId);

}
