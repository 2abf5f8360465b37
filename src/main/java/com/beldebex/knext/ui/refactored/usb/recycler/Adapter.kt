/*
 * Displays a list of USB entries and stub entries in a RecyclerView. setData hands each new list
 * to an AsyncListDiffer, which compares it with the current list on a background thread and then
 * sends the resulting change notifications to this adapter. Item count, view type and binding all
 * read the differ's currentList, so every position refers to the same list the notifications
 * describe. Each view type produces its own holder, and only USB holders receive the three click
 * callbacks.
 */
package com.beldebex.knext.ui.refactored.usb.recycler

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.databinding.FragmentUsbItemUsbBinding
import com.beldebex.knext.databinding.ItemStubBinding
import com.beldebex.knext.models.usb.UsbMediaPartitionModel
import com.beldebex.knext.ui.refactored.usb.models.UsbListItem
import com.beldebex.knext.ui.refactored.usb.recycler.viewHolder.UsbStubHolder
import com.beldebex.knext.ui.refactored.usb.recycler.viewHolder.UsbViewHolder

class Adapter(
    private val onEjectClickListener: (UsbListItem.UsbModel) -> Unit,
    private val onMountPartitionClickListener: (String, UsbMediaPartitionModel) -> Unit,
    private val onUnmountPartitionClickListener: (String, UsbMediaPartitionModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The differ is attached to this adapter as its update target. currentList is replaced only
     * after a diff finishes, so until then the adapter keeps showing the old list.
     */
    private val listDiffer = AsyncListDiffer<UsbListItem>(this, UsbListItemDiffCallback())

    fun setData(data: List<UsbListItem>) {
        // AsyncListDiffer ignores a list that is the same instance as the one already submitted,
        // so each change must arrive as a new list object to be shown.
        listDiffer.submitList(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            UsbListItem.Companion.ViewType.USB.type -> UsbViewHolder(
                FragmentUsbItemUsbBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onEjectClickListener,
                onMountPartitionClickListener,
                onUnmountPartitionClickListener
            )
            UsbListItem.Companion.ViewType.STUB.type -> UsbStubHolder(
                ItemStubBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> {
                // Only the USB and STUB view types are handled. Any other value returned by
                // UsbListItem.getItemViewType throws an exception here instead of producing an
                // empty row.
                throw RuntimeException("Unknown viewType:$viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is UsbViewHolder -> {
                // This cast depends on getItemViewType mapping the USB type only to UsbModel
                // items. If the two disagree, binding throws ClassCastException.
                holder.bindData(listDiffer.currentList[position] as UsbListItem.UsbModel)
            }
            is UsbStubHolder -> {
                holder.bindData()
            }
        }
    }

    override fun getItemCount(): Int {
        return listDiffer.currentList.size
    }

    override fun getItemViewType(position: Int): Int {
        return UsbListItem.getItemViewType(listDiffer.currentList[position])
    }

    /**
     * areItemsTheSame decides which old and new entries are the same item, which drives moves and
     * animations. areContentsTheSame decides whether a matched item must be rebound.
     */
    class UsbListItemDiffCallback : DiffUtil.ItemCallback<UsbListItem>() {
        override fun areItemsTheSame(
            oldItem: UsbListItem,
            newItem: UsbListItem
        ): Boolean {
            return UsbListItem.itemsSame(oldItem, newItem)
        }

        override fun areContentsTheSame(
            oldItem: UsbListItem,
            newItem: UsbListItem
        ): Boolean {
            return UsbListItem.contentSame(oldItem, newItem)
        }

    }

}
