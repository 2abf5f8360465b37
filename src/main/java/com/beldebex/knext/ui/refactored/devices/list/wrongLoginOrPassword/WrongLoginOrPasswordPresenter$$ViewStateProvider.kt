/*
 * Gives Moxy a new IWrongLoginOrPasswordScreen$$State for this presenter, so all viewState calls
 * are routed through that object.
 */
package com.beldebex.knext.ui.refactored.devices.list.wrongLoginOrPassword

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `WrongLoginOrPasswordPresenter$$ViewStateProvider`: ViewStateProvider(){
    override fun getViewState(): MvpViewState<out MvpView> = `IWrongLoginOrPasswordScreen$$State`()
}
