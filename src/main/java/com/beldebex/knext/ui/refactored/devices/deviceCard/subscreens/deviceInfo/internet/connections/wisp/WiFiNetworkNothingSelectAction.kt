/*
 * Wraps WispEditorPresenter as a no-argument callback that calls onWiFiNetworkNothingSelect each
 * time it is invoked.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp

internal class WiFiNetworkNothingSelectAction(private val presenter: WispEditorPresenter): () -> Unit {

    override fun invoke() {
        presenter.onWiFiNetworkNothingSelect()
    }
}
