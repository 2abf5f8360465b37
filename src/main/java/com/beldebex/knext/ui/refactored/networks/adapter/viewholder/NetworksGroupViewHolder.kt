/*
 * Fills a group container with either an empty-search message or one summary row per network, then
 * asks the container to refresh its grouping. addNetworkRow inflates each row, wires it to the
 * click callback and passes it to bindNetworkRow. bindNetworkRow sets the name, the events
 * counter, the online, offline and problem device counters, the manager and note markers,
 * read-only tag chips and a weak-password marker from the item. Every bind rebuilds the rows from
 * scratch.
 */
package com.beldebex.knext.ui.refactored.networks.adapter.viewholder

import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ItemNetworksListNetworkRowBinding
import com.beldebex.knext.databinding.ItemNetworksListNetworksGroupBinding
import com.beldebex.knext.databinding.ItemNetworksTagsChipBinding
import com.beldebex.knext.helpers.ktExtensions.getColorStateList
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.models.userAccount.NetworkModel
import com.beldebex.knext.ui.designItems.groups.KNGroupView
import com.beldebex.knext.ui.refactored.networks.presentation.NetworksListItem

data class NetworksGroupViewHolder(
    private val binding: ItemNetworksListNetworksGroupBinding,
    private val onNetworkClick: (NetworkModel) -> Unit
) : ViewHolder(binding.root) {

    fun bind(item: NetworksListItem.NetworksGroupItem) {
        binding.groupNetworks.apply {
            // Removing old children first keeps rows from an earlier bind out of a recycled
            // holder.
            removeAllViews()
            if (item.showEmptySearch) {
                addEmptySearchView(this)
            } else {
                item.networks.forEach { addNetworkRow(this, it, onNetworkClick) }
            }
            // Runs after all children are added, so the grouping covers the final set of rows.
            refreshGrouping()
        }
    }

    private fun addEmptySearchView(parent: KNGroupView) {
        TextView(parent.context).apply {
            text = parent.context.getString(R.string.activity_networks_list_empty_search)
            setTextColor(ContextCompat.getColor(parent.context, R.color.design_base_chip_bg_color_selected))
            val padding =
                parent.context.resources.getDimensionPixelSize(R.dimen.item_margin_start)
            setPadding(padding, padding, padding, padding)
            parent.addView(this)
        }
    }

    private fun addNetworkRow(
        parent: KNGroupView,
        item: NetworksListItem.NetworkEditItem,
        onNetworkClick: (NetworkModel) -> Unit
    ) {
        // Inflating with attachToParent false gives the row the group's layout params, and the row
        // is added below only after it has been bound.
        val row = ItemNetworksListNetworkRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        row.root.setOnClickListener { onNetworkClick(item.network) }
        bindNetworkRow(row, item)
        parent.addView(row.root)
    }

    private fun bindNetworkRow(
        binding: ItemNetworksListNetworkRowBinding,
        item: NetworksListItem.NetworkEditItem
    ) {
        binding.tvNetworkName.text = item.network.networkName.orEmpty()

        binding.tvEventsCounter.apply {
            text = item.eventsCounter
            setVisible(item.showEventsCounter)
        }

        binding.llOnlineOfflineProblemDeviceCounters.apply {
            setVisible(
                item.showOnlineDeviceCount ||
                        item.showOfflineDeviceCount ||
                        item.showProblemDeviceCount
            )
        }

        // Counter numbers show only when the three counts together are more than one. For example,
        // online 1, offline 0 and problem 0 add up to 1, so only the icons show, while online 1
        // and problem 1 add up to 2, so both numbers show.
        val needShowDeviceCountValues =
            (item.onlineDeviceCount + item.offlineDeviceCount + item.problemDeviceCount) > 1

        binding.acivOnlineDeviceCounter.setVisible(item.showOnlineDeviceCount)
        binding.tvOnlineDeviceCounter.apply {
            text = item.onlineDeviceCount.toString()
            setVisible(item.showOnlineDeviceCount && needShowDeviceCountValues)
        }
        binding.acivOfflineDeviceCounter.setVisible(item.showOfflineDeviceCount)
        binding.tvOfflineDeviceCounter.apply {
            text = item.offlineDeviceCount.toString()
            setVisible(item.showOfflineDeviceCount && needShowDeviceCountValues)
        }
        binding.acivProblemDeviceCounter.setVisible(item.showProblemDeviceCount)
        binding.tvProblemDeviceCounter.apply {
            text = item.problemDeviceCount.toString()
            setVisible(item.showProblemDeviceCount && needShowDeviceCountValues)
        }

        // The container shows when either marker is set, and each icon then follows its own flag.
        binding.llManagerNote.setVisible(item.hasManager || item.hasNote)
        binding.acivManager.setVisible(item.hasManager)
        binding.acivNote.setVisible(item.hasNote)
        binding.tvNote.apply {
            text = item.note
            setVisible(item.hasNote)
        }

        binding.chipGroupTags.apply {
            // Tags here are plain strings, and each chip is made inert (not clickable or
            // checkable, with no ripple) and given the default chip colours so it reads as a
            // label.
            removeAllViews()
            item.tags.forEach { tag ->
                addView(
                    ItemNetworksTagsChipBinding
                        .inflate(LayoutInflater.from(binding.root.context))
                        .apply {
                            chip.text = tag
                            chip.isClickable = false
                            chip.isCheckable = false
                            chip.setOnClickListener(null)
                            chip.rippleColor = null
                            chip.chipStrokeColor =
                                this@NetworksGroupViewHolder.getColorStateList(R.color.design_base_chip_stroke_color_default)
                            chip.chipBackgroundColor =
                                this@NetworksGroupViewHolder.getColorStateList(R.color.design_base_chip_bg_color_default)
                            chip.setTextColor(this@NetworksGroupViewHolder.getColorStateList(R.color.design_base_chip_text_color_default))
                        }.root
                )
            }
            // Visibility is set after the chips are rebuilt, so the chips exist even while the
            // group is hidden.
            setVisible(item.showTags)
        }

        // The warning shows if at least one device in the network is flagged with a compromised
        // password, and an empty device list hides it.
        binding.vgWeakPassword.isVisible = item.network.deviceModelList.any { it.isPasswordCompromised }
    }
}
