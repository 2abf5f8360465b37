/*
 * Declares what a presenter can ask of the segment edit screen: showing a segment and its Wi-Fi
 * fields, per-field errors, security lists and selections, navigation, and the result of a create,
 * edit or remove. The type-level annotation makes AddToEndSingleStrategy the default, but every
 * method declared here overrides it with OneExecutionStateStrategy. As a result, these calls reach
 * a view once and are not replayed after they have been applied.
 */
package com.beldebex.knext.ui.devices.segments.segmentsEdit;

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
 * In the state class, only showLoading, hideLoading and both logEvent overloads, which are
 * inherited from IScreen, are queued with this strategy.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface ISegmentEditScreen extends IScreen {
    /**
     * Each value equals its constant's name, so renaming a constant changes only the Java name and
     * not the key string.
     */
    String IS_CREATE = "IS_CREATE";
    String IS_EDIT = "IS_EDIT";
    String IS_REMOVE = "IS_REMOVE";
    String ACTION_TYPE = "ACTION_TYPE";

    /**
     * Same naming rule as the keys above.
     */
    String SEGMENT_EXTRA = "SEGMENT_EXTRA";

    /**
     * Field errors take an int, which is forwarded unchanged and stored as resId until applied.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showWifiSegmentNameError(int errorText);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showWifi2SsidError(int errorText);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showWifi2PswError(int errorText);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showWifi5SsidError(int errorText);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showWifi5PswError(int errorText);

    /**
     * Result notifications are one-shot, so a view receives each one at most once, even if it
     * reattaches later.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void segmentRemoved(OneSegment segment);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void segmentCreated(OneSegment segment);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void segmentEdited(OneSegment segment);

    /**
     * Calls to hideUi and showUi are queued independently, so their call order decides the final
     * state on replay.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void hideUi();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showUi();

    /**
     * securityIndex travels with the list and is stored as the command's selected field.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void setWifi2SecurityList(List<String> securityList, int securityIndex);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void setWifi5SecurityList(List<String> securityList, int securityIndex);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onWifi2SecurityChanged(WifiNetworkInfo.WifiNetworkSecurity security);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onWifi5SecurityChanged(WifiNetworkInfo.WifiNetworkSecurity security);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showWifi2Info(OneSegment segment);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void changeWifi2InfoVisibility(boolean isVisible);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void resetWifi2Fields();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showWifi5Info(OneSegment segment, boolean isShowWifi5);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void changeWifi5InfoVisibility(boolean isVisible);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void resetWifi5Fields();

    /**
     * The two flags are always delivered together in one command.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void onBandSteeringStatusChanged(boolean bsEnabled, boolean isShowWifi5);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showAdvancedActivity(OneSegment segment, DeviceModel deviceModel);

    /**
     * fWifi and fDeviceModel are passed to the view unchanged, in this order.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void goToWifiConfig(OneSegment segment, OneInterface fWifi, DeviceModel fDeviceModel);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showSegment(OneSegment segment, boolean isShowWifi5, boolean igmpInstalled);
}
