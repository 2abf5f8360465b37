/*
 * Gives Moxy the start presenter's view state: a new IStartScreenScreen$$State on every call,
 * which backs viewState.
 */
package com.beldebex.knext.ui.refactored.startScreen

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `StartScreenPresenter$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IStartScreenScreen$$State`()
    }
}
