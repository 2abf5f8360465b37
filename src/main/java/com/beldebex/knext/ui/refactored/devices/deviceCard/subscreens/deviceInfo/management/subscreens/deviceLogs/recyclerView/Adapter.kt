/*
 * Shows device log rows in a RecyclerView whose list lives in an AsyncListDiffer. setData hands a
 * new list to the differ, which diffs it against the current list off the main thread with
 * DeviceLogsItemsDiffCallback and then notifies this adapter. Item count, view type and binding
 * all read the differ's currentList. LOG is the only view type, and each LogHolder gets the two
 * callbacks, which receive the adapter position and the item's hash.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.deviceLogs.recyclerView

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.DeviceLogElementBinding
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.deviceLogs.recyclerView.DeviceLogsItems.Companion.DeviceLogsItemsDiffCallback
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.deviceLogs.recyclerView.DeviceLogsItems.Companion.ViewType
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.deviceLogs.recyclerView.DeviceLogsItems.Log
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.deviceLogs.recyclerView.vh.LogHolder

class Adapter(
    private val onClickListener: (position: Int, hash: Int) -> Unit,
    private val onLongClickListener: (position: Int, hash: Int) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The differ owns the displayed list, so every read goes through currentList, which matches
     * what the adapter was last notified about.
     */
    private val listDiffer = AsyncListDiffer(this, DeviceLogsItemsDiffCallback())

    /**
     * AsyncListDiffer ignores a list that is the same instance as the one already submitted, so
     * changes must arrive as a new list object.
     */
    fun setData(list: List<DeviceLogsItems>) = listDiffer.submitList(list)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        ViewType.LOG.type -> LogHolder(
            binding = DeviceLogElementBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onClickListener,
            onLongClickListener
        )

        else -> throw RuntimeException("Unknown viewType:$viewType")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LogHolder -> holder.bindData(listDiffer.currentList[position] as Log)
        }
    }

    override fun getItemCount() = listDiffer.currentList.size

    /**
     * For example, a Log yields ViewType.LOG.type, which is 0, and that selects the LogHolder
     * branch in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = DeviceLogsItems.getItemViewType(listDiffer.currentList[position])
}
