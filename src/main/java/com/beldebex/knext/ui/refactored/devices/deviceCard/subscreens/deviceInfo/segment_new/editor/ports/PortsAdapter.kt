/*
 * Shows a segment's ports in a RecyclerView, using either a single-port row or a grouped-port row
 * depending on whether an entry's switch is a GroupSwitch. Lists arrive through setData and are
 * diffed by AsyncListDiffer with PortsItemDiffCallback. Every read of rows goes through the
 * differ's current list. Both row kinds get the segment from item and the same click callback, so
 * a click reports the segment together with the tapped port.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.databinding.SegmentPortElementBinding
import com.beldebex.knext.databinding.SegmentPortGroupElementBinding
import com.beldebex.knext.models.connectionsInterface.GroupSwitch
import com.beldebex.knext.models.connectionsInterface.Switch
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.recycler.GroupSwitchViewHolder
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.recycler.PortsItemDiffCallback
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.recycler.SegmentPortsModel
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.recycler.SingleSwitchViewHolder
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.recycler.SwitchModel

class PortsAdapter(
    val item: SegmentPortsModel,
    private val onPortClickListener: (OneSegment, Switch) -> Unit,
    private val showPortTypeAnytime: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The differ owns the displayed list: submitList computes the changes in the background and
     * dispatches them to this adapter, so currentList can still hold the old data right after
     * setData returns.
     */
    private val listDiffer = AsyncListDiffer(this, PortsItemDiffCallback())

    enum class ViewType(val type: Int) {
        SWITCH(0),
        GROUP_SWITCH(1)
    }

    fun setData(data: List<SwitchModel>) {
        listDiffer.submitList(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Only the two ViewType codes produced by getItemViewType are expected here; any other
        // value throws.
        return when (viewType) {
            ViewType.SWITCH.type -> SingleSwitchViewHolder(
                SegmentPortElementBinding.inflate(inflater, parent, false),
                showPortTypeAnytime
            )
            ViewType.GROUP_SWITCH.type -> GroupSwitchViewHolder(
                SegmentPortGroupElementBinding.inflate(inflater, parent, false)
            )
            else -> throw RuntimeException("Unknown viewType:$viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return listDiffer.currentList[position].let {
            // A GroupSwitch entry maps to code 1, and anything else maps to 0.
            if (it.switch is GroupSwitch) ViewType.GROUP_SWITCH else ViewType.SWITCH
        }.type
    }

    /**
     * A holder of any other type is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SingleSwitchViewHolder)
            holder.setData(listDiffer.currentList[position], item.segment, onPortClickListener)
        else if (holder is GroupSwitchViewHolder)
            holder.setData(listDiffer.currentList[position], item.segment, onPortClickListener)
    }

    override fun getItemCount(): Int = listDiffer.currentList.size
}
