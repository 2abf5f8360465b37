/*
 * Supplies the Moxy view state for OpenConnectPresenter by returning a new
 * `IOpenConnectScreen$$State`.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.openConnect

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OpenConnectPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IOpenConnectScreen$$State`()
}
