/*
 * Supplies `IEmptyPasswordScreen$$State` as the Moxy view state for EmptyPasswordPresenter, which
 * forwards viewState calls to attached views.
 */
package com.beldebex.knext.ui.devices.search.searchDevices.emptyPassword

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `EmptyPasswordPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IEmptyPasswordScreen$$State`()
    }
}
