/*
 * Hotspot access policy, read from and written to JSON as lowercase permit or deny.
 */
package com.beldebex.knext.models.connectedDevice

import com.google.gson.annotations.SerializedName

enum class HotspotPolicy {
    @SerializedName("permit")
    PERMIT,

    @SerializedName("deny")
    DENY
}
