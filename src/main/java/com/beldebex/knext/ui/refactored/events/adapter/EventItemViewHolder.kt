/*
 * Displays one device event row: the message as the name, the formatted date as the bottom info,
 * and a click that passes the event's deep link, which may be null, to the supplied callback.
 */
package com.beldebex.knext.ui.refactored.events.adapter

import android.content.Context
import com.beldebex.knext.ui.designItems.adapter.viewHolder.KNActionViewHolder
import com.beldebex.knext.ui.refactored.events.models.EventListItem
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Holder для отображения готовой к показу на UI модели событий устройства пользователя
 */
internal class EventItemViewHolder(
    context: Context,
    private val onNotificationClick: (String?) -> Unit
): KNActionViewHolder(context) {

    /**
     * With an English locale, a date shows as "05 March 14:07:09"; the default locale is read
     * once, when the holder is created.
     */
    private val importFormat = SimpleDateFormat("dd MMMM HH:mm:ss", Locale.getDefault())

    /**
     * Отображение данных
     */
    fun bindData(eventModel: EventListItem.EventModel) {
        with(root) {
            setNameText(eventModel.eventMessage)
            setBottomInfoText(importFormat.format(eventModel.eventDate))
            // The listener is replaced on every bind, so a recycled holder never opens the
            // previous row's link.
            setOnClickListener { onNotificationClick(eventModel.eventDeepLink) }
            setLongInfoTextStyle()
        }
    }
}
