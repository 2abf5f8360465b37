/*
 * Declares the DHCP edit screen's calls on top of IScreen and names, for each one, the strategy
 * ISegmentDhcpEditScreen$$State uses when it queues that call.
 */
package com.beldebex.knext.ui.devices.segments.segmentsDhcpEdit;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.beldebex.knext.models.deviceControl.segmentInfo.DhcpInfo;
import com.beldebex.knext.ui.base.IScreen;

/**
 * The type-level AddToEndSingleStrategy is the default for methods that lack their own annotation;
 * every method declared here sets OneExecutionStateStrategy instead.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface ISegmentDhcpEditScreen extends IScreen {
    /**
     * A call made while no view is attached is applied once on attach and then dropped, so data
     * and errors are not shown twice.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void setDhcpData(DhcpInfo dhcpData);
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showStartAddressError(int message);
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showPoolSizeError(int message);
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showLeaseError(int message);
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showGatewayError(int message);
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showDns1Error(int message);
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showDns2Error(int message);
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showRelayAddressError(int message);
    @StateStrategyType(OneExecutionStateStrategy.class)
    void returnData(DhcpInfo dhcp);
    /**
     * The second int is the range value that the state class stores in its command's bound field.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showPoolSizeRangeError(int message, int range);
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showLeaseRangeError(int message, int range);
}
