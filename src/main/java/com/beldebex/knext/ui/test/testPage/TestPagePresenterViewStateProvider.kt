/*
 * Gives Moxy a new ITestPageScreen$$State object each time the test presenter asks for its view
 * state.
 */
package com.beldebex.knext.ui.test.testPage

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `TestPagePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ITestPageScreen$$State`()
    }
}
