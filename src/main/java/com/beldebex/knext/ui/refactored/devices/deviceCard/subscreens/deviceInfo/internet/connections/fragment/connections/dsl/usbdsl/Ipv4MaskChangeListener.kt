/*
 * Forwards each integer given to this (Int) -> Unit function to the presenter's onIpv4MaskChange,
 * unchanged.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.usbdsl

internal class Ipv4MaskChangeListener(private val presenter: UsbDslPresenter)  : (Int) -> Unit {

    override fun invoke(p1: Int) {
        presenter.onIpv4MaskChange(p1)
    }
}
