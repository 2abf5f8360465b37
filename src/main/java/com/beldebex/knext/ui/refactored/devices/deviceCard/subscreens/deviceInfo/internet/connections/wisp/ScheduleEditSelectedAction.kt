/*
 * Wraps WispEditorPresenter as a no-argument callback that calls onScheduleEditSelected each time
 * it is invoked.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp

internal class ScheduleEditSelectedAction (private val presenter: WispEditorPresenter): () -> Unit {

    override fun invoke() {
        presenter.onScheduleEditSelected()
    }
}
