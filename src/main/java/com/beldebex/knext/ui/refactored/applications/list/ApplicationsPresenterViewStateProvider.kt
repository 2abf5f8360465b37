/*
 * Gives Moxy a new IApplicationsScreen$$State instance as the view state for
 * ApplicationsPresenter.
 */
package com.beldebex.knext.ui.refactored.applications.list

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ApplicationsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IApplicationsScreen$$State`()
}
