/*
 * Declares the calls a screen must accept to edit a profile: loading profile, segment and psd mask
 * data, toggling blocks by OperatingMode, per-field error messages and save completion. These sit
 * on top of inherited calls such as the ping-check errors and setProfileStatData. Each call
 * declared here is marked OneExecutionStateStrategy, so it reaches a view once and waits in the
 * queue while none is attached.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.beldebex.knext.models.connectionsInterface.profiles.dsl.vdsl.OperatingMode;
import com.beldebex.knext.models.connectionsInterface.profiles.dsl.vdsl.VdslManagerProfile;
import com.beldebex.knext.models.deviceControl.OneSegment;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.base.InterfacePingCheckAndStatEditorScreen;

import java.util.ArrayList;

/**
 * The interface-wide AddToEndSingleStrategy is overridden for every method declared below, since
 * each one carries its own annotation.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface VdslEditorScreen extends InterfacePingCheckAndStatEditorScreen {
    @StateStrategyType(OneExecutionStateStrategy.class)
    void setProfileData(VdslManagerProfile profile, int psd, int segmentPosition);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void setSegmentData(ArrayList<OneSegment> segmentList);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void setPsdMaskData(ArrayList<String> psdMaskList);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onDataSaved();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void setBlockVisibility(OperatingMode operatingMode);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showDescriptionError(int msgId);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showIpAddressError(int msgId);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showGatewayError(int msgId);

    /**
     * i is stored by the state class as dnsPosition and msgId as resId, in that order.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showDnsError(int i, int msgId);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showMtuError(int msgId);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showPluggedStatus(boolean hasCarrier);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showSegmentError(int msgId);
}
