/*
 * Gives ApplicationStatPresenter a fresh IApplicationStatScreen$$State instance as its view state.
 */
package com.beldebex.knext.ui.applications.subscreens.statistic

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ApplicationStatPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IApplicationStatScreen$$State`()
}
