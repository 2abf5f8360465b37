/*
 * Receives the channel choices for one named event: email, push and Telegram as on/off flags, and
 * the webhook as a string.
 */
package com.beldebex.knext.ui.notifications

interface INotificationsEditorListener {
    fun setChannels(eventName: String, byEmail: Boolean, byPush: Boolean, byTelegram: Boolean, byWebhook: String)
}
