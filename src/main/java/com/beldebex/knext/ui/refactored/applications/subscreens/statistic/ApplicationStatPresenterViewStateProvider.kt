/*
 * Supplies Moxy with the IApplicationStatScreen$$State instance that ApplicationStatPresenter uses
 * as its viewState.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.statistic

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ApplicationStatPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IApplicationStatScreen$$State`()
    }

}
