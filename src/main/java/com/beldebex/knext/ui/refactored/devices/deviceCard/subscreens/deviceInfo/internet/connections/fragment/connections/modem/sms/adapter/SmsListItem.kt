/*
 * Defines the two kinds of rows in the SMS list, a message and a summary of message count and free
 * memory. Each row is tagged with the view type number the adapter switches on, and the
 * companion's helpers back the adapter's diff callback and view type lookup.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.modem.sms.adapter

sealed class SmsListItem {

    abstract val viewType: ViewType

    companion object{
        /**
         * Identity compares only the subclass, so any two SmsModel rows count as the same item and
         * contentSame alone decides whether a row is rebound.
         */
        fun itemsSame(left: SmsListItem, right: SmsListItem): Boolean {
           return when (left) {
                is SmsModel -> {
                    right is SmsModel
                }
                is InfoModel -> {
                    right is InfoModel
                }
            }
        }

        /**
         * Compares every field of a matching pair; pairs of different subclasses fall through to
         * false.
         */
        fun contentSame(left: SmsListItem, right: SmsListItem): Boolean {
            when {
                left is SmsModel && right is SmsModel -> {
                    if (left.id == right.id && left.from == right.from && left.message == right.message && left.date == right.date && left.isRead == right.isRead)
                        return true
                }
                left is InfoModel && right is InfoModel -> {
                    if (left.messageCount == right.messageCount && left.freeMemory == right.freeMemory) return true
                }
            }
            return false
        }

        fun getItemViewType(item: SmsListItem): Int {
            return item.viewType.type
        }

        /**
         * These numbers are the RecyclerView view types and must stay distinct, since
         * onCreateViewHolder maps each one to a single holder.
         */
        enum class ViewType(val type: Int) {
            SMS(0),
            INFO(1)
        }
    }

    data class SmsModel(
        val id: String,
        val from: String,
        val message: String,
        val date: String,
        var isRead: Boolean
    ): SmsListItem() {
        override val viewType: ViewType = ViewType.SMS
    }

    data class InfoModel(val messageCount: String, val freeMemory: String):
        SmsListItem() {
        override val viewType: ViewType = ViewType.INFO
    }




}
