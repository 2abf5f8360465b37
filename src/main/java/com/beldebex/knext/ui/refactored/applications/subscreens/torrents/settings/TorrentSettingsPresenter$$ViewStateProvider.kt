/*
 * Supplies Moxy with a new `ITorrentSettingsScreen$$State` as the view state for
 * TorrentSettingsPresenter's screen.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.torrents.settings

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TorrentSettingsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
        `ITorrentSettingsScreen$$State`()
}
