/*
 * Supplies the view state for IconsPresenter, returning a new IconsScreen$$State on each call.
 */
package com.beldebex.knext.ui.connectedDevices.icons

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `IconsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IconsScreen$$State`()
    }
}
