/*
 * Gives the MVP framework the presenter's view state, creating a new INetworkSettingsView$$State
 * on each getViewState call.
 */
package com.beldebex.knext.ui.refactored.networkSettings

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

/**
 * Класс для провайдера Presenter'а
 */
class `NetworkSettingsPresenter$$ViewStateProvider` : ViewStateProvider(){
    override fun getViewState(): MvpViewState<out MvpView> {
        return `INetworkSettingsView$$State`()
    }
}
