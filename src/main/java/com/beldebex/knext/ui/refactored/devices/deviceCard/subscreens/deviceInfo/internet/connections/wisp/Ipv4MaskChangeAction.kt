/*
 * Forwards every Int it receives as a callback to WispEditorPresenter.onIpv4MaskChange without
 * changing it.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp

internal class Ipv4MaskChangeAction(private val presenter: WispEditorPresenter): (Int) -> Unit {

    override fun invoke(number: Int) {
        presenter.onIpv4MaskChange(number)
    }
}
