/*
 * Commands that the presenter sends to the dialog. By default, only the latest call of each method
 * is kept and replayed to a view that attaches again. The two methods annotated below run once and
 * are not kept.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.createsegment

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface CreateSegmentView : MvpView {

    fun showProgress(isNeedShow: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onSegmentCreated()

    fun lockDismissal(locked: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(message: String)
}
