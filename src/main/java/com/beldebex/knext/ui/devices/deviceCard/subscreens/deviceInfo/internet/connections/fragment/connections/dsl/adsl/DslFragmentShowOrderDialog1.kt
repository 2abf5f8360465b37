/*
 * Function object that hands each order value it receives, unchanged, to the presenter's
 * onOrderChange.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

internal class DslFragmentShowOrderDialog1(private val receiver: DslPresenter) : (Int) -> Unit {
    override fun invoke(value: Int) =
        receiver.onOrderChange(value)
}
