/*
 * Binds the editable name row of the booking list: it fills the domain-name field from a CheckName
 * item and sets whether the field is enabled. It shows the help hint, and after each edit it
 * reports the text together with the field's own validity through the callback.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns.bookNameDialog.list.vh

import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.R
import com.beldebex.knext.databinding.FragmentBookKeendnsNameItemNameBinding
import com.beldebex.knext.helpers.ktExtensions.getString
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns.bookNameDialog.list.BookKeenDnsNameItem

class CheckNameHolder(
    val binding: FragmentBookKeendnsNameItemNameBinding,
    private val onNameChangeListener: (String, Boolean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(item: BookKeenDnsNameItem.CheckName) {
        with(binding) {
            knetDomainName.setText(item.name)
            knetDomainName.textChangeListener(
                onTextChanged = {},
                afterTextChanged = { onNameChangeListener.invoke(it, knetDomainName.isValid()) }
            )
            knetDomainName.setEnabled(item.isEditable)
            // The hint comes from a format string resource, with the item's dnsHelpUrl filled in
            // as the argument.
            knetDomainName.setInfoText(
                this@CheckNameHolder.getString(
                    R.string.fragment_book_ndns_name_item_name_domainPart_hint,
                    item.dnsHelpUrl
                )
            )

            // The Boolean is thrown away, so the call runs only for its effect on the field, and
            // only for items already marked invalid.
            if (!item.isValid) knetDomainName.isValid()
        }
    }
}
