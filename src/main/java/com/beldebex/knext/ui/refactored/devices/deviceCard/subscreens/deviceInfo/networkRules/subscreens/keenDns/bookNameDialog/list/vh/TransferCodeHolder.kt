/*
 * Binds the transfer-code row: it puts the item's code into the root field and, after each edit,
 * passes the new text and the field's validity to the callback.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns.bookNameDialog.list.vh

import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.FragmentBookKeendnsNameItemTransferCodeBinding
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns.bookNameDialog.list.BookKeenDnsNameItem

class TransferCodeHolder(
    val binding: FragmentBookKeendnsNameItemTransferCodeBinding,
    private val onTransferCodeChangeListener: (String, Boolean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(item: BookKeenDnsNameItem.TransferCodeItem) {
        with(binding) {
            root.setText(item.code)
            root.textChangeListener(
                afterTextChanged = { onTransferCodeChangeListener.invoke(it, root.isValid()) },
            )
            // Runs the check on every bind and discards the result, whereas the name row checks
            // only items marked invalid.
            root.isValid()
        }
    }
}
