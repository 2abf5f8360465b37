/*
 * Models the rows of the wireless access control list as a sealed hierarchy whose only subtype is
 * DeviceItem. The companion maps each row to its RecyclerView view type and supplies the identity
 * and content checks used by the adapter's diff callback.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.wirelessAccessControl.adapter

sealed class WirelessAccessControlDeviceListItemWrapper {

    companion object {

        enum class ViewType(
            val type: Int
        ) {
            DEVICE(0)
        }

        /**
         * The when is exhaustive over the sealed class, so adding a subtype forces a new branch
         * here.
         */
        fun getViewViewType(item: WirelessAccessControlDeviceListItemWrapper): Int {
            return when (item) {
                is DeviceItem -> Companion.ViewType.DEVICE.type
            }
        }

        fun itemsSame(
            oldItem: WirelessAccessControlDeviceListItemWrapper,
            newItem: WirelessAccessControlDeviceListItemWrapper,
        ): Boolean {
            // MAC alone is the identity. For example, the same MAC with hostname "a" then "b"
            // counts as the same row with changed contents, so it is rebound rather than replaced.
            return (oldItem is DeviceItem && newItem is DeviceItem && oldItem.mac == newItem.mac)
        }

        fun contentSame(
            oldItem: WirelessAccessControlDeviceListItemWrapper,
            newItem: WirelessAccessControlDeviceListItemWrapper
        ): Boolean {
            return (oldItem is DeviceItem && newItem is DeviceItem
                    && oldItem.hostname == newItem.hostname
                    && oldItem.mac == newItem.mac
                    && oldItem.isSelected == newItem.isSelected)
        }
    }

    /**
     * isSelected is mutable. Flipping it on an item already in the submitted list leaves the old
     * and new states equal, so the diff sees no change.
     */
    data class DeviceItem(
        val hostname: String,
        val mac: String,
        var isSelected: Boolean,
    ) : WirelessAccessControlDeviceListItemWrapper()
}
