package com.beldebex.knext.ui.refactored.networks.subscreen.warranty

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Name is looked up by Moxy at runtime
class `WarrantyPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Supplies the generated state that replays IWarrantyScreen commands to the view.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `IWarrantyScreen$$State`()
}
