/*
 * Adds to the base view one run-once command that receives profile traffic figures. From
 * InterfaceStatPresenter, the speeds are in bits per second, or null on the first sample or when
 * no time elapsed.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.base;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface InterfaceStatEditorScreen extends IBaseInterface {
    @StateStrategyType(OneExecutionStateStrategy.class)
    void setProfileStatData(Long uptime,  Long InputSpeed, Long OutputSpeed, Long RxBytes, Long TxBytes);
}
