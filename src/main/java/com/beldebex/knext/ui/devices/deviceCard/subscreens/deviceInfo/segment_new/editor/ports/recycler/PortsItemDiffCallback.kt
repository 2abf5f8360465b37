/*
 * Tells DiffUtil which SwitchModel rows stand for the same port and whether they need rebinding.
 * Group rows match when their port lists are equal and single rows when their port is equal; a
 * group row and a single row never match.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.recycler

import androidx.recyclerview.widget.DiffUtil

import com.beldebex.knext.models.connectionsInterface.GroupSwitch

class PortsItemDiffCallback : DiffUtil.ItemCallback<SwitchModel>() {
    override fun areItemsTheSame(oldItem: SwitchModel, newItem: SwitchModel): Boolean =
        if (oldItem.switch is GroupSwitch && newItem.switch is GroupSwitch)
            (oldItem.switch as GroupSwitch).ports == (newItem.switch as GroupSwitch).ports
        else if (oldItem.switch !is GroupSwitch && newItem.switch !is GroupSwitch)
            oldItem.switch.port == newItem.switch.port
        else
            false

    /**
     * Contents are equal only when the key matches and error, plus isUsed, isFree and
     * usedByInterface of the wrapped switch, all agree; for example, group [1,2] before and after
     * its error turns on is the same item with changed contents, so it is rebound.
     */
    override fun areContentsTheSame(oldItem: SwitchModel, newItem: SwitchModel): Boolean =
        if (oldItem.switch is GroupSwitch && newItem.switch is GroupSwitch)
            (oldItem.switch as GroupSwitch).ports == (newItem.switch as GroupSwitch).ports
                    && oldItem.error == newItem.error
                    && oldItem.switch.isUsed == newItem.switch.isUsed
                    && oldItem.switch.isFree == newItem.switch.isFree
                    && oldItem.switch.usedByInterface == newItem.switch.usedByInterface
        else if (oldItem.switch !is GroupSwitch && newItem.switch !is GroupSwitch)
            oldItem.switch.port == newItem.switch.port
                    && oldItem.error == newItem.error
                    && oldItem.switch.isUsed == newItem.switch.isUsed
                    && oldItem.switch.isFree == newItem.switch.isFree
                    && oldItem.switch.usedByInterface == newItem.switch.usedByInterface
        else
            false
}
