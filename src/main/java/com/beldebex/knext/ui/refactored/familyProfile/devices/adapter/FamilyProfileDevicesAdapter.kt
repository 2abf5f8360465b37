/*
 * Shows a mixed list of device and stub rows in a RecyclerView. setData hands each new list to an
 * AsyncListDiffer, which diffs it off the main thread using the wrapper's itemsSame and
 * contentSame. It then swaps in currentList and notifies this adapter. The count, type and bind
 * lookups all read that currentList. View type 0 inflates a device row and any other type inflates
 * a stub row.
 */
package com.beldebex.knext.ui.refactored.familyProfile.devices.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.ItemFamilyProfileDevicesElementBinding
import com.beldebex.knext.databinding.ItemStubBinding

internal class FamilyProfileDevicesAdapter(
    private val clickListener: (String) -> Unit,
    private val deleteListener: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Passing this adapter lets the differ dispatch change notifications itself; currentList
     * starts empty, so the count is zero until a submitted list is applied.
     */
    private val listDiffer = AsyncListDiffer(this, FamilyProfileDevicesListCallback())

    fun setData(data: List<FamilyProfileDevicesWrapper>) {
        // The list is applied asynchronously, so currentList can still hold the previous data
        // right after this returns.
        listDiffer.submitList(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return if (viewType == 0) {
            val binding = ItemFamilyProfileDevicesElementBinding.inflate(
                inflater,
                parent,
                false
            )
            FamilyProfileDeviceViewHolder(binding, clickListener, deleteListener)
        } else {
            val binding = ItemStubBinding.inflate(
                inflater,
                parent,
                false
            )
            FamilyProfileDevicesStubHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FamilyProfileDeviceViewHolder) {
            // The cast holds because a device holder is only created for view type 0, which
            // getViewViewType returns only for DeviceItem.
            val item = listDiffer.currentList[position] as FamilyProfileDevicesWrapper.DeviceItem
            holder.bindData(item)
        } else if (holder is FamilyProfileDevicesStubHolder) {
            holder.bindData()
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = listDiffer.currentList[position]
        return FamilyProfileDevicesWrapper.getViewViewType(item)
    }

    override fun getItemCount(): Int {
        return listDiffer.currentList.size
    }

    class FamilyProfileDevicesListCallback : DiffUtil.ItemCallback<FamilyProfileDevicesWrapper>() {

        /**
         * Matching on mac alone means a renamed device is treated as a changed row rather than a
         * removal plus an insertion.
         */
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
