/*
 * Tells DiffUtil how to compare two snapshots of the networks list. Items count as the same entry
 * when they share a runtime class, so each kind of row acts as a single slot. Their contents are
 * then compared by the fields that kind of row shows. The adapter only rebinds rows whose content
 * check returns false.
 */
package com.beldebex.knext.ui.refactored.networks.adapter

import androidx.recyclerview.widget.DiffUtil
import com.beldebex.knext.ui.refactored.networks.presentation.NetworksListItem

/**
 * [DiffUtil.ItemCallback] for [NetworksListItem].
 */
object NetworksListItemDiffCallback : DiffUtil.ItemCallback<NetworksListItem>() {

    /**
     * Every clause reduces to a runtime class check, and the last clause covers all of them. So
     * two SearchItem values with different queries still count as the same item, and
     * areContentsTheSame decides whether the row is rebound.
     */
    override fun areItemsTheSame(
        oldItem: NetworksListItem,
        newItem: NetworksListItem
    ): Boolean = (oldItem is NetworksListItem.NoNetworksItem
            && newItem is NetworksListItem.NoNetworksItem)
            || (oldItem is NetworksListItem.AddKeeneticItem
            && newItem is NetworksListItem.AddKeeneticItem)
            || (oldItem is NetworksListItem.SearchItem
            && newItem is NetworksListItem.SearchItem)
            || (oldItem is NetworksListItem.NetworksEditGroupItem
            && newItem is NetworksListItem.NetworksEditGroupItem)
            || (oldItem is NetworksListItem.NetworksGroupItem
            && newItem is NetworksListItem.NetworksGroupItem)
            || (oldItem is NetworksListItem.BottomGroupItem
            && newItem is NetworksListItem.BottomGroupItem)
            || (oldItem is NetworksListItem.NetworksTagsItem
            && newItem is NetworksListItem.NetworksTagsItem)
            || (oldItem is NetworksListItem.RememberNetworkItem
            && newItem is NetworksListItem.RememberNetworkItem)
            || (oldItem is NetworksListItem.DividerItem
            && newItem is NetworksListItem.DividerItem)
            || oldItem.javaClass == newItem.javaClass

    /**
     * Only called after areItemsTheSame returned true, so both items are normally of one kind.
     * Where a kind's size or flag guard fails, no other branch matches and the method falls
     * through to false.
     */
    override fun areContentsTheSame(
        oldItem: NetworksListItem,
        newItem: NetworksListItem
    ): Boolean {
        // Network lists are compared pairwise with equals, in order. Lists of different lengths
        // skip their branch and count as changed.
        if (oldItem is NetworksListItem.NoNetworksItem
            && newItem is NetworksListItem.NoNetworksItem
        ) return true
        else if (oldItem is NetworksListItem.SearchItem
            && newItem is NetworksListItem.SearchItem
        ) return oldItem.currentQuery == newItem.currentQuery
        else if (oldItem is NetworksListItem.AddKeeneticItem
            && newItem is NetworksListItem.AddKeeneticItem
        ) return oldItem.isShowAddKeenetic == newItem.isShowAddKeenetic
        else if (oldItem is NetworksListItem.NetworksEditGroupItem
            && newItem is NetworksListItem.NetworksEditGroupItem
            && oldItem.networks.size == newItem.networks.size
        ) return oldItem.networks.zip(newItem.networks).all { it.first == it.second }
        else if (oldItem is NetworksListItem.NetworksGroupItem
            && newItem is NetworksListItem.NetworksGroupItem
            && oldItem.showEmptySearch == newItem.showEmptySearch
            && oldItem.networks.size == newItem.networks.size
        ) return oldItem.networks.zip(newItem.networks).all { it.first == it.second }
        else if (oldItem is NetworksListItem.BottomGroupItem
            && newItem is NetworksListItem.BottomGroupItem
        ) return true
        else if (oldItem is NetworksListItem.NetworksTagsItem
            && newItem is NetworksListItem.NetworksTagsItem
            && oldItem.tags.size == newItem.tags.size
        ) {
            // Tag matching ignores order. Each old tag needs a new tag with the same tagId and
            // isChecked. For example, old [(1, checked), (2, unchecked)] against new [(2,
            // unchecked), (1, checked)] gives true.
            if (oldItem.tags.isEmpty()) return true
            else return oldItem.tags.all { oi ->
                if (newItem.tags.isEmpty()) false
                else newItem.tags.any { ni ->
                    ni.tagId == oi.tagId && ni.isChecked == oi.isChecked
                }
            }
        }
        else if (oldItem is NetworksListItem.RememberNetworkItem
            && newItem is NetworksListItem.RememberNetworkItem
        ) return oldItem.isChecked == newItem.isChecked
        else if (oldItem is NetworksListItem.DividerItem
            && newItem is NetworksListItem.DividerItem
        ) return false
        // Reached for a DividerItem pair, for items of different kinds, or when a size or
        // showEmptySearch guard fails. So a divider is always treated as changed.
        return false
    }

}
