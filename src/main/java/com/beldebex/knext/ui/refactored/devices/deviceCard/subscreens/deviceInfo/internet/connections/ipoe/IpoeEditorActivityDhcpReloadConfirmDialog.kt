/*
 * Turns a no-argument callback into a call to IpoeEditorPresenter.onReloadDhcpConfirm, holding
 * only the presenter reference.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.ipoe

internal class IpoeEditorActivityDhcpReloadConfirmDialog(
        private val presenter: IpoeEditorPresenter
) : () -> Unit {
    override fun invoke() {
        presenter.onReloadDhcpConfirm()
    }

}
