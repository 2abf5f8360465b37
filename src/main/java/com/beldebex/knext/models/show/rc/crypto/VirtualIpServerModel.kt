/*
 * Holds virtual IP server settings, including psk, that Gson maps from hyphenated JSON keys such
 * as pool-start; all fields are nullable.
 */
package com.beldebex.knext.models.show.rc.crypto

import com.google.gson.annotations.SerializedName

data class VirtualIpServerModel (
        @SerializedName("enable")
        var enable: Boolean?,
        @SerializedName("psk")
        var psk: String?,
        @SerializedName("nat")
        var nat: Boolean?,
        @SerializedName("pool-start")
        var poolStart: String?,
        @SerializedName("pool-size")
        var poolSize: String?,
        @SerializedName("dns-server")
        var dnsServer: String?,
        @SerializedName("sa-compat")
        var saCompat: String?
){
    /**
     * Gives false when enable is null or false, so callers need no null check.
     */
    val isEnabled: Boolean get() {
        return enable == true
    }
}
