/*
 * Renders the signal information rows as a RecyclerView list of three kinds: group titles, text
 * parameters with a copy action, and a loading row. New lists go through an AsyncListDiffer, which
 * diffs them against the current list off the main thread using ItemDiffCallback and then applies
 * the changes. Item count, view type and binding all read the differ's currentList. View types
 * come from SignalInformationWrapper, and the copy callback is handed to each text parameter
 * holder.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.signalInformation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.R
import com.beldebex.knext.databinding.FragmentBottomSheetModemSignalInformationItemTextValueBinding
import com.beldebex.knext.databinding.FragmentBottomSheetModemSignalInformationItemTitleBinding
import com.beldebex.knext.ui.designItems.adapter.viewHolder.KNProgressBarHolder
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.signalInformation.adapter.vh.TextParameterHolder
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.signalInformation.adapter.vh.TitleHolder

class Adapter(
    private val onCopyTextClick: (title: String, text: String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Passing this lets the differ post inserts, removes and changes straight to this adapter once
     * a diff is done.
     */
    private val listDiffer: AsyncListDiffer<SignalInformationWrapper> = AsyncListDiffer(this, ItemDiffCallback())

    /**
     * currentList, and so getItemCount, changes only when the differ applies the result, not on
     * return. Submitting the same list instance again is ignored by AsyncListDiffer.
     */
    fun setData(data: List<SignalInformationWrapper>) = listDiffer.submitList(data)

    /**
     * Any view type other than the three listed throws a RuntimeException, so a new wrapper kind
     * needs a branch here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            SignalInformationWrapper.Companion.ViewType.TITLE.type ->
                TitleHolder(FragmentBottomSheetModemSignalInformationItemTitleBinding.inflate(inflater, parent, false))
            SignalInformationWrapper.Companion.ViewType.TEXT_PARAM.type ->
                TextParameterHolder(FragmentBottomSheetModemSignalInformationItemTextValueBinding.inflate(inflater, parent, false), onCopyTextClick)
            // The loading row gets its text once at creation and has no case in onBindViewHolder.
            SignalInformationWrapper.Companion.ViewType.LOADING.type ->
                KNProgressBarHolder(parent.context).apply { setText(R.string.loading) }
            else -> throw RuntimeException("Unknown viewType:$viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return SignalInformationWrapper.getViewViewType(listDiffer.currentList[position])
    }

    /**
     * Each cast assumes getViewViewType maps the item's class to the matching holder; a mismatch
     * throws ClassCastException. Holders not listed, such as the loading one, are left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TitleHolder -> holder.bindData(listDiffer.currentList[position] as SignalInformationWrapper.TitleGroupItem)
            is TextParameterHolder -> holder.bindData(listDiffer.currentList[position] as SignalInformationWrapper.TextParameterItem)
        }
    }

    override fun getItemCount() = listDiffer.currentList.size

    /**
     * Both checks defer to SignalInformationWrapper. Item identity decides whether a row is kept
     * or replaced, and content equality decides whether a kept row is rebound.
     */
    class ItemDiffCallback : DiffUtil.ItemCallback<SignalInformationWrapper>() {
        override fun areItemsTheSame(oldSegment: SignalInformationWrapper, newSegment: SignalInformationWrapper): Boolean {
            return SignalInformationWrapper.itemsSame(oldSegment, newSegment)
        }

        override fun areContentsTheSame(oldSegment: SignalInformationWrapper, newSegment: SignalInformationWrapper): Boolean {
            return SignalInformationWrapper.contentSame(oldSegment, newSegment)
        }
    }
}
