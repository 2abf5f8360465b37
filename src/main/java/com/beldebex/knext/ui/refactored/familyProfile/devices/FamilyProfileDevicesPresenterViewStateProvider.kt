package com.beldebex.knext.ui.refactored.familyProfile.devices

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy resolves this provider by its generated class name
class `FamilyProfileDevicesPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Moxy uses this state to replay view commands to views that are attached again.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IFamilyProfileDevicesScreen$$State`()
    }
}
