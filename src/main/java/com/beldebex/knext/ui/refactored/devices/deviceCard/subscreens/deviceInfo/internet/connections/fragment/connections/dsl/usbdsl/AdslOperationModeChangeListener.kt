/*
 * Wraps the presenter's onAdslOperationModeChange as an (Int) -> Unit function, forwarding each
 * integer argument unchanged.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.usbdsl

internal class AdslOperationModeChangeListener(private val presenter: UsbDslPresenter) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        presenter.onAdslOperationModeChange(p1)
    }
}
