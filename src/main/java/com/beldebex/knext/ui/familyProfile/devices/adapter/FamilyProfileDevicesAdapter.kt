/*
 * Feeds a RecyclerView a list of device rows and stub rows, and AsyncListDiffer diffs each new
 * list against the old one using the wrapper's itemsSame and contentSame rules. getItemViewType
 * maps each entry to 0 or 1, onCreateViewHolder builds the matching holder from that number, and
 * onBindViewHolder chooses how to bind by the holder's class. Every read goes through
 * listDiffer.currentList, so counts and positions follow the last list the differ has applied.
 */
package com.beldebex.knext.ui.familyProfile.devices.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.databinding.ItemFamilyProfileDevicesElementBinding
import com.beldebex.knext.databinding.ItemStubBinding

class FamilyProfileDevicesAdapter(
    private val clickListener: DeviceIdAction,
    private val deleteListener: DeviceIdAction,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val listDiffer = AsyncListDiffer(this, FamilyProfileDevicesListCallback())

    /**
     * The diff runs in the background, so currentList keeps the previous list until it finishes;
     * the submitted list should not be changed afterwards.
     */
    fun setData(data: List<FamilyProfileDevicesWrapper>) {
        listDiffer.submitList(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = parent.context.run { LayoutInflater.from(this) }

        // Any type other than 0 builds a stub holder, so type 1 from getViewViewType lands in the
        // else branch.
        return when(viewType){
            0 -> FamilyProfileDeviceViewHolder(
                ItemFamilyProfileDevicesElementBinding.inflate(inflater, parent, false),
                clickListener,
                deleteListener
            )
            else -> FamilyProfileDevicesStubHolder(ItemStubBinding.inflate(inflater, parent, false))
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when {
            holder is FamilyProfileDeviceViewHolder -> {
                // The cast holds because RecyclerView binds a holder only to a position of the
                // same view type, and type 0 comes only from DeviceItem.
                val item = listDiffer.currentList[position] as FamilyProfileDevicesWrapper.DeviceItem
                holder.bindData(item)
            }

            holder is FamilyProfileDevicesStubHolder -> {
                holder.bindData()
            }
        }

    }

    override fun getItemViewType(position: Int): Int {
        return FamilyProfileDevicesWrapper.getViewViewType(listDiffer.currentList[position])
    }

    override fun getItemCount(): Int {
        return listDiffer.currentList.size
    }

    class FamilyProfileDevicesListCallback: DiffUtil.ItemCallback<FamilyProfileDevicesWrapper>(){
        override fun areItemsTheSame(
            oldItem: FamilyProfileDevicesWrapper,
            newItem: FamilyProfileDevicesWrapper
        ): Boolean {
            return FamilyProfileDevicesWrapper.itemsSame(oldItem, newItem)
        }

        override fun areContentsTheSame(
            oldItem: FamilyProfileDevicesWrapper,
            newItem: FamilyProfileDevicesWrapper
        ): Boolean {
            return FamilyProfileDevicesWrapper.contentSame(oldItem, newItem)
        }

    }


}
