/*
 * Supplies the presenter's view state: each getViewState call returns a new
 * ISelectDeviceForTorrentView$$State.
 */
package com.beldebex.knext.ui.refactored.selectDeviceForTorrent

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SelectDeviceForTorrentPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ISelectDeviceForTorrentView$$State`()
    }
}
