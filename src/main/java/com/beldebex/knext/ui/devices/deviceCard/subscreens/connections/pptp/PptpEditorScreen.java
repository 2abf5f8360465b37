/*
 * Declares the PPTP editor view; its type-level strategy keeps commands queued for views attaching
 * later, while setPptpData and onDataSaved are applied only once.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.beldebex.knext.models.connectionsInterface.profiles.PPTPManagerProfile;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.base.IInterfaceViaScreen;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface PptpEditorScreen extends IInterfaceViaScreen {
    /**
     * One-execution, so a profile already applied is not sent again to a view that attaches later.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void setPptpData(PPTPManagerProfile pptpManagerProfile);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onDataSaved();
}
