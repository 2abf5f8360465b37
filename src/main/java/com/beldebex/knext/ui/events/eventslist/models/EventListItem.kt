/*
 * Models the three row kinds of the events list as a sealed class, each with a fixed view type.
 * The companion functions are what the adapter uses to diff and classify items. Two singleton
 * objects stand for the paging and notifications rows, and EventModel carries an id, a date and a
 * message.
 */
package com.beldebex.knext.ui.events.eventslist.models

import java.util.Date

sealed class EventListItem {
    abstract val viewType: Int

    companion object {
        /**
         * Items of different kinds never match; the singletons always match themselves.
         */
        fun itemsSame(left: EventListItem, right: EventListItem): Boolean {
            return when {
                left is NotificationsModel && right is NotificationsModel -> true
                left is PagingLoaderModel && right is PagingLoaderModel -> true
                left is EventModel && right is EventModel -> left.itemId == right.itemId
                else -> false
            }
        }

        fun contentSame(left: EventListItem, right: EventListItem): Boolean {
            return when {
                left is NotificationsModel && right is NotificationsModel -> true
                left is PagingLoaderModel && right is PagingLoaderModel -> true
                // Compared field by field because EventModel is a plain class, so its equals is
                // identity; Date equality compares milliseconds.
                left is EventModel && right is EventModel -> {
                    left.itemId == right.itemId &&
                        left.eventDate == right.eventDate &&
                        left.eventMessage == right.eventMessage
                }
                else -> false
            }
        }

        fun getItemViewType(eventListItem: EventListItem): Int {
            return eventListItem.viewType
        }
    }
    object PagingLoaderModel : EventListItem() {
        /**
         * The values 0, 1 and 2 must stay distinct, because the adapter picks holders by them.
         */
        override val viewType: Int get() = 0
    }

    object NotificationsModel : EventListItem() {
        override val viewType: Int get() = 1
    }

    class EventModel(
        val itemId: String,
        val eventDate: Date,
        val eventMessage: String,
    ) : EventListItem() {
        override val viewType: Int get() = 2

        override fun toString(): String {
            return "EventModel(eventDate=$eventDate, eventMessage='$eventMessage')"
        }
    }
}
