/*
 * Returns a new IStartScreenScreen$$State each time getViewState is called, as the view state for
 * StartScreenPresenter.
 */
package com.beldebex.knext.ui.startScreen

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `StartScreenPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IStartScreenScreen$$State`()
}
