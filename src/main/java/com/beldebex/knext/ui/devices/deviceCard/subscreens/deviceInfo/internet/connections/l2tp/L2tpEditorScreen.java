/*
 * Declares the L2TP editor view on top of the shared interface-via screen, and sets how its calls
 * are queued for views that are detached.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.l2tp;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.beldebex.knext.models.connectionsInterface.profiles.L2TPManagerProfile;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.IInterfaceViaScreen;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface L2tpEditorScreen extends IInterfaceViaScreen {

    /**
     * These two methods use one-execution instead of the interface default, so each call is
     * delivered once rather than replayed on every attach.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void setL2tpData(L2TPManagerProfile ethernetProfile);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onDataSaved();
}
