/*
 * Tells AsyncListDiffer which port rows are the same item and whether they need rebinding.
 * Identity is the ports list for a GroupSwitch and the port value otherwise.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.recycler

import androidx.recyclerview.widget.DiffUtil

import com.beldebex.knext.models.connectionsInterface.GroupSwitch

class PortsItemDiffCallback : DiffUtil.ItemCallback<SwitchModel>() {

    /**
     * A grouped entry and a single entry never match, so a switch that turns into a group becomes
     * a removal plus an insertion.
     */
    override fun areItemsTheSame(left: SwitchModel, right: SwitchModel): Boolean {
        return if (left.switch is GroupSwitch && right.switch is GroupSwitch)
            (left.switch as GroupSwitch).ports == (right.switch as GroupSwitch).ports
        else if (left.switch !is GroupSwitch && right.switch !is GroupSwitch)
            left.switch.port == right.switch.port
        else false
    }

    /**
     * Beyond the identity key, both branches compare the error flag, type, used and free state,
     * and the interface using the port. Any difference in these triggers a rebind.
     */
    override fun areContentsTheSame(left: SwitchModel, right: SwitchModel): Boolean {
        return if (left.switch is GroupSwitch && right.switch is GroupSwitch)
            (left.switch as GroupSwitch).ports == (right.switch as GroupSwitch).ports &&
                left.error == right.error &&
                left.switch.type == right.switch.type &&
                left.switch.isUsed == right.switch.isUsed &&
                left.switch.isFree == right.switch.isFree &&
                left.switch.usedByInterface == right.switch.usedByInterface
        else if (left.switch !is GroupSwitch && right.switch !is GroupSwitch)
            left.switch.port == right.switch.port &&
                left.error == right.error &&
                left.switch.isUsed == right.switch.isUsed &&
                left.switch.isFree == right.switch.isFree &&
                left.switch.type == right.switch.type &&
                left.switch.usedByInterface == right.switch.usedByInterface
        else false
    }
}
