/*
 * Tells the MVP framework which view-state `SFtpPresenter` uses: each `getViewState` call creates
 * a new `ISFtpScreen$$State` instance.
 */
package com.beldebex.knext.ui.applications.subscreens.privateCloud.app.sftp

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `SFtpPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ISFtpScreen$$State`()
    }
}
