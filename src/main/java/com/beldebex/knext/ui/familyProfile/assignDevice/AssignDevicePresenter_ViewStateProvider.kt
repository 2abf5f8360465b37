package com.beldebex.knext.ui.familyProfile.assignDevice

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

/**
 * Gives the presenter a new IAssignDeviceScreen$$State instance on each getViewState call.
 */
open class `AssignDevicePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IAssignDeviceScreen$$State`()
    }
}
