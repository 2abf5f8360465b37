/*
 * Gson-mapped settings for one DNS-over-HTTPS upstream: the server URL, its wire format, a hash, a
 * domain and the bound interface. The class and its fields are open so subclasses can override
 * them.
 */
package com.beldebex.knext.models.router.dns

import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import com.beldebex.knext.R

open class DnsOverHttpsModel (
    @SerializedName("url")
    open var url: String? = null,
    @SerializedName("format")
    open var format: String? = null,
    @SerializedName("hash")
    open var hash: String? = null,
    @SerializedName("domain")
    open var domain: String? = null,
    @SerializedName("interface")
    open var iFace: String? = null
    ) {

    override fun toString(): String {
        return "DnsOverHttpsModel(url=$url, domain=$domain, format=$format, hash=$hash, iFace=$iFace)"
    }

    /**
     * Pairs each format's wire code with a string resource, so the same value can be sent to the
     * router and shown to the user.
     */
    enum class FORMAT (val code : String, @StringRes val resId : Int) {
        JSON("json", R.string.dnsOverTlsFormat_json),
        DNSM("dnsm", R.string.dnsOverTlsFormat_dnsm)
    }
}
