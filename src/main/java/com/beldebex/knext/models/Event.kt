/*
 * Holds one Gson-mapped event and derives a Date and an identifier from its network and
 * millisecond timestamp.
 */
package com.beldebex.knext.models

import com.google.gson.annotations.SerializedName
import java.util.Date

data class Event(
    @SerializedName("network") val network: String,
    @SerializedName("ts") private val _timestamp: Long,
    @SerializedName("localized_string") val localizedString: String,
    @SerializedName("meta") val meta: Meta
) {
    fun date() = Date(_timestamp)
    /**
     * For example, network "wifi" with ts 1000 gives "wifi_1000".
     */
    fun id() = String.format("%s_%s", network, _timestamp)
}
