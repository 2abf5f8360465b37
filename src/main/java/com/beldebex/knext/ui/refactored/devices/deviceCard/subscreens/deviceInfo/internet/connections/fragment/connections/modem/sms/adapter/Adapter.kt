/*
 * Shows a modem's SMS list in a RecyclerView that mixes message rows with info rows. Lists passed
 * to setData go through an AsyncListDiffer. It diffs each new list against the shown one using
 * ListItemDiffCallback and sends the row changes to this adapter. Every later lookup reads the
 * differ's currentList. getItemViewType picks the row kind from each item, onCreateViewHolder
 * builds the matching holder, and onBindViewHolder casts the item at that position to the model
 * its holder expects.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.modem.sms.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.FragmentSmsItemsInfoBinding
import com.beldebex.knext.databinding.FragmentSmsItemsSmsBinding
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.modem.sms.adapter.vh.InfoHolder
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.modem.sms.adapter.vh.SmsHolder

class Adapter(
    private val onItemClick: (position:Int) -> Unit,
    private val onDeleteClick: (position:Int) -> Unit
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Built with this adapter as its update target, so a finished diff arrives as insert, remove,
     * move and change notifications rather than a full refresh.
     */
    private val listDiffer = AsyncListDiffer(this, ListItemDiffCallback())

    fun setData(data: List<SmsListItem>) {
        // The diff runs off the main thread, so currentList, and with it getItemCount, changes
        // only after the diff completes. Passing the same list instance again is ignored, so hand
        // over a new list after each change.
        listDiffer.submitList(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // For example, [InfoModel, SmsModel] yields view types 1 then 0, giving an InfoHolder and
        // then an SmsHolder; any other type number throws.
        return  when(viewType){
            SmsListItem.Companion.ViewType.SMS.type -> {
                val binding = FragmentSmsItemsSmsBinding.inflate(inflater,parent,false)
                SmsHolder(binding,onItemClick,onDeleteClick)
            }
            SmsListItem.Companion.ViewType.INFO.type -> {
                val binding = FragmentSmsItemsInfoBinding.inflate(inflater,parent,false)
                InfoHolder(binding)
            }
            else -> throw RuntimeException("Unknown viewType:" + viewType)
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because the holder class follows from the item's viewType; a holder of
        // any other class is left unbound.
        when (holder) {
            is SmsHolder -> holder.setData((listDiffer.currentList[position] as SmsListItem.SmsModel))
            is InfoHolder -> holder.setData((listDiffer.currentList[position] as SmsListItem.InfoModel))
        }
    }

    override fun getItemCount() = listDiffer.currentList.size

    override fun getItemViewType(position: Int): Int = SmsListItem.getItemViewType(listDiffer.currentList[position])

    class ListItemDiffCallback : DiffUtil.ItemCallback<SmsListItem>() {

        override fun areItemsTheSame(oldItem: SmsListItem, newItem: SmsListItem) = SmsListItem.itemsSame(oldItem,newItem)

        override fun areContentsTheSame(oldItem: SmsListItem, newItem: SmsListItem) = SmsListItem.contentSame(oldItem,newItem)
    }
}
