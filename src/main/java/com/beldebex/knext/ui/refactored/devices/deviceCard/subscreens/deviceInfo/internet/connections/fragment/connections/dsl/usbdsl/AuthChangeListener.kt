/*
 * Lets a caller expecting an (Int) -> Unit trigger the presenter's onAuthChange with the given
 * integer.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.usbdsl

internal class AuthChangeListener(private val presenter: UsbDslPresenter)  : (Int) -> Unit {
    override fun invoke(p1: Int) {
        presenter.onAuthChange(p1)
    }
}
