/*
 * Immutable pair of rates read from the keys rate and upstream-rate; either can be null.
 */
package com.beldebex.knext.models.router.ip

import com.google.gson.annotations.SerializedName

data class IpTrafficShapeUnknownHostModel(
    @SerializedName("rate")
    val rate: Long?,
    @SerializedName("upstream-rate")
    val upstreamRate: Long?
)
