/*
 * Declares the calls a presenter can make on the segment Wi-Fi edit screen, on top of IScreen,
 * plus three string key constants.
 */
package com.beldebex.knext.ui.devices.segments.segmentsWifiEdit;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo;
import com.beldebex.knext.models.connectionsInterface.profiles.WispManagerProfile;
import com.beldebex.knext.ui.base.IScreen;

import java.util.List;

/**
 * Methods without their own annotation default to AddToEndSingleStrategy and stay queued for
 * replay. The five methods here use OneExecutionStateStrategy and are delivered once.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface ISegmentWifiEditScreen extends IScreen {

    @StateStrategyType(OneExecutionStateStrategy.class)
    void setWispData(WispManagerProfile currentProfile, WifiNetworkInfo interfaceInfo);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void removeInterface(String interfaceName);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showRemoveNetworkAlert();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showWifiType(String interfaceName, boolean isChanged);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void setWidths(List<WifiNetworkInfo.WifiNetworkChannelWidth> widths, WispManagerProfile editProfile);

    /**
     * Each key's value is the same as its constant name.
     */
    String INTERFACE_EXTRA = "INTERFACE_EXTRA";
    String REMOVE_EXTRA = "REMOVE_EXTRA";
    String SEGMENT_EXTRA = "SEGMENT_EXTRA";
}
