/*
 * Gives the fragment's onDataChanged the shape of a no-argument function; each invocation calls it
 * once.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.usbdsl

internal class UsbDslFragmentDataChangeListener1(private val fragment: UsbDslFragment) : () -> Unit{
    override fun invoke() {
        fragment.onDataChanged()
    }
}
