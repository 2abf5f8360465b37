/*
 * Wraps a DslPresenter as a no-argument function; each invoke calls its onScheduleEditSelected
 * method once.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

internal class DslScheduleEditSelected(
    private val receiver: DslPresenter
) : Function0<Unit> {

    override fun invoke() {
        receiver.onScheduleEditSelected()
    }

}
