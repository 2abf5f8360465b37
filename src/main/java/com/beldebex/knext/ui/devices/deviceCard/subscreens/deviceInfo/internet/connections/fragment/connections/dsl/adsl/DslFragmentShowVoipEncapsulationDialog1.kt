/*
 * Function object that keeps a presenter reference and routes each Int it is called with to
 * onVoipEncapsulationChange.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

internal class DslFragmentShowVoipEncapsulationDialog1(private val receiver: DslPresenter) : (Int) -> Unit {
    override fun invoke(value: Int) =
        receiver.onVoipEncapsulationChange(value)
}
