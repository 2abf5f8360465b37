/*
 * Adapts an (Int) -> Unit callback to WispEditorPresenter, forwarding each received number to
 * onStandbyModeChange unchanged.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp

internal class StandbyModeChangeAction(private val presenter: WispEditorPresenter): (Int) -> Unit {

    override fun invoke(number: Int) {
        presenter.onStandbyModeChange(number)
    }
}
