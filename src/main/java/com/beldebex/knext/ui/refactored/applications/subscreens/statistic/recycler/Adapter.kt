/*
 * Shows the statistic sheet's rows in a RecyclerView: setData hands a list of ItemsWrapper to an
 * AsyncListDiffer, which compares it with the current list using ItemsWrapper's identity and
 * content rules before publishing it. Every row read goes through the differ's currentList. Each
 * row's view type comes from ItemsWrapper.getViewViewType and selects one of three binding and
 * holder pairs, and loading rows are inflated but get no data bound.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.statistic.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.BottomSheetApplicationStatItemLoadingBinding
import com.beldebex.knext.databinding.BottomSheetApplicationStatItemMessageBinding
import com.beldebex.knext.databinding.BottomSheetApplicationStatItemStringBinding
import com.beldebex.knext.ui.refactored.applications.subscreens.statistic.recycler.vh.LoadingHolder
import com.beldebex.knext.ui.refactored.applications.subscreens.statistic.recycler.vh.MessageHolder
import com.beldebex.knext.ui.refactored.applications.subscreens.statistic.recycler.vh.StatisticHolder

class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owns the displayed list; currentList changes only once a submitted list's diff has been
     * applied, so positions must always be read through it.
     */
    private val listDiffer = AsyncListDiffer(this, ItemDiffCallback())

    fun setData(data:List<ItemsWrapper>){
        // If a newer list is submitted before an earlier diff finishes, the newer list is the one
        // that ends up shown.
        listDiffer.submitList(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when(viewType) {
            ItemsWrapper.Companion.ViewType.STATISTIC_STRING.type ->
                BottomSheetApplicationStatItemStringBinding.inflate(layoutInflater, parent, false)
                    .let { StatisticHolder(it) }

            ItemsWrapper.Companion.ViewType.MESSAGE.type ->
                BottomSheetApplicationStatItemMessageBinding.inflate(layoutInflater, parent, false)
                    .let { MessageHolder(it) }
            ItemsWrapper.Companion.ViewType.LOADING.type ->
                BottomSheetApplicationStatItemLoadingBinding.inflate(layoutInflater, parent, false)
                    .let { LoadingHolder(it) }
            else -> {
                // Reached only for a view type number that is not declared in
                // ItemsWrapper.ViewType.
                throw RuntimeException("Unknown viewType:$viewType")
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val itemsWrapper = listDiffer.currentList[position]
        return ItemsWrapper.Companion.getViewViewType(itemsWrapper)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts depend on onCreateViewHolder pairing each holder with its item type;
        // LoadingHolder has no branch, so loading rows bind nothing.
        when(holder){
            is StatisticHolder ->
                holder.bindData(listDiffer.currentList[position] as ItemsWrapper.StatisticStringItem)

            is MessageHolder ->
                holder.bindData(listDiffer.currentList[position] as ItemsWrapper.MessageItem)
        }
    }

    override fun getItemCount() = listDiffer.currentList.size

    /**
     * Both diff checks delegate to the rules in ItemsWrapper's companion.
     */
    class ItemDiffCallback : DiffUtil.ItemCallback<ItemsWrapper>() {
        override fun areItemsTheSame(oldSegment: ItemsWrapper, newSegment: ItemsWrapper) =
            ItemsWrapper.Companion.itemsSame(oldSegment, newSegment)

        override fun areContentsTheSame(oldSegment: ItemsWrapper, newSegment: ItemsWrapper) =
            ItemsWrapper.Companion.contentSame(oldSegment, newSegment)
    }

}
