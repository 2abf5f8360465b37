/*
 * Supplies an IStatisticScreen$$State instance as the view state for StatisticPresenter.
 */
package com.beldebex.knext.ui.stat

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `StatisticPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IStatisticScreen$$State`()
}
