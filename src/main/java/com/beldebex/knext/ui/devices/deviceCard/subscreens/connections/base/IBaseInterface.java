/*
 * View contract shared by the connection-interface edit screens. It covers installing change
 * listeners, toggling data visibility, clearing errors, showing ping-check field errors given as
 * string resource ids, and toggling priority visibility. Every command declared here overrides the
 * interface-level AddToEndSingleStrategy with OneExecutionStateStrategy. Moxy therefore delivers
 * each command once and does not replay it when a view re-attaches.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.base;

import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.beldebex.knext.ui.base.IScreen;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface IBaseInterface extends IScreen {

    @StateStrategyType(OneExecutionStateStrategy.class)
    void setDataChangeListeners();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void setDataVisibility(boolean isClean);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void clearErrors();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showPingCheckIntervalError(@StringRes int messageRes);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showPingCheckIpError(@StringRes int messageRes);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showPingCheckPortError(@StringRes int messageRes);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showPingCheckMaxFailsError(@StringRes int messageRes);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void setPriorityVisibility(boolean b);
}
