/*
 * Binds the auto-register settings row, with three views that switch on whether the flag is known.
 * When isAutoRegister is null, the progress bar is shown and the switch and info text are hidden.
 * When it is known, the switch and info text are shown and the switch is set to that state.
 */
package com.beldebex.knext.ui.refactored.dashboard.cdsettings.adapter.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.ItemCdSettingsAutoRegisterNewClientsBinding
import com.beldebex.knext.helpers.ktExtensions.setVisibleOrInvisible
import com.beldebex.knext.ui.refactored.dashboard.cdsettings.presentation.CdSettingsItem

class AutoRegisterNewClientsViewHolder(
    private val binding: ItemCdSettingsAutoRegisterNewClientsBinding,
    private val onAutoRegisterClicked: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    fun setData(item: CdSettingsItem.AutoRegisterNewClientsItem) {
        when (item.isAutoRegister) {
            // Null means the value is not known yet, so only the progress bar is visible.
            null -> {
                binding.materialProgressBarBottom.visibility = View.VISIBLE
                binding.isEnabled.setVisibleOrInvisible(false)
                binding.infoText.visibility = View.GONE
            }
            else -> {
                binding.isEnabled.setVisibleOrInvisible(true)
                binding.infoText.visibility = View.VISIBLE
                binding.materialProgressBarBottom.visibility = View.GONE
                // The listener drops buttonView and isChecked and calls the callback with no
                // argument, so the owner must decide what a toggle means.
                binding.isEnabled.setChecked(isChecked = item.isAutoRegister, listener = { buttonView, isChecked -> onAutoRegisterClicked() })
            }
        }
    }
}
