/*
 * Binds one pricing row of a RecyclerView list. The holder keeps the row's view binding, and each
 * bindData call passes the item's pricing value to setEndInfoText on the tariff view, with no
 * click handling or other state.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.recycler.holder

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.databinding.FragmentContentFilterEditItemAccountPricingBinding
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.recycler.ContentFilterWrapper

internal class AccountPricingHolder(
    val binding: FragmentContentFilterEditItemAccountPricingBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(item: ContentFilterWrapper.AccountPricingItem) {
        binding.tariff.setEndInfoText(item.pricing)
    }
}
