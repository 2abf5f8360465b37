/*
 * Declares what the presenter can ask of the port-editor screen beyond the shared IScreen calls:
 * showing all segments' ports for a device and handing back the edited interfaces. The annotations
 * set each call's replay strategy.
 */
package com.beldebex.knext.ui.devices.segments.segmentsPortEdit;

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
    /**
     * Overrides the interface default so this call is delivered once and not replayed to a later
     * view.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showSegmentPorts(List<OneSegment> allSegments, DeviceInfo deviceInfo);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void setReturnData(InterfacesList interfacesList);
}
