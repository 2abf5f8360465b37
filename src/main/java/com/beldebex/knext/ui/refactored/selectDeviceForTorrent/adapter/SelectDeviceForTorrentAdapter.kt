/*
 * Shows a list of device-and-network pairs in a RecyclerView and reports the tapped pair through
 * onItemClick. setData hands a new list to an AsyncListDiffer, which compares it with the current
 * list using the nested callback and then tells this adapter which rows changed. Item count and
 * binding always read the differ's current list, so they stay in step with those updates.
 */
package com.beldebex.knext.ui.refactored.selectDeviceForTorrent.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.ui.refactored.selectDeviceForTorrent.models.SelectDeviceForTorrentItem

class SelectDeviceForTorrentAdapter(
    private val onItemClick: (SelectDeviceForTorrentItem.SelectDeviceForTorrentModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Built with this adapter, so the differences it computes are dispatched straight here as row
     * inserts, removals, moves and changes.
     */
    private val listDiffer = AsyncListDiffer(this, SelectDeviceForTorrentItemDiffCallback())

    fun setData(data: List<SelectDeviceForTorrentItem>) = listDiffer.submitList(data)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(SelectDeviceForTorrentItemViewHolder.LAYOUT_ID, parent, false)
        return SelectDeviceForTorrentItemViewHolder(view, onItemClick)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SelectDeviceForTorrentItemViewHolder) {
            // Every row uses one holder type, since the view type is never overridden.
            holder.bindData(listDiffer.currentList[position] as SelectDeviceForTorrentItem.SelectDeviceForTorrentModel)
        }
    }

    override fun getItemCount(): Int = listDiffer.currentList.size

    class SelectDeviceForTorrentItemDiffCallback : DiffUtil.ItemCallback<SelectDeviceForTorrentItem>() {
        override fun areItemsTheSame(
            firstItem: SelectDeviceForTorrentItem,
            secondItem: SelectDeviceForTorrentItem
        ): Boolean = SelectDeviceForTorrentItem.itemsSame(firstItem, secondItem)

        override fun areContentsTheSame(
            firstItem: SelectDeviceForTorrentItem,
            secondItem: SelectDeviceForTorrentItem
        ): Boolean = SelectDeviceForTorrentItem.contentSame(firstItem, secondItem)
    }
}
