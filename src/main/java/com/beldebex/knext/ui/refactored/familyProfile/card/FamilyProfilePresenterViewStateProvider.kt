/*
 * Supplies Moxy with a new IFamilyProfileScreen$$State as FamilyProfilePresenter's view state.
 */
package com.beldebex.knext.ui.refactored.familyProfile.card

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FamilyProfilePresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IFamilyProfileScreen$$State`()
}
