/*
 * Supplies an IFamilyProfileDevicesScreen$$State object as the view state behind the presenter's
 * viewState calls.
 */
package com.beldebex.knext.ui.familyProfile.devices

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `FamilyProfileDevicesPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IFamilyProfileDevicesScreen$$State`()
}
