/*
 * View contract for the segment port editor, adding two calls to the base screen's set. By default
 * each command keeps its newest call for replay. The port list display and the return-data
 * hand-off instead run once and are not replayed to a view that attaches later.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsPortEdit;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.beldebex.knext.devices.DeviceInfo;
import com.beldebex.knext.models.deviceControl.InterfacesList;
import com.beldebex.knext.models.deviceControl.OneSegment;
import com.beldebex.knext.ui.base.IScreen;

import java.util.List;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface ISegmentsPortEditScreen extends IScreen {

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showSegmentPorts(List<OneSegment> segmentsList, DeviceInfo deviceInfo);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void setReturnData(InterfacesList interfacesList);
}
