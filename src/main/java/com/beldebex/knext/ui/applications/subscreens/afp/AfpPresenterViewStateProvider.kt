/*
 * Gives the MVP library a new IAfpScreen$$State each time AfpPresenter's view state is requested.
 */
package com.beldebex.knext.ui.applications.subscreens.afp

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `AfpPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IAfpScreen$$State`()
    }
}
