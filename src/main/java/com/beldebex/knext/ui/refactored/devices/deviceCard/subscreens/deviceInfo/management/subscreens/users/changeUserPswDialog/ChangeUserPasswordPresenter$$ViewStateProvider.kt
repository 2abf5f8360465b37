/*
 * Hands Moxy a new IChangeUserPasswordScreen$$State on every getViewState call, to act as this
 * screen's view state.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.changeUserPswDialog

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ChangeUserPasswordPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `IChangeUserPasswordScreen$$State`()
}
