/*
 * Shows the statistics bottom sheet's rows in a RecyclerView: name/value strings, messages and a
 * loading row. setData hands a list to an AsyncListDiffer, which diffs it off the main thread
 * using ItemsWrapper's identity and content rules and then dispatches the updates. Every other
 * method reads listDiffer.currentList, so positions match what the differ has committed.
 * getItemViewType maps an item to an int, onCreateViewHolder turns that int back into the matching
 * holder, and onBindViewHolder casts the item to the type that holder expects.
 */
package com.beldebex.knext.ui.applications.subscreens.statistic.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.BottomSheetApplicationStatItemLoadingBinding
import com.beldebex.knext.databinding.BottomSheetApplicationStatItemMessageBinding
import com.beldebex.knext.databinding.BottomSheetApplicationStatItemStringBinding
import com.beldebex.knext.ui.applications.subscreens.statistic.recycler.vh.LoadingHolder
import com.beldebex.knext.ui.applications.subscreens.statistic.recycler.vh.MessageHolder
import com.beldebex.knext.ui.applications.subscreens.statistic.recycler.vh.StatisticHolder

class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val listDiffer = AsyncListDiffer(this, ItemDiffCallback())

    /**
     * Returns at once, and the shown list changes only after the background diff finishes, so
     * getItemCount may still report the old size.
     */
    fun setData(data: List<ItemsWrapper>) {
        listDiffer.submitList(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Any int outside the three ViewType values throws, so a new ItemsWrapper subtype also
        // needs a branch here.
        return when (viewType) {
            ItemsWrapper.Companion.ViewType.STATISTIC_STRING.type -> StatisticHolder(
                BottomSheetApplicationStatItemStringBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
            ItemsWrapper.Companion.ViewType.MESSAGE.type -> MessageHolder(
                BottomSheetApplicationStatItemMessageBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
            ItemsWrapper.Companion.ViewType.LOADING.type -> LoadingHolder(
                BottomSheetApplicationStatItemLoadingBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
            else -> throw RuntimeException("Unknown viewType:$viewType")
        }
    }

    override fun getItemViewType(position: Int): Int =
        ItemsWrapper.getViewViewType(listDiffer.currentList[position])

    /**
     * LoadingHolder falls through with nothing to bind. The casts hold because getItemViewType
     * chose each holder type from the item at that same position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is StatisticHolder -> holder.bindData(listDiffer.currentList[position] as ItemsWrapper.StatisticStringItem)
            is MessageHolder -> holder.bindData(listDiffer.currentList[position] as ItemsWrapper.MessageItem)
        }
    }

    override fun getItemCount(): Int = listDiffer.currentList.size

    /**
     * Delegates to ItemsWrapper so the identity and content rules sit beside the item types.
     */
    class ItemDiffCallback : DiffUtil.ItemCallback<ItemsWrapper>() {
        override fun areItemsTheSame(oldSegment: ItemsWrapper, newSegment: ItemsWrapper): Boolean =
            ItemsWrapper.itemsSame(oldSegment, newSegment)

        override fun areContentsTheSame(
            oldSegment: ItemsWrapper,
            newSegment: ItemsWrapper
        ): Boolean = ItemsWrapper.contentSame(oldSegment, newSegment)
    }
}
