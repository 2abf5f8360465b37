/*
 * A list row that binds no data and only forwards taps anywhere on its view to the callback given
 * at construction.
 */
package com.beldebex.knext.ui.events.eventslist.adapter

import android.view.View

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.R

class NotificationsViewHolder(
    itemView: View,
    onNotificationsClick: () -> Unit,
) : RecyclerView.ViewHolder(itemView) {
    companion object {
        @LayoutRes
        const val LAYOUT_ID = R.layout.fragment_events_button
    }

    init {
        itemView.setOnClickListener { onNotificationsClick() }
    }

}
