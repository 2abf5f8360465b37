/*
 * Passes any Throwable given to this (Throwable) -> Unit callback to
 * IpoeEditorPresenter.handleThrowable, the same method the DHCP-reload handler calls.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.ipoe

internal class IpoeEditorPresenterReloadTunnelConfirmHandler(
        private val presenter: IpoeEditorPresenter
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        presenter.handleThrowable(throwable)
    }

}
