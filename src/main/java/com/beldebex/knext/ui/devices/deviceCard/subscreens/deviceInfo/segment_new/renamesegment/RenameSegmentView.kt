/*
 * Declares the commands the presenter sends to the dialog and how each is replayed. The class
 * default keeps only the latest showProgress and lockDismissal call for a reattached view. The
 * name, result, close and error commands run once and are not replayed.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.renamesegment

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface RenameSegmentView : MvpView {
    fun showProgress(isNeedShow: Boolean)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setCurrentName(name: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onSegmentRenamed()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun closeDialog()
    fun lockDismissal(locked: Boolean)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(message: String)
}
