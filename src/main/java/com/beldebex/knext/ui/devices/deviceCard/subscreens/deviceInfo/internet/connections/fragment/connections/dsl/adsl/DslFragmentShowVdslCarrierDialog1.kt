/*
 * Implements (Int) -> Unit so it can serve as a callback; invoke passes the value to
 * onVdslCarrierChange.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

internal class DslFragmentShowVdslCarrierDialog1(private val receiver: DslPresenter) : (Int) -> Unit {
    override fun invoke(value: Int) =
        receiver.onVdslCarrierChange(value)
}
