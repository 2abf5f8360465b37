/*
 * Supplies the presenter's view state as a new ISetupMasterWebViewScreen$$State instance on each
 * call.
 */
package com.beldebex.knext.ui.refactored.devices.search.setupMaster

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SetupMasterWebViewPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ISetupMasterWebViewScreen$$State`()
    }
}
