/*
 * Turns a notification event model into display text: a localized event label and a
 * comma-separated list of the channels the event is delivered through. Both methods read the same
 * NotificationsEventModel and look up text through the AndroidStringManager. Joining the channel
 * names is handed to StringHelper. The class keeps no state beyond its two collaborators, so its
 * methods can be called in any order.
 */
package com.beldebex.knext.ui.notifications.helper

import com.beldebex.knext.R
import com.beldebex.knext.helpers.StringHelper
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.models.userAccount.NotificationsEvent
import com.beldebex.knext.ui.notifications.model.NotificationsEventModel

class NotificationsHelper(
    private val stringManager: AndroidStringManager,
    private val stringHelper: StringHelper,
) {
    /**
     * Compares the raw event name with each known NotificationsEvent type string and returns the
     * matching string resource. A name with no mapping is returned unchanged, so an unmapped event
     * type still shows its raw name rather than nothing.
     */
    fun getEventName(event: NotificationsEventModel): String {
        return when (event.eventName) {
            NotificationsEvent.ONLINE.type -> stringManager.getString(R.string.activity_notifications_event_device_online)
            NotificationsEvent.OFFLINE.type -> stringManager.getString(R.string.activity_notifications_event_device_offline)
            NotificationsEvent.SWITCH_CONNECTION.type -> stringManager.getString(R.string.activity_notifications_event_device_switch_connection)
            NotificationsEvent.STARTED.type -> stringManager.getString(R.string.activity_notifications_event_device_started)
            NotificationsEvent.UPDATED_RELEASE.type -> stringManager.getString(R.string.activity_notifications_event_device_updated_release)
            NotificationsEvent.DEVICE_WIFI_ENABLED.type -> stringManager.getString(R.string.activity_notifications_event_wifi_enabled)
            NotificationsEvent.DEVICE_WIFI_DISABLED.type -> stringManager.getString(R.string.activity_notifications_event_wifi_disabled)
            NotificationsEvent.DEVICE_USER_ADDED.type -> stringManager.getString(R.string.activity_notifications_event_user_added)
            NotificationsEvent.DEVICE_SCHEDULE_RESTORED.type -> stringManager.getString(R.string.activity_notifications_event_schedule_restored)
            NotificationsEvent.DEVICE_SCHEDULE_DELETED.type -> stringManager.getString(R.string.activity_notifications_event_schedule_deleted)
            NotificationsEvent.FP_STATE_CHANGED.type -> stringManager.getString(R.string.activity_notifications_event_fp_state_changed)
            NotificationsEvent.DEVICE_NEIGHBOUR.type -> stringManager.getString(R.string.activity_notifications_event_device_neighbour)
            NotificationsEvent.DEVICE_NEIGHBOUR_APPEARED.type -> stringManager.getString(R.string.activity_notifications_event_device_neighbour_appeared)
            else -> event.eventName
        }
    }

    fun getEventChannels(event: NotificationsEventModel): String {
        // A disabled channel adds an empty string instead of being left out, so the array always
        // holds four entries in the order email, push, telegram, webhook. The webhook entry
        // follows isWebhook, which is true only for a non-empty webhook string.
        val s = stringHelper.getStringSeparated(
            arrayOf(
                if (event.isEmail) stringManager.getString(R.string.activity_notifications_event_channel_email) else "",
                if (event.isPush) stringManager.getString(R.string.activity_notifications_event_channel_push) else "",
                if (event.isTelegram) stringManager.getString(R.string.activity_notifications_event_channel_telegram) else "",
                if (event.isWebhook) stringManager.getString(R.string.activity_notifications_event_channel_webhook) else ""
            ),
            ", "
        )
        // When the joined text is empty, the string for no channels is returned, so the screen is
        // never left with a blank value.
        return when (s.isEmpty()) {
            true -> stringManager.getString(R.string.activity_notifications_event_channel_empty)
            else -> s
        }
    }
}
