/*
 * Fills an operator row of the air scan list with the name, PLMN, network type and status from an
 * OperatorItem; the row has no click handling.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan.adapter.holder

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.databinding.FragmentAirScanOperatorBinding
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan.adapter.AirScanListItemWrapper

class OperatorHolder(
    val binding: FragmentAirScanOperatorBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(item: AirScanListItemWrapper.OperatorItem) = with(binding) {
        tvOperator.setParamValue(item.name)
        tvPlmn.setParamValue(item.plmn)
        tvNetworkType.setParamValue(item.mobile)
        // Status entries are joined with commas, so a list of "a" and "b" shows "a, b", and an
        // empty list shows an empty value.
        tvStatus.setParamValue(item.status.joinToString(", "))
    }
}
