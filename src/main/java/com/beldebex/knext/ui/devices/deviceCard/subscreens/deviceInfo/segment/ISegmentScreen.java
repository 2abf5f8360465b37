/*
 * View contract for a screen listing segments, adding two calls to those of IScreen. Its methods
 * default to AddToEndSingleStrategy, while showList and startSegmentEdit switch to
 * OneExecutionStateStrategy, so they are delivered once and not replayed to a recreated view.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.beldebex.knext.models.deviceControl.OneSegment;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.base.IScreen;

import java.util.List;

@StateStrategyType(value = AddToEndSingleStrategy.class)
public interface ISegmentScreen extends IScreen {
    int RQ_SEGMENT = 0;
    String DEVICE_MODEL = "DEVICE_MODEL";
    String DEVICE_INFO = "DEVICE_INFO";

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void showList(List<OneSegment> segmentList);
    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void startSegmentEdit(OneSegment segment, DeviceModel deviceModel);
}
