/*
 * Binds one event row: the date and message text views are looked up once when the holder is
 * built, and each bind writes the event's date and its message. The date uses day, full month name
 * and 24-hour time in the device's default locale, with no year.
 */
package com.beldebex.knext.ui.events.eventslist.adapter

import android.view.View
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.R
import com.beldebex.knext.ui.events.eventslist.models.EventListItem

import java.text.SimpleDateFormat
import java.util.Locale

class EventItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    companion object {
        @LayoutRes
        const val LAYOUT_ID = R.layout.fragment_events_notification
    }

    private val importFormat = SimpleDateFormat("dd MMMM HH:mm:ss", Locale.getDefault())

    private val tvDateTime: TextView = itemView.findViewById(R.id.tv_date_time)
    private val tvNotificationMessage: TextView = itemView.findViewById(R.id.tv_notification_message)

    fun bindData(eventModel: EventListItem.EventModel) {
        // For example, 5 March at 14:07:09 shows as "05 March 14:07:09" in an English locale.
        tvDateTime.text = importFormat.format(eventModel.eventDate)
        tvNotificationMessage.text = eventModel.eventMessage
    }
}
