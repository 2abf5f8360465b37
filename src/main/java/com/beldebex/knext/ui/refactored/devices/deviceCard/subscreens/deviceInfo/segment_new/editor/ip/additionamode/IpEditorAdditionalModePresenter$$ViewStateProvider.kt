/*
 * Supplies Moxy with a new IpEditorAdditionalModeView$$State instance as the view state for this
 * presenter's views.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ip.additionamode

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `IpEditorAdditionalModePresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
            `IpEditorAdditionalModeView$$State`()
}
