/*
 * Callbacks setting an id's delivery channels or disabling all its events.
 */
package com.beldebex.knext.ui.refactored.notifications

interface INotificationsEditorListener {
  fun setChannels(id: String, name: String, byEmail: Boolean, byPush: Boolean, byTelegram: Boolean, byWebhook: String)

  fun disableAllEvents(id: String)
}
