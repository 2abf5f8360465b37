/*
 * Adapts a DslPresenter to Function1 so each Int index given to invoke reaches onScheduleChange
 * unchanged.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

internal class DslScheduleChange(
    private val receiver: DslPresenter
) : Function1<Int, Unit> {

    override fun invoke(index: Int) {
        receiver.onScheduleChange(index)
    }

}
