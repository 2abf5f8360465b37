/*
 * Renders wireless access control device rows in a RecyclerView. setData hands lists to an
 * AsyncListDiffer, which compares them off the main thread using ItemDiffCallback and then updates
 * the adapter. currentList is the single source for the item count, the view types and binding.
 * Each DeviceHolder gets onElementSelectedChanged, which reports a row's MAC with its new
 * selection state.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.wirelessAccessControl.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.ItemWirelessAccessControlDeviceBinding
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.wirelessAccessControl.adapter.holder.DeviceHolder

class WirelessAccessControlAdapter(
    private val onElementSelectedChanged: (mac: String, isSelected: Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Delegates to the wrapper's rules: rows match by MAC, and contents match when hostname, MAC
     * and isSelected all agree.
     */
    class ItemDiffCallback : DiffUtil.ItemCallback<WirelessAccessControlDeviceListItemWrapper>() {
        override fun areItemsTheSame(
            oldItem: WirelessAccessControlDeviceListItemWrapper,
            newItem: WirelessAccessControlDeviceListItemWrapper,
        ): Boolean {
            return WirelessAccessControlDeviceListItemWrapper.itemsSame(
                oldItem,
                newItem
            )
        }

        override fun areContentsTheSame(
            oldItem: WirelessAccessControlDeviceListItemWrapper,
            newItem: WirelessAccessControlDeviceListItemWrapper,
        ): Boolean {
            return WirelessAccessControlDeviceListItemWrapper.contentSame(
                oldItem,
                newItem
            )
        }
    }

    /**
     * currentList changes only after a submitted diff finishes, so the adapter reads the list the
     * RecyclerView was last told about.
     */
    private val listDiffer = AsyncListDiffer(
        this,
        ItemDiffCallback()
    )

    /**
     * Pass a new list instance each time, because AsyncListDiffer ignores a resubmission of the
     * list it already holds.
     */
    fun setData(data: List<WirelessAccessControlDeviceListItemWrapper>) {
        listDiffer.submitList(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // DEVICE is the only view type handled, and any other value throws.
        return when (viewType) {
            WirelessAccessControlDeviceListItemWrapper.Companion.ViewType.DEVICE.type -> DeviceHolder(
                binding = ItemWirelessAccessControlDeviceBinding.inflate(
                    inflater,
                    parent,
                    false
                ),
                onElementSelectedChanged = onElementSelectedChanged
            )
            else -> throw RuntimeException("Unknown viewType:$viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return WirelessAccessControlDeviceListItemWrapper.getViewViewType(listDiffer.currentList[position])
    }

    /**
     * The cast holds because DeviceItem is the wrapper's only subtype, which is also the only type
     * mapped to DeviceHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? DeviceHolder)?.bindData(listDiffer.currentList[position] as WirelessAccessControlDeviceListItemWrapper.DeviceItem)
    }

    override fun getItemCount(): Int {
        return listDiffer.currentList.size
    }
}
