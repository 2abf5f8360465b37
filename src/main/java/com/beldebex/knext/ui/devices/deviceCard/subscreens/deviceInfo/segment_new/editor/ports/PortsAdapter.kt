/*
 * Shows one segment's ports in a RecyclerView that mixes single and grouped switches. setData
 * hands the list to an AsyncListDiffer, which works out the changes and then notifies this
 * adapter. Count, view type and binding all read the differ's current list, so they agree with
 * what has been dispatched. Each row is bound with this adapter's segment and click callback.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.databinding.SegmentPortElementBinding
import com.beldebex.knext.databinding.SegmentPortGroupElementBinding
import com.beldebex.knext.models.connectionsInterface.GroupSwitch
import com.beldebex.knext.models.connectionsInterface.Switch
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.recycler.GroupSwitchViewHolder
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.recycler.PortsItemDiffCallback
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.recycler.SegmentPortsModel
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.recycler.SingleSwitchViewHolder
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.recycler.SwitchModel

class PortsAdapter(val item: SegmentPortsModel,
                   private val onPortClickListener: (OneSegment, Switch) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Passing this adapter lets the differ post change notifications to it directly.
     */
    private val listDiffer = AsyncListDiffer(this, PortsItemDiffCallback())

    /**
     * Unless the differ can apply it at once, the new list reaches currentList only after the diff
     * finishes in the background.
     */
    fun setData(data: List<SwitchModel>) {
        listDiffer.submitList(data)
    }

    /**
     * These are the ints returned by getItemViewType, which onCreateViewHolder maps back to holder
     * kinds.
     */
    enum class ViewType (val type: Int) {
        SWITCH (0),
        GROUP_SWITCH (1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than the two enum values fails here, though getItemViewType only
        // produces those two.
        return when (viewType) {
            ViewType.SWITCH.type -> return SingleSwitchViewHolder(SegmentPortElementBinding.inflate(inflater, parent, false))
            ViewType.GROUP_SWITCH.type -> return GroupSwitchViewHolder(SegmentPortGroupElementBinding.inflate(inflater, parent, false))
            else -> throw RuntimeException("Unknown viewType:$viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = listDiffer.currentList[position].switch
        // A GroupSwitch entry gives 1, and anything else, including other switch kinds, gives 0.
        return when(item) {
            is GroupSwitch -> ViewType.GROUP_SWITCH.type
            else -> ViewType.SWITCH.type
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both holder kinds take the same arguments, and a holder of any other type is left
        // unbound.
        if (holder is SingleSwitchViewHolder)
            holder.setData(listDiffer.currentList[position], item.segment, onPortClickListener)
        if (holder is GroupSwitchViewHolder)
            holder.setData(listDiffer.currentList[position], item.segment, onPortClickListener)
    }

    override fun getItemCount() = listDiffer.currentList.size
}
