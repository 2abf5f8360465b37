/*
 * Adapts a DslPresenter to Function1, forwarding each Int configuration value unchanged to
 * onVoipIpv6ConfigurationChange.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

internal class DslVoipIpv6ConfigurationChange(
    private val receiver: DslPresenter
) : Function1<Int, Unit> {

    override fun invoke(configuration: Int) {
        receiver.onVoipIpv6ConfigurationChange(configuration)
    }

}
