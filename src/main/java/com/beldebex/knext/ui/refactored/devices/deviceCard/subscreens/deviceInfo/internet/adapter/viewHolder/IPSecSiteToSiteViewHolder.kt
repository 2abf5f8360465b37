/*
 * Binds one IPsec site-to-site entry into the shared internet-connection row layout, showing its
 * name, a fixed type label, the enabled switch and the status icon. The switch does not toggle by
 * itself. On finger release it reports the requested opposite state together with the switch view,
 * and a tap on the row reports the entry name.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.adapter.viewHolder

import android.view.MotionEvent
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.R
import com.beldebex.knext.databinding.ItemInternetConnectionBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.presentation.InternetItem

class IPSecSiteToSiteViewHolder(
    private val binding: ItemInternetConnectionBinding,
    private val onIPSecSiteToSiteActiveChange: (String, Boolean, SwitchCompat) -> Unit,
    private val onIpsecSiteToSiteClick: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun setData(item: InternetItem.IPSecSiteToSite) = with(binding) {
        tvDesc.text = item.name
        tvType.setText(R.string.interface_type_helper_ipsecSiteToSite)
        tvType.setVisible(true)
        swIsActive.isChecked = item.enabled
        swIsActive.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP && v is SwitchCompat) {
                onIPSecSiteToSiteActiveChange.invoke(item.name, !v.isChecked, v)
            }
            // Returning true consumes every touch, so the switch never flips on its own and its
            // checked state changes only through code outside this listener.
            true
        }
        ivStatus.setImageResource(item.status.statusDrawableResId)
        clRoot.setOnClickListener {
            onIpsecSiteToSiteClick(item.name)
        }
    }
}
