/*
 * Gives Moxy the view-state class, ISignalInformationBottomSheetScreen$$State, to create for
 * SignalInformationBottomSheetPresenter.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.signalInformation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `SignalInformationBottomSheetPresenter$$ViewStateProvider`
    : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ISignalInformationBottomSheetScreen$$State`()
    }
}
