/*
 * Adapts the presenter's onAnnexChange to a plain (Int) -> Unit function, passing each integer
 * unchanged.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.usbdsl

internal class AdslAnnexChangeListener(private val presenter: UsbDslPresenter)  : (Int) -> Unit {
    override fun invoke(p1: Int) {
        presenter.onAnnexChange(p1)
    }
}
