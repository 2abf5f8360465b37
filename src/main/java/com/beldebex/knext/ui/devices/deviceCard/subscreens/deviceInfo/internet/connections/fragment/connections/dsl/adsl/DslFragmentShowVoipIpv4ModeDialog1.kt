/*
 * Callable wrapper whose invoke sends every Int it receives, unchanged, to the presenter's
 * onVoipIpv4ModeChange.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

internal class DslFragmentShowVoipIpv4ModeDialog1(private val receiver: DslPresenter) : (Int) -> Unit {
    override fun invoke(value: Int) =
        receiver.onVoipIpv4ModeChange(value)
}
