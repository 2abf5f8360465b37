/*
 * Shows the ports of one segment as a RecyclerView list, with each row built from a SwitchModel.
 * The list lives in an AsyncListDiffer: setData hands a new list to it, and it works out the row
 * changes before telling the adapter. getItemViewType marks a row as group or single by whether
 * its switch is a GroupSwitch. Both kinds use the same SingleSwitchViewHolder. At bind time,
 * onBindViewHolder picks setData or setGData and passes the shared item.segment and click
 * callback.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.recycler.holder.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.SegmentPortElementBinding
import com.beldebex.knext.models.connectionsInterface.GroupSwitch
import com.beldebex.knext.models.connectionsInterface.Switch
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.model.SegmentPortsModel
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.model.SingleSwitchViewHolder
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.model.SwitchModel
import java.util.LinkedHashMap

class PortsAdapter(
    val item: SegmentPortsModel,
    private val onPortClickListener: (segment: OneSegment, curSwitch: Switch) -> Unit,
    private val showPortTypeAnytime: Boolean = false,
    private val overrideIncludeTypeListName: Map<Switch.INCLUDE_TYPE?, Int> = LinkedHashMap()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The differ owns the displayed list, so getItemCount, getItemViewType and onBindViewHolder
     * all read currentList rather than a copy kept by the adapter.
     */
    private val listDiffer = AsyncListDiffer(this, PortsItemDiffCallback())

    fun setData(data: List<SwitchModel>) {
        // The diff runs off the main thread, so currentList keeps the old contents until the
        // differ posts the result.
        listDiffer.submitList(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Both view types inflate the same layout into the same holder class, so the
            // difference between them only matters at bind time.
            ViewType.SWITCH.type, ViewType.GROUP_SWITCH.type -> {
                val view = SegmentPortElementBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                SingleSwitchViewHolder(view, showPortTypeAnytime, overrideIncludeTypeListName)
            }
            else -> throw RuntimeException("Unknown viewType:$viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A row whose switch is a GroupSwitch returns 1, and any other switch returns 0.
        return if (listDiffer.currentList[position].switch is GroupSwitch) ViewType.GROUP_SWITCH.type
        else ViewType.SWITCH.type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SingleSwitchViewHolder -> {
                // The type is worked out again from currentList rather than taken from the holder,
                // which keeps the bind call in step with the current data.
                when (getItemViewType(position)) {
                    ViewType.SWITCH.type -> {
                        holder.setData(
                            port = listDiffer.currentList[position],
                            segment = item.segment,
                            onPortClickListener = onPortClickListener
                        )
                    }
                    ViewType.GROUP_SWITCH.type -> {
                        // Group rows go through setGData; the port model, segment and listener
                        // passed are the same as for single rows.
                        holder.setGData(
                            port = listDiffer.currentList[position],
                            segment = item.segment,
                            onPortClickListener = onPortClickListener
                        )
                    }
                    else -> throw RuntimeException(
                        "onBindViewHolder, unknown holder:$holder ar position:$position"
                    )
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return listDiffer.currentList.size
    }

    /**
     * These ints are what getItemViewType returns and what onCreateViewHolder matches, so any new
     * value needs a branch in both.
     */
    enum class ViewType(val type: Int) {
        SWITCH(0),
        GROUP_SWITCH(1)
    }
}
