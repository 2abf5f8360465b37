/*
 * Forwards a List<Int> passed to this function to the presenter's onVdslProfilesChange, handing
 * the list over as received.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.usbdsl

internal class VdslProfilesChangeListener(private val presenter: UsbDslPresenter) : (List<Int>) -> Unit {
    override fun invoke(p0: List<Int>) {
        presenter.onVdslProfilesChange(p0)
    }
}
