/*
 * Wraps a DslPresenter as a Function1 that hands each Int carrier value unchanged to
 * onVdslCarrierChange.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

internal class DslVdslCarrierChange(
    private val receiver: DslPresenter
) : Function1<Int, Unit> {

    override fun invoke(carrier: Int) {
        receiver.onVdslCarrierChange(carrier)
    }

}
