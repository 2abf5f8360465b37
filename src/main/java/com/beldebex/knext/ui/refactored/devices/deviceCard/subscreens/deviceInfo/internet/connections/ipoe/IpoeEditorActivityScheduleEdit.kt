/*
 * Turns a no-argument callback into a call to IpoeEditorPresenter.onScheduleEditSelected, holding
 * only the presenter reference.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.ipoe

internal class IpoeEditorActivityScheduleEdit(
        private val presenter: IpoeEditorPresenter
) : () -> Unit {
    override fun invoke() {
        presenter.onScheduleEditSelected()
    }
}
