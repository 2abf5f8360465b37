/*
 * Adapts a DslPresenter to Function1 so each Int mask passed to invoke reaches
 * onVoipIpv4MaskChange unchanged.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

internal class DslVoipIpv4MaskChange(
    private val receiver: DslPresenter
) : Function1<Int, Unit> {

    override fun invoke(mask: Int) {
        receiver.onVoipIpv4MaskChange(mask)
    }

}
