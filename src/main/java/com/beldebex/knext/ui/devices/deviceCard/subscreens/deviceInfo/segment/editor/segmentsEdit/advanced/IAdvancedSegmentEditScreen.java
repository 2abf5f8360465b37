/*
 * Declares the calls a presenter can make on the advanced segment editor screen, on top of those
 * from IScreen. Its strategy annotations set how each call is kept for replay.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.beldebex.knext.models.connectionsInterface.Switch;
import com.beldebex.knext.models.deviceControl.OneSegment;
import com.beldebex.knext.models.deviceControl.segmentInfo.DhcpInfo;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.base.IScreen;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.model.AdvancedSettingsModel;

import java.util.List;

/**
 * Applies to any method in this interface without its own annotation. Each method declared here
 * overrides it with OneExecutionStateStrategy, so none is replayed after delivery.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface IAdvancedSegmentEditScreen extends IScreen {

    /**
     * The two integer codes have different values, 0 and 1, so code that compares them can tell
     * them apart.
     */
    int SEGMENT_PORT_REQUEST = 0;
    int SEGMENT_DHCP_REQUEST = 1;
    /**
     * Plain string keys; any code storing and reading a value under one of them must use the same
     * constant.
     */
    String SEGMENT_EXTRA = "SEGMENT_EXTRA";
    String OUTPUT_EXTRA = "OUTPUT_EXTRA";
    String DEVICE_MODEL = "deviceModel";

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showSegment(OneSegment segment, boolean isShowWifi5, boolean igmpInstalled);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showPorts(List<Switch> ports);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void goToPortConfig(DeviceModel deviceModel, OneSegment segment);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void goToDhcpConfig(DhcpInfo dhcpInfo);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void sendSettings(AdvancedSettingsModel advancedSettingsModel);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showIpAddressError(int stringRes);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showIpMaskError(int stringRes);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void setIgmpInnerVisibility(boolean visible);
}
