/*
 * Declares the view contract for the VDSL connection editor on top of
 * InterfacePingCheckAndStatEditorScreen. It adds calls for profile, segment and PSD mask data,
 * field errors, plugged status and block visibility. Every method declared here overrides the
 * type-level strategy with OneExecutionStateStrategy, so each call reaches a view once and is then
 * dropped rather than replayed on re-attach. The commands in VdslEditorScreen$$State are built to
 * match these strategies.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.vdsl

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.models.connectionsInterface.profiles.dsl.vdsl.OperatingMode
import com.beldebex.knext.models.connectionsInterface.profiles.dsl.vdsl.VdslManagerProfile
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.InterfacePingCheckAndStatEditorScreen

/**
 * This AddToEndSingleStrategy applies only to methods that have no annotation of their own, and
 * every method declared in this interface has one.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface VdslEditorScreen: InterfacePingCheckAndStatEditorScreen {
    /**
     * profile may be null, while both positions and isDslDevice are always supplied with it in the
     * same call.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setProfileData(profile: VdslManagerProfile?, psdMaskPosition: Int, segmentPosition: Int, isDslDevice: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setSegmentData(segmentArrayList: ArrayList<OneSegment>?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setPsdMaskData(segmentArrayList: ArrayList<String>?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onDataSaved()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setBlockVisibility(operatingMode: OperatingMode, isDslDevice: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDescriptionError(resId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showIpAddressError(resId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showGatewayError(resId: Int)

    /**
     * dnsPosition says which DNS entry the error in resId belongs to.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDnsError(dnsPosition: Int, resId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMtuError(resId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPluggedStatus(isPlugged: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSegmentError(resId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setDslDiagnosticsVisibility(isVisible: Boolean)
}
