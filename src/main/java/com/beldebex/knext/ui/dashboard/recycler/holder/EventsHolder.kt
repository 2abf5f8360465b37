/*
 * Binds a dashboard row that shows an event-count badge. A tap anywhere on the row calls a
 * callback that takes no arguments.
 */
package com.beldebex.knext.ui.dashboard.recycler.holder

import android.annotation.SuppressLint
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.R
import com.beldebex.knext.helpers.ktExtensions.setVisible

class EventsHolder(itemView: View,
                   private val onClickListener: () -> Unit
) : RecyclerView.ViewHolder(itemView) {

    companion object {
        const val LAYOUT_ID = R.layout.activity_dashboard_events
    }

    private val badge: AppCompatTextView = itemView.findViewById(R.id.tv_badge)

    init {
        itemView.setOnClickListener { onClickListener() }
    }

    @SuppressLint("RestrictedApi")
    fun bindData(eventsCount: Int) {
        badge.text = eventsCount.toString()
        // The badge always gets the count as text, and setVisible gets false only for zero: 0
        // passes false and 3 passes true.
        badge.setVisible(eventsCount != 0)
    }

}
