/*
 * Fills one row with the device name and the network name of a pair, and forwards a tap anywhere
 * on the row to the callback it was created with.
 */
package com.beldebex.knext.ui.refactored.selectDeviceForTorrent.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.R
import com.beldebex.knext.ui.refactored.selectDeviceForTorrent.models.SelectDeviceForTorrentItem

class SelectDeviceForTorrentItemViewHolder(
    itemView: View,
    private val onItemClick: (SelectDeviceForTorrentItem.SelectDeviceForTorrentModel) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    private val tvDeviceName: TextView = itemView.findViewById(R.id.tvTitle)
    private val tvNetworkName: TextView = itemView.findViewById(R.id.tvSubtitle)

    fun bindData(model: SelectDeviceForTorrentItem.SelectDeviceForTorrentModel) {
        tvDeviceName.text = model.deviceModel.name
        tvNetworkName.text = model.networkModel.networkName
        // Set again on each bind so that a recycled row reports the pair it now shows, not an
        // earlier one.
        itemView.setOnClickListener { onItemClick(model) }
    }

    companion object {
        val LAYOUT_ID: Int = R.layout.select_device_for_torrent_element
    }
}
