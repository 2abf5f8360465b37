/*
 * Tells ListAdapter which old and new items are the same row and whether a row needs a rebind.
 * Only headers (matched by type) and connection rows (matched by interface name) can be the same
 * item. Every other pair, including spacers, IPsec rows and the "no connections" note, counts as
 * different, so a new list removes and inserts those rows.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.adapter

import androidx.recyclerview.widget.DiffUtil
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.presentation.InternetItem

object InternetItemDiffCallback : DiffUtil.ItemCallback<InternetItem>() {
    override fun areItemsTheSame(oldItem: InternetItem, newItem: InternetItem): Boolean {
        // Items of different subclasses, or of subclasses not listed here, always fall through to
        // false.
        return when {
            oldItem is InternetItem.HeaderItem && newItem is InternetItem.HeaderItem -> oldItem.type == newItem.type
            oldItem is InternetItem.ConnectionItem && newItem is InternetItem.ConnectionItem -> {
                oldItem.oneInterface.interfaceName == newItem.oneInterface.interfaceName
            }
            else -> false
        }
    }
    /**
     * DiffUtil only calls this for pairs that areItemsTheSame accepted, so only the two matching
     * branches matter in practice.
     */
    override fun areContentsTheSame(oldItem: InternetItem, newItem: InternetItem): Boolean {
        return when {
            oldItem is InternetItem.HeaderItem && newItem is InternetItem.HeaderItem -> {
                oldItem.type == newItem.type &&
                        oldItem.isAllowAdding == newItem.isAllowAdding &&
                        oldItem.title == newItem.title
            }
            oldItem is InternetItem.ConnectionItem && newItem is InternetItem.ConnectionItem -> {
                // A false result rebinds the row through onBindViewHolder, which calls setData
                // with the new item.
                oldItem.oneInterface.equals(newItem.oneInterface)
            }
            else -> false
        }
    }
}
