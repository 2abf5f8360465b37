/*
 * Gson model of a router's internet check result; each flag is a nullable Boolean that stays null
 * when the reply omits its key.
 */
package com.beldebex.knext.models.router

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class InternetStatus {

    @Expose
    @SerializedName("enabled")
    var enabled: Boolean? = null

    @Expose
    @SerializedName("gateway-accessible")
    var gatewayAccessible: Boolean? = null

    @Expose
    @SerializedName("dns-accessible")
    var dnsAccessible: Boolean? = null

    @Expose
    @SerializedName("host-accessible")
    var hostAccessible: Boolean? = null

    @Expose
    @SerializedName("reliable")
    var reliable: Boolean? = null

    @Expose
    @SerializedName("internet")
    var internet: Boolean? = null

    @Expose
    @SerializedName("checked")
    var checked: String? = null


    /**
     * Only an explicit true counts, so a null or missing "internet" value reads as no internet.
     */
    fun haveInternet(): Boolean = internet == true
}
