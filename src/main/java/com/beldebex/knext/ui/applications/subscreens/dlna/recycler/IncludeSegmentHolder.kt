/*
 * Binds a checkbox row to an include-segment item: setData copies the segment name and checked
 * state into cbSegment, and user toggles go back through onCheckedListener with the row's
 * position.
 */
package com.beldebex.knext.ui.applications.subscreens.dlna.recycler

import android.view.View
import butterknife.BindView
import com.google.android.material.checkbox.MaterialCheckBox
import com.beldebex.knext.R
import com.beldebex.knext.ui.applications.subscreens.dlna.models.DlnaListItem
import com.beldebex.knext.ui.base.recyclerView.BaseRVViewHolder

class IncludeSegmentHolder(
        itemView: View,
        private val onCheckedListener: (position: Int, isChecked: Boolean) -> Unit,
) : BaseRVViewHolder(itemView) {

    companion object {
        const val LAYOUT_ID = R.layout.activity_dlna_include_segment_item
    }

    @BindView(R.id.cbSegment)
    lateinit var cbSegment: MaterialCheckBox

    init {
        // adapterPosition is read when the box changes, not when the holder is built, so the
        // callback gets the row's current position after reuse.
        cbSegment.setOnCheckedChangeListener { _, isChecked -> onCheckedListener(adapterPosition, isChecked) }
    }

    fun setData(item: DlnaListItem.IncludeSegmentModel) {
        cbSegment.text = item.segName
        // The listener is already attached, so setting isChecked to a value different from the
        // box's current state also calls onCheckedListener.
        cbSegment.isChecked = item.isChecked
    }
}
