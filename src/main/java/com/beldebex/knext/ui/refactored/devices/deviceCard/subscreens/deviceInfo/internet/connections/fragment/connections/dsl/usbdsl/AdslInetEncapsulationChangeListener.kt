/*
 * Wraps onAdslInetEncapsulationChange as an (Int) -> Unit function object; each invocation
 * forwards its integer argument unchanged.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.usbdsl

internal class AdslInetEncapsulationChangeListener(private val presenter: UsbDslPresenter) : (Int) -> Unit{
    override fun invoke(p1: Int) {
        presenter.onAdslInetEncapsulationChange(p1)
    }
}
