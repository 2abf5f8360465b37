/*
 * Declares the Wi-Fi connection screen's view calls on top of IScreen. The class annotation makes
 * AddToEndSingleStrategy the default, and each method declared here overrides that default.
 */
package com.beldebex.knext.ui.connectWifi;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.beldebex.knext.ui.base.IScreen;

@StateStrategyType(value = AddToEndSingleStrategy.class)
public interface IConnectWifiScreen extends IScreen {
    /**
     * Scanner and navigation calls run once per call and are not restored to views attached later.
     */
    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void startScanner();

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void pauseScanner();

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void requestCameraPermission();

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void resumeScanner();

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void goToWifiSettings();

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void showOk();

    /**
     * SkipStrategy means this request reaches only the views attached at call time and is never
     * kept.
     */
    @StateStrategyType(value = SkipStrategy.class)
    void requestWriteToSettingsIfNeeded();
}
