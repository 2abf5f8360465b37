/*
 * Binds a segment's title row in one of two modes chosen by its factory. On the segment details
 * screen the right icon is an edit button that calls onRenameClick. In the segments list it is an
 * arrow, and tapping the row calls onSegmentClick with the segment's inner name. Band steering
 * support is fixed per holder, so separate holders are needed for each state, which view types 0
 * and 1 in SegmentItemWrapper provide.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.adapter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ItemSegmentTitleBinding
import com.beldebex.knext.helpers.ktExtensions.requireContext

class SegmentTitleViewHolder private constructor(
    private val binding: ItemSegmentTitleBinding,
    private val isDetailsMode: Boolean, //режим на экране детальной информации о сегменте
    private val isBandSteeringEnabled: Boolean,
    private val onBandSteeringClick: (String) -> Unit,
    private val onRenameClick: () -> Unit,
    private val onSegmentClick: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set on each bind; the click lambdas read it when tapped, so a recycled holder reports the
     * segment it was last bound to.
     */
    private lateinit var segmentId: String

    fun bindData(segmentItem: SegmentItemWrapper.SegmentTitleItem) {
        segmentId = segmentItem.segmentInnerName
        binding.segmentName.setText(segmentItem.segmentName)

        binding.root.setOnClickListener { onSegmentClick(segmentId) }

        // The button is hidden here and never shown again, so a holder must only be bound to rows
        // whose band steering state matches the flag it was built with.
        if (isBandSteeringEnabled) {
            binding.btnBandSteering.setOnClickListener { onBandSteeringClick(segmentId) }
        } else {
            binding.btnBandSteering.visibility = View.GONE
            binding.root.minHeight =
                requireContext().resources.getDimension(R.dimen.itemHeight_one_row).toInt()
        }

        if (isDetailsMode) {
            setupDetailsMode()
        } else {
            setupNoDetailsMode()
        }
    }

    private fun setupDetailsMode() {
        binding.ivRight.setImageResource(R.drawable.edit)
        binding.ivRight.imageTintList =
            ContextCompat.getColorStateList(requireContext(), R.color.iconTintNew)
        binding.ivRight.setOnClickListener { onRenameClick() }
    }

    private fun setupNoDetailsMode() {
        binding.ivRight.setImageResource(R.drawable.ic_arrow_right)
        binding.ivRight.setOnClickListener(null)
        // the arrow only leads on: it is no rename button
        binding.root.findViewById<View>(R.id.tvRenameWord).visibility = View.GONE
        binding.root.setOnClickListener { onSegmentClick(segmentId) }
    }

    companion object {
        fun newInstanceForDetail(
            binding: ItemSegmentTitleBinding,
            isBandSteeringEnabled: Boolean,
            onBandSteeringClick: (String) -> Unit,
            onRenameClick: () -> Unit
        ): SegmentTitleViewHolder {
            // The trailing lambda is onSegmentClick, so in details mode tapping the row does
            // nothing.
            return SegmentTitleViewHolder(binding, true, isBandSteeringEnabled, onBandSteeringClick, onRenameClick) {}
        }

        fun newInstanceForSegmentsList(
            binding: ItemSegmentTitleBinding,
            isBandSteeringEnabled: Boolean,
            onBandSteeringClick: (String) -> Unit,
            onSegmentClick: (String) -> Unit
        ): SegmentTitleViewHolder {
            return SegmentTitleViewHolder(
                binding,
                false,
                isBandSteeringEnabled,
                onBandSteeringClick,
                onRenameClick = {},
                onSegmentClick
            )
        }
    }
}
