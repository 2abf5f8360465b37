/*
 * Adapts a DslPresenter to an Int callback that forwards each margin unchanged to
 * onSnrMarginVdslChange.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

internal class DslSnrMarginVdslChange(
    private val receiver: DslPresenter
) : Function1<Int, Unit> {

    override fun invoke(margin: Int) {
        receiver.onSnrMarginVdslChange(margin)
    }

}
