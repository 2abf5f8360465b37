/*
 * Tells DiffUtil, through ListAdapter, how two submitted lists differ. areItemsTheSame decides row
 * identity. areContentsTheSame, which DiffUtil calls only for pairs judged to be the same item,
 * decides whether that row must be rebound.
 */
package com.beldebex.knext.ui.refactored.wifiSystem.wifiSystemList.adapter

import androidx.recyclerview.widget.DiffUtil

object WifiSystemListItemDiffCallback : DiffUtil.ItemCallback<WifiSystemListItem>() {
    /**
     * Device rows count as the same item when their macs are equal. Role and cid play no part in
     * this check. Objects match only their own kind.
     */
    override fun areItemsTheSame(
        oldItem: WifiSystemListItem,
        newItem: WifiSystemListItem,
    ) = if (oldItem is WifiSystemListItem.WifiSystemDevice && newItem is WifiSystemListItem.WifiSystemDevice) {
        // Two devices whose mac is null on both sides also match, because null == null is true in
        // Kotlin.
        oldItem.mac == newItem.mac
    } else {
        oldItem is WifiSystemListItem.DevicesTitleItem && newItem is WifiSystemListItem.DevicesTitleItem ||
            oldItem is WifiSystemListItem.CandidatesTitleItem && newItem is WifiSystemListItem.CandidatesTitleItem ||
            oldItem is WifiSystemListItem.TransitionLogItem && newItem is WifiSystemListItem.TransitionLogItem
    }

    override fun areContentsTheSame(
        oldItem: WifiSystemListItem,
        newItem: WifiSystemListItem,
    ) = if (oldItem is WifiSystemListItem.WifiSystemDevice && newItem is WifiSystemListItem.WifiSystemDevice) {
        // All nine constructor properties are compared, the same set a data class equals checks.
        // For example, if the mac is the same but the ip has changed, the pair is the same item
        // with new contents, so the row is updated in place rather than removed and reinserted.
        oldItem.role == newItem.role &&
            oldItem.mac == newItem.mac &&
            oldItem.cid == newItem.cid &&
            oldItem.statusChecked == newItem.statusChecked &&
            oldItem.ip == newItem.ip &&
            oldItem.backhaul == newItem.backhaul &&
            oldItem.numberOfClients == newItem.numberOfClients &&
            oldItem.version == newItem.version &&
            oldItem.visibleName == newItem.visibleName
    } else {
        // Singleton rows carry no data, so being the same kind is enough for their contents to
        // match.
        oldItem is WifiSystemListItem.DevicesTitleItem && newItem is WifiSystemListItem.DevicesTitleItem ||
            oldItem is WifiSystemListItem.CandidatesTitleItem && newItem is WifiSystemListItem.CandidatesTitleItem ||
            oldItem is WifiSystemListItem.TransitionLogItem && newItem is WifiSystemListItem.TransitionLogItem
    }
}
