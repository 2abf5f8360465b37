/*
 * Lets a no-argument callback trigger IpoeEditorPresenter.deleteInterface, holding nothing but the
 * presenter reference.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.ipoe

internal class IpoeEditorActivityDeleteInterface(
        private val presenter: IpoeEditorPresenter
) : () -> Unit {
    override fun invoke() {
        presenter.deleteInterface()
    }

}
