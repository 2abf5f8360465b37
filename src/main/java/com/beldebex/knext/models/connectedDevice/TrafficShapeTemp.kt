/*
 * Holds a per-MAC rate pair for Gson, where "rate" fills tx and "upstream-rate" fills rx.
 */
package com.beldebex.knext.models.connectedDevice

import com.google.gson.annotations.SerializedName

data class TrafficShapeTemp(
        @SerializedName("rate")
        var tx: Long = 0,
        @SerializedName("upstream-rate")
        var rx: Long = 0,
        @SerializedName("mac")
        val mac: String,
        @SerializedName("schedule")
        var schedule: String?)
