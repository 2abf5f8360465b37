/*
 * Wraps a DslPresenter as a one-argument function so any Int it receives goes straight to
 * onIpv4ModeChange.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

internal class DslIpv4ModeChange(
    private val receiver: DslPresenter
) : Function1<Int, Unit> {

    override fun invoke(mode: Int) {
        receiver.onIpv4ModeChange(mode)
    }

}
