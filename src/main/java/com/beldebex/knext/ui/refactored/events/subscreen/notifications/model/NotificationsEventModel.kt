/*
 * Holds one event's notification settings: flags for email, push and Telegram plus a webhook
 * string, where a non-empty webhook counts as the webhook channel being on. Gson maps the flags
 * from snake_case keys, and Serializable lets the model be put into fragment arguments. disableAll
 * clears every flag and the webhook.
 */
package com.beldebex.knext.ui.refactored.events.subscreen.notifications.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class NotificationsEventModel(
    val id: String,
    val name: String,
    @SerializedName("is_email")
    var isEmail: Boolean = false,
    @SerializedName("is_push")
    var isPush: Boolean = false,
    @SerializedName("is_telegram")
    var isTelegram: Boolean = false,
    var webhook: String = ""
) : Serializable {

    val isWebhook: Boolean
        get() = webhook.isNotEmpty()

    fun disableAll() {
        disableEmail()
        disablePush()
        disableTelegram()
        webhook = ""
    }

    fun disableEmail() {
        isEmail = false
    }

    fun disablePush() {
        isPush = false
    }

    fun disableTelegram() {
        isTelegram = false
    }

    override fun toString(): String {
        return "NotificationsEventModel(id='$id', name=`$name`, isEmail=$isEmail, isPush=$isPush, isTelegram=$isTelegram, webhook='$webhook')"
    }
}
