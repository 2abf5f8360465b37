/*
 * Feeds a mixed list of segment rows and wifi button rows to a RecyclerView. setData hands each
 * list to an AsyncListDiffer, which compares it with the current list using the wrapper's checks
 * and applies the changes to this adapter. Counting, view typing and binding all read the differ's
 * currentList. The view type from the wrapper picks the holder, and the two click callbacks are
 * passed through to the holders.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.segmentslist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.databinding.ItemSegmentsListGeneralWifiSettingsBinding
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.WifiType

class SegmentsAdapter(
    private val onSegmentClick: (segmentInnerName: String) -> Unit,
    private val onGeneralWifiSettingsClick: (WifiType) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Delegates both checks to SegmentListItemWrapper so the rules are defined in one place.
     */
    class BlockInfoItemDiffCallback : DiffUtil.ItemCallback<SegmentListItemWrapper>() {
        override fun areItemsTheSame(oldSegment: SegmentListItemWrapper, newSegment: SegmentListItemWrapper): Boolean {
            return SegmentListItemWrapper.itemsSame(oldSegment, newSegment)
        }

        override fun areContentsTheSame(oldSegment: SegmentListItemWrapper, newSegment: SegmentListItemWrapper): Boolean {
            return SegmentListItemWrapper.contentSame(oldSegment, newSegment)
        }
    }

    /**
     * currentList changes only when a diff result is applied, so reads must go through it rather
     * than through the last list submitted.
     */
    private val listDiffer = AsyncListDiffer(this, BlockInfoItemDiffCallback())

    /**
     * AsyncListDiffer ignores a list that is the same instance as the one already submitted, so
     * callers must pass a new list for changes to show.
     */
    fun setData(data: List<SegmentListItemWrapper>) {
        listDiffer.submitList(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // 0 is the number getViewViewType returns for SegmentItem. The else branch covers 1,
            // the WifiButtonItem value.
            0 -> {
                val segmentView = LayoutInflater.from(parent.context)
                    .inflate(SegmentViewHolder.Companion.LAYOUT_ID, parent, false)
                SegmentViewHolder(segmentView, onSegmentClick)
            }
            else -> {
                val generalWifiSettingsBinding = ItemSegmentsListGeneralWifiSettingsBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                WifiGeneralSettingsViewHolder(generalWifiSettingsBinding, onGeneralWifiSettingsClick)
            }
        }

    override fun getItemViewType(position: Int): Int {
        return SegmentListItemWrapper.Companion.getViewViewType(listDiffer.currentList[position])
    }

    /**
     * The casts hold because the holder type was chosen from the same item's view type. A mismatch
     * would throw ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SegmentViewHolder -> {
                val portInfoItem =
                    listDiffer.currentList[position] as SegmentListItemWrapper.SegmentItem
                holder.bindData(
                    portInfoItem.segmentInnerName,
                    portInfoItem.segmentName,
                    portInfoItem.wifi2Present,
                    portInfoItem.wifi2Enabled,
                    portInfoItem.wifi5Present,
                    portInfoItem.wifi5Enabled
                )
            }
            is WifiGeneralSettingsViewHolder -> {
                val generalWifiSettingsItem =
                    listDiffer.currentList[position] as SegmentListItemWrapper.WifiButtonItem
                holder.bindData(generalWifiSettingsItem.wifiType)
            }
        }
    }

    override fun getItemCount(): Int = listDiffer.currentList.size
}
