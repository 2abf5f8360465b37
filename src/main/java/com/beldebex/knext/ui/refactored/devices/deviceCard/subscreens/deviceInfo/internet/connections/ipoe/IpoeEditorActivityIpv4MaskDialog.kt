/*
 * Forwards the index received as an (Int) -> Unit callback to
 * IpoeEditorPresenter.onIpv4MaskChange, with no range check here.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.ipoe

internal class IpoeEditorActivityIpv4MaskDialog(
        private val presenter: IpoeEditorPresenter
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        presenter.onIpv4MaskChange(index)
    }
}
