/*
 * Binds one routing row by copying the source, target and description strings of an IRoutingModel
 * into three text views.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.model

import com.beldebex.knext.databinding.ActivityRoutingItemBinding
import com.beldebex.knext.ui.base.recyclerView.BaseRVViewHolder

class RoutingViewHolder(binding: ActivityRoutingItemBinding) : BaseRVViewHolder<ActivityRoutingItemBinding>(binding) {

    fun setData(item : IRoutingModel) {
        // A null from or to value leaves that view empty.
        binding.tvFrom.text = item.from
        binding.tvTo.text = item.to
        binding.tvDesc.text = item.description
    }

}
