/*
 * Supplies Moxy with a new IManagementScreen$$State every time getViewState is called for this
 * presenter.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ManagementPresenter$$ViewStateProvider` : ViewStateProvider(){
    override fun getViewState(): MvpViewState<out MvpView> {
        return  `IManagementScreen$$State`()
    }
}
