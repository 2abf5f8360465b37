/*
 * Carries the HTTPS settings Gson reads, each nullable when its key is missing.
 */
package com.beldebex.knext.models.router.ip

import com.google.gson.annotations.SerializedName

data class HttpSslModel(
    @SerializedName("enable")
    var enable: Boolean?,
    @SerializedName("redirect")
    var redirect: Boolean?,
    @SerializedName("port")
    var port: String?
) {
    /**
     * Reads both null and false as disabled.
     */
    val isEnabled: Boolean
        get() = enable == true
}
