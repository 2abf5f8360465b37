/*
 * Returns a new IStatisticScreen$$State whenever Moxy asks for StatisticPresenter's view state.
 */
package com.beldebex.knext.ui.refactored.stat

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `StatisticPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IStatisticScreen$$State`()
    }
}
