/*
 * Binds one row of a RecyclerView list of Wi-Fi settings entries. The wifi2 view always reports
 * WifiType.Freq2G to the callback. The grWifi5 group, with wifi5 reporting Freq5G, is shown only
 * when bindData receives true.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.segmentslist.adapter

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.databinding.ItemSegmentsListGeneralWifiSettingsBinding
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.WifiType

import kotlin.properties.Delegates

class WifiGeneralSettingsViewHolder(
    private val binding: ItemSegmentsListGeneralWifiSettingsBinding,
    private val onWifiSettingsClick: (WifiType) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set by bindData; the notNull delegate throws IllegalStateException if it is read before the
     * first bind.
     */
    private var isHaveWifi5 by Delegates.notNull<Boolean>()

    fun bindData(isHaveWifi5: Boolean) {
        this.isHaveWifi5 = isHaveWifi5

        binding.wifi2.setOnClickListener { onWifiSettingsClick(WifiType.Freq2G) }
        if (isHaveWifi5) {
            binding.wifi5.setOnClickListener { onWifiSettingsClick(WifiType.Freq5G) }
            binding.grWifi5.isVisible = true
        } else {
            // Holders are recycled, so this branch must hide a group that an earlier bind may have
            // made visible.
            binding.grWifi5.isGone = true
        }
    }
}
