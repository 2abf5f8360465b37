/*
 * Shows device events in a RecyclerView. setData hands each list to an AsyncListDiffer, which
 * diffs it against the current list off the main thread using EventListItem's rules, then updates
 * currentList and notifies this adapter. Count, view types and binding all read currentList, so
 * they stay consistent.
 */
package com.beldebex.knext.ui.refactored.events.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.beldebex.knext.databinding.ItemStubBinding
import com.beldebex.knext.ui.designItems.adapter.viewHolder.KNDividerViewHolder
import com.beldebex.knext.ui.refactored.events.models.EventListItem

/**
 * Адаптер событий устройства
 */
internal class EventsAdapter(
    private val onNotificationSettingsClick: () -> Unit,
    private val onNotificationClick: (String?) -> Unit
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val listDiffer = AsyncListDiffer(this, EventListItemDiffCallback())

    /**
     * AsyncListDiffer ignores a second submit of the same list instance, so each update needs a
     * new list.
     */
    fun setData(data: List<EventListItem>) = listDiffer.submitList(data)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // An unmatched view type throws, so any new Type must also get a branch here.
        return when (viewType) {
            EventListItem.Companion.Type
                .NotificationsModel.viewType -> NotificationsViewHolder(
                    parent.context,
                    onNotificationSettingsClick
                )
            EventListItem.Companion.Type
                .Divider.viewType -> KNDividerViewHolder(parent.context)
            EventListItem.Companion.Type
                .PagingLoaderModel.viewType -> PagingViewHolder(parent.context)
            EventListItem.Companion.Type
                .StubModel.viewType -> EventStubHolder(
                    ItemStubBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            EventListItem.Companion.Type
                .EventModel.viewType -> EventItemViewHolder(parent.context, onNotificationClick)
            else -> throw RuntimeException("Unknown viewType:$viewType")
        }
    }

    /**
     * For example, a Divider maps to view type 4, which the Divider branch above turns into a
     * KNDividerViewHolder.
     */
    override fun getItemViewType(position: Int) =
        EventListItem.getItemViewType(listDiffer.currentList[position])

    @Suppress("USELESS_IS_CHECK")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Notification and paging holders are set up once in init and need no binding. The casts
        // rely on getItemViewType having created the matching holder for this position.
        when {
            holder is EventItemViewHolder -> {
                holder.bindData(listDiffer.currentList[position] as EventListItem.EventModel)
            }
            holder is EventStubHolder -> {
                holder.bindData()
            }
            holder is KNDividerViewHolder -> {
                holder.setInfo(
                    (listDiffer.currentList[position] as EventListItem.Divider).dividerText
                )
            }
        }
    }

    override fun getItemCount() = listDiffer.currentList.size

    class EventListItemDiffCallback: DiffUtil.ItemCallback<EventListItem>() {

        /**
         * Event rows match by itemId, and any two rows of the same other type count as one item.
         */
        override fun areItemsTheSame(oldSegment: EventListItem, newSegment: EventListItem) =
            EventListItem.itemsSame(oldSegment, newSegment)

        /**
         * A Divider with new text, or an event with any changed field, is rebound in place.
         */
        override fun areContentsTheSame(oldSegment: EventListItem, newSegment: EventListItem) =
            EventListItem.contentSame(oldSegment, newSegment)
    }
}
