/*
 * Holds virtual IP server settings that Gson maps from hyphenated JSON keys; all fields are
 * nullable, and the pool size is kept as a string.
 */
package com.beldebex.knext.models.show.rc.crypto

import com.google.gson.annotations.SerializedName

data class VirtualIpServerIKEv2Model (
        @SerializedName("enable")
        var enable: Boolean?,
        @SerializedName("nat")
        var nat: Boolean?,
        @SerializedName("pool-start")
        var poolStart: String?,
        @SerializedName("pool-size")
        var poolSize: String?,
        @SerializedName("dns-server")
        var dnsServer: String?,
        @SerializedName("sa-compat")
        var saCompat: String?,
        @SerializedName("multi-login")
        var multiLogin: Boolean?
){
    /**
     * True only when enable is exactly true, so a null flag counts as disabled.
     */
    val isEnabled: Boolean get() {
        return enable == true
    }
}
