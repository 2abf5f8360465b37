/*
 * Gives Moxy the view state for the book-name presenter. Each getViewState call builds a new
 * IBookKeenDnsNameScreen$$State.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns.bookNameDialog

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BookKeenDnsNamePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IBookKeenDnsNameScreen$$State`()
    }
}
