/*
 * Binds one segment row of a RecyclerView, showing the Freq2G and Freq5G Wi-Fi rows of that
 * segment in one of two modes. The mode is fixed by the factory that creates the holder. Details
 * mode shows an edit icon and makes each band row open that band. List mode shows per-band
 * switches and reports toggles and row taps with the segment id. Each factory passes no-op lambdas
 * for the callbacks its mode never uses, and bindData must run before any listener can fire.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.adapter

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ItemSegmentBinding
import com.beldebex.knext.helpers.ktExtensions.requireContext
import com.beldebex.knext.ui.designItems.KNSwitch
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.WifiType

class SegmentViewHolder private constructor(
    private val binding: ItemSegmentBinding,
    private val isDetailsMode: Boolean,
    private val isBandSteeringEnabled: Boolean,
    private val onWifiClick: (WifiType) -> Unit,
    private val onBandSteeringClick: (String) -> Unit,
    private val onRenameClick: () -> Unit,
    private val onSegmentClick: (String) -> Unit,
    private val onSegmentActiveClick: (isChecked: Boolean, segmentId: String, wifiType: WifiType) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Rewritten on every bind and read only when a listener fires, so a recycled holder reports
     * the id of the item it currently shows.
     */
    private lateinit var segmentId: String

    /**
     * Sets the name and both band rows, then band steering, then the mode-specific controls, and
     * last the switch enablement.
     */
    fun bindData(segmentItem: SegmentItemWrapper.SegmentItem) {
        binding.apply {
            segmentId = segmentItem.segmentInnerName
            segmentName.text = segmentItem.segmentName

            clSegmentName.setOnClickListener {
                onSegmentClick.invoke(segmentId)
            }

            // A present band shows its name, a green dot when enabled and red otherwise, and the
            // unsecured label when not secured. An absent band keeps its row in details mode as an
            // empty title with a red dot, and in list mode the row is hidden.
            if (segmentItem.wifi2Present) {
                tvWifi2Title.text = segmentItem.wifi2Name
                clWifi2.isVisible = true
                ivWifi2EnableStatus.setColorFilter(ContextCompat.getColor(requireContext(),
                    when (segmentItem.wifi2Enabled) {
                        true -> R.color.base_green
                        else -> R.color.base_red
                    }
                ))
                tvWifi2Unsecured.isVisible = !segmentItem.wifi2Secured
            } else {
                if (isDetailsMode) {
                    tvWifi2Title.text = ""
                    ivWifi2EnableStatus.setColorFilter(ContextCompat.getColor(requireContext(), R.color.base_red))
                } else clWifi2.isVisible = false
                tvWifi2Unsecured.isVisible = false
            }

            if (segmentItem.wifi5Present) {
                tvWifi5Title.text = segmentItem.wifi5Name
                clWifi5.isVisible = true
                ivWifi5EnableStatus.setColorFilter(ContextCompat.getColor(requireContext(),
                    when (segmentItem.wifi5Enabled) {
                        true -> R.color.base_green
                        else -> R.color.base_red
                    }
                ))
                tvWifi5Unsecured.isVisible = !segmentItem.wifi5Secured
            } else {
                // The 5 GHz placeholder also needs the router to support that band. For example,
                // in details mode with routerHaveWifi5 false, an absent Freq5G row is hidden just
                // as in list mode.
                if (isDetailsMode && segmentItem.routerHaveWifi5) {
                    tvWifi5Title.text = ""
                    ivWifi5EnableStatus.setColorFilter(ContextCompat.getColor(requireContext(), R.color.base_red))
                } else clWifi5.isVisible = false
                tvWifi5Unsecured.isVisible = false
            }

            // When band steering is enabled, the button passes the segment id to its callback.
            // Otherwise the button is hidden and the name row shrinks to the one-row item height.
            when (isBandSteeringEnabled) {
                true -> binding.btnBandSteering.setOnClickListener {
                    onBandSteeringClick.invoke(segmentId)
                }
                else -> {
                    btnBandSteering.isVisible = false
                    clSegmentName.minHeight = requireContext().resources.getDimension(R.dimen.itemHeight_one_row).toInt()
                }
            }

            when (isDetailsMode) {
                true -> setupDetailsMode(segmentItem)
                else -> setupNoDetailsMode(segmentItem)
            }

            // This runs after the mode setup, so in either mode a hardware-disabled segment leaves
            // both switches untappable.
            swWifi2IsEnabled.isEnabled = !segmentItem.isHardwareDisabled
            swWifi5IsEnabled.isEnabled = !segmentItem.isHardwareDisabled
        }
    }

    /**
     * Hides both switches, turns the right icon into a tinted edit button for renaming, and makes
     * each band row report its band. The rows stay tappable even when they only show the
     * placeholder.
     */
    private fun ItemSegmentBinding.setupDetailsMode(segmentItem: SegmentItemWrapper.SegmentItem) {
        swWifi2IsEnabled.isVisible = false
        swWifi5IsEnabled.isVisible = false

        ivRight.setImageResource(R.drawable.edit)
        ivRight.imageTintList = ContextCompat.getColorStateList(requireContext(), R.color.iconTintNew)
        ivRight.setOnClickListener {
            onRenameClick.invoke()
        }

        clWifi2.setOnClickListener {
            onWifiClick.invoke(WifiType.Freq2G)
        }
        clWifi5.setOnClickListener {
            onWifiClick.invoke(WifiType.Freq5G)
        }
    }

    /**
     * Hides the band arrows, shows a plain arrow with no listener on the right, and shows a switch
     * only for each band that is present.
     */
    private fun ItemSegmentBinding.setupNoDetailsMode(segmentItem: SegmentItemWrapper.SegmentItem) {
        ivWifi2Arrow.isVisible = false
        ivWifi5Arrow.isVisible = false

        ivRight.setImageResource(R.drawable.ic_arrow_right)
        ivRight.setOnClickListener(null)

        if (segmentItem.wifi2Present) {
            // The old listener is removed before setChecked, so loading the item's state into a
            // recycled switch is not reported as a user toggle.
            swWifi2IsEnabled.setOnCheckedChangeListener(null)
            swWifi2IsEnabled.isVisible = true
            swWifi2IsEnabled.setChecked(segmentItem.wifi2Enabled)
            swWifi2IsEnabled.setOnCheckedChangeListener { _, isChecked ->
                onSegmentActiveClick.invoke(isChecked, segmentId, WifiType.Freq2G)
            }
        } else swWifi2IsEnabled.isVisible = false

        if (segmentItem.wifi5Present) {
            swWifi5IsEnabled.setOnCheckedChangeListener(null)
            swWifi5IsEnabled.isVisible = true
            swWifi5IsEnabled.setChecked(segmentItem.wifi5Enabled)
            swWifi5IsEnabled.setOnCheckedChangeListener { _, isChecked ->
                onSegmentActiveClick.invoke(isChecked, segmentId, WifiType.Freq5G)
            }
        } else swWifi5IsEnabled.isVisible = false

        // The whole row reports a tap, in addition to the name area listener set in bindData.
        binding.root.setOnClickListener {
            onSegmentClick.invoke(segmentId)
        }
    }

    companion object {
        /**
         * Details-mode holder, where segment taps and switch toggles are ignored.
         */
        fun newInstanceForDetail(
            binding: ItemSegmentBinding,
            isBandSteeringEnabled: Boolean,
            onWifiClick: (WifiType) -> Unit,
            onBandSteeringClick: (String) -> Unit,
            onRenameClick: () -> Unit,
        ): SegmentViewHolder {
            return SegmentViewHolder(
                binding = binding,
                isDetailsMode = true,
                isBandSteeringEnabled = isBandSteeringEnabled,
                onWifiClick = onWifiClick,
                onBandSteeringClick = onBandSteeringClick,
                onRenameClick = onRenameClick,
                onSegmentClick = {},
                onSegmentActiveClick = { _, _, _ -> },
            )
        }

        /**
         * List-mode holder, where band-row taps and rename are ignored.
         */
        fun newInstanceForSegmentsList(
            binding: ItemSegmentBinding,
            isBandSteeringEnabled: Boolean,
            onBandSteeringClick: (String) -> Unit,
            onSegmentClick: (String) -> Unit,
            onSegmentActiveClick: (isChecked: Boolean, segmentId: String, wifiType: WifiType) -> Unit,
        ): SegmentViewHolder {
            return SegmentViewHolder(
                binding = binding,
                isDetailsMode = false,
                isBandSteeringEnabled = isBandSteeringEnabled,
                onWifiClick = {},
                onBandSteeringClick = onBandSteeringClick,
                onRenameClick = {},
                onSegmentClick = onSegmentClick,
                onSegmentActiveClick = onSegmentActiveClick,
            )
        }
    }
}
