/*
 * Renders an AvailableDomains item as radio buttons, one per domain, added to the row's root group
 * and rebuilt on every bind. Checking a button passes that domain's URL to onUrlClick. Each button
 * also gets an info icon and bottom text chosen by the domain's warning flag.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns.bookNameDialog.list.vh

import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.R
import com.beldebex.knext.databinding.FragmentBookKeendnsNameItemDomainBinding
import com.beldebex.knext.ui.designItems.KNRadioButton
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns.bookNameDialog.list.BookKeenDnsNameItem

class DomainHolder(
    val binding: FragmentBookKeendnsNameItemDomainBinding,
    private val onUrlClick: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(item: BookKeenDnsNameItem.AvailableDomains) {
        // Clears the buttons from an earlier bind so that a recycled holder does not stack old
        // domains under the new ones.
        binding.root.removeAllViews()

        for (domain in item.domainList) {
            binding.root.addView(
                KNRadioButton(binding.root.context).apply {
                    text = domain.url
                    setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked) {
                            onUrlClick.invoke(domain.url)
                        }
                    }
                    // The preselection goes through the parent group by the button's id and runs
                    // after the listener is attached. Any change event this selection raises
                    // therefore reaches onUrlClick during bind.
                    if (domain.isChecked) binding.root.check(id)

                    // Amber icon with the occupied-names text when a warning applies. Otherwise
                    // green with the SSL description.
                    if (domain.showWarningIcon) {
                        setInfoStartIcon(R.drawable.info, R.color.text_color_warning)
                        setBottomInfoText(R.string.fragment_book_ndns_name_item_title_occupiedNames)
                    } else {
                        setInfoStartIcon(R.drawable.info, R.color.base_green)
                        setBottomInfoText(R.string.fragment_ndns_tvDescriptionWithSslCert)
                    }
                }
            )
        }
    }
}
