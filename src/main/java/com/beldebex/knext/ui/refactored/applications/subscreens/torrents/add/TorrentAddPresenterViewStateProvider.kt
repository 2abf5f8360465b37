/*
 * Gives Moxy a new ITorrentAddScreen$$State on each getViewState call, used as the presenter's
 * view state.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.torrents.add

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `TorrentAddPresenter$$ViewStateProvider`
    : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ITorrentAddScreen$$State`()
}
