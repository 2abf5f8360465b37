/*
 * Drives a RecyclerView of segment rows and action rows in one of two modes fixed at construction:
 * a segment details screen or a segments list. Callers build it through one of the two companion
 * factories, which fill the callbacks that mode does not use with no-op lambdas, and then push
 * lists through setData. AsyncListDiffer computes changes on a background thread using the
 * SegmentItemWrapper comparison helpers, and its currentList backs the item count, the view types
 * and the binding. onCreateViewHolder maps each view type code to a holder class, and
 * onBindViewHolder casts the current item to the wrapper subtype that holder expects.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.beldebex.knext.databinding.ItemSegmentBinding
import com.beldebex.knext.databinding.ItemSegmentDetailsButtonBinding
import com.beldebex.knext.databinding.ItemSegmentDetailsDeleteBinding
import com.beldebex.knext.databinding.ItemSegmentsListGeneralWifiSettingsBinding
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.WifiType
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.segmentdetails.adapter.SegmentDetailsButtonViewHolder
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.segmentdetails.adapter.SegmentDetailsDeleteViewHolder
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.segmentslist.adapter.WifiGeneralSettingsViewHolder

/**
 * The constructor is private, so only the companion factories create instances. isForDetails
 * decides which SegmentViewHolder factory builds rows of types 0 and 1.
 */
class SegmentAdapter private constructor(
    private val isForDetails: Boolean,
    private val onWifiClick: (WifiType) -> Unit,
    private val onBandSteeringClick: (String) -> Unit,
    private val onRenameClick: () -> Unit,
    private val onSegmentClick: (String) -> Unit,
    private val onSegmentActiveClick: (isActive: Boolean, segmentId: String, type: WifiType) -> Unit,
    private val onGeneralWifiSettingsClick: (type: WifiType) -> Unit,
    private val onButtonClick: (type: SegmentItemWrapper.ButtonType) -> Unit,
    private val onDeleteClick: () -> Unit,
) : RecyclerView.Adapter<ViewHolder>() {
    /**
     * currentList reflects the last list whose diff has finished, which may not yet be the list
     * most recently submitted.
     */
    private val listDiffer = AsyncListDiffer(this, BlockInfoItemDiffCallback())

    fun setData(data: List<SegmentItemWrapper>) {
        // AsyncListDiffer ignores a resubmission of the same list instance, so a caller must pass
        // a new list object to trigger an update.
        listDiffer.submitList(data)
    }

    // View types are produced by SegmentItemWrapper.getViewViewType
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Types 0 and 1 both inflate ItemSegmentBinding and differ only in the boolean passed
            // as the second factory argument: true for 0 and false for 1.
            0 ->
                if (isForDetails) SegmentViewHolder.newInstanceForDetail(
                    ItemSegmentBinding.inflate(layoutInflater, parent, false),
                    true, onWifiClick, onBandSteeringClick, onRenameClick
                )
                else SegmentViewHolder.newInstanceForSegmentsList(
                    ItemSegmentBinding.inflate(layoutInflater, parent, false),
                    true, onBandSteeringClick, onSegmentClick, onSegmentActiveClick
                )

            1 ->
                if (isForDetails) SegmentViewHolder.newInstanceForDetail(
                    ItemSegmentBinding.inflate(layoutInflater, parent, false),
                    false, onWifiClick, onBandSteeringClick, onRenameClick
                )
                else SegmentViewHolder.newInstanceForSegmentsList(
                    ItemSegmentBinding.inflate(layoutInflater, parent, false),
                    false, onBandSteeringClick, onSegmentClick, onSegmentActiveClick
                )

            2 ->
                SegmentDetailsButtonViewHolder(
                    ItemSegmentDetailsButtonBinding.inflate(layoutInflater, parent, false),
                    onButtonClick
                )

            // Any code other than 0 to 3 falls through to the else branch and gets the general
            // Wi-Fi settings holder.
            3 ->
                SegmentDetailsDeleteViewHolder(
                    ItemSegmentDetailsDeleteBinding.inflate(layoutInflater, parent, false),
                    onDeleteClick
                )

            else -> WifiGeneralSettingsViewHolder(
                ItemSegmentsListGeneralWifiSettingsBinding.inflate(layoutInflater, parent, false),
                onGeneralWifiSettingsClick
            )
        }
    }

    /**
     * The type is read from the same currentList that onBindViewHolder uses, so a position's type
     * and its bound item come from one snapshot.
     */
    override fun getItemViewType(position: Int): Int = SegmentItemWrapper.getViewViewType(listDiffer.currentList[position])

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Dispatch is on the holder's runtime class. Each cast assumes the item at this position
        // is the subtype matching the type code that created the holder; a mismatch throws
        // ClassCastException. A holder of any other class is left unbound.
        when {
            holder is SegmentViewHolder -> {
                holder.bindData(listDiffer.currentList[position] as SegmentItemWrapper.SegmentItem)
            }
            holder is SegmentDetailsButtonViewHolder -> {
                holder.bindData(listDiffer.currentList[position] as SegmentItemWrapper.SegmentButtonItem)
            }
            holder is SegmentDetailsDeleteViewHolder -> {
                holder.bindData(listDiffer.currentList[position] as SegmentItemWrapper.DeleteButtonItem)
            }
            holder is WifiGeneralSettingsViewHolder -> {
                // This holder receives only the isHaveWifi5 flag, not the whole item.
                holder.bindData((listDiffer.currentList[position] as SegmentItemWrapper.WifiButtonItem).isHaveWifi5)
            }
        }
    }

    override fun getItemCount(): Int = listDiffer.currentList.size

    /**
     * Both the identity check and the content check delegate to SegmentItemWrapper.
     */
    class BlockInfoItemDiffCallback : DiffUtil.ItemCallback<SegmentItemWrapper>() {
        override fun areItemsTheSame(
            oldSegment: SegmentItemWrapper,
            newSegment: SegmentItemWrapper
        ) = SegmentItemWrapper.itemsSame(oldSegment, newSegment)

        override fun areContentsTheSame(
            oldSegment: SegmentItemWrapper,
            newSegment: SegmentItemWrapper
        ) = SegmentItemWrapper.contentSame(oldSegment, newSegment)
    }

    companion object {
        /**
         * Details mode: the segment-click, active-toggle and general Wi-Fi settings callbacks
         * become no-ops.
         */
        fun newInstanceForDetail(
            onWifiClick: (WifiType) -> Unit,
            onBandSteeringClick: (String) -> Unit,
            onRenameClick: () -> Unit,
            onButtonClick: (type: SegmentItemWrapper.ButtonType) -> Unit,
            onDeleteClick: () -> Unit,
        ) = SegmentAdapter(true,
            onWifiClick, onBandSteeringClick, onRenameClick,
            {}, {_,_,_ ->}, {},
            onButtonClick, onDeleteClick)

        /**
         * List mode: the Wi-Fi, rename, button and delete callbacks become no-ops, so those
         * actions do nothing if such rows are shown.
         */
        fun newInstanceForSegmentsList(
            onBandSteeringClick: (String) -> Unit,
            onSegmentClick: (String) -> Unit,
            onSegmentActiveClick: (isActive: Boolean, segmentId: String, type: WifiType) -> Unit,
            onGeneralWifiSettingsClick: (type: WifiType) -> Unit,
        ) = SegmentAdapter(false,
            {}, onBandSteeringClick, {},
            onSegmentClick, onSegmentActiveClick, onGeneralWifiSettingsClick,
            {},{})
    }
}
