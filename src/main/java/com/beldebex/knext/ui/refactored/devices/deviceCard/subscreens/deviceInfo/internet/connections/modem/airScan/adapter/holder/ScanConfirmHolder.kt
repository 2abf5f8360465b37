/*
 * Confirmation row of the air scan list whose cancel and confirm buttons call the callbacks passed
 * in. It has no bind method and shows no item data.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan.adapter.holder

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.databinding.FragmentAirScanConfirmBinding

class ScanConfirmHolder(
    val binding: FragmentAirScanConfirmBinding,
    private val onScanConfirmCancelButtonClick: () -> Unit,
    private val onScanConfirmButtonClick: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.btnCancel.setOnClickListener { onScanConfirmCancelButtonClick() }
        binding.btnConfirm.setOnClickListener { onScanConfirmButtonClick() }
    }
}
