/*
 * Gives the MVP library a new IFamilyProfileScreen state object to hold the view commands of
 * FamilyProfilePresenter.
 */
package com.beldebex.knext.ui.familyProfile.card

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `FamilyProfilePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IFamilyProfileScreen$$State`()
}
