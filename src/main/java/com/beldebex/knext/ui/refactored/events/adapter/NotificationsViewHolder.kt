/*
 * Fixed row that shows the notification settings title and calls the callback on click. Both are
 * set once in init, so the adapter never binds it.
 */
package com.beldebex.knext.ui.refactored.events.adapter

import android.content.Context
import com.beldebex.knext.R
import com.beldebex.knext.ui.designItems.adapter.viewHolder.KNActionViewHolder

/**
 * Holder с настройкой уведомлений
 */
internal class NotificationsViewHolder(
    context: Context,
    onNotificationsClick: () -> Unit
): KNActionViewHolder(context) {

    init {
        root.setNameText(R.string.fragment_events_notifications)
        root.setOnClickListener { onNotificationsClick() }
    }
}
