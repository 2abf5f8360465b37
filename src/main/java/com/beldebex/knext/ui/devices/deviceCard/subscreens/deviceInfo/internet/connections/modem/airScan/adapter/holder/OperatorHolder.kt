/*
 * Fills one operator row of the air-scan list from an OperatorItem, copying the name, PLMN and
 * network type as they are.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan.adapter.holder

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.databinding.FragmentAirScanOperatorBinding
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan.adapter.AirScanListItemWrapper

class OperatorHolder(
    val binding: FragmentAirScanOperatorBinding,
) : RecyclerView.ViewHolder(binding.root) {
    fun bindData(item: AirScanListItemWrapper.OperatorItem) {
        binding.tvOperatorValue.text = item.name
        binding.tvPlmnValue.text = item.plmn
        binding.tvNetworkTypeValue.text = item.mobile
        // The status values are joined with a comma and a space, so [a, b] becomes "a, b" and an
        // empty list gives empty text.
        binding.tvStatusValue.text = item.status.joinToString(", ")
    }
}
