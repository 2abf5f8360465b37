/*
 * Wraps a DslPresenter as an Int callback forwarding each mode value unchanged to
 * onVoipIpv4ModeChange.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

internal class DslVoipIpv4ModeChange(
    private val receiver: DslPresenter
) : Function1<Int, Unit> {

    override fun invoke(mode: Int) {
        receiver.onVoipIpv4ModeChange(mode)
    }

}
