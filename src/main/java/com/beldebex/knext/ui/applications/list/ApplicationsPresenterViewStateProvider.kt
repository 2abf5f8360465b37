/*
 * Gives Moxy the view state for ApplicationsPresenter by creating a new
 * IApplicationsScreen$$State.
 */
package com.beldebex.knext.ui.applications.list

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ApplicationsPresenter$$ViewStateProvider`: ViewStateProvider(){
    override fun getViewState(): MvpViewState<out MvpView> = `IApplicationsScreen$$State`()
}
