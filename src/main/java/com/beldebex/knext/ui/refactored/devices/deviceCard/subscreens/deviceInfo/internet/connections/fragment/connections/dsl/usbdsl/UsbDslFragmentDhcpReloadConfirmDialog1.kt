/*
 * Wraps UsbDslPresenter.onReloadDhcpConfirm as a no-argument function, so invoking the object
 * forwards the confirmation to the presenter.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.usbdsl

internal class UsbDslFragmentDhcpReloadConfirmDialog1(private val receiver: UsbDslPresenter)
: () -> Unit { override fun invoke() = receiver.onReloadDhcpConfirm() }
