/*
 * Hotspot host entry for one MAC read from JSON. Only access, deny and conform are var, so only
 * those can be changed after parsing.
 */
package com.beldebex.knext.models.router.ip

import com.google.gson.annotations.SerializedName
import com.beldebex.knext.models.connectedDevice.HotspotPolicy

data class RcIpHotspotHostModel(
    @SerializedName("mac")
    val mac: String?,
    @SerializedName("access")
    var access: HotspotPolicy?,
    @SerializedName("permit")
    val permit: Boolean?,
    @SerializedName("policy")
    val policy: String?,
    @SerializedName("deny")
    var deny: Boolean?,
    @SerializedName("conform")
    var conform: Boolean?
)
