/*
 * Gives Moxy a new ITorrentsListScreen$$State object to act as the view state for
 * TorrentsListPresenter.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.torrents.torrentsList

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `TorrentsListPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `ITorrentsListScreen$$State`()
}
