/*
 * Binds one editable network row: it shows the network name, passes row clicks on with that row's
 * network, and starts a drag through the supplied callback when the drag handle is pressed.
 */
package com.beldebex.knext.ui.refactored.networks.adapter.viewholder

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.beldebex.knext.databinding.ItemNetworksListNetworkEditBinding
import com.beldebex.knext.models.userAccount.NetworkModel
import com.beldebex.knext.ui.refactored.networks.presentation.NetworksListItem

data class NetworkEditViewHolder(
    private val binding: ItemNetworksListNetworkEditBinding,
    private val onNetworkClick: (NetworkModel) -> Unit,
    private val mItemTouchHelper: (ViewHolder) -> Unit,
) : ViewHolder(binding.root) {

    init {
        binding.acivDragHandle
            .setOnTouchListener { _, motionEvent ->
                when (motionEvent.actionMasked) {
                    MotionEvent.ACTION_DOWN -> mItemTouchHelper(this)
                }
                // Returning false leaves the touch unconsumed, so the handle's own touch handling
                // still runs after the drag callback.
                false
            }
    }

    fun bind(item: NetworksListItem.NetworkEditItem) {
        binding.root.setOnClickListener { onNetworkClick(item.network) }
        binding.tvNetworkName.text = item.network.networkName.orEmpty()
    }

}
