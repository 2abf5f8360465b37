/*
 * Shows a single red-outlined Delete button and forwards each tap to the onDeleteClick callback;
 * it carries no item data, so bindData takes no arguments.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.segmentdetails.adapter

import android.content.Context

import com.beldebex.knext.R
import com.beldebex.knext.ui.designItems.KNButtonView
import com.beldebex.knext.ui.designItems.adapter.viewHolder.KNButtonViewHolder

class SegmentDetailsDeleteViewHolder(
    context: Context,
    private val onDeleteClick: () -> Unit
) : KNButtonViewHolder(context) {

    fun bindData() {
        root.setText(R.string.action_delete)
        root.setButtonStyle(KNButtonView.Style.STROKE_RED)
        root.setOnClickListener {
            onDeleteClick.invoke()
        }
    }

}
