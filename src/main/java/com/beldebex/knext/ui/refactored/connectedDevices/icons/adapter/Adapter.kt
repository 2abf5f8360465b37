/*
 * Shows a mixed list of group-name headers and icon rows, where each icon row holds a whole list
 * of icons. Callers pass complete lists to setData, and AsyncListDiffer works out the changes off
 * the main thread before swapping in the new currentList and notifying the adapter. Item count,
 * view type and binding all read from that currentList. getItemViewType turns each item into an
 * int, onCreateViewHolder builds the matching holder for that int, and onBindViewHolder casts the
 * item to the model that the holder expects.
 */
package com.beldebex.knext.ui.refactored.connectedDevices.icons.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.FragmentIconsListGroupNameBinding
import com.beldebex.knext.databinding.FragmentIconsListIconsBinding
import com.beldebex.knext.ui.refactored.connectedDevices.icons.adapter.vh.GroupHolder
import com.beldebex.knext.ui.refactored.connectedDevices.icons.adapter.vh.IconHolder

class Adapter(private val onIconClick: (id: String) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The differ compares the old and new list using ListItemDiffCallback, so setData never needs
     * manual notify calls.
     */
    private val listDiffer: AsyncListDiffer<IconsListItem> = AsyncListDiffer(this, ListItemDiffCallback())

    fun setData(data: List<IconsListItem>) = listDiffer.submitList(data)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // Only icon rows receive onIconClick; group headers are built without a click handler.
            IconsListItem.Companion.ViewType.ICON.type -> IconHolder(
                binding = FragmentIconsListIconsBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),
                onItemClick = onIconClick
            )

            IconsListItem.Companion.ViewType.GROUP.type -> GroupHolder(
                binding = FragmentIconsListGroupNameBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            else -> throw RuntimeException("Unknown viewType:$viewType")
        }

    /**
     * The casts hold because each holder was created from the view type of the item at the same
     * position, so an IconHolder always sits on an IconsModel.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        when (holder) {
            is IconHolder -> holder.setData(
                item = listDiffer.currentList[position] as IconsListItem.IconsModel
            )

            is GroupHolder -> holder.setData(
                item = listDiffer.currentList[position] as IconsListItem.GroupModel
            )

            else -> Unit
        }

    override fun getItemCount(): Int = listDiffer.currentList.size

    override fun getItemViewType(position: Int): Int =
        IconsListItem.getItemViewType(listDiffer.currentList[position])

    class ListItemDiffCallback : DiffUtil.ItemCallback<IconsListItem>() {

        override fun areItemsTheSame(
            oldItem: IconsListItem,
            newItem: IconsListItem
        ): Boolean = IconsListItem.itemsSame(oldItem, newItem)

        override fun areContentsTheSame(
            oldItem: IconsListItem,
            newItem: IconsListItem
        ): Boolean = IconsListItem.contentSame(oldItem, newItem)
    }
}
