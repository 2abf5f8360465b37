/*
 * Adapts the fragment's onDataChanged to a function type, so a change notification reaches the
 * fragment through invoke.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.usbdsl

internal class UsbDslFragmentRegisterDataChangeListeners21(private val receiver: UsbDslFragment)
: () -> Unit { override fun invoke() = receiver.onDataChanged() }
