/*
 * Binds one info row of the air-scan list. The click listeners are set once, when the holder is
 * created, so rebinding the holder to another item refreshes only the text, the button flags and
 * the stop button's enabled state, never the callbacks.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan.adapter.holder

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.databinding.FragmentAirScanInfoBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan.adapter.AirScanListItemWrapper

class InfoHolder(
    val binding: FragmentAirScanInfoBinding,
    private val onStartButtonClick: () -> Unit,
    private val onStopButtonClick: () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.btnScanStart.setOnClickListener { onStartButtonClick() }
        binding.btnScanStop.setOnClickListener { onStopButtonClick() }
    }


    fun bindData(item: AirScanListItemWrapper.InfoItem) {
        binding.tvInfo.text = item.text
        binding.btnScanStart.setVisible(item.showStartScanButton)
        binding.btnScanStop.setVisible(item.showStopScanButton)
        // The enabled state is the inverse of the disabled flag, so a stop button can be shown but
        // not clickable.
        binding.btnScanStop.isEnabled = !item.stopScanButtonDisabled
    }
}
