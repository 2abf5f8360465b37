/*
 * Gives Moxy the view state for NotificationsPresenter as a new INotificationsScreen$$State on
 * each call.
 */
package com.beldebex.knext.ui.refactored.events.subscreen.notifications

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `NotificationsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `INotificationsScreen$$State`()
    }
}
