/*
 * Declares the Wi-Fi segment editor's view contract on top of IScreen. Its Moxy strategies decide
 * which calls the generated state replays to views that attach later.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsWifiEdit;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo;
import com.beldebex.knext.models.connectionsInterface.profiles.WispManagerProfile;
import com.beldebex.knext.ui.base.IScreen;

import java.util.List;

/**
 * AddToEndSingleStrategy is the default for methods that name no strategy. Each method declared
 * below overrides it with OneExecutionStateStrategy, so those calls are delivered once and then
 * dropped.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface ISegmentWifiEditScreen extends IScreen {
    /**
     * Interface constants are implicitly public static final, and each value here is spelled the
     * same as its name.
     */
    String SEGMENT_EXTRA = "SEGMENT_EXTRA";
    String INTERFACE_EXTRA = "INTERFACE_EXTRA";
    String REMOVE_EXTRA = "REMOVE_EXTRA";

    @StateStrategyType(OneExecutionStateStrategy.class)
    void setWispData(WispManagerProfile profile, WifiNetworkInfo wifiNetworkInfo);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void removeInterface(String name);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showRemoveNetworkAlert();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showWifiType(String segmentName, boolean isWifi2);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void setWidths(List<WifiNetworkInfo.WifiNetworkChannelWidth> availableWidths, WispManagerProfile profileForEdit);
}
