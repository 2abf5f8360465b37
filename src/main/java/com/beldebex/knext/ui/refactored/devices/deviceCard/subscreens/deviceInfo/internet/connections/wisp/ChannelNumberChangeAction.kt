/*
 * Adapts an (Int) -> Unit callback to WispEditorPresenter, forwarding each channel number to
 * onChannelNumberChanged.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp

internal class ChannelNumberChangeAction(private val presenter: WispEditorPresenter): (Int) -> Unit {

    override fun invoke(number: Int) {
        presenter.onChannelNumberChanged(number)
    }
}
