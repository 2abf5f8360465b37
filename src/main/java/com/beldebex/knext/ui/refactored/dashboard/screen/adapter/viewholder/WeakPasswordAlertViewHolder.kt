/*
 * Binds the weak-password alert, whose two buttons call onLearnMoreClick and
 * onChangePasswordClick.
 */
package com.beldebex.knext.ui.refactored.dashboard.screen.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.ItemDashboardWeakPasswordAlertBinding
import com.beldebex.knext.models.userAccount.device.DeviceModel

class WeakPasswordAlertViewHolder(
    private val binding: ItemDashboardWeakPasswordAlertBinding,
    private val onLearnMoreClick: () -> Unit,
    private val onChangePasswordClick: (DeviceModel) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The listeners are replaced on every bind, so the change-password tap carries the device of
     * the current item; with a null device that tap does nothing, while learn more still works.
     */
    fun setData(deviceWithWeakPassword: DeviceModel?) {
        binding.btnLearnMore.setOnClickListener {
            onLearnMoreClick.invoke()
        }
        binding.btnChangePassword.setOnClickListener {
            if (deviceWithWeakPassword != null) {
                onChangePasswordClick.invoke(deviceWithWeakPassword)
            }
        }
    }
}
