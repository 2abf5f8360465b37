/*
 * Declares the calls a presenter can make on the DHCP editing screen and how the view state keeps
 * each one. The calls cover filling and returning the DHCP data, plus field errors for start
 * address, pool size, lease, gateway, both DNS entries and relay address.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsDhcpEdit;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.beldebex.knext.models.deviceControl.segmentInfo.DhcpInfo;
import com.beldebex.knext.ui.base.IScreen;

/**
 * AddToEndSingleStrategy is the interface-wide default, but each method declared here overrides it
 * with the one-time strategy.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface ISegmentDhcpEditScreen extends IScreen {
    @StateStrategyType(OneExecutionStateStrategy.class)
    void setDhcpData(DhcpInfo data);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void returnData(DhcpInfo data);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showStartAddressError(int resId);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showPoolSizeRangeError(int resId, int rangeSize);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showPoolSizeError(int resId);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showLeaseRangeError(int resId, int rangeSize);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showLeaseError(int resId);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showGatewayError(int resId);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showDns1Error(int resId);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showDns2Error(int resId);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showRelayAddressError(int resId);
}
