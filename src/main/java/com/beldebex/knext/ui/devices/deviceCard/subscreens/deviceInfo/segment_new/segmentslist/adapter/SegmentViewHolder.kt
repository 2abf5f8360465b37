/*
 * Holds one segment row. tvDesc shows the segment name, and tvName shows a label for each wifi
 * band that is present, green when that band is enabled and red when it is not. A tap passes the
 * most recently bound segment id to the callback.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.segmentslist.adapter

import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.R
import com.beldebex.knext.core.extensions.getColor
import com.beldebex.knext.core.extensions.getString

class SegmentViewHolder constructor(
    itemView: View,
    private val onSegmentClick : (String) -> Unit
) : RecyclerView.ViewHolder(itemView) {
    private val tvSegmentDescription : TextView
    private val tvSegmentName : TextView

    /**
     * Set only in bindData. A tap before the first bind would throw, but RecyclerView binds a
     * holder before it is shown.
     */
    private lateinit var segmentId : String

    init {
        tvSegmentDescription = itemView.findViewById(R.id.tvDesc)
        tvSegmentName = itemView.findViewById(R.id.tvName)
        // The listener is attached once and reads segmentId at tap time, so rebinding a recycled
        // holder changes the reported id without adding listeners.
        itemView.setOnClickListener {
            onSegmentClick(segmentId)
        }
    }

    fun bindData(
        segmentId: String,
        segmentName: String,
        wifi2Present: Boolean,
        wifi2Enabled: Boolean,
        wifi5Present: Boolean,
        wifi5Enabled: Boolean
    ) {
        this.segmentId = segmentId
        tvSegmentDescription.text = segmentName

        // The colour span covers the whole label, from 0 to its length.
        val spannableWifi2 = SpannableString(getString(R.string.fragment_segments_details_wifi2))
        spannableWifi2.setSpan(
            ForegroundColorSpan(
                if (wifi2Enabled)
                    getColor(R.color.base_green)
                else
                    getColor(R.color.base_red)
            ),
            0,
            spannableWifi2.length,
            0
        )

        val spannableWifi5 = SpannableString(getString(R.string.fragment_segments_details_wifi5))
        spannableWifi5.setSpan(
            ForegroundColorSpan(
                if (wifi5Enabled)
                    getColor(R.color.base_green)
                else
                    getColor(R.color.base_red)
            ),
            0,
            spannableWifi5.length,
            0
        )

        // A recycled holder may have been hidden by an earlier bind
        tvSegmentName.visibility = View.VISIBLE
        // Example: wifi2 present and enabled, wifi5 present but disabled gives a green wifi2
        // label, then ", ", then a red wifi5 label. TextUtils.concat keeps both spans in the
        // result.
        val nameStr: CharSequence
        if (wifi2Present && wifi5Present) {
            nameStr = TextUtils.concat(spannableWifi2, ", ", spannableWifi5)
        } else if (wifi2Present) {
            nameStr = spannableWifi2
        } else if (wifi5Present) {
            nameStr = spannableWifi5
        } else {
            // With neither band present, the text is cleared and the view is hidden. The reset
            // just above makes it visible again on a later bind.
            nameStr = ""
            tvSegmentName.visibility = View.GONE
        }
        tvSegmentName.text = nameStr
    }

    companion object {
        /**
         * SegmentsAdapter inflates this layout for view type 0.
         */
        const val LAYOUT_ID = R.layout.fragment_segments_list_item
    }
}
