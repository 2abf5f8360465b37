/*
 * Another () -> Unit wrapper around the fragment's onDataChanged, behaving identically to the
 * other two data-change listeners.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.usbdsl

internal class UsbDslFragmentDataChangeListener3(private val fragment: UsbDslFragment) : () -> Unit{
    override fun invoke() {
        fragment.onDataChanged()
    }
}
