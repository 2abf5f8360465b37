/*
 * Holds a bot's fixed name and a code that can be reassigned later.
 */
package com.beldebex.knext.ui.notifications.model

class NotificationsBotModel(
    val botName: String,
    var code: String,
)
