/*
 * Gives the IKEv2 presenter its view state: getViewState returns a new IIKEv2Screen$$State each
 * time it is called.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev2

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `IKEv2Presenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IIKEv2Screen$$State`()
}
