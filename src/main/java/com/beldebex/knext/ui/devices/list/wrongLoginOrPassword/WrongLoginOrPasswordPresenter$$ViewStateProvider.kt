/*
 * Supplies WrongLoginOrPasswordPresenter's view state: each getViewState call returns a new
 * IWrongLoginOrPasswordScreen$$State instance.
 */
package com.beldebex.knext.ui.devices.list.wrongLoginOrPassword

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `WrongLoginOrPasswordPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IWrongLoginOrPasswordScreen$$State`()
}
