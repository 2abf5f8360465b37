/*
 * Tells ListAdapter's DiffUtil when two items are the same row and when a row must be rebound.
 * Connection rows are matched by interface name and header rows by type. A NoConnectionsItem never
 * matches anything, so DiffUtil always treats it as removed and inserted again.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.adapter

import androidx.recyclerview.widget.DiffUtil

import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.presentation.InternetItem

object InternetItemDiffCallback : DiffUtil.ItemCallback<InternetItem>() {
        /**
         * A mismatched subtype returns false through the `is` check, so a header is never paired
         * with a connection row.
         */
        override fun areItemsTheSame(oldItem: InternetItem, newItem: InternetItem) = when (oldItem) {
            is InternetItem.ConnectionItem -> {
                newItem is InternetItem.ConnectionItem &&
                        oldItem.oneInterface.interfaceName == newItem.oneInterface.interfaceName
            }
            is InternetItem.HeaderItem -> {
                newItem is InternetItem.HeaderItem &&
                        oldItem.type == newItem.type
            }
            is InternetItem.NoConnectionsItem -> false
        }

        /**
         * Connection rows compare only oneInterface with ==. Because of this, a change that
         * affects only showScheduleMap or interfacesList does not cause a rebind.
         */
        override fun areContentsTheSame(oldItem: InternetItem, newItem: InternetItem) =
            when (oldItem) {
                is InternetItem.ConnectionItem -> {
                    newItem is InternetItem.ConnectionItem &&
                            oldItem.oneInterface == newItem.oneInterface
                }
                is InternetItem.HeaderItem -> {
                    newItem is InternetItem.HeaderItem &&
                            oldItem.type == newItem.type &&
                            oldItem.isAllowAdding == newItem.isAllowAdding &&
                            oldItem.title == newItem.title
                }
                is InternetItem.NoConnectionsItem -> false
            }
    }
