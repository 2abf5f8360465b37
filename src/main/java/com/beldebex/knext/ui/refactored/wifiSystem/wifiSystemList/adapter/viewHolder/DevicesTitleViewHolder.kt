/*
 * Wraps the devices title row layout as a RecyclerView row; it binds no data and sets no
 * listeners.
 */
package com.beldebex.knext.ui.refactored.wifiSystem.wifiSystemList.adapter.viewHolder

import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.ItemWifiSystemDevicesTitleBinding

data class DevicesTitleViewHolder(
    private val binding: ItemWifiSystemDevicesTitleBinding
) : RecyclerView.ViewHolder(binding.root)
