/*
 * Turns the presenter's onDslTechnologyChange into an (Int) -> Unit function that forwards its
 * argument without checking it.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.usbdsl

internal class DslTechnologyChangeListener(private val presenter: UsbDslPresenter) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        presenter.onDslTechnologyChange(p1)
    }
}
