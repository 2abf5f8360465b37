/*
 * Gives Moxy a new `ITelegramScreen$$State` as the view state each time getViewState is called.
 */
package com.beldebex.knext.ui.refactored.networks.subscreen.telegram

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * DO NOT CHANGE THIS CLASS!!!!
 *
 */
class `TelegramPresenter$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `ITelegramScreen$$State`()

}
