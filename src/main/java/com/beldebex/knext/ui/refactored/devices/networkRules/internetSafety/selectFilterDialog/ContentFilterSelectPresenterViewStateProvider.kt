/*
 * Supplies Moxy with this presenter's view state. Each call returns a new
 * IContentFilterSelectScreen$$State, which records view commands and replays them to views that
 * attach again.
 */
package com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.selectFilterDialog

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ContentFilterSelectPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IContentFilterSelectScreen$$State`()

    }
}
