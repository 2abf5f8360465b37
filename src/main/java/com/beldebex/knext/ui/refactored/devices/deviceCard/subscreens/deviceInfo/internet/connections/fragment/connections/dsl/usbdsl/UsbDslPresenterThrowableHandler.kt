/*
 * Routes any Throwable delivered to this (Throwable) -> Unit function to the presenter's
 * handleThrowable, unchanged.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.usbdsl

internal class UsbDslPresenterThrowableHandler(private val presenter: UsbDslPresenter) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        presenter.handleThrowable(p1)
    }
}
