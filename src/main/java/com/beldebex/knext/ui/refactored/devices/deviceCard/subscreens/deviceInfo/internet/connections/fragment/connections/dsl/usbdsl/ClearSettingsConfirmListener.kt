/*
 * Exposes the presenter's onClearSettingsConfirm as a no-argument function, so each invocation
 * makes exactly one call.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.usbdsl

internal class ClearSettingsConfirmListener(private val presenter: UsbDslPresenter) : () -> Unit {
    override fun invoke() {
        presenter.onClearSettingsConfirm()
    }
}
