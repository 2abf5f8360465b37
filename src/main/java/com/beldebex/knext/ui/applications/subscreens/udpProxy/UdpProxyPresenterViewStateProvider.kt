/*
 * Supplies the presenter's view state by creating a new IUdpProxyScreen$$State each time it is
 * asked.
 */
package com.beldebex.knext.ui.applications.subscreens.udpProxy

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `UdpProxyPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IUdpProxyScreen$$State`()
    }
}
