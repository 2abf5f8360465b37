/*
 * Defines the rename screen's view calls and how each is kept for views that attach later.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.renamesegment

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.ui.base.IScreen

/**
 * Methods without their own annotation, such as showProgress and lockDismissal, keep only their
 * latest call and replay it on attach.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface RenameSegmentView : IScreen {
    fun showProgress(isNeedShow: Boolean)

    /**
     * One-execution methods are delivered once and never replayed.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setCurrentName(name: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onSegmentRenamed()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun closeDialog()

    fun lockDismissal(locked: Boolean)
}
