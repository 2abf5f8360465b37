/*
 * Models the rows of the device log list and supplies the DiffUtil rules for them. Each subtype
 * reports a ViewType whose integer the adapter uses to pick a holder. itemsSame treats rows with
 * equal hash as the same row, and contentSame decides whether that row must be rebound. Log is the
 * only subtype.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.deviceLogs.recyclerView

import androidx.recyclerview.widget.DiffUtil

sealed class DeviceLogsItems {
    abstract fun getViewType(): ViewType

    abstract fun isSameContent(other: Log): Boolean

    companion object {
        enum class ViewType(val type: Int) {
            LOG(0),
        }

        /**
         * The when over the sealed class is exhaustive, so adding a subtype fails to compile until
         * it gets a branch here.
         */
        fun itemsSame(
            left: DeviceLogsItems,
            right: DeviceLogsItems
        ): Boolean =
            when (left) {
                is Log -> right is Log && left.hash == right.hash
            }

        /**
         * Only hash and the two selection flags are compared, so a Log with the same hash but a
         * different message or level is not rebound; for example, equal hashes with isSelected
         * going from false to true give false, and the row is redrawn.
         */
        fun contentSame(
            left: DeviceLogsItems,
            right: DeviceLogsItems
        ): Boolean =
            if (left is Log && right is Log) left.isSameContent(right) else false

        fun getItemViewType(usbListItem: DeviceLogsItems): Int = usbListItem.getViewType().type

        class DeviceLogsItemsDiffCallback : DiffUtil.ItemCallback<DeviceLogsItems>() {
            override fun areItemsTheSame(
                oldItem: DeviceLogsItems,
                newItem: DeviceLogsItems
            ): Boolean = itemsSame(oldItem, newItem)

            override fun areContentsTheSame(
                oldItem: DeviceLogsItems,
                newItem: DeviceLogsItems
            ): Boolean = contentSame(oldItem, newItem)
        }
    }

    /**
     * isOnSelectMode and isSelected are mutable, yet the diff compares old and new objects, so
     * toggling them in place on the submitted instances leaves no difference to detect.
     */
    data class Log(
        val date: String,
        val ident: String,
        val message: String,
        val level: String,
        val hash: Int,
        var isOnSelectMode: Boolean,
        var isSelected: Boolean
    ) : DeviceLogsItems() {
        override fun getViewType() = ViewType.LOG

        override fun isSameContent(other: Log): Boolean =
            this.hash == other.hash
                    && this.isOnSelectMode == other.isOnSelectMode
                    && this.isSelected == other.isSelected
    }
}
