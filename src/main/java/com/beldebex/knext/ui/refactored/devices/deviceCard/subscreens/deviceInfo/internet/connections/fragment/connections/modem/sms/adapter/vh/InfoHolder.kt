/*
 * Binds the info row of the SMS list by filling one text view with a string formatted from the
 * item's message count and free memory.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.modem.sms.adapter.vh

import com.beldebex.knext.R
import com.beldebex.knext.databinding.FragmentSmsItemsInfoBinding
import com.beldebex.knext.ui.base.recyclerView.BaseRVViewHolder
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.modem.sms.adapter.SmsListItem

class InfoHolder(binding: FragmentSmsItemsInfoBinding): BaseRVViewHolder<FragmentSmsItemsInfoBinding>(binding) {
    fun setData(item: SmsListItem.InfoModel) {
        // The arguments go in this order, message count then free memory, so they must match the
        // order of the placeholders in the resource.
        binding.tvInfo.text = getString(R.string.fragment_sms_list_info, item.messageCount, item.freeMemory)
    }
}
