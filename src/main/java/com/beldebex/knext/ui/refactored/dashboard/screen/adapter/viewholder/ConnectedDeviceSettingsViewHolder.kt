/*
 * Binds the connected-devices summary row: the settings icon, the title and the row click exist
 * only when the item asks for settings, while the count texts and the loading bar follow the item
 * on every bind.
 */
package com.beldebex.knext.ui.refactored.dashboard.screen.adapter.viewholder

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ItemDashboardCdSettingsBinding
import com.beldebex.knext.helpers.ktExtensions.getString
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.ui.refactored.dashboard.screen.presentation.DashboardItem

class ConnectedDeviceSettingsViewHolder(
    private val binding: ItemDashboardCdSettingsBinding,
    private val onConnectedDevicesSettingsClick: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun setData(data: DashboardItem.ConnectedDeviceSettingsItem) {
        binding.ivSettings.isVisible = data.isNeedShowSettings
        binding.tvNetworksListTitle.isVisible = data.isNeedShowSettings

        // The else branch clears the listener because a recycled holder may still carry the click
        // from an earlier bind where settings were shown.
        if (data.isNeedShowSettings) {
            binding.root.setOnClickListener { onConnectedDevicesSettingsClick() }
        } else {
            binding.root.setOnClickListener(null)
        }

        // cdCount is passed as text to fill the template's placeholder, while the online count
        // below is passed as is.
        binding.tvNetworkClients.text = getString(data.textTemplateToShown, "${data.cdCount}")
        binding.tvNetworkOnlineClients.text =
            getString(R.string.fragment_dashboard_item_cd_online, data.onlineCdCount)
        binding.pbLoading.setVisible(data.isShowLoading)

    }

}
