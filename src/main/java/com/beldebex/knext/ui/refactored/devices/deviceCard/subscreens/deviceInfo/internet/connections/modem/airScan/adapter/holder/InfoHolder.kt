/*
 * Shows the air scan list's info row: a text plus start and stop scan buttons. Button taps are
 * forwarded to the callbacks passed in at construction.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan.adapter.holder

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.databinding.FragmentAirScanInfoBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan.adapter.AirScanListItemWrapper

class InfoHolder(
    val binding: FragmentAirScanInfoBinding,
    private val onStartButtonClick: () -> Unit,
    private val onStopButtonClick: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The listeners are set once per holder here. bindData only changes the text, the visibility
     * and the enabled state, so a recycled holder keeps the same callbacks.
     */
    init {
        binding.btnScanStart.setOnClickListener { onStartButtonClick() }
        binding.btnScanStop.setOnClickListener { onStopButtonClick() }
    }

    fun bindData(item: AirScanListItemWrapper.InfoItem) = with (binding) {
        tvInfo.text = item.text

        btnScanStart.setVisible(item.showStartScanButton)
        btnScanStop.setVisible(item.showStopScanButton)
        // The stop button can be visible yet disabled, for example when both showStopScanButton
        // and stopScanButtonDisabled are true.
        btnScanStop.isEnabled = !item.stopScanButtonDisabled
    }
}
