/*
 * Each invoke call on this function object forwards directly to onDataChanged of the held
 * UsbDslFragment.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.usbdsl

internal class UsbDslFragmentRegisterDataChangeListeners11(private val receiver: UsbDslFragment)
: () -> Unit { override fun invoke() = receiver.onDataChanged() }
