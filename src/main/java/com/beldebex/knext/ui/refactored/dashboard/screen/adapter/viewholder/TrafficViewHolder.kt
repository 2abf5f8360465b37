/*
 * Shows the download (rx) and upload (tx) amounts of a dashboard traffic item, each split into a
 * unit label and a number label. The click listener is set once in init, and a tap anywhere on the
 * card calls onTrafficClick.
 */
package com.beldebex.knext.ui.refactored.dashboard.screen.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ItemDashboardTrafficBinding
import com.beldebex.knext.helpers.TrafficFormatter
import com.beldebex.knext.helpers.ktExtensions.getString
import com.beldebex.knext.ui.refactored.dashboard.screen.presentation.DashboardItem

class TrafficViewHolder(
    private val binding: ItemDashboardTrafficBinding,
    private val onTrafficClick: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener { onTrafficClick.invoke() }
    }

    fun setData(data: DashboardItem.TrafficItem) {
        // The unit from TrafficFormatter.getAmountUnit goes into the label string, so the value
        // line below is formatted with isNeedAddUnit false to keep the unit from appearing twice.
        binding.tvDownloadUnit.text =
            getString(
                R.string.dashboard_speed_item_download,
                TrafficFormatter.getAmountUnit(data.rx)
            )
        // rx is passed both as the amount and as maxTrafficValue, the same value the unit label
        // above was computed from; tx is handled the same way below.
        binding.tvDownloadValue.text =
            TrafficFormatter.formatAmountForChart(
                data.rx,
                isNeedAddUnit = false,
                maxTrafficValue = data.rx
            )
        binding.tvUploadUnit.text =
            getString(
                R.string.dashboard_speed_item_upload,
                TrafficFormatter.getAmountUnit(data.tx)
            )
        binding.tvUploadValue.text =
            TrafficFormatter.formatAmountForChart(
                data.tx,
                isNeedAddUnit = false,
                maxTrafficValue = data.tx
            )
    }
}
