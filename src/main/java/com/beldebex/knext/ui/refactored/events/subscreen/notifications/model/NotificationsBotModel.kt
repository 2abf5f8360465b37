/*
 * Holds a bot's fixed name and a changeable code string.
 */
package com.beldebex.knext.ui.refactored.events.subscreen.notifications.model

class NotificationsBotModel(
    val botName: String,
    var code: String
)
