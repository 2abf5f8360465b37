/*
 * Lets callers get a UsbDslComponent through an interface, without depending on whatever class
 * implements it.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.usbdsl.di

interface UsbDslProvider {
    fun provideUsbDslComponent(): UsbDslComponent
}
