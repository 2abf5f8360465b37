/*
 * Tells DiffUtil how to match old and new settings rows. Rows are matched by subtype alone, and
 * their contents are then compared field by field or by a single flag.
 */
package com.beldebex.knext.ui.refactored.dashboard.cdsettings.adapter

import androidx.recyclerview.widget.DiffUtil

import com.beldebex.knext.ui.refactored.dashboard.cdsettings.presentation.CdSettingsItem

object CdSettingsItemDiffCallback : DiffUtil.ItemCallback<CdSettingsItem>() {
    /**
     * No field is compared here, so two items of the same subtype always count as the same row.
     * Example: an old GroupModeItem and a new GroupModeItem with different values are treated as
     * one row that changed, not as one removed and one inserted.
     */
    override fun areItemsTheSame(oldItem: CdSettingsItem, newItem: CdSettingsItem): Boolean {
        return oldItem is CdSettingsItem.TitleItem && newItem is CdSettingsItem.TitleItem ||
                oldItem is CdSettingsItem.GroupModeItem && newItem is CdSettingsItem.GroupModeItem ||
                oldItem is CdSettingsItem.DisplayModeItem && newItem is CdSettingsItem.DisplayModeItem ||
                oldItem is CdSettingsItem.SortModeItem && newItem is CdSettingsItem.SortModeItem ||
                oldItem is CdSettingsItem.TrafficShapeItem && newItem is CdSettingsItem.TrafficShapeItem ||
                oldItem is CdSettingsItem.AutoRegisterNewClientsItem && newItem is CdSettingsItem.AutoRegisterNewClientsItem ||
                oldItem is CdSettingsItem.LoadingItem && newItem is CdSettingsItem.LoadingItem

    }

    /**
     * DiffUtil calls this only after areItemsTheSame returned true, so both items here share a
     * subtype. In that case the final else branch only sees two LoadingItems and returns true.
     */
    override fun areContentsTheSame(oldItem: CdSettingsItem, newItem: CdSettingsItem): Boolean {
        return if (oldItem is CdSettingsItem.TitleItem && newItem is CdSettingsItem.TitleItem) {
            true
        } else if (oldItem is CdSettingsItem.GroupModeItem && newItem is CdSettingsItem.GroupModeItem) {
            oldItem == newItem
        } else if (oldItem is CdSettingsItem.DisplayModeItem && newItem is CdSettingsItem.DisplayModeItem) {
            oldItem == newItem
        } else if (oldItem is CdSettingsItem.SortModeItem && newItem is CdSettingsItem.SortModeItem) {
            oldItem == newItem
        } else if (oldItem is CdSettingsItem.TrafficShapeItem && newItem is CdSettingsItem.TrafficShapeItem) {
            oldItem == newItem
        } else if (oldItem is CdSettingsItem.AutoRegisterNewClientsItem && newItem is CdSettingsItem.AutoRegisterNewClientsItem) {
            // Only the isAutoRegister flag is compared here. A change to any other field of this
            // item does not cause the row to be rebound.
            oldItem.isAutoRegister == newItem.isAutoRegister
        } else {
            oldItem is CdSettingsItem.LoadingItem && newItem is CdSettingsItem.LoadingItem
        }
    }

}
