/*
 * Supplies the presenter's view state: each getViewState call returns a new
 * IFindRemoteDeviceScreen$$State instance.
 */
package com.beldebex.knext.ui.devices.search.findRemoteDevice

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `FindRemoteDevicePresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IFindRemoteDeviceScreen$$State`()
    }
}
