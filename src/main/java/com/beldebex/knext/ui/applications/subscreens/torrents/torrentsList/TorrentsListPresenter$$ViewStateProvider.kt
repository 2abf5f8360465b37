/*
 * Supplies the presenter's view state: each getViewState call builds a new
 * ITorrentsListScreen$$State that records and replays view commands.
 */
package com.beldebex.knext.ui.applications.subscreens.torrents.torrentsList

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `TorrentsListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ITorrentsListScreen$$State`()
    }
}
