/*
 * Maps the nested system object: cpuload as an integer, memory and uptime as unparsed strings.
 */
package com.beldebex.knext.models.show.mws

import com.google.gson.annotations.SerializedName

data class SystemModel(
        @SerializedName("cpuload") var cpuload: Int? = null,
        @SerializedName("memory") var memory: String? = null,
        @SerializedName("uptime") var uptime: String? = null
)
