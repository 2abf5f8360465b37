/*
 * Component auto-update settings mapped by Gson, where disable, channel and schedule may each be
 * null.
 */
package com.beldebex.knext.models.firmware

import com.google.gson.annotations.SerializedName

data class ComponentsAutoUpdate(

    @SerializedName("disable")
    var disable: Boolean?,

    @SerializedName("channel")
    var channel: String?,

    @SerializedName("schedule")
    var schedule: String?
) {

    /**
     * A null disable counts as enabled.
     */
    val isEnable get() = !(disable ?: false)
}
