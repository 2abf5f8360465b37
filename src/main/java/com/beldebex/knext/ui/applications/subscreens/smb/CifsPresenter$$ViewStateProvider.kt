package com.beldebex.knext.ui.applications.subscreens.smb

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

// Moxy resolves this class by name for CifsPresenter
open class `CifsPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call builds a new ICifsScreen state, which Moxy uses to replay commands to views.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ICifsScreen$$State`()
    }
}
