/*
 * Adapts a DslPresenter to an Int callback that forwards each margin unchanged to
 * onSnrMarginAdslChange.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

internal class DslSnrMarginAdslChange(
    private val receiver: DslPresenter
) : Function1<Int, Unit> {

    override fun invoke(margin: Int) {
        receiver.onSnrMarginAdslChange(margin)
    }

}
