/*
 * Wraps the fragment's onDataChanged as a () -> Unit function, calling it once per invocation.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.usbdsl

internal class UsbDslFragmentDataChangeListener2(private val fragment: UsbDslFragment) : () -> Unit{
    override fun invoke() {
        fragment.onDataChanged()
    }
}
