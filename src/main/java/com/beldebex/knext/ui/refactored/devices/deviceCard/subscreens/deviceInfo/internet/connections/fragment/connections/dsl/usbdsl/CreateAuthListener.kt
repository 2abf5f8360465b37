/*
 * Adapts onCreateAuth to an (Int) -> Unit function, handing the integer argument straight to the
 * presenter.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.usbdsl

internal class CreateAuthListener(private val presenter: UsbDslPresenter)  : (Int) -> Unit {
    override fun invoke(p1: Int) {
        presenter.onCreateAuth(p1)
    }
}
