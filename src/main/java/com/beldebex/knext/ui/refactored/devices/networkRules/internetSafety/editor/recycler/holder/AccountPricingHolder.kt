/*
 * Binds an account pricing item to its list row by writing the pricing text into the tariff view.
 */
package com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.editor.recycler.holder

import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.FragmentContentFilterEditItemAccountPricingBinding
import com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.editor.recycler.ContentFilterWrapper

class AccountPricingHolder(val binding: FragmentContentFilterEditItemAccountPricingBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bindData(item: ContentFilterWrapper.AccountPricingItem) {
        // The text is replaced on every bind, so a reused row never shows an earlier tariff.
        binding.tvTariff.text = item.pricing
    }
}
