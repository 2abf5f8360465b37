/*
 * Wraps the transition log row and forwards taps on its llTransitionLog view to the supplied
 * callback.
 */
package com.beldebex.knext.ui.refactored.wifiSystem.wifiSystemList.adapter.viewHolder

import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.ItemWifiSystemTransitionLogBinding

data class TransitionLogViewHolder(
    private val binding: ItemWifiSystemTransitionLogBinding,
    private val onTransitionLogClicked: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The listener is set only once, at creation, so a recycled holder keeps the same
        // callback.
        binding.llTransitionLog.setOnClickListener {
            onTransitionLogClicked()
        }
    }
}
