/*
 * Returns a new ISetupMasterWebViewScreen$$State as the view state each time getViewState is
 * called.
 */
package com.beldebex.knext.ui.devices.search.setupMaster

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `SetupMasterWebViewPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ISetupMasterWebViewScreen$$State`()
    }
}
