/*
 * Binds one SMS row: it shows the date, sender and message, marks unread messages with a start
 * icon and a bold font, and passes taps to callbacks as the row's layout position.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.modem.sms.adapter.vh

import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.beldebex.knext.R
import com.beldebex.knext.databinding.FragmentSmsItemsSmsBinding
import com.beldebex.knext.helpers.ktExtensions.requireContext
import com.beldebex.knext.ui.base.recyclerView.BaseRVViewHolder
import com.beldebex.knext.ui.designItems.KNActionView
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.modem.sms.adapter.SmsListItem

class SmsHolder(
    binding: FragmentSmsItemsSmsBinding,
    private val onItemClick: (Int) -> Unit,
    private val onItemDeleteClick: (Int) -> Unit
) : BaseRVViewHolder<FragmentSmsItemsSmsBinding>(binding) {

    /**
     * The listeners are set once per holder and read layoutPosition when clicked, so a recycled
     * holder reports its current row.
     */
    init {
        binding.tvSms.setOnClickListener {
            onItemClick(layoutPosition)
        }

        binding.tvFrom.setOnClickListener {
            onItemClick(layoutPosition)
        }

        // The end icon of the sender view triggers delete instead of the item click.
        binding.tvFrom.setEndIconOnClickListener {
            onItemDeleteClick(layoutPosition)
        }
    }

    fun setData(item: SmsListItem.SmsModel) {
        binding.tvFrom.apply {
            setNameText(item.date)
            setBottomTextInfo(item.from)
        }

        binding.tvSms.text = item.message

        // When isRead is false, the start icon shows and the font is bold; otherwise the icon is
        // hidden and the font is regular.
        binding.tvFrom.setStartIconVisibility(!item.isRead)
        binding.tvSms.typeface = ResourcesCompat.getFont(requireContext(), if (item.isRead) R.font.default_regular else R.font.default_bold)
    }
}
