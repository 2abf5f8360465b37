/*
 * Describes every row a segment screen's RecyclerView list can show, plus the helpers that list
 * adapter needs for diffing and for creating views. itemsSame decides whether an old row and a new
 * row are the same row, and contentSame then decides whether that row must be redrawn.
 * getViewViewType maps each row to the integer view type that picks its layout and holder. Title,
 * access point and button rows carry the data they display, while the objects carry none.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.adapter

import com.beldebex.knext.models.deviceControl.oneInteraceParams.OneInterfaceStatus

/**
 * Because the class is sealed, the when in getViewViewType must name every subclass, so a new row
 * type fails to compile until it gets a view type; itemsSame and contentSame have no such check
 * and return false for it.
 */
sealed class SegmentItemWrapper {

    object BigTitle : SegmentItemWrapper()
    object WifiHardwareDisabled : SegmentItemWrapper()
    object DeleteButtonItem : SegmentItemWrapper()

    data class Divider(
        val title: String = "",
        val description: String = ""
    ) : SegmentItemWrapper()

    /**
     * Not a data class, so == compares identity; contentSame therefore compares its fields one by
     * one.
     */
    class SegmentTitleItem(
        val segmentInnerName: String,
        val segmentName: String,
        val isBandSteeringEnabled: Boolean,
    ) : SegmentItemWrapper()

    class SegmentAccessPointItem(
        val segmentId: String,
        val wifiInterfaceName: String,
        val isWifiPresent: Boolean,
        val wifiName: String,
        val isWifiEnabled: Boolean,
        val wifiInterfaceStatus: OneInterfaceStatus,
        val wifiSecured: Boolean,
        val isHardwareDisabled: Boolean,
        val isWifi2: Boolean
    ) : SegmentItemWrapper()

    class SegmentButtonItem(val buttonType: ButtonType) : SegmentItemWrapper()

    class WifiButtonItem(val isHaveWifi5: Boolean) : SegmentItemWrapper()

    enum class ButtonType {
        BANDSTEERING,
        PORTS,
        IGMP,
        IP,
        RESTRICTIONS,
        UNREG_POLICY,
        PPPOE
    }

    companion object {
        /**
         * Returns true only when both rows are the same subclass and, for keyed rows, their key
         * matches; rows of different subclasses are never the same row. The objects and Divider
         * have no key, so any two rows of the same such kind count as the same row.
         */
        fun itemsSame(oldItem: SegmentItemWrapper, newItem: SegmentItemWrapper): Boolean {
            if (oldItem is SegmentTitleItem && newItem is SegmentTitleItem) {
                // Keyed by the segment's inner name, so a renamed segment stays the same row.
                return oldItem.segmentInnerName == newItem.segmentInnerName
            } else if (oldItem is SegmentAccessPointItem && newItem is SegmentAccessPointItem) {
                // Access point rows are matched by wifiName, so a row whose name changes is
                // treated as removed and reinserted rather than updated.
                return oldItem.wifiName == newItem.wifiName
            } else if (oldItem is SegmentButtonItem && newItem is SegmentButtonItem) {
                return oldItem.buttonType == newItem.buttonType
            } else if (oldItem is DeleteButtonItem && newItem is DeleteButtonItem) {
                return true
            } else if (oldItem is WifiButtonItem && newItem is WifiButtonItem) {
                return oldItem.isHaveWifi5 == newItem.isHaveWifi5
            } else if (oldItem is WifiHardwareDisabled && newItem is WifiHardwareDisabled) {
                return true
            } else if (oldItem is BigTitle && newItem is BigTitle) {
                return true
            } else if (oldItem is Divider && newItem is Divider) {
                return true
            } else return false
        }

        /**
         * Meant to be called after itemsSame returned true; each branch returns false at the first
         * differing field and otherwise falls through to the final true.
         */
        fun contentSame(oldItem: SegmentItemWrapper, newItem: SegmentItemWrapper): Boolean {
            if (oldItem is SegmentTitleItem && newItem is SegmentTitleItem) {
                if (oldItem.segmentInnerName != newItem.segmentInnerName) return false
                if (oldItem.segmentName != newItem.segmentName) return false
                if (oldItem.isBandSteeringEnabled != newItem.isBandSteeringEnabled) return false
            } else if (oldItem is SegmentAccessPointItem && newItem is SegmentAccessPointItem) {
                if (oldItem.wifiInterfaceName != newItem.wifiInterfaceName) return false
                if (oldItem.wifiName != newItem.wifiName) return false
                if (oldItem.isWifiEnabled != newItem.isWifiEnabled) return false
                if (oldItem.isWifiPresent != newItem.isWifiPresent) return false
                if (oldItem.wifiInterfaceStatus != newItem.wifiInterfaceStatus) return false
                if (oldItem.segmentId != newItem.segmentId) return false
                if (oldItem.wifiSecured != newItem.wifiSecured) return false
                if (oldItem.isWifi2 != newItem.isWifi2) return false
                if (oldItem.isHardwareDisabled != newItem.isHardwareDisabled) return false
            } else if (oldItem is SegmentButtonItem && newItem is SegmentButtonItem) {
                if (oldItem.buttonType != newItem.buttonType) return false
            } else if (oldItem is DeleteButtonItem && newItem is DeleteButtonItem) {
                //always same
            } else if (oldItem is WifiButtonItem && newItem is WifiButtonItem) {
                if (oldItem.isHaveWifi5 != newItem.isHaveWifi5) return false
            } else if (oldItem is WifiHardwareDisabled && newItem is WifiHardwareDisabled) {
                //always same
            } else if (oldItem is BigTitle && newItem is BigTitle) {
                //always same
            } else if (oldItem is Divider && newItem is Divider) {
                // Divider is a data class, so this compares title and description in one step.
                return oldItem == newItem
            } else return false
            return true
        }

        /**
         * Band steering splits the title row into two view types, 0 when enabled and 1 when not,
         * because SegmentTitleViewHolder fixes that flag when it is built; keeping them apart
         * stops a holder built for one state from being bound to a row of the other.
         */
        fun getViewViewType(item: SegmentItemWrapper): Int = when (item) {
            is SegmentTitleItem -> {
                when (item.isBandSteeringEnabled) {
                    true -> 0
                    false -> 1
                }
            }

            is SegmentButtonItem -> 2
            is DeleteButtonItem -> 3
            is WifiButtonItem -> 4
            is WifiHardwareDisabled -> 5
            is BigTitle -> 6
            is Divider -> 7
            is SegmentAccessPointItem -> 8
        }
    }
}
