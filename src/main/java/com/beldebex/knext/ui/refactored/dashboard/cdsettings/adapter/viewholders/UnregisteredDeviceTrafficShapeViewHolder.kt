/*
 * Binds the traffic-shaping row, forwarding taps on the speed-limit view to a callback and showing
 * the speed-limit text as its bottom info.
 */
package com.beldebex.knext.ui.refactored.dashboard.cdsettings.adapter.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.ItemCdSettingsTrafficShapeBinding
import com.beldebex.knext.ui.refactored.dashboard.cdsettings.presentation.CdSettingsItem

class UnregisteredDeviceTrafficShapeViewHolder(
        private val binding: ItemCdSettingsTrafficShapeBinding,
        private val onSpeedLimitClick: () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    init {
        // The click is wired once when the holder is created, not on each bind.
        binding.avSpeedLimit.setOnClickListener { onSpeedLimitClick() }
    }

    fun setData(item: CdSettingsItem.TrafficShapeItem) {
        binding.avSpeedLimit.apply {
            // While the item is loading, setBottomInfoText is not called, so the view keeps
            // whatever text it already shows.
            if (!item.isLoading)
                setBottomInfoText(item.speedLimitState)
        }
    }
}
