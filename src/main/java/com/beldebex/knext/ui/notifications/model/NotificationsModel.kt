/*
 * Pairs a replaceable list of event settings with a single bot model.
 */
package com.beldebex.knext.ui.notifications.model

import java.util.ArrayList

class NotificationsModel(
    var events: ArrayList<NotificationsEventModel>,
    val bot: NotificationsBotModel,
)
