/*
 * Gson-mapped client device record. It keeps the raw last-access seconds private and exposes them
 * only as a converted Date.
 */
package com.beldebex.knext.models.userAccount

import com.google.gson.annotations.SerializedName
import java.util.Date

data class ClientDeviceModel(
    @SerializedName("cid") val cid: String,
    @SerializedName("os") val os: String,
    @SerializedName("version") val version: String,
    @SerializedName("model") val model: String,
    @SerializedName("lastaccess") private val _lastAccess: Long? = null,
    @SerializedName("telegram") val telegram: TelegramClientData? = null
) {
    // The server sends the last access time in seconds
    val lastAccess: Date?
        get() {
            // Multiplying by 1000 gives the milliseconds that Date expects, so 1000 seconds
            // becomes 1000000 ms; a missing value stays null.
            return _lastAccess?.let { Date(it * 1000) }
        }
}
