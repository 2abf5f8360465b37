/*
 * Adds to IScreen the actions the empty-password flow can trigger: a password-mismatch message,
 * alerts, and navigation to log-in, device adding or internet setup. IEmptyPasswordScreen$$State
 * implements it, queuing each call for views.
 */
package com.beldebex.knext.ui.searchDevices.emptyPassword;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.base.IScreen;

/**
 * This is the fallback strategy, but every method declared below overrides it with
 * OneExecutionStateStrategy, so each of them runs once.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface IEmptyPasswordScreen extends IScreen {
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showPasswordsMismatch();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void goAddDevice(DeviceModel deviceModel);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void startInternetSetupMaster(DeviceModel deviceModel);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showRouterWithoutInternetAlertActivity(DeviceModel parcelable);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showHaveInternetNoAccAlert();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void startLogIn();
}
