/*
 * Gives Moxy an IIconsScreen$$State instance as the view state for IconsPresenter.
 */
package com.beldebex.knext.ui.refactored.connectedDevices.icons

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `IconsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView>? {
        return `IIconsScreen$$State`()
    }
}
