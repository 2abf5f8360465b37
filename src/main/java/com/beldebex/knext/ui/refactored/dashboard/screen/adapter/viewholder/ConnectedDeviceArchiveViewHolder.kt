/*
 * Holds the dashboard's connected-device archive row, which binds no data; the click listener is
 * attached once at construction and calls the supplied callback with no arguments.
 */
package com.beldebex.knext.ui.refactored.dashboard.screen.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.ItemDashboardCdArchiveBinding

class ConnectedDeviceArchiveViewHolder(
    binding: ItemDashboardCdArchiveBinding,
    private val onConnectedDevicesArchiveClick: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.llCdArchive.setOnClickListener {
            onConnectedDevicesArchiveClick()
        }
    }
}
