/*
 * Declares what the advanced segment edit view must do, adding segment display, port and DHCP
 * navigation, settings hand-off, field errors and IGMP visibility to the IScreen methods. The
 * interface-wide AddToEndSingleStrategy is the default for any method without its own annotation.
 * All eight methods declared here override that default with OneExecutionStateStrategy, and
 * IAdvancedSegmentEditScreen$$State uses the same strategies in its command constructors.
 */
package com.beldebex.knext.ui.devices.segments.segmentsEdit.advanced;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.beldebex.knext.models.connectionsInterface.Switch;
import com.beldebex.knext.models.deviceControl.OneSegment;
import com.beldebex.knext.models.deviceControl.segmentInfo.DhcpInfo;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.base.IScreen;
import com.beldebex.knext.ui.devices.segments.segmentsEdit.advanced.model.AdvancedSettingsModel;

import java.util.List;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface IAdvancedSegmentEditScreen extends IScreen {


    /**
     * Plain string keys. DEVICE_MODEL's value is lower camel case, unlike the other two, so match
     * it exactly wherever it is read or written.
     */
    String SEGMENT_EXTRA = "SEGMENT_EXTRA";
    String DEVICE_MODEL = "deviceModel";
    String OUTPUT_EXTRA = "OUTPUT_EXTRA";
    /**
     * Two distinct int codes, 0 and 1. Giving them the same value would make them impossible to
     * tell apart when compared.
     */
    int SEGMENT_PORT_REQUEST = 0;
    int SEGMENT_DHCP_REQUEST = 1;

    /**
     * This annotation is what makes the showSegment call a one-shot.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showSegment(OneSegment segment, boolean isShowWifi5, boolean igmpInstalled);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showPorts(List<Switch> portList);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void goToPortConfig(DeviceModel deviceModel, OneSegment segment);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void goToDhcpConfig(DhcpInfo dhcpInfo);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void sendSettings(AdvancedSettingsModel advancedSettingsModel);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showIpAddressError(int messageResourceId);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showIpMaskError(int messageResourceId);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void setIgmpInnerVisibility(boolean visible);

}
