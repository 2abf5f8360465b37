/*
 * Supplies the Moxy view state for FireWallEditorPresenter: each getViewState call returns a new
 * IFireWallEditorScreen$$State that holds the editor screen's view commands.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.editor

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `FireWallEditorPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IFireWallEditorScreen$$State`()
    }
}
