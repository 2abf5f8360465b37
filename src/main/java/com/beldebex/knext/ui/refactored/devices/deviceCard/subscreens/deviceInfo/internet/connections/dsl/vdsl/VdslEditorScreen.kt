/*
 * Declares the calls a VDSL profile editor presenter can make on its screen. These calls put
 * profile, segment and PSD mask data into the form, show or hide blocks by operating mode and
 * device type, and report per-field validation errors as string resource ids. Each annotation
 * tells the view state how to queue that call for views that are detached or attached again.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.vdsl

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.models.connectionsInterface.profiles.dsl.vdsl.OperatingMode
import com.beldebex.knext.models.connectionsInterface.profiles.dsl.vdsl.VdslManagerProfile
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.InterfacePingCheckAndStatEditorScreen

import java.util.ArrayList

/**
 * This is the default queueing for methods that have no annotation of their own. Every method
 * declared below sets OneExecutionStateStrategy instead, so each of their calls is delivered once
 * and then dropped from the queue.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface VdslEditorScreen : InterfacePingCheckAndStatEditorScreen {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setProfileData(
            profile: VdslManagerProfile,
            psdMaskPosition: Int,
            segmentPosition: Int,
            isDslDevice: Boolean
    )

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setSegmentData(segmentArrayList: ArrayList<OneSegment>)

    /**
     * The parameter is named segmentArrayList, but its type is a list of strings, so it carries
     * the PSD mask entries and not OneSegment items.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setPsdMaskData(segmentArrayList: ArrayList<String>)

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
     * dnsPosition travels with the message resource id, so the view can tell which DNS field the
     * error belongs to.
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
