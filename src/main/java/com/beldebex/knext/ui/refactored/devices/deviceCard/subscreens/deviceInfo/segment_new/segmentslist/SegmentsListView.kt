/*
 * Declares the calls a segment list screen accepts: state-type calls are kept and replayed to a
 * view that attaches later, while navigation and dialog calls run only once.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.segmentslist

import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.WifiType
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.adapter.SegmentItemWrapper
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Covers every method here that has no annotation of its own: a newer call replaces the queued
 * call of the same method.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface SegmentsListView : IScreen {

    fun showProgress(isNeedShow: Boolean)
    fun showItems(items: List<SegmentItemWrapper>)
    fun enableAddMenuButton(isEnabled: Boolean)
    fun setAddMenuButtonVisibility(isVisible: Boolean)

    /**
     * When a caller leaves out the flag, it is false.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openSegmentEditor(segmentInnerName: String, isRunBandSteeringAtStart: Boolean = false)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openGeneralWifiSettings(wifiType: WifiType)

    /**
     * Takes the names already in use.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun createSegmentDialogFragment(busyNameList: List<String>)
}
