/*
 * Wraps a DslPresenter as an Int callback that forwards each encapsulation value unchanged to
 * onVoipEncapsulationChange.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

internal class DslVoipEncapsulationChange(
    private val receiver: DslPresenter
) : Function1<Int, Unit> {

    override fun invoke(encapsulation: Int) {
        receiver.onVoipEncapsulationChange(encapsulation)
    }

}
