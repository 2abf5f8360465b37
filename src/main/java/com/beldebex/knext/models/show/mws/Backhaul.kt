/*
 * Gson maps a backhaul JSON object's uplink, bridge, cost, speed, duplex and ap keys onto these
 * properties.
 */
package com.beldebex.knext.models.show.mws

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so any key missing from the JSON leaves its property null.
 */
data class Backhaul(
    @SerializedName("uplink")
    var uplink: String? = null,
    @SerializedName("bridge")
    var bridge: String? = null,
    @SerializedName("cost")
    var cost: Int? = null,
    @SerializedName("speed")
    var speed: String? = null,
    @SerializedName("duplex")
    var duplex: String? = null,
    @SerializedName("ap")
    var ap: String? = null
)
