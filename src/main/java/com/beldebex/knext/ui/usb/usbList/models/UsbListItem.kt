/*
 * Defines the rows of the USB list as a sealed type, along with the static checks a RecyclerView
 * differ uses to compare them. Each row has a ViewType whose int the adapter maps to a view
 * holder.
 */
package com.beldebex.knext.ui.usb.usbList.models

import com.beldebex.knext.models.usb.UsbDeviceModel
import com.beldebex.knext.models.usb.UsbMediaModel

sealed class UsbListItem {
    companion object {
        fun itemsSame(left: UsbListItem, right: UsbListItem): Boolean {
            // Any two UsbModel rows count as the same item whatever their data, so the differ
            // reports them only as changed, never as moved or replaced.
            if (left is UsbModel && right is UsbModel) {
                return true
            }
            return false
        }

        /**
         * Compares the two models by their toString output and the routerName, so a
         * change to any of them triggers a rebind.
         */
        fun contentSame(left: UsbListItem, right: UsbListItem): Boolean {
            if (
                left is UsbModel && right is UsbModel
                && left.usbMediaModel.toString() == right.usbMediaModel.toString()
                && left.usbDeviceModel.toString() == right.usbDeviceModel.toString()
                && left.routerName == right.routerName
            ) {
                return true
            }

            return false
        }

        /**
         * The returned int is matched in the adapter's onCreateViewHolder to choose the holder.
         */
        fun getItemViewType(usbListItem: UsbListItem): Int {
            return usbListItem.viewType.type
        }

        enum class ViewType(val type: Int) {
            USB(0)
        }
    }

    abstract val viewType: ViewType

    data class UsbModel(
        val usbMediaModel: UsbMediaModel,
        val usbDeviceModel: UsbDeviceModel,
        val routerName: String
    ) : UsbListItem() {
        /**
         * The type is fixed for the subclass, so every UsbModel row is created with the USB
         * layout.
         */
        override val viewType = ViewType.USB
    }
}
