/*
 * Defines the view contract for the segment editor screen: what a presenter may ask it to show,
 * and how each request is queued for replay. Each method declared here is annotated with
 * OneExecutionStateStrategy, which overrides the type-level AddToEndSingleStrategy. A call on any
 * of these methods is therefore delivered once and not restored when a view attaches again later.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo;
import com.beldebex.knext.models.deviceControl.OneInterface;
import com.beldebex.knext.models.deviceControl.OneSegment;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.base.IScreen;

import java.util.List;

/**
 * The type-level AddToEndSingleStrategy only acts as the default for members declared here without
 * their own annotation. In this file, each such method carries its own OneExecutionStateStrategy
 * annotation.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface ISegmentEditScreen extends IScreen{
    /**
     * Each of these string constants has a value equal to its own name. Code reading or writing
     * these keys must use the same constant, since a mismatched string is not matched.
     */
    String SEGMENT_EXTRA = "SEGMENT_EXTRA";
    String ACTION_TYPE = "ACTION_TYPE";
    String IS_CREATE = "IS_CREATE";
    String IS_EDIT = "IS_EDIT";
    String IS_REMOVE = "IS_REMOVE";

    /**
     * The per-method annotation takes precedence over the interface default. Removing it would
     * switch this call to AddToEndSingleStrategy, so the command would then stay queued after it
     * runs.
     */
    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void showSegment(OneSegment currentSegment, boolean isShowWifi5, boolean igmpInstalled);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void goToWifiConfig(OneSegment currentSegment, OneInterface wifiInterface, DeviceModel deviceModel);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void showAdvancedActivity(OneSegment currentSegment, DeviceModel deviceModel);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void onBandSteeringStatusChanged(boolean isAvailable, boolean isShowWifi5);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void showWifi2Info(OneSegment currentSegment);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void changeWifi2InfoVisibility(boolean isVisible);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void resetWifi2Fields();

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void showWifi5Info(OneSegment currentSegment, boolean isShowWifi5);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void changeWifi5InfoVisibility(boolean isVisible);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void resetWifi5Fields();

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void showWifiSegmentNameError(int segmentNameError);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void showWifi2SsidError(int wifi2ssidError);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void showWifi2PswError(int wifi2pswError);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void showWifi5SsidError(int wifi5ssidError);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void showWifi5PswError(int wifi5pswError);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void segmentRemoved(OneSegment currentSegment);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void segmentCreated(OneSegment currentSegment);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void segmentEdited(OneSegment currentSegment);

    /**
     * hideUi and showUi are separate one-execution calls. Their final effect depends on which one
     * is called last.
     */
    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void hideUi();

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void showUi();

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void setWifi2SecurityList(List<String> securityList, int selectedSecurity);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void setWifi5SecurityList(List<String> securityList, int selectedSecurity);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void onWifi2SecurityChanged(WifiNetworkInfo.WifiNetworkSecurity wifiNetworkSecurity);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void onWifi5SecurityChanged(WifiNetworkInfo.WifiNetworkSecurity wifiNetworkSecurity);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void setChangeNetworkIdenticallyChangeButtonVisibility(boolean isVisible);
}
