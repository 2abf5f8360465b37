/*
 * Binds the dashboard features row and its four tiles: family profile, apps, events and USB. Each
 * bind sets the counters and decides, from fp.isEnable and isRouterOnline, which tiles look
 * enabled and get a click listener. A disabled tile gets the gray tint, the disabled background
 * and a null listener, so a recycled holder keeps no click from an earlier bind. Events stays
 * clickable in every state.
 */
package com.beldebex.knext.ui.refactored.dashboard.screen.adapter.viewholder

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ItemDashboardFeaturesBinding
import com.beldebex.knext.helpers.ktExtensions.getColor
import com.beldebex.knext.helpers.ktExtensions.getDrawable
import com.beldebex.knext.ui.refactored.dashboard.screen.presentation.DashboardItem

class FeaturesViewHolder(
    private val binding: ItemDashboardFeaturesBinding,
    private val onFpClick: () -> Unit,
    private val onAppsClick: () -> Unit,
    private val onEventsClick: () -> Unit,
    private val onUsbClick: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun setData(data: DashboardItem.NetworkFeaturesItem) {
        binding.tvAppCounter.text = data.apps.count.toString()
        binding.tvFamilyProfileCounter.text = data.fp.count.toString()
        // fp.isEnable alone drives the family profile tile: the label and counter colour here, the
        // icon tint and background below, and the click listener near the end.
        val familyProfileTextColor =
            getColor(if (data.fp.isEnable) R.color.textColor else R.color.base_gray_medium)
        binding.tvFamilyProfile.setTextColor(familyProfileTextColor)
        binding.tvFamilyProfileCounter.setTextColor(familyProfileTextColor)

        // The gray tint and disabled background while the profile is off, the normal look otherwise.
        binding.ivFamilyProfile.setColorFilter(getColor(if (data.fp.isEnable) R.color.base_icon_tint else R.color.base_gray_medium))
        binding.clFamilyProfile.setBackgroundResource(
            if (data.fp.isEnable) R.drawable.btn_3dp_rounded_with_gray_border
            else R.drawable.btn_3dp_rounded_with_gray_border_for_disabled_item
        )

        // Apps and USB get click listeners and the normal look only while the router is online.
        // When offline they are grayed and their listeners are cleared.
        if (data.isRouterOnline) {
            // Apps
            binding.clApp.setOnClickListener { onAppsClick() }
            binding.clApp.setBackgroundResource(R.drawable.btn_3dp_rounded_with_gray_border)
            binding.ivApp.setColorFilter(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.base_icon_tint
                )
            )
            // USB
            binding.clUsb.setOnClickListener { onUsbClick() }
            binding.clUsb.setBackgroundResource(R.drawable.btn_3dp_rounded_with_gray_border)
            binding.ivUsb.setColorFilter(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.base_icon_tint
                )
            )
        } else {
            // Apps
            binding.clApp.setOnClickListener(null)
            binding.ivApp.setColorFilter(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.base_gray_medium
                )
            )
            binding.clApp.setBackgroundResource(R.drawable.btn_3dp_rounded_with_gray_border_for_disabled_item)
            // USB
            binding.ivUsb.setColorFilter(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.base_gray_medium
                )
            )
            binding.clUsb.setBackgroundResource(R.drawable.btn_3dp_rounded_with_gray_border_for_disabled_item)
            binding.clUsb.setOnClickListener(null)
        }

        // Counters are set whether or not their tiles are enabled, so a grayed tile still shows
        // its count.
        binding.tvEventsCounter.text = data.events.count.toString()
        binding.tvUsbCounter.text = data.usb.count.toString()
        // Any count above zero, such as 3, gets white text on the red_oval background. A count of
        // 0 resets the background to null and uses textColor.
        binding.tvEventsCounter.background =
            if (data.events.count > 0) getDrawable(R.drawable.red_oval) else null
        binding.tvEventsCounter.setTextColor(
            getColor(if (data.events.count > 0) R.color.base_white else R.color.textColor)
        )

        // Unlike apps and USB, this tile's click depends on fp.isEnable and not on whether the
        // router is online.
        if (data.fp.isEnable) {
            binding.clFamilyProfile.setOnClickListener { onFpClick() }
        } else {
            binding.clFamilyProfile.setOnClickListener(null)
        }
        // Events is bound on every call, whatever the router or profile state.
        binding.clEvents.setOnClickListener { onEventsClick() }
    }

}
