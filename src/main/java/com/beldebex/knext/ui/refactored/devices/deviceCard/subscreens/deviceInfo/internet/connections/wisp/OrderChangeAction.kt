/*
 * Forwards every Int it receives as a callback to WispEditorPresenter.onOrderChange without
 * changing it.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp

internal class OrderChangeAction(private val presenter: WispEditorPresenter): (Int) -> Unit {

    override fun invoke(number: Int) {
        presenter.onOrderChange(number)
    }
}
