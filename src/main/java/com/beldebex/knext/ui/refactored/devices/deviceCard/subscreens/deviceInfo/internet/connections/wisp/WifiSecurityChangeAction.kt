/*
 * Adapts an (Int) -> Unit callback to WispEditorPresenter, forwarding each received number to
 * onWifiSecurityChanged unchanged.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp

internal class WifiSecurityChangeAction(private val presenter: WispEditorPresenter): (Int) -> Unit {

    override fun invoke(number: Int) {
        presenter.onWifiSecurityChanged(number)
    }
}
