/*
 * Gives the MVP layer a new NetworkSelectorView$$State to use as NetworksSelectorPresenter's
 * viewState.
 */
package com.beldebex.knext.ui.dashboard.networkSelector

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `NetworksSelectorPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `NetworkSelectorView$$State`()
    }
}
