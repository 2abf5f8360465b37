/*
 * Converts notification settings JSON into NotificationsModel and back. The injected Gson handles
 * event lists and event payloads, and JsonParserHelper handles the surrounding object and the bot
 * code. parseNotifications reads the "events" array and an optional "bots" block. The other two
 * methods read a standalone code response and serialise one event.
 */
package com.beldebex.knext.helpers.parsing

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.beldebex.knext.ui.refactored.events.subscreen.notifications.model.NotificationsBotModel
import com.beldebex.knext.ui.refactored.events.subscreen.notifications.model.NotificationsEventModel
import com.beldebex.knext.ui.refactored.events.subscreen.notifications.model.NotificationsModel
import javax.inject.Inject

open class NotificationsParser @Inject constructor(private val gson: Gson) {

    fun parseNotifications(json: String): NotificationsModel {
        val obj = JsonParserHelper.parseFromString(json)
        val eventsJa = obj.getAsJsonArray("events")
        val botsJo = obj.getAsJsonObject("bots")

        val eventsType = object : TypeToken<List<NotificationsEventModel>>() {}.type
        val events: List<NotificationsEventModel> = gson.fromJson(eventsJa, eventsType)

        // Stays empty when "bots", its "telegram" entry or that entry's "code" is missing; the
        // returned bot model is always named "telegram" whatever the JSON holds.
        var telegramCode = ""

        if (botsJo != null && botsJo.has("telegram")) {
            telegramCode = JsonParserHelper.getString(
                botsJo.getAsJsonObject("telegram"),
                "code",
                ""
            )
        }

        return NotificationsModel(events, NotificationsBotModel("telegram", telegramCode))
    }

    fun parseTelegramCode(json: String): String {
        val obj = JsonParserHelper.parseFromString(json)
        return JsonParserHelper.getString(obj, "code", "")
    }

    fun getEventPayload(event: NotificationsEventModel): String{
        return gson.toJson(event)
    }
}
