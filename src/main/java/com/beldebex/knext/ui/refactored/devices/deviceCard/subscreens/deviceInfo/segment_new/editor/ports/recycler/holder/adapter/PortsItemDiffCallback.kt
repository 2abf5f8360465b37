/*
 * Tells the AsyncListDiffer in PortsAdapter whether two SwitchModel entries are the same row and
 * whether that row must be rebound. A group switch is never treated as the same row as a single
 * switch, so changing a row's kind shows up as a removal plus an insertion rather than an update.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.recycler.holder.adapter

import androidx.recyclerview.widget.DiffUtil
import com.beldebex.knext.models.connectionsInterface.GroupSwitch
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.model.SwitchModel

class PortsItemDiffCallback : DiffUtil.ItemCallback<SwitchModel>() {

    override fun areItemsTheSame(left: SwitchModel, right: SwitchModel): Boolean {

        return when {
            left.switch is GroupSwitch && right.switch is GroupSwitch -> {
                // Group rows count as the same row when their ports collections are equal.
                left.switch.ports == right.switch.ports
            }
            left.switch !is GroupSwitch && right.switch !is GroupSwitch -> {
                // Single rows count as the same row when their port values are equal.
                left.switch.port == right.switch.port
            }
            else -> false
        }
    }

    override fun areContentsTheSame(left: SwitchModel, right: SwitchModel): Boolean {
        return when {
            left.switch is GroupSwitch && right.switch is GroupSwitch -> {
                // Checking containsAll in both directions compares ports by membership only, so
                // [1, 2] and [2, 1, 1] pass this check; the error, type and usage fields must also
                // match, or else the row is rebound.
                left.switch.ports.containsAll(right.switch.ports) &&
                        right.switch.ports.containsAll(left.switch.ports) &&
                        left.error == right.error &&
                        left.switch.type == right.switch.type &&
                        left.switch.isUsed == right.switch.isUsed &&
                        left.switch.isFree == right.switch.isFree &&
                        left.switch.usedByInterface == right.switch.usedByInterface
            }
            left.switch !is GroupSwitch && right.switch !is GroupSwitch -> {
                // Single rows compare the port directly, along with the same error, type and usage
                // fields used for groups.
                left.switch.port == right.switch.port &&
                        left.error == right.error &&
                        left.switch.isUsed == right.switch.isUsed &&
                        left.switch.isFree == right.switch.isFree &&
                        left.switch.type == right.switch.type &&
                        left.switch.usedByInterface == right.switch.usedByInterface
            }
            else -> false
        }

    }

}
