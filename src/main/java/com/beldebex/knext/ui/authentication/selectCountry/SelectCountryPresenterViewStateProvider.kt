/*
 * Supplies Moxy with the view state for SelectCountryPresenter, creating a new
 * SelectCountryView$$State on each call.
 */
package com.beldebex.knext.ui.authentication.selectCountry

import moxy.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `SelectCountryPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SelectCountryView$$State`()
}
