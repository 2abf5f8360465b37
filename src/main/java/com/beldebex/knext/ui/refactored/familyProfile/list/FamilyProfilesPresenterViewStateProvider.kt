package com.beldebex.knext.ui.refactored.familyProfile.list

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy resolves this provider by its class name.
open class `FamilyProfilesPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call builds a new view state object.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `FamilyProfilesScreen$$State`()
}
