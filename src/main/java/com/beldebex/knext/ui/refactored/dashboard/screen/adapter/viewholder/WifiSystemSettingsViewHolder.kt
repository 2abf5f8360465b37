/*
 * Holds a dashboard row whose root forwards taps to a callback attached once at construction; each
 * bind only toggles whether the row is enabled.
 */
package com.beldebex.knext.ui.refactored.dashboard.screen.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.databinding.ItemDashboardWifisystemSettingsBinding
import com.beldebex.knext.ui.refactored.dashboard.screen.presentation.DashboardItem

internal class WifiSystemSettingsViewHolder(
    val binding: ItemDashboardWifisystemSettingsBinding,
    private val onWifiSystemSettingsClick: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener { onWifiSystemSettingsClick.invoke() }
    }

    fun setData(data: DashboardItem.WifiSystemSettingsItem) = with(binding) {
        // A disabled view delivers no clicks, so this flag gates the callback.
        root.isEnabled = data.isClickable
    }
}
