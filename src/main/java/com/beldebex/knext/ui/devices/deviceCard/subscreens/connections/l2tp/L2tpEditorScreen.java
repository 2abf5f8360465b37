/*
 * Declares the L2TP editor view on top of IInterfaceViaScreen, with AddToEndSingleStrategy as the
 * default for its commands.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.l2tp;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.beldebex.knext.models.connectionsInterface.profiles.L2TPManagerProfile;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.base.IInterfaceViaScreen;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface L2tpEditorScreen extends IInterfaceViaScreen {
    /**
     * Overrides that default, so a profile and a save notice reach a view once instead of on every
     * reattach.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void setL2tpData(L2TPManagerProfile profile);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onDataSaved();
}
