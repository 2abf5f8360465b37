/*
 * Supplies TorrentAddPresenter's view state by creating a new `ITorrentAddScreen$$State` on each
 * getViewState call.
 */
package com.beldebex.knext.ui.applications.subscreens.torrents.add

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `TorrentAddPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ITorrentAddScreen$$State`()
}
