/*
 * Gives the presenter a new IIKEv2Screen$$State instance as its view state.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.vpnIkev2

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `IKEv2Presenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IIKEv2Screen$$State`()
    }

}
