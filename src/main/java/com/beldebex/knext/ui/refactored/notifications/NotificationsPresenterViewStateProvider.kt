/*
 * Supplies the presenter's view state: each call to getViewState returns a new
 * INotificationsScreen$$State.
 */
package com.beldebex.knext.ui.refactored.notifications

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `NotificationsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `INotificationsScreen$$State`()
    }
}
