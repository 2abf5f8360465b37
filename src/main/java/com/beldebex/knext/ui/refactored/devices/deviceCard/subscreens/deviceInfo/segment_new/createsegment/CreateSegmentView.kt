/*
 * Declares the screen contract for creating a segment: the presenter toggles progress and the
 * dismissal lock, which are replayed as latest state, and signals creation once.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.createsegment

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.ui.base.IScreen

@StateStrategyType(AddToEndSingleStrategy::class)
interface CreateSegmentView : IScreen {
    fun showProgress(isNeedShow: Boolean)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onSegmentCreated()
    fun lockDismissal(locked: Boolean)
}
