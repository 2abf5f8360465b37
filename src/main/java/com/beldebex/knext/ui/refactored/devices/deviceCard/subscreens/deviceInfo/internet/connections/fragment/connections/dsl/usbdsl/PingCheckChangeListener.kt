/*
 * Forwards each integer received as an (Int) -> Unit call to the presenter's onPingCheckChange,
 * with no validation.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.usbdsl

internal class PingCheckChangeListener(private val presenter: UsbDslPresenter)  : (Int) -> Unit {
    override fun invoke(p1: Int) {
        presenter.onPingCheckChange(p1)
    }
}
