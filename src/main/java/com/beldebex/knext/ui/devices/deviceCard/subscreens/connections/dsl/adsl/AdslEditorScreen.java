/*
 * Declares the ADSL editor's view calls, and through annotations sets how its state class queues
 * each call. The interface-wide default keeps the newest command of each kind for replay, but
 * every method declared here is marked one-execution instead, so it is delivered once and then
 * dropped.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.adsl;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.beldebex.knext.models.connectionsInterface.profiles.dsl.adsl.AdslManagerProfile;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.base.InterfaceStatEditorScreen;

/**
 * Applies to methods that have no annotation of their own, including those inherited without one.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface AdslEditorScreen extends InterfaceStatEditorScreen {
    @StateStrategyType(OneExecutionStateStrategy.class)
    void setProfileData(AdslManagerProfile profile);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onDataSaved();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showDescriptionError(int resourceId);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showVpiError(int resourceId);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showVciError(int resourceId);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showIpAddressError(int resourceId);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showGatewayError(int resourceId);

    /**
     * The first argument picks which DNS entry the error belongs to.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showDnsError(int number, int resourceId);

    /**
     * Overrides an inherited declaration so that this screen uses the one-execution strategy for
     * it, and the three ping-check methods below do the same.
     */
    @Override
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showPingCheckIntervalError(int resourceId);

    @Override
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showPingCheckMaxFailsError(int resourceId);

    @Override
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showPingCheckIpError(int resourceId);

    @Override
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showPingCheckPortError(int resourceId);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showMtuError(int resourceId);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showPluggedStatus(boolean isPlugged);

    /**
     * Also inherited and given the one-execution strategy, so a clear is delivered once, in order
     * among the error calls.
     */
    @Override
    @StateStrategyType(OneExecutionStateStrategy.class)
    void clearErrors();
}
