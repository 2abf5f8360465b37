/*
 * Models the two kinds of row in the archive list: a device entry and a stub. The companion's
 * functions give the adapter's differ its same-item and same-content checks and give the adapter
 * the view type for each row.
 */
package com.beldebex.knext.ui.refactored.connectedDevices.archive.adapter.viewholder

sealed class ConnectedDeviceArchiveWrapper {

    data class ArchiveItem(
        val mac: String?,
        val visibleName: String,
        val vendor: String?,
        val lastAvailable: Int?,
        var iconUrl: String?,
        var iconContentDescription: String?
    ) : ConnectedDeviceArchiveWrapper()

    /**
     * A single object, so any two stubs count as the same item with the same content.
     */
    object StubItem : ConnectedDeviceArchiveWrapper()

    companion object {
        fun itemsSame(left: ConnectedDeviceArchiveWrapper, right: ConnectedDeviceArchiveWrapper) = when {
            // Items match by mac alone, so two entries whose mac is null also count as the same
            // item.
            left is ArchiveItem && right is ArchiveItem -> left.mac == right.mac
            left is StubItem && right is StubItem -> true
            else -> false
        }

        fun contentSame(left: ConnectedDeviceArchiveWrapper, right: ConnectedDeviceArchiveWrapper) = when {
            left is ArchiveItem && right is ArchiveItem -> {
                // Compares every field, including the mutable iconUrl and iconContentDescription,
                // so changing any of them causes the row to be bound again.
                left.mac == right.mac &&
                        left.visibleName == right.visibleName &&
                        left.vendor == right.vendor &&
                        left.lastAvailable == right.lastAvailable &&
                        left.iconUrl == right.iconUrl &&
                        left.iconContentDescription == right.iconContentDescription
            }

            left is StubItem && right is StubItem -> true
            else -> false
        }

        /**
         * The when covers every subtype of the sealed class, so adding a subtype requires a new
         * branch here and a matching holder in the adapter.
         */
        fun getViewViewType(item: ConnectedDeviceArchiveWrapper) = when (item) {
            is ArchiveItem -> 0
            is StubItem -> 1
        }
    }
}
