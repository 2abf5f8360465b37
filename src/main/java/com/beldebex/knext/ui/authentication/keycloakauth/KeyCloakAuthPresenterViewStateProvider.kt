/*
 * Creates a new KeyCloakAuthView$$State each time the view state is requested for this presenter.
 */
package com.beldebex.knext.ui.authentication.keycloakauth

import moxy.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `KeyCloakAuthPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `KeyCloakAuthView$$State`()
    }
}
