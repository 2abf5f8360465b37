/*
 * Holds the bot, code and chat id strings that Gson maps from JSON keys, and reports whether any
 * of them is filled.
 */
package com.beldebex.knext.models.userAccount

import com.google.gson.annotations.SerializedName

data class TelegramClientData(
        @SerializedName("bot")
        val bot: String?,
        @SerializedName("code")
        val code: String?,
        @SerializedName("chatid")
        val chatid: String?
) {
    fun isExists(): Boolean {
        // True if at least one field is non-null and non-empty; for example, only chatid "42" set
        // still gives true.
        return !(bot.isNullOrEmpty() && code.isNullOrEmpty() && chatid.isNullOrEmpty())
    }
}
