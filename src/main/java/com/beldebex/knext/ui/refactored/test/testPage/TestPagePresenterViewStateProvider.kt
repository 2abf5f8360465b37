/*
 * Supplies Moxy with a new ITestPageScreen$$State as the test page presenter's view state.
 */
package com.beldebex.knext.ui.refactored.test.testPage

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TestPagePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ITestPageScreen$$State`()
}
