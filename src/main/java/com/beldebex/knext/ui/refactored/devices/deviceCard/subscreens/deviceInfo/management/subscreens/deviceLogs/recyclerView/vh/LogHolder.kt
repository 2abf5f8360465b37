/*
 * Binds one Log to a row view and forwards taps on the row root. bindData records the item's hash
 * in lastHash, and both click handlers send it together with adapterPosition. Because the holder
 * is recycled, lastHash always refers to the most recently bound item. Until the first bind it is
 * null, and clicks are ignored.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.deviceLogs.recyclerView.vh

import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.R
import com.beldebex.knext.databinding.DeviceLogElementBinding
import com.beldebex.knext.helpers.ktExtensions.getColor
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.deviceLogs.recyclerView.DeviceLogsItems

class LogHolder(
    val binding: DeviceLogElementBinding,
    private val onClickListener: (position: Int, hash: Int) -> Unit,
    private val onLongClickListener: (position: Int, hash: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until bindData first runs, after which it holds the hash of the last item bound to this
     * holder.
     */
    private var lastHash: Int? = null

    /**
     * The listeners are attached once when the holder is created rather than on each bind, so they
     * read lastHash at the moment of the click.
     */
    init {
        binding.llRoot.setOnClickListener { onClick() }
        binding.llRoot.setOnLongClickListener { onLongLick() }
    }

    fun bindData(item: DeviceLogsItems.Log) {
        lastHash = item.hash

        binding.tvTimestamp.text = item.date
        binding.tvIdent.text = item.ident
        binding.tvMessage.text = item.message
        binding.ivCheckStatus.setVisible(item.isOnSelectMode)
        // The checked or empty image is chosen from isSelected alone, whatever the select mode.
        binding.ivCheckStatus.setImageResource(
            if (item.isSelected) R.drawable.check_box_checked
            else R.drawable.checkbox_empty
        )
        // Level is matched as an exact, case-sensitive string, so "error" in lowercase falls to
        // the default textColor.
        binding.tvMessage.setTextColor(
            getColor(
                when (item.level) {
                    "Error" -> R.color.errorTextColor_primary
                    "Warning" -> R.color.text_color_success
                    else -> R.color.textColor
                }
            )
        )
    }

    private fun onClick() {
        if (this.lastHash != null) {
            // adapterPosition can be RecyclerView.NO_POSITION (-1) while the holder is being
            // removed, and it is passed through unchecked.
            onClickListener.invoke(adapterPosition, lastHash!!)
        }
    }

    private fun onLongLick(): Boolean {
        if (lastHash != null) {
            onLongClickListener.invoke(adapterPosition, lastHash!!)
        }
        // Returning true consumes the long press, so no ordinary click follows it.
        return true
    }

}
