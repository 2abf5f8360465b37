/*
 * Delivery settings for one event: its name, the email, push and telegram flags, and a webhook
 * string, marked Serializable.
 */
package com.beldebex.knext.ui.notifications.model

import java.io.Serializable

class NotificationsEventModel(
    val eventName: String,
    var isEmail: Boolean = false,
    var isPush: Boolean = false,
    var isTelegram: Boolean = false,
    var webhook: String = "",
) : Serializable {
    /**
     * Derived, not stored: the webhook counts as enabled exactly when its string is non-empty, so
     * clearing the string turns it off.
     */
    val isWebhook: Boolean
        get() = webhook.isNotEmpty()

    override fun toString(): String {
        return "NotificationsEventModel(eventName='$eventName', isEmail=$isEmail, isPush=$isPush, isTelegram=$isTelegram, webhook='$webhook')"
    }
}
