/*
 * Builds the channel summary text for an event. Each channel (email, push, Telegram, webhook, in
 * that order) gives its localized label if enabled or an empty string if not, and stringHelper
 * joins the four with ", ". If the joined result is empty, a localized no-channels label is
 * returned instead.
 */
package com.beldebex.knext.ui.refactored.events.subscreen.notifications.helper

import com.beldebex.knext.R
import com.beldebex.knext.helpers.StringHelper
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.ui.refactored.events.subscreen.notifications.model.NotificationsEventModel

class NotificationsHelper(
    private val stringManager: AndroidStringManager,
    private val stringHelper: StringHelper
) {
    /**
     * Example: with email and webhook on, the array passed is [email label, "", "", webhook
     * label].
     */
    fun getEventChannels(event: NotificationsEventModel): String = stringHelper.getStringSeparated(
        arrayOf(
            if (event.isEmail) stringManager.getString(R.string.activity_notifications_event_channel_email) else "",
            if (event.isPush) stringManager.getString(R.string.activity_notifications_event_channel_push) else "",
            if (event.isTelegram) stringManager.getString(R.string.activity_notifications_event_channel_telegram) else "",
            if (event.isWebhook) stringManager.getString(R.string.activity_notifications_event_channel_webhook) else ""
        ), ", "
    ).ifEmpty {
        stringManager.getString(
            R.string.activity_notifications_event_channel_empty
        )
    }
}
