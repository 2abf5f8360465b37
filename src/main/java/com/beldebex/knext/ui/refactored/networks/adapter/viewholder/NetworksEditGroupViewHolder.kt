/*
 * Hosts an inner RecyclerView inside one row of the networks list, with its own ListAdapter of
 * NetworkEditItem rows and an ItemTouchHelper for vertical drags. The helper never changes the
 * inner list itself: onMove only passes positions and items to onNetworkMove, and the order on
 * screen changes when bind submits a new NetworksEditGroupItem. Each row's handle starts a drag
 * through touchHelper::startDrag, since long-press dragging is off.
 */
package com.beldebex.knext.ui.refactored.networks.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.beldebex.knext.databinding.ItemNetworksListNetworkEditBinding
import com.beldebex.knext.databinding.ItemNetworksListNetworksEditGroupBinding
import com.beldebex.knext.models.userAccount.NetworkModel
import com.beldebex.knext.ui.refactored.networks.presentation.NetworksListItem

/**
 * The networks in edit mode: a list the user reorders by dragging a row's handle. Each step of a
 * drag is reported with the two positions and rows, and the drop with onMoveDone; the new order
 * comes back as the next bound item.
 */
class NetworksEditGroupViewHolder(
    private val binding: ItemNetworksListNetworksEditGroupBinding,
    private val onNetworkClick: (NetworkModel) -> Unit,
    private val onNetworkMove: (fromId: Int, toId: Int, fromNetwork: NetworksListItem.NetworkEditItem, toNetwork: NetworksListItem.NetworkEditItem) -> Unit,
    private val onMoveDone: () -> Unit
) : ViewHolder(binding.root) {

    private val touchHelper: ItemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
        // A drag starts only from the row's handle (NetworkEditViewHolder).
        override fun isLongPressDragEnabled() = false

        override fun onMove(recyclerView: RecyclerView, from: ViewHolder, to: ViewHolder): Boolean {
            val fromPosition = from.bindingAdapterPosition
            val toPosition = to.bindingAdapterPosition
            // A row that is being removed or is not yet laid out reports NO_POSITION, and that
            // step is refused instead of indexing currentList with -1.
            if (fromPosition == RecyclerView.NO_POSITION || toPosition == RecyclerView.NO_POSITION) return false
            // Items come from the inner adapter's current list, so the positions and items match
            // what is on screen at this step; returning true tells the helper the move was
            // accepted.
            onNetworkMove(fromPosition, toPosition, adapter.currentList[fromPosition], adapter.currentList[toPosition])
            return true
        }

        override fun onSwiped(viewHolder: ViewHolder, direction: Int) {}

        // clearView runs whenever a drag ends, whether or not the row moved, so onMoveDone is
        // reported once per drag.
        override fun clearView(recyclerView: RecyclerView, viewHolder: ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            onMoveDone()
        }
    })

    private val adapter = object : ListAdapter<NetworksListItem.NetworkEditItem, NetworkEditViewHolder>(
        object : DiffUtil.ItemCallback<NetworksListItem.NetworkEditItem>() {
            // Rows are matched by network uid, so a reordered list moves the existing rows; equals
            // on the whole item decides whether a matched row is rebound.
            override fun areItemsTheSame(oldItem: NetworksListItem.NetworkEditItem, newItem: NetworksListItem.NetworkEditItem) =
                oldItem.network.uid == newItem.network.uid

            override fun areContentsTheSame(oldItem: NetworksListItem.NetworkEditItem, newItem: NetworksListItem.NetworkEditItem) =
                oldItem == newItem
        }
    ) {
        // Each row receives the helper's startDrag, so a drag can begin from its handle.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = NetworkEditViewHolder(
            ItemNetworksListNetworkEditBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onNetworkClick,
            touchHelper::startDrag
        )

        override fun onBindViewHolder(holder: NetworkEditViewHolder, position: Int) {
            holder.bind(getItem(position))
        }
    }

    init {
        binding.rvEditNetworks.adapter = adapter
        // With no item animator, a reordered list appears without animation.
        binding.rvEditNetworks.itemAnimator = null
        touchHelper.attachToRecyclerView(binding.rvEditNetworks)
    }

    fun bind(item: NetworksListItem.NetworksEditGroupItem) {
        adapter.submitList(item.networks)
    }
}
