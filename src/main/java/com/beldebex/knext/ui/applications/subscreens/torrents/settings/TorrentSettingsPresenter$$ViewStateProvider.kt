/*
 * Gives the presenter its view state, a new ITorrentSettingsScreen$$State, through which the
 * presenter's viewState calls reach the screen.
 */
package com.beldebex.knext.ui.applications.subscreens.torrents.settings

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `TorrentSettingsPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ITorrentSettingsScreen$$State`()
}
