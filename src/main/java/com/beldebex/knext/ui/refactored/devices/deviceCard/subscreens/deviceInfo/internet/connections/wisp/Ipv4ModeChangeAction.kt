/*
 * Forwards every Int it receives as a callback to WispEditorPresenter.onIpv4ModeChange without
 * changing it.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp

internal class Ipv4ModeChangeAction(private val presenter: WispEditorPresenter): (Int) -> Unit {

    override fun invoke(number: Int) {
        presenter.onIpv4ModeChange(number)
    }
}
