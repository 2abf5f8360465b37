/*
 * Renders a mixed list of NetworksListItem values in a RecyclerView through ListAdapter.
 * getItemViewType maps each item class to a layout resource id. onCreateViewHolder switches on
 * that same id to build the matching holder and pass it the constructor callbacks it needs.
 * onBindViewHolder then casts the holder by item class and binds it. The three when blocks must
 * stay in step: a new item type needs a case in getItemViewType and in onCreateViewHolder, or one
 * of them throws. Changes arrive through submitList and are diffed with
 * NetworksListItemDiffCallback.
 */
package com.beldebex.knext.ui.refactored.networks.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ItemNetworksListAddBinding
import com.beldebex.knext.databinding.ItemNetworksListBottomGroupBinding
import com.beldebex.knext.databinding.ItemNetworksListDividerBinding
import com.beldebex.knext.databinding.ItemNetworksListEmptySearchBinding
import com.beldebex.knext.databinding.ItemNetworksListLoadingBinding
import com.beldebex.knext.databinding.ItemNetworksListNetworksEditGroupBinding
import com.beldebex.knext.databinding.ItemNetworksListNetworksGroupBinding
import com.beldebex.knext.databinding.ItemNetworksListNoNetworksBinding
import com.beldebex.knext.databinding.ItemNetworksListSearchBinding
import com.beldebex.knext.databinding.ItemNetworksTagsBinding
import com.beldebex.knext.models.userAccount.NetworkModel
import com.beldebex.knext.ui.designItems.KNSwitch
import com.beldebex.knext.ui.designItems.adapter.viewHolder.KNActionViewHolder
import com.beldebex.knext.ui.designItems.adapter.viewHolder.KNSwitchViewHolder
import com.beldebex.knext.ui.refactored.networks.adapter.viewholder.AddNetworkViewHolder
import com.beldebex.knext.ui.refactored.networks.adapter.viewholder.BottomGroupViewHolder
import com.beldebex.knext.ui.refactored.networks.adapter.viewholder.DividerViewHolder
import com.beldebex.knext.ui.refactored.networks.adapter.viewholder.EmptySearchViewHolder
import com.beldebex.knext.ui.refactored.networks.adapter.viewholder.NetworkTagsHolder
import com.beldebex.knext.ui.refactored.networks.adapter.viewholder.NetworksEditGroupViewHolder
import com.beldebex.knext.ui.refactored.networks.adapter.viewholder.NetworksGroupViewHolder
import com.beldebex.knext.ui.refactored.networks.adapter.viewholder.NetworksLoadingViewHolder
import com.beldebex.knext.ui.refactored.networks.adapter.viewholder.NoNetworksViewHolder
import com.beldebex.knext.ui.refactored.networks.adapter.viewholder.SearchViewHolder
import com.beldebex.knext.ui.refactored.networks.presentation.NetworksListItem
import java.util.Collections

/**
 * Most callbacks are not called here but handed to the holder built for their view type; only
 * onRememberNetworkClicked is wired directly by the adapter, onto the switch.
 */
class NetworksListAdapter(
    private val onNetworkClick: (network: NetworkModel) -> Unit,
    private val onNetworkMoveInEditGroup: (fromId: Int, toId: Int, fromNetwork: NetworksListItem.NetworkEditItem, toNetwork: NetworksListItem.NetworkEditItem) -> Unit,
    private val onEditGroupMoveDone: () -> Unit,
    private val onAddNetworkClicked: () -> Unit,
    private val onRememberNetworkClicked: (checked: Boolean) -> Unit,
    private val smoothScroll: (position: Int) -> Unit,
    private val onSearchTextChanged: (String) -> Unit,
    private val onWarrantyClicked: () -> Unit,
    private val onTelegramClicked: () -> Unit,
    private val onTechnicalSupportClicked: () -> Unit,
    private val tagCheckChangeListener: (tag: String, isChecked: Boolean) -> Unit
) : ListAdapter<NetworksListItem, RecyclerView.ViewHolder>(NetworksListItemDiffCallback) {

    /**
     * viewType is the layout id returned by getItemViewType, so each key here must equal one used
     * there.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Bindings inflate with attachToRoot false because RecyclerView attaches item views
        // itself; the parent is passed so its layout params apply.
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.item_networks_list_add -> {
                val binding = ItemNetworksListAddBinding.inflate(inflater, parent, false)
                AddNetworkViewHolder(binding, onAddNetworkClicked)
            }

            R.layout.item_networks_list_networks_edit_group -> {
                val binding = ItemNetworksListNetworksEditGroupBinding.inflate(inflater, parent, false)
                NetworksEditGroupViewHolder(binding, onNetworkClick, onNetworkMoveInEditGroup, onEditGroupMoveDone)
            }

            R.layout.item_networks_list_no_networks -> {
                val binding = ItemNetworksListNoNetworksBinding.inflate(inflater, parent, false)
                NoNetworksViewHolder(binding, onAddNetworkClicked)
            }

            // TagsTitleItem uses this layout; the holder is built from a Context rather than an
            // inflated binding, and its title is set in onBindViewHolder.
            R.layout.design_kn_action_view -> {
                KNActionViewHolder(parent.context)
            }

            R.layout.item_networks_list_search -> {
                val binding = ItemNetworksListSearchBinding.inflate(inflater, parent, false)
                SearchViewHolder(binding, onSearchTextChanged)
            }

            R.layout.item_networks_list_empty_search -> {
                val binding = ItemNetworksListEmptySearchBinding.inflate(inflater, parent, false)
                EmptySearchViewHolder(binding)
            }

            R.layout.item_networks_list_loading -> {
                val binding = ItemNetworksListLoadingBinding.inflate(inflater, parent, false)
                NetworksLoadingViewHolder(binding)
            }

            R.layout.item_networks_list_networks_group -> {
                val binding = ItemNetworksListNetworksGroupBinding.inflate(inflater, parent, false)
                NetworksGroupViewHolder(binding, onNetworkClick)
            }

            R.layout.item_networks_list_bottom_group -> {
                val binding = ItemNetworksListBottomGroupBinding.inflate(inflater, parent, false)
                BottomGroupViewHolder(binding, onWarrantyClicked, onTelegramClicked, onTechnicalSupportClicked)
            }

            R.layout.item_networks_tags -> {
                val binding = ItemNetworksTagsBinding.inflate(inflater, parent, false)
                NetworkTagsHolder(binding, tagCheckChangeListener)
            }

            R.layout.item_networks_list_divider -> {
                val binding = ItemNetworksListDividerBinding.inflate(inflater, parent, false)
                DividerViewHolder(binding)
            }

            // The text and listener are set once when the holder is created, since a recycled
            // holder keeps them; binding only updates the checked state.
            R.layout.design_kn_switch -> {
                val holder = KNSwitchViewHolder(parent.context)
                holder.root.setText(R.string.activity_networks_list_remember_selected_network)
                val switch = holder.root as KNSwitch
                switch.setOnCheckedChangeListener { _, isChecked ->
                    onRememberNetworkClicked(isChecked)
                }
                holder
            }

            else -> {
                // Reached only when getItemViewType returns a layout id that has no case here.
                throw IllegalArgumentException("Unknown item type")
            }
        }
    }

    /**
     * Each cast relies on getItemViewType having picked the layout that built this holder for the
     * same item. EmptySearchItem and BottomGroupItem have no case and fall into the empty else, so
     * they stay as created.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item is read again at bind time, so it reflects the list current at this layout
        // pass, not the one at creation.
        when (val item = getItem(position)) {
            is NetworksListItem.AddKeeneticItem -> {
                (holder as AddNetworkViewHolder).bind(item)
            }
            is NetworksListItem.NetworksGroupItem -> {
                (holder as NetworksGroupViewHolder).bind(item)
            }
            is NetworksListItem.NetworksEditGroupItem -> {
                (holder as NetworksEditGroupViewHolder).bind(item)
            }
            is NetworksListItem.NoNetworksItem -> {
                (holder as NoNetworksViewHolder).bind(item)
            }
            is NetworksListItem.SearchItem -> {
                (holder as SearchViewHolder).bind(item)
            }
            is NetworksListItem.LoadingItem -> {
                (holder as NetworksLoadingViewHolder).bind(item)
            }
            is NetworksListItem.NetworksTagsItem -> {
                (holder as NetworkTagsHolder).bind(item)
            }
            is NetworksListItem.TagsTitleItem -> {
                (holder as KNActionViewHolder).setTitle(R.string.activity_networks_list_tags_title)
            }
            is NetworksListItem.DividerItem -> {
                (holder as DividerViewHolder).bind(item)
            }
            is NetworksListItem.RememberNetworkItem -> {
                (holder as KNSwitchViewHolder).setChecked(item.isChecked)
            }
            else -> {}
        }
    }

    /**
     * Layout ids are unique resource ids, so they double as view type keys without a separate
     * constant table. For example, an AddKeeneticItem at position 0 yields
     * R.layout.item_networks_list_add, and onCreateViewHolder then builds an AddNetworkViewHolder.
     * Any item class not listed here throws and names the class in the message.
     */
    @LayoutRes
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is NetworksListItem.AddKeeneticItem -> R.layout.item_networks_list_add
        is NetworksListItem.NetworksEditGroupItem -> R.layout.item_networks_list_networks_edit_group
        is NetworksListItem.NoNetworksItem -> R.layout.item_networks_list_no_networks
        is NetworksListItem.SearchItem -> R.layout.item_networks_list_search
        is NetworksListItem.EmptySearchItem -> R.layout.item_networks_list_empty_search
        is NetworksListItem.LoadingItem -> R.layout.item_networks_list_loading
        is NetworksListItem.NetworksGroupItem -> R.layout.item_networks_list_networks_group
        is NetworksListItem.BottomGroupItem -> R.layout.item_networks_list_bottom_group
        is NetworksListItem.NetworksTagsItem -> R.layout.item_networks_tags
        is NetworksListItem.DividerItem -> R.layout.item_networks_list_divider
        is NetworksListItem.TagsTitleItem -> R.layout.design_kn_action_view
        is NetworksListItem.RememberNetworkItem -> R.layout.design_kn_switch
        else -> throw IllegalStateException("Unknown item type: ${getItem(position)::class.simpleName}")
    }

    /**
     * Swaps two positions by submitting a reordered copy. For example, [A, B, C] with swapItems(0,
     * 2) becomes [C, B, A], and the diff reports the moves. An index outside currentList makes
     * Collections.swap throw IndexOutOfBoundsException.
     */
    fun swapItems(from: Int, to: Int) {
        // currentList is read-only, so the swap works on a mutable copy.
        val newList = currentList.toMutableList()
        Collections.swap(newList, from, to)
        // A new list instance is submitted because ListAdapter ignores a submitList call with the
        // list it already holds. currentList changes only once the diff has been applied, so a
        // second swap made before then still reads the old order.
        submitList(newList.toList())
    }
}
