/*
 * Adapts an (Int) -> Unit callback to WispEditorPresenter, passing each received number straight
 * to onInetIpv6ConfigurationChange.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp

internal class InetIpv6ConfigurationChangeAction(private val presenter: WispEditorPresenter): (Int) -> Unit {

    override fun invoke(number: Int) {
        presenter.onInetIpv6ConfigurationChange(number)
    }
}
