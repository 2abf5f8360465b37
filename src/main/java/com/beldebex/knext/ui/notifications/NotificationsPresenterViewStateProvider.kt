/*
 * Supplies INotificationsScreen$$State as the view state the MVP library uses to replay this
 * presenter's view commands.
 */
package com.beldebex.knext.ui.notifications

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `NotificationsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `INotificationsScreen$$State`()
}
