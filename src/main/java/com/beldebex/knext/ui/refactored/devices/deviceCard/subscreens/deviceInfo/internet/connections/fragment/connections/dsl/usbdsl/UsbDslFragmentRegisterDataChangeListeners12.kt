/*
 * Presents the held UsbDslFragment's onDataChanged as a plain () -> Unit callback that returns
 * Unit and nothing else.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.usbdsl

internal class UsbDslFragmentRegisterDataChangeListeners12(private val receiver: UsbDslFragment)
: () -> Unit { override fun invoke() = receiver.onDataChanged() }
