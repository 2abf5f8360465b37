/*
 * Bundles a device with its media description as one value.
 */
package com.beldebex.knext.models.usb

data class UsbDeviceWithMediaModel(
        val usbDeviceModel: UsbDeviceModel,
        val usbMediaModel: UsbMediaModel

)
