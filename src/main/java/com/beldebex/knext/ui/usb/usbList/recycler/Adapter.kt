/*
 * Shows USB rows in a RecyclerView and works out the changes between lists off the main thread.
 * setData hands each list to an AsyncListDiffer, which reports the changes back to this adapter.
 * The item count, the view types and binding all read the differ's currentList, so positions match
 * the last change that was reported. The click callbacks are passed unchanged to each
 * UsbViewHolder.
 */
package com.beldebex.knext.ui.usb.usbList.recycler

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.models.usb.UsbMediaPartitionModel
import com.beldebex.knext.ui.usb.usbList.models.UsbListItem
import com.beldebex.knext.ui.usb.usbList.recycler.viewHolder.UsbViewHolder

class Adapter(
    private val onEjectClickListener: (item: UsbListItem.UsbModel) -> Unit,
    private val onMountUsbClickListener: (item: UsbListItem.UsbModel) -> Unit,
    private val onUnmountUsbClickListener: (item: UsbListItem.UsbModel) -> Unit,
    private val onMountPartitionClickListener: (itemId: String, partition: UsbMediaPartitionModel) -> Unit,
    private val onUnmountPartitionClickListener: (itemId: String, partition: UsbMediaPartitionModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Passing this adapter makes the differ send its diff results to it as change notifications,
     * and the callback supplies the identity and content checks.
     */
    private val listDiffer = AsyncListDiffer(
        this,
        UsbListItemDiffCallback()
    )

    fun setData(data: List<UsbListItem>) {
        // Returns before the diff finishes, and currentList changes only when the result is
        // applied. Submitting the same list instance again is ignored.
        listDiffer.submitList(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            UsbListItem.Companion.ViewType.USB.type -> UsbViewHolder.newInstance(
                parent,
                onEjectClickListener,
                onMountUsbClickListener,
                onUnmountUsbClickListener,
                onMountPartitionClickListener,
                onUnmountPartitionClickListener
            )
            else -> throw RuntimeException("Unknown viewType:$viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is UsbViewHolder -> {
                // The cast holds because a UsbViewHolder is created only for the USB view type,
                // and only UsbModel returns that type.
                val item = listDiffer.currentList[position] as UsbListItem.UsbModel
                holder.setData(item)
            }
        }
    }

    override fun getItemCount() = listDiffer.currentList.size

    override fun getItemViewType(position: Int): Int {
        return UsbListItem.getItemViewType(listDiffer.currentList[position])
    }

    class UsbListItemDiffCallback : DiffUtil.ItemCallback<UsbListItem>() {
        override fun areItemsTheSame(oldItem: UsbListItem, newItem: UsbListItem): Boolean {
            return UsbListItem.itemsSame(oldItem, newItem)
        }

        override fun areContentsTheSame(oldItem: UsbListItem, newItem: UsbListItem): Boolean {
            return UsbListItem.contentSame(oldItem, newItem)
        }
    }
}
