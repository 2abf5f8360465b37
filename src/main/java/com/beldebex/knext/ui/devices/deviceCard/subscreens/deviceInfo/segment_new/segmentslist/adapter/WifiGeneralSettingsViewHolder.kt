/*
 * Binds the general Wi-Fi settings row of the segments list. Taps on the Freq2G arrow, logo or
 * title report WifiType.Freq2G to onWifiSettingsClick. The Freq5G group is shown, with its own
 * three listeners, only when bindData gets true.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.segmentslist.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.ItemSegmentsListGeneralWifiSettingsBinding
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.WifiType
import kotlin.properties.Delegates

class WifiGeneralSettingsViewHolder(private val binding: ItemSegmentsListGeneralWifiSettingsBinding,
                                    private val onWifiSettingsClick: (WifiType) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Delegates.notNull makes any read before the first bindData call throw IllegalStateException.
     */
    private var isHaveWifi5: Boolean by Delegates.notNull()

    fun bindData(isHaveWifi5: Boolean) {

        this.isHaveWifi5 = isHaveWifi5

        binding.ivWifi2Arrow.setOnClickListener { onWifiSettingsClick.invoke(WifiType.Freq2G) }
        binding.ivWifi2Logo.setOnClickListener { onWifiSettingsClick.invoke(WifiType.Freq2G) }
        binding.tvWifi2Title.setOnClickListener { onWifiSettingsClick.invoke(WifiType.Freq2G) }
        // grWifi5 shows or hides the whole Freq5G set of views together, so each view needs no
        // visibility change of its own.
        if(isHaveWifi5) {
            binding.ivWifi5Arrow.setOnClickListener { onWifiSettingsClick.invoke(WifiType.Freq5G) }
            binding.ivWifi5Logo.setOnClickListener { onWifiSettingsClick.invoke(WifiType.Freq5G) }
            binding.tvWifi5Title.setOnClickListener { onWifiSettingsClick.invoke(WifiType.Freq5G) }
            binding.grWifi5.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the hidden group also gives up its layout space.
            binding.grWifi5.visibility = View.GONE
        }

    }

}
