/*
 * Binds one network entry of the networks list into a recycled row: name, event counter, online,
 * offline and problem device counts, manager and note markers, and a row of non-interactive tag
 * chips. A row click passes the network model to a callback, and pressing the drag handle hands
 * this holder to the drag callback at once. Each bind call sets every visibility again and
 * rebuilds the chips, so reused rows keep nothing from earlier items.
 */
package com.beldebex.knext.ui.refactored.networks.adapter.viewholder

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ItemNetworksListNetworkBinding
import com.beldebex.knext.databinding.ItemNetworksTagsChipBinding
import com.beldebex.knext.helpers.ktExtensions.getColorStateList
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.models.userAccount.NetworkModel
import com.beldebex.knext.ui.refactored.networks.presentation.NetworksListItem

data class NetworkViewHolder(
    private val binding: ItemNetworksListNetworkBinding,
    private val onNetworkClick: (NetworkModel) -> Unit,
    private val onNetworkActionsClick: (View, NetworkModel) -> Unit,
    private val mItemTouchHelper: (RecyclerView.ViewHolder) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    init {
        with(binding) {
            // Start dragging as soon as the handle is pressed
            acivDragHandle.setOnTouchListener { _, event ->
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        // The label is needed because inside the listener lambda a bare this would
                        // not refer to the holder.
                        val holder: RecyclerView.ViewHolder = this@NetworkViewHolder
                        mItemTouchHelper.invoke(holder)
                    }
                }
                // Returning false leaves the touch unconsumed, so the handle's other touch
                // handling still receives the event.
                false
            }
        }
    }

    fun bind(item: NetworksListItem.NetworkEditItem) {
        with(binding) {
            root.setOnClickListener { onNetworkClick.invoke(item.network) }
            tvNetworkName.text = item.network.networkName.orEmpty()
            tvEventsCounter.apply {
                text = item.eventsCounter
                setVisible(item.showEventsCounter)
            }
            tvEventsCounter.text = item.eventsCounter
            tvEventsCounter.setVisible(item.showEventsCounter)
            // The container shows if any counter does; with only the offline count shown, for
            // example, the container stays visible while the online and problem views hide.
            llOnlineOfflineProblemDeviceCounters.setVisible(
                item.showOnlineDeviceCount || item.showOfflineDeviceCount || item.showProblemDeviceCount
            )
            acivOnlineDeviceCounter.setVisible(item.showOnlineDeviceCount)
            tvOnlineDeviceCounter.apply {
                text = item.onlineDeviceCount.toString()
                setVisible(item.showOnlineDeviceCount)
            }
            acivOfflineDeviceCounter.setVisible(item.showOfflineDeviceCount)
            tvOfflineDeviceCounter.apply {
                text = item.offlineDeviceCount.toString()
                setVisible(item.showOfflineDeviceCount)
            }
            acivProblemDeviceCounter.setVisible(item.showProblemDeviceCount)
            tvProblemDeviceCounter.apply {
                text = item.problemDeviceCount.toString()
                setVisible(item.showProblemDeviceCount)
            }
            llManagerNote.setVisible(item.hasManager || item.hasNote)
            acivManager.setVisible(item.hasManager)
            acivNote.setVisible(item.hasNote)
            tvNote.apply {
                text = item.note
                setVisible(item.hasNote)
            }
            chipGroupTags.apply {
                // Rows are reused, so chips left from a previously bound item must be cleared
                // before adding this item's tags.
                removeAllViews()
                item.tags.forEach { tag ->
                    ItemNetworksTagsChipBinding.inflate(LayoutInflater.from(root.context)).run {
                        chip.text = tag
                        chip.isClickable = false
                        chip.isCheckable = false
                        chip.setOnClickListener(null)
                        chip.rippleColor = null
                        chip.chipStrokeColor =
                            getColorStateList(R.color.design_base_chip_stroke_color_default)
                        chip.chipBackgroundColor =
                            getColorStateList(R.color.design_base_chip_bg_color_default)
                        chip.setTextColor(
                            getColorStateList(R.color.design_base_chip_text_color_default)
                        )
                        // The label targets the chip group, because inside this block a bare root
                        // would mean the new chip's own root.
                        this@apply.addView(root)
                    }
                }
            }
            chipGroupTags.setVisible(item.showTags)
            acivDragHandle.setVisible(item.inEditMode)
            // This runs last so edit mode overrides the visibilities set above; moving it earlier
            // would let them show again.
            if (item.inEditMode) {
                llOnlineOfflineProblemDeviceCounters.setVisible(false)
                llManagerNote.setVisible(false)
                chipGroupTags.setVisible(false)
                tvEventsCounter.setVisible(false)
            }
        }
    }
}
