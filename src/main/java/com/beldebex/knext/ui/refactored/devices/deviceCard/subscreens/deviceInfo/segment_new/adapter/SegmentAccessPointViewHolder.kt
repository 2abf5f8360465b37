/*
 * Binds one access-point row of a segment to an item: Wi-Fi name, a green or red status tint, an
 * unsecured warning, the band subtitle and a disabled-by-schedule note. The two factories fix the
 * mode. The detail instance hides the enable switch and reports row clicks as Wi-Fi name and band.
 * The segments-list instance hides the arrow, drives the switch and reports row clicks by segment
 * ID. Callbacks a mode does not use are filled with empty lambdas.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.adapter

import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.R
import com.beldebex.knext.databinding.ItemSegmentAccessPointBinding
import com.beldebex.knext.helpers.ktExtensions.requireContext
import com.beldebex.knext.models.deviceControl.oneInteraceParams.OneInterfaceStatus
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.adapter.SegmentItemWrapper.SegmentAccessPointItem

class SegmentAccessPointViewHolder private constructor(
    private val binding: ItemSegmentAccessPointBinding,
    private val isDetailsMode: Boolean,
    private val onWifiClick: (WifiName: String, isWifi2: Boolean) -> Unit,
    private val onSegmentClick: (segmentIdName: String) -> Unit,
    private val onSegmentActiveClick: (isEnabled: Boolean, segmentId: String, wifiInterfaceName: String) -> Unit
): RecyclerView.ViewHolder(binding.root) {

    /**
     * Updated on every bind; the listeners read it when they fire, so they report the segment
     * currently bound to this recycled holder.
     */
    private lateinit var segmentId: String

    fun bindData(accessPointItem: SegmentAccessPointItem) {

        segmentId = accessPointItem.segmentId

        with(binding) {
            if (accessPointItem.isWifiPresent) {
                tvWifiTitle.text = accessPointItem.wifiName
                ivWifiEnableStatus.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        if (accessPointItem.wifiInterfaceStatus == OneInterfaceStatus.MAIN_INTERFACE) {
                            // Only MAIN_INTERFACE is tinted green; any other status, including
                            // DOWN_ON_SCHEDULE, is tinted red.
                            R.color.base_green
                        } else R.color.base_red
                    )
                )

                tvWifiUnsecured.visibility =
                    if (accessPointItem.wifiSecured) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
            } else {
                // Without Wi-Fi the title is blanked, the tint is red and the unsecured note is
                // hidden, so a recycled view keeps nothing from a previous item.
                tvWifiTitle.text = ""
                ivWifiEnableStatus.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.base_red
                    )
                )
                tvWifiUnsecured.visibility = View.GONE
            }

            tvWifiSubtitle.setText(
                if (accessPointItem.isWifi2) R.string.fragment_segments_details_wifi2
                else R.string.fragment_segments_details_wifi5
            )

            if (isDetailsMode) {
                setupDetailsMode(accessPointItem.wifiInterfaceName, accessPointItem.isWifi2)
            } else {
                setupNoDetailsMode(accessPointItem, accessPointItem.wifiInterfaceName)
            }

            // Runs in both modes after the mode setup, so a hardware-disabled item always locks
            // the switch, even though detail mode hides it.
            binding.swWifiIsEnabled.isEnabled = !accessPointItem.isHardwareDisabled

            // Shown only when the interface is down on schedule while Wi-Fi is enabled; for
            // example, DOWN_ON_SCHEDULE with isWifiEnabled false leaves it hidden.
            binding.tvDisabledBySchedule.visibility =
                if (accessPointItem.wifiInterfaceStatus == OneInterfaceStatus.DOWN_ON_SCHEDULE &&
                    accessPointItem.isWifiEnabled) View.VISIBLE else View.GONE
        }
    }

    private fun setupDetailsMode(wifiName: String, isWifi2: Boolean) {
        with(binding) {
            swWifiIsEnabled.visibility = View.GONE
            root.setOnClickListener {
                onWifiClick.invoke(wifiName, isWifi2)
            }
        }
    }

    private fun setupNoDetailsMode(segmentItem: SegmentAccessPointItem, wifiInterfaceName: String) {

        with(binding) {
            ivWifiArrow.visibility = View.GONE

            // The listener is detached before setChecked, so restoring the item's state does not
            // report a toggle through onSegmentActiveClick; it is reattached right after.
            swWifiIsEnabled.setOnCheckedChangeListener(null)
            swWifiIsEnabled.setChecked(segmentItem.isWifiEnabled)
            swWifiIsEnabled.setOnCheckedChangeListener {
                _, isChecked ->
                onSegmentActiveClick.invoke(isChecked, segmentId, wifiInterfaceName)
            }

            root.setOnClickListener { onSegmentClick.invoke(segmentId) }
        }
    }

    companion object {
        /**
         * Detail mode, where only onWifiClick is live.
         */
        fun newInstanceForDetail(
            binding: ItemSegmentAccessPointBinding,
            onWifiClick: (WifiName: String, isWifi2: Boolean) -> Unit
        ) = SegmentAccessPointViewHolder(
            binding, true, onWifiClick, {}, {_,_,_->}
        )

        /**
         * List mode, where the Wi-Fi click callback does nothing.
         */
        fun newInstanceForSegmentsList(
            binding: ItemSegmentAccessPointBinding,
            onSegmentClick: (segmentId: String) -> Unit,
            onSegmentActiveClick: (isEnabled: Boolean, segmentId: String, wifiInterfaceName: String) -> Unit
        ) = SegmentAccessPointViewHolder(
            binding, false, {_,_->}, onSegmentClick, onSegmentActiveClick
        )

    }
}
