/*
 * Holds the scan confirmation row. It has no bind step: its cancel and confirm listeners are set
 * once, at creation, and forward to the callbacks given by its creator.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan.adapter.holder

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.databinding.FragmentAirScanConfirmBinding

class ScanConfirmHolder(
    val binding: FragmentAirScanConfirmBinding,
    private val onScanConfirmCancelButtonClick: () -> Unit,
    private val onScanConfirmButtonClick: () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.btnCancel.setOnClickListener { onScanConfirmCancelButtonClick() }
        binding.btnConfirm.setOnClickListener { onScanConfirmButtonClick() }
    }

}
