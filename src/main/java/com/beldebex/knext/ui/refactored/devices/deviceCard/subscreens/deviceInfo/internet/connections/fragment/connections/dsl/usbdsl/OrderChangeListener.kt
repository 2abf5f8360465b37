/*
 * Adapts the presenter's onOrderChange to an (Int) -> Unit function; the integer is passed through
 * unchanged.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.usbdsl

internal class OrderChangeListener(private val presenter: UsbDslPresenter)  : (Int) -> Unit {
    override fun invoke(p1: Int) {
        presenter.onOrderChange(p1)
    }
}
