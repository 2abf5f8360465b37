/*
 * Wraps WispEditorPresenter as a no-argument callback that calls clearSettingsConfirm each time it
 * is invoked.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp

internal class ClearSettingsConfirmAction(private val presenter: WispEditorPresenter): () -> Unit {

    override fun invoke() {
        presenter.clearSettingsConfirm()
    }
}
