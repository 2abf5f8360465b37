/*
 * Groups a changeable list of events with one bot model.
 */
package com.beldebex.knext.ui.refactored.events.subscreen.notifications.model

class NotificationsModel(
    var events: List<NotificationsEventModel>,
    val bot: NotificationsBotModel,
)
