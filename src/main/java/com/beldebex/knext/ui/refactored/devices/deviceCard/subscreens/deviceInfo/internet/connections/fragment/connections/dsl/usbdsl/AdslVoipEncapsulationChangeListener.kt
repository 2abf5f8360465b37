/*
 * Exposes onAdslVoipEncapsulationChange as an (Int) -> Unit function; invoking it calls the
 * presenter with the same integer.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.usbdsl

internal class AdslVoipEncapsulationChangeListener(private val presenter: UsbDslPresenter) : (Int) -> Unit{
    override fun invoke(p1: Int) {
        presenter.onAdslVoipEncapsulationChange(p1)
    }
}
