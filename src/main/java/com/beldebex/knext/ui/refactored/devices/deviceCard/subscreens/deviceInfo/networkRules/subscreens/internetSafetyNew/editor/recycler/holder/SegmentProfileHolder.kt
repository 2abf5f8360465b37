/*
 * Binds one segment row: bindData sets the segment's name and profile name on the profile view and
 * makes taps report that segment's id.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.recycler.holder

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.databinding.FragmentContentFilterEditItemSegmentProfileBinding
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.recycler.ContentFilterWrapper

internal class SegmentProfileHolder(
    val binding: FragmentContentFilterEditItemSegmentProfileBinding,
    private val onSegmentProfileClickListener: (segmentId: String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(item: ContentFilterWrapper.SegmentProfileItem) {
        with(binding) {
            // Set on each bind, not in init, because the lambda captures item.segmentId. Each call
            // replaces the earlier listener, so a recycled holder reports the id of its current
            // item.
            profile.setOnClickListener {
                onSegmentProfileClickListener.invoke(item.segmentId)
            }
            profile.setNameText(item.segmentHumanName)
            profile.setBottomInfoText(item.profileName)
        }
    }
}
