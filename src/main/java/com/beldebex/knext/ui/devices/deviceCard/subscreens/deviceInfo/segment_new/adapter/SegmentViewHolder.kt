/*
 * Binds one segment item to a row that shows its 2.4 GHz and 5 GHz Wi-Fi entries, in one of two
 * modes fixed when the holder is created. The private constructor makes callers go through the two
 * companion factories, which choose the mode and pass empty lambdas for the callbacks that mode
 * never attaches. bindData first stores the segment's inner name, then sets text, status color and
 * visibility for each band, then handles band steering, and last hands off to the mode-specific
 * setup. Click listeners read segmentId only when fired, so they report the segment bound most
 * recently.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.adapter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.R
import com.beldebex.knext.core.extensions.requireContext
import com.beldebex.knext.databinding.ItemSegmentBinding
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.WifiType

class SegmentViewHolder private constructor(
        private val binding: ItemSegmentBinding,
        private val isDetailsMode: Boolean,
        private val isBandSteeringEnabled: Boolean,
        private val onWifiClick: (WifiType) -> Unit,
        private val onBandSteeringClick: (String) -> Unit,
        private val onRenameClick: () -> Unit,
        private val onSegmentClick: (String) -> Unit,
        private val onSegmentActiveClick: (Boolean, String, WifiType) -> Unit
): RecyclerView.ViewHolder(binding.root) {

    /**
     * Set at the start of every bindData call, before any listener that reads it is attached, so a
     * click never sees it uninitialized.
     */
    private lateinit var segmentId: String

    fun bindData(segmentItem: SegmentItemWrapper.SegmentItem) {
        segmentId = segmentItem.segmentInnerName
        binding.run {
            tvDesc.text = segmentItem.segmentName

            if (segmentItem.wifi2Present) {
                tvWifi2Title.text = segmentItem.wifi2Name
                ivWifi2EnableStatus.visibility = View.VISIBLE
                tvWifi2Title.visibility = View.VISIBLE
                tvWifi2Subtitle.visibility = View.VISIBLE
                ivWifi2Arrow.visibility = View.VISIBLE
                // The status icon is tinted green when the band is enabled and red otherwise; for
                // example, present, disabled and unsecured gives a red icon with the unsecured
                // label shown.
                val color = if(segmentItem.wifi2Enabled) R.color.base_green else R.color.base_red
                ivWifi2EnableStatus.setColorFilter(ContextCompat.getColor(requireContext(), color))
                tvWifi2Unsecured.visibility =
                        if(segmentItem.wifi2Secured) View.GONE else View.VISIBLE
            } else {
                // In details mode a missing 2.4 GHz band keeps its row, with a blank title and a
                // red icon. In list mode the band's views are hidden instead.
                if (isDetailsMode) {
                    tvWifi2Title.text = ""
                    ivWifi2EnableStatus.setColorFilter(ContextCompat.getColor(requireContext(), R.color.base_red))
                } else {
                    ivWifi2EnableStatus.visibility = View.GONE
                    tvWifi2Title.visibility = View.GONE
                    tvWifi2Subtitle.visibility = View.GONE
                    ivWifi2Arrow.visibility = View.GONE
                }

                // A missing band never shows the unsecured label, whatever the mode.
                tvWifi2Unsecured.visibility = View.GONE
            }

            if (segmentItem.wifi5Present) {
                tvWifi5Title.text = segmentItem.wifi5Name
                ivWifi5EnableStatus.visibility = View.VISIBLE
                tvWifi5Title.visibility = View.VISIBLE
                tvWifi5Subtitle.visibility = View.VISIBLE
                ivWifi5Arrow.visibility = View.VISIBLE
                val color = if(segmentItem.wifi5Enabled) R.color.base_green else R.color.base_red
                ivWifi5EnableStatus.setColorFilter(ContextCompat.getColor(requireContext(), color))
                tvWifi5Unsecured.visibility =
                        if(segmentItem.wifi5Secured) View.GONE else View.VISIBLE
            } else {
                // For 5 GHz, the blank red row in details mode also needs routerHaveWifi5. A
                // router without 5 GHz gets the row hidden even in details mode.
                if (isDetailsMode && segmentItem.routerHaveWifi5) {
                    tvWifi5Title.text = ""
                    ivWifi5EnableStatus.setColorFilter(ContextCompat.getColor(requireContext(), R.color.base_red))
                } else {
                    ivWifi5EnableStatus.visibility = View.GONE
                    tvWifi5Title.visibility = View.GONE
                    tvWifi5Subtitle.visibility = View.GONE
                    ivWifi5Arrow.visibility = View.GONE
                }
                tvWifi5Unsecured.visibility = View.GONE
            }

            if (isBandSteeringEnabled) {
                btnBandSteering.setOnClickListener {
                    onBandSteeringClick.invoke(segmentId)
                }
                // Скрываем 5g только если band-steering есть
                tvWifi5Title.visibility = View.GONE
            } else {
                btnBandSteering.visibility = View.GONE
            }

            // Mode setup runs last so it can override visibility set above. For example, list mode
            // hides the per-band arrows that a present band made visible.
            if (isDetailsMode) {
                setupDetailsMode(segmentItem)
            } else {
                setupNoDetailsMode(segmentItem)
            }
        }
    }

    /**
     * Details mode hides the on/off switches and the row arrow. Per-band taps report only the
     * WifiType, and rename reports nothing, so the caller must already know which segment is
     * shown.
     */
    private fun setupDetailsMode(segmentItem: SegmentItemWrapper.SegmentItem) {
        binding.run {

            swWifi2IsEnabled.visibility = View.GONE
            swWifi5IsEnabled.visibility = View.GONE

            ivArrow.visibility = View.GONE

            ivRename.setOnClickListener {
                onRenameClick.invoke()
            }

            fakeWifi2ClickableView.setOnClickListener {
                onWifiClick.invoke(WifiType.Freq2G)
            }

            fakeWifi5ClickableView.setOnClickListener {
                onWifiClick.invoke(WifiType.Freq5G)
            }
        }
    }

    /**
     * List mode replaces the per-band arrows and rename icon with on/off switches. A tap on the
     * whole row opens the segment.
     */
    private fun setupNoDetailsMode(segmentItem: SegmentItemWrapper.SegmentItem) {
        binding.run {
            ivWifi2Arrow.visibility = View.GONE
            ivWifi5Arrow.visibility = View.GONE
            ivRename.visibility = View.GONE
            if (segmentItem.wifi2Present) {
                // The listener is removed before isChecked is set from data, so binding does not
                // fire onSegmentActiveClick. It is attached again afterwards, so only user toggles
                // report a change.
                swWifi2IsEnabled.setOnCheckedChangeListener(null)
                swWifi2IsEnabled.visibility = View.VISIBLE
                swWifi2IsEnabled.isChecked = segmentItem.wifi2Enabled
                swWifi2IsEnabled.setOnCheckedChangeListener { _, isChecked ->
                    onSegmentActiveClick.invoke(isChecked, segmentId, WifiType.Freq2G)
                }
            } else {
                swWifi2IsEnabled.visibility = View.GONE
            }
            if (segmentItem.wifi5Present) {
                // Same order as for 2.4 GHz: detach, set state from data, reattach, so only user
                // toggles reach the callback with WifiType.Freq5G.
                swWifi5IsEnabled.setOnCheckedChangeListener(null)
                swWifi5IsEnabled.visibility = View.VISIBLE
                swWifi5IsEnabled.isChecked = segmentItem.wifi5Enabled
                swWifi5IsEnabled.setOnCheckedChangeListener { _, isChecked ->
                    onSegmentActiveClick.invoke(isChecked, segmentId, WifiType.Freq5G)
                }
            } else {
                swWifi5IsEnabled.visibility = View.GONE
            }

            // Reports the segment bound most recently, through segmentId.
            root.setOnClickListener {
                onSegmentClick.invoke(segmentId)
            }
        }
    }

    companion object {
        /**
         * The segment click and toggle callbacks are empty here because details mode never
         * attaches root or switch listeners.
         */
        fun newInstanceForDetail(
                binding: ItemSegmentBinding,
                isBandSteeringEnabled: Boolean,
                onWifiClick: (WifiType) -> Unit,
                onBandSteeringClick: (String) -> Unit,
                onRenameClick: () -> Unit
        ) = SegmentViewHolder(
                binding = binding,
                isDetailsMode = true,
                isBandSteeringEnabled = isBandSteeringEnabled,
                onWifiClick = onWifiClick,
                onBandSteeringClick = onBandSteeringClick,
                onRenameClick = onRenameClick,
                onSegmentClick = {
                    //empty
                },
                onSegmentActiveClick = { _, _, _ ->
                    //empty
                }
        )

        /**
         * onWifiClick and onRenameClick are empty here because list mode attaches no per-band or
         * rename click listeners.
         */
        fun newInstanceForSegmentsList(
                binding: ItemSegmentBinding,
                isBandSteeringEnabled: Boolean,
                onBandSteeringClick: (String) -> Unit,
                onSegmentClick: (String) -> Unit,
                onSegmentActiveClick: (Boolean, String, WifiType) -> Unit
        ) = SegmentViewHolder(
                binding = binding,
                isDetailsMode = false,
                isBandSteeringEnabled = isBandSteeringEnabled,
                onWifiClick = {
                    //empty
                },
                onBandSteeringClick = onBandSteeringClick,
                onRenameClick = {
                    //empty
                },
                onSegmentClick = onSegmentClick,
                onSegmentActiveClick = onSegmentActiveClick
        )
    }
}
