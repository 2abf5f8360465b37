/*
 * Lets callers obtain a UsbComponent built for a given network uid.
 */
package com.beldebex.knext.ui.refactored.usb.di

interface UsbComponentProvider {

    fun provideUsbComponent(networkUid: String): UsbComponent
}
