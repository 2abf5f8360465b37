/*
 * Wraps onIpv4ModeChange so the presenter can be passed where an (Int) -> Unit callback is
 * required.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.usbdsl

internal class Ipv4ModeChangeListener (private val presenter: UsbDslPresenter) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        presenter.onIpv4ModeChange(p1)
    }
}
