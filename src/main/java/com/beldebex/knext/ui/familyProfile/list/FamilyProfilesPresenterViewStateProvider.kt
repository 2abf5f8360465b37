/*
 * Supplies the view state for FamilyProfilesPresenter, returning a new FamilyProfilesScreen$$State
 * on every call.
 */
package com.beldebex.knext.ui.familyProfile.list

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `FamilyProfilesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `FamilyProfilesScreen$$State`()
    }
}
