/*
 * Hands Moxy the view state used by SFtpPresenter.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.app.sftp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SFtpPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        // Returns a new ISFtpScreen$$State on each call, which holds the commands the presenter
        // sends to its views.
        return `ISFtpScreen$$State`()
    }
}
