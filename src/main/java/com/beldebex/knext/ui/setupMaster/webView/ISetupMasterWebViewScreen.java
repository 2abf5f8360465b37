/*
 * Declares the calls specific to the setup web screen, in addition to those inherited from
 * IScreen.
 */
package com.beldebex.knext.ui.setupMaster.webView;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.base.IScreen;

public interface ISetupMasterWebViewScreen extends IScreen {
    /**
     * With OneExecutionStateStrategy, each of these four actions runs once on a view and is not
     * replayed after that.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void openUrl(String url);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showFinishAlert();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void startAddDevice(DeviceModel deviceModel);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void startLogIn();
}
