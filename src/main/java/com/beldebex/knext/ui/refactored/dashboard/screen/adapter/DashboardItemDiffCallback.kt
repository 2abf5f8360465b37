/*
 * Tells RecyclerView's DiffUtil how to match and compare dashboard rows when a new list is
 * submitted. areItemsTheSame first requires both items to be the same DashboardItem subtype. It
 * then matches by a key where one exists (cid, groupTitle or mac), and treats the other listed
 * subtypes as the same row whenever both sides share the subtype. areContentsTheSame is asked only
 * about pairs already matched, and its answer decides whether the row must be rebound.
 */
package com.beldebex.knext.ui.refactored.dashboard.screen.adapter

import androidx.recyclerview.widget.DiffUtil
import com.beldebex.knext.ui.refactored.dashboard.screen.presentation.DashboardItem

object DashboardItemDiffCallback : DiffUtil.ItemCallback<DashboardItem>() {
    /**
     * A true result lets DiffUtil keep the row in place and animate a change instead of a removal
     * plus an insertion; pairs of different subtypes always fall through to false.
     */
    override fun areItemsTheSame(oldItem: DashboardItem, newItem: DashboardItem): Boolean = when {
        oldItem is DashboardItem.TrafficItem && newItem is DashboardItem.TrafficItem -> true
        oldItem is DashboardItem.DeviceItem && newItem is DashboardItem.DeviceItem -> oldItem.cid == newItem.cid
        oldItem is DashboardItem.WifiSystemSettingsItem && newItem is DashboardItem.WifiSystemSettingsItem -> true
        oldItem is DashboardItem.MWSAlertItem && newItem is DashboardItem.MWSAlertItem -> true
        // Either side may have no device, and null == null is true, so two weak-password alerts
        // without a device count as the same row.
        oldItem is DashboardItem.WeakPasswordAlertItem && newItem is DashboardItem.WeakPasswordAlertItem -> oldItem.deviceWithWeakPassword?.cid == newItem.deviceWithWeakPassword?.cid
        oldItem is DashboardItem.NetworkFeaturesItem && newItem is DashboardItem.NetworkFeaturesItem -> true
        oldItem is DashboardItem.ConnectedDeviceSettingsItem && newItem is DashboardItem.ConnectedDeviceSettingsItem -> true
        oldItem is DashboardItem.ConnectedDeviceGroupHeaderItem && newItem is DashboardItem.ConnectedDeviceGroupHeaderItem -> oldItem.groupTitle == newItem.groupTitle
        oldItem is DashboardItem.ConnectedDeviceItem && newItem is DashboardItem.ConnectedDeviceItem -> oldItem.mac == newItem.mac
        oldItem is DashboardItem.DataLoadingItem && newItem is DashboardItem.DataLoadingItem -> true
        oldItem is DashboardItem.ConnectedDeviceArchiveItem && newItem is DashboardItem.ConnectedDeviceArchiveItem -> true
        oldItem is DashboardItem.CDSearchItem && newItem is DashboardItem.CDSearchItem -> true
        else -> false
    }

    /**
     * Pairs with no branch below, such as matched MWS alert or archive rows, reach the else,
     * return false and are rebound on every diff.
     */
    override fun areContentsTheSame(oldItem: DashboardItem, newItem: DashboardItem): Boolean = when {
        oldItem is DashboardItem.TrafficItem && newItem is DashboardItem.TrafficItem -> oldItem == newItem
        // Matched device rows are always reported as changed, so DiffUtil rebinds them on every
        // list update.
        oldItem is DashboardItem.DeviceItem && newItem is DashboardItem.DeviceItem -> false
        oldItem is DashboardItem.WifiSystemSettingsItem && newItem is DashboardItem.WifiSystemSettingsItem -> {
            oldItem.isClickable == newItem.isClickable
        }
        // Only these five fields are compared, so a change in any other field of the item does not
        // trigger a rebind.
        oldItem is DashboardItem.NetworkFeaturesItem && newItem is DashboardItem.NetworkFeaturesItem -> {
            val oldNetworkFeaturesItem = oldItem
            val newNetworkFeaturesItem = newItem
            oldNetworkFeaturesItem.fp == newNetworkFeaturesItem.fp
                    && oldNetworkFeaturesItem.apps == newNetworkFeaturesItem.apps
                    && oldNetworkFeaturesItem.events == newNetworkFeaturesItem.events
                    && oldNetworkFeaturesItem.usb == newNetworkFeaturesItem.usb
                    && oldNetworkFeaturesItem.isRouterOnline == newNetworkFeaturesItem.isRouterOnline
        }
        oldItem is DashboardItem.ConnectedDeviceSettingsItem && newItem is DashboardItem.ConnectedDeviceSettingsItem -> {
            val oldSettings = oldItem
            val newSettings = newItem
            oldSettings.cdCount == newSettings.cdCount
                    && oldSettings.onlineCdCount == newSettings.onlineCdCount
                    && oldSettings.isShowLoading == newSettings.isShowLoading
        }
        // Example: the same group going from isExpand false to true returns false here, so the
        // header rebinds and its arrow icon flips.
        oldItem is DashboardItem.ConnectedDeviceGroupHeaderItem && newItem is DashboardItem.ConnectedDeviceGroupHeaderItem -> {
            val oldGroupItem = oldItem
            val newGroupItem = newItem
            oldGroupItem.isExpand == newGroupItem.isExpand
                    && oldGroupItem.cdCount2ghz == newGroupItem.cdCount2ghz
                    && oldGroupItem.cdCount5ghz == newGroupItem.cdCount5ghz
                    && oldGroupItem.cdCountLan == newGroupItem.cdCountLan
                    && oldGroupItem.cdCountMLO == newGroupItem.cdCountMLO
        }
        oldItem is DashboardItem.ConnectedDeviceItem && newItem is DashboardItem.ConnectedDeviceItem -> {
            oldItem == newItem
        }
        // Loading and search rows have nothing compared here, so once matched they are never
        // rebound by a diff.
        oldItem is DashboardItem.DataLoadingItem && newItem is DashboardItem.DataLoadingItem -> {
            true
        }
        oldItem is DashboardItem.CDSearchItem && newItem is DashboardItem.CDSearchItem -> {
            true
        }
        oldItem is DashboardItem.WeakPasswordAlertItem && newItem is DashboardItem.WeakPasswordAlertItem -> {
            oldItem.deviceWithWeakPassword?.cid == newItem.deviceWithWeakPassword?.cid
        }
        else -> false
    }
}
