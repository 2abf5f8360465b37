/*
 * Forwards every Int it receives as a callback to WispEditorPresenter.onScheduleChange without
 * changing it.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp

internal class ScheduleChangeAction(private val presenter: WispEditorPresenter): (Int) -> Unit {

    override fun invoke(number: Int) {
        presenter.onScheduleChange(number)
    }
}
