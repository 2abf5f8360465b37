/*
 * Hands Moxy the view state used by FtpPresenter.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.app.ftp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FtpPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        // Returns a new IFtpScreen$$State on each call, which queues the commands sent to the
        // screen's views.
        return `IFtpScreen$$State`()
    }
}
