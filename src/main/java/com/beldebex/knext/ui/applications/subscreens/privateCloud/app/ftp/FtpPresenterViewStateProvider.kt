/*
 * Tells Moxy which view state FtpPresenter uses, returning a new IFtpScreen$$State on each call.
 */
package com.beldebex.knext.ui.applications.subscreens.privateCloud.app.ftp

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `FtpPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IFtpScreen$$State`()
    }
}
