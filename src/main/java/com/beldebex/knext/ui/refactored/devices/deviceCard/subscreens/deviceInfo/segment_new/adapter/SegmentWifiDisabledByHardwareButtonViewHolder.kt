package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.adapter

import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.ItemSegmentWifiDisabledByHardwareButtonBinding

/**
 * Tells that Wi-Fi is off by the router's button; its text comes from its layout.
 */
class SegmentWifiDisabledByHardwareButtonViewHolder(binding: ItemSegmentWifiDisabledByHardwareButtonBinding) : RecyclerView.ViewHolder(binding.root)
