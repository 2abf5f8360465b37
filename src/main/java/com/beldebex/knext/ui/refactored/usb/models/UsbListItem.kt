/*
 * Models the rows of the USB list: one UsbModel per USB entry, or a single StubModel placeholder.
 * Each row maps to an integer view type, and companion helpers compare two rows by kind and by
 * content.
 */
package com.beldebex.knext.ui.refactored.usb.models

import com.beldebex.knext.models.usb.UsbDeviceModel
import com.beldebex.knext.models.usb.UsbMediaModel

sealed class UsbListItem {
    data class UsbModel(val usbMediaModel: UsbMediaModel, val usbDeviceModel: UsbDeviceModel, val routerName: String) :
        UsbListItem() {
        override fun getViewType() = Companion.ViewType.USB
    }

    object StubModel : UsbListItem() {
        override fun getViewType() = Companion.ViewType.STUB
    }

    abstract fun getViewType(): Companion.ViewType

    companion object {

        enum class ViewType(val type: Int) {
            USB(0),
            STUB(1)
        }

        /**
         * Matches by kind only: any two UsbModels count as the same item whatever their content,
         * and contentSame then decides whether they differ.
         */
        fun itemsSame(left: UsbListItem, right: UsbListItem): Boolean {
            return when {
                left is UsbModel && right is UsbModel -> true
                left is StubModel && right is StubModel -> true
                else -> false
            }
        }

        fun contentSame(left: UsbListItem, right: UsbListItem): Boolean {
            return when {
                left is UsbModel && right is UsbModel -> {
                    // Compares the string forms of media and device models and the routerName,
                    // so a change to any of them triggers a rebind.
                    left.usbMediaModel.toString() == right.usbMediaModel.toString() && left.usbDeviceModel.toString() == right.usbDeviceModel.toString()
                        && left.routerName == right.routerName
                }
                left is StubModel && right is StubModel -> true
                else -> false
            }
        }

        /**
         * Returns the enum's int value: 0 for USB rows and 1 for the stub.
         */
        fun getItemViewType(usbListItem: UsbListItem) = usbListItem.getViewType().type
    }
}
