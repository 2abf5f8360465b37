/*
 * Feeds a RecyclerView from a list of EventListItem values. setData hands the list to an
 * AsyncListDiffer, which compares it with the current list on a background thread, then replaces
 * currentList and sends the item changes to this adapter. getItemViewType reads each item's own
 * viewType, onCreateViewHolder turns that type into the matching layout and holder, and
 * onBindViewHolder fills only event rows. Every notifications holder gets the click callback
 * passed to the constructor.
 */
package com.beldebex.knext.ui.events.eventslist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.ui.events.eventslist.models.EventListItem

class EventsAdapter(
    private val onNotificationsClick: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The two singleton kinds match any item of their own kind, and events match by itemId; the
     * content check then decides whether a matched row is rebound.
     */
    class EventListItemDiffCallback : DiffUtil.ItemCallback<EventListItem>() {
        override fun areItemsTheSame(
            oldSegment: EventListItem,
            newSegment: EventListItem
        ): Boolean {
            return EventListItem.itemsSame(oldSegment, newSegment)
        }

        override fun areContentsTheSame(
            oldSegment: EventListItem,
            newSegment: EventListItem
        ): Boolean =
            EventListItem.contentSame(oldSegment, newSegment)
    }

    private val listDiffer: AsyncListDiffer<EventListItem> =
        AsyncListDiffer(this, EventListItemDiffCallback())

    /**
     * Counts and positions come from currentList, so they change only once the diff has been
     * applied, not when this call returns.
     */
    fun setData(data: List<EventListItem>) {
        listDiffer.submitList(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            EventListItem.NotificationsModel.viewType -> {
                val itemView = LayoutInflater
                    .from(parent.context)
                    .inflate(NotificationsViewHolder.LAYOUT_ID, parent, false)
                NotificationsViewHolder(itemView, onNotificationsClick)
            }
            EventListItem.PagingLoaderModel.viewType -> {
                val itemView = LayoutInflater
                    .from(parent.context)
                    .inflate(PagingViewHolder.LAYOUT_ID, parent, false)
                PagingViewHolder(itemView)
            }
            else -> {
                val itemView = LayoutInflater
                    .from(parent.context)
                    .inflate(EventItemViewHolder.LAYOUT_ID, parent, false)
                EventItemViewHolder(itemView)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return EventListItem.getItemViewType(listDiffer.currentList[position])
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = listDiffer.currentList[position]
        when (holder) {
            is PagingViewHolder -> Unit
            is NotificationsViewHolder -> Unit
            is EventItemViewHolder -> holder.bindData(item as EventListItem.EventModel)
        }
    }

    override fun getItemCount(): Int = listDiffer.currentList.size
}
