/*
 * Binds the alert card of the dashboard list, which carries no per-item data: a tap on the card
 * calls onMwsAlertClick and a tap on ivCloseAlert calls onCloseMwsAlertClick.
 */
package com.beldebex.knext.ui.refactored.dashboard.screen.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.ItemDashboardMwsAlertBinding

class MwsAlertViewHolder(
    binding: ItemDashboardMwsAlertBinding,
    private val onMwsAlertClick: () -> Unit,
    private val onCloseMwsAlertClick: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Set once in init because nothing changes between bindings.
        binding.root.setOnClickListener { onMwsAlertClick.invoke() }

        binding.ivCloseAlert.setOnClickListener { onCloseMwsAlertClick.invoke() }
    }
}
