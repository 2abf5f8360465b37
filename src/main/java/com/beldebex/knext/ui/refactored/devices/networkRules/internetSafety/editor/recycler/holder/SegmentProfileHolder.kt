/*
 * Shows a segment and its profile name; tapping the row passes that segment's id to a callback.
 */
package com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.editor.recycler.holder

import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.FragmentContentFilterEditItemSegmentProfileBinding
import com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.editor.recycler.ContentFilterWrapper

class SegmentProfileHolder(val binding: FragmentContentFilterEditItemSegmentProfileBinding, private val onSegmentProfileClickListener: (segmentId : String) -> Unit) : RecyclerView.ViewHolder(binding.root) {
    fun bindData(item: ContentFilterWrapper.SegmentProfileItem) {
        // The listener is set here, not in init, so the click captures this item's segmentId; each
        // bind replaces the old listener, so a reused row reports its new segment.
        binding.llRoot.setOnClickListener {
            onSegmentProfileClickListener.invoke(item.segmentId)
        }
        binding.tvName.text = item.segmentHumanName
        binding.tvProfile.text = item.profileName
    }
}
