/*
 * Declares the screen contract a presenter uses for the segment list: progress, the list items,
 * the add-menu button, and moving on to a segment editor, general Wi-Fi settings or a
 * create-segment dialog.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.segmentslist

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.WifiType
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.adapter.SegmentItemWrapper

/**
 * Each method defaults to the keep-latest strategy, so a screen that attaches later gets the
 * newest value of each call.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface SegmentsListView : IScreen {
    fun showProgress(isNeedShow: Boolean)

    fun showItems(items: List<SegmentItemWrapper>)

    fun enableAddMenuButton(isEnabled: Boolean)

    fun setAddMenuButtonVisibility(isVisible: Boolean)

    /**
     * The navigation and dialog calls run once and are not replayed, so a screen that attaches
     * again does not reopen them.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun openSegmentEditor(segmentInnerName: String, isRunBandSteeringAtStart: Boolean = false)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun openGeneralWifiSettings(wifiType: WifiType)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun createSegmentDialogFragment()
}
