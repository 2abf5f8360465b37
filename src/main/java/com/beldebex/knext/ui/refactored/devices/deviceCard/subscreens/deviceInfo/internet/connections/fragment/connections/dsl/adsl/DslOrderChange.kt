/*
 * Adapts a DslPresenter to Function1, forwarding each received Int unchanged to its onOrderChange
 * method.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

internal class DslOrderChange(
    private val receiver: DslPresenter
) : Function1<Int, Unit> {

    override fun invoke(order: Int) {
        receiver.onOrderChange(order)
    }

}
