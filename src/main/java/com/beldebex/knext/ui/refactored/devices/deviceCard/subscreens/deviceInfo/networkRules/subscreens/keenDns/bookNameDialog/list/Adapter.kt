/*
 * Shows a list of name-booking items of four kinds in a RecyclerView and forwards user input from
 * the rows to three callbacks given by the owner. New lists go through setData into an
 * AsyncListDiffer, which diffs them on a background thread, swaps in the new current list and
 * notifies this adapter. RecyclerView then asks getItemViewType for an int per position,
 * onCreateViewHolder turns that int into the matching holder with its callback, and
 * onBindViewHolder casts the item at the same position to the class that holder expects.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns.bookNameDialog.list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.databinding.FragmentBookKeendnsNameItemDomainBinding
import com.beldebex.knext.databinding.FragmentBookKeendnsNameItemNameBinding
import com.beldebex.knext.databinding.FragmentBookKeendnsNameItemTitleBinding
import com.beldebex.knext.databinding.FragmentBookKeendnsNameItemTransferCodeBinding
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns.bookNameDialog.list.vh.CheckNameHolder
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns.bookNameDialog.list.vh.DomainHolder
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns.bookNameDialog.list.vh.TitleHolder
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns.bookNameDialog.list.vh.TransferCodeHolder

class Adapter(
    private val onNameChangeListener: (String, Boolean) -> Unit,
    private val onUrlClick: (String) -> Unit,
    private val onTransferCodeChangeListener: (String, Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Given this adapter, the differ sends insert, remove, move and change notifications to it
     * itself; its current list is empty until the first submit, so the list shows no rows before
     * then.
     */
    private val listDiffer = AsyncListDiffer(this, BookKeenDnsNameItem.Companion.DeviceLogsItemsDiffCallback())

    fun setData(list: List<BookKeenDnsNameItem>) {
        // AsyncListDiffer ignores a list that is the same object as the one already submitted, so
        // changed data must arrive as a new list instance.
        listDiffer.submitList(list)
    }

    /**
     * The inflated views are not attached to parent here because RecyclerView adds them itself;
     * any viewType outside the four known ones throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            viewType == BookKeenDnsNameItem.Companion.ViewType.CHECK_NAME.type -> {
                CheckNameHolder(
                    FragmentBookKeendnsNameItemNameBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    onNameChangeListener
                )
            }
            viewType == BookKeenDnsNameItem.Companion.ViewType.DOMAIN.type -> {
                DomainHolder(
                    FragmentBookKeendnsNameItemDomainBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    onUrlClick
                )
            }
            viewType == BookKeenDnsNameItem.Companion.ViewType.TITLE.type -> {
                TitleHolder(
                    FragmentBookKeendnsNameItemTitleBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            viewType == BookKeenDnsNameItem.Companion.ViewType.TRANSFER_CODE.type -> {
                TransferCodeHolder(
                    FragmentBookKeendnsNameItemTransferCodeBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    onTransferCodeChangeListener
                )
            }
            else -> throw RuntimeException("Unknown viewType:$viewType")
        }
    }

    /**
     * Each cast succeeds only if BookKeenDnsNameItem.getItemViewType maps the item at this
     * position to the type that built this holder; a mismatch throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CheckNameHolder)
            holder.bindData(listDiffer.currentList[position] as BookKeenDnsNameItem.CheckName)
        else if (holder is DomainHolder)
            holder.bindData(listDiffer.currentList[position] as BookKeenDnsNameItem.AvailableDomains)
        else if (holder is TitleHolder)
            holder.bindData(listDiffer.currentList[position] as BookKeenDnsNameItem.TitleItem)
        else if (holder is TransferCodeHolder)
            holder.bindData(listDiffer.currentList[position] as BookKeenDnsNameItem.TransferCodeItem)
    }

    /**
     * The count follows the differ's current list, which changes only after a submitted diff
     * finishes, not when setData returns.
     */
    override fun getItemCount() = listDiffer.currentList.size

    override fun getItemViewType(position: Int): Int {
        return BookKeenDnsNameItem.getItemViewType(listDiffer.currentList[position])
    }
}
