/*
 * Describes a DNS proxy filter profile for Gson: a description plus optional nested blocks for
 * plain DNS, TLS and HTTPS upstream servers and an intercept switch. Every constructor parameter
 * has a default, so the classes can be created without arguments and missing keys keep their
 * defaults.
 */
package com.beldebex.knext.models.router

import com.google.gson.annotations.SerializedName

data class DnsProxyFilterProfileModel(

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("dns53")
    var dns53: Ipv4Model? = null,

    @SerializedName("tls")
    var tlsModel: TlsModel? = null,

    @SerializedName("https")
    var httpsModel: HttpsModel? = null,

    @SerializedName("intercept")
    var interceptModel: InterceptModel? = null
) {

    /**
     * Read from the JSON key dns53, and each of its upstream entries carries only an address.
     */
    data class Ipv4Model(

        @SerializedName("upstream")
        var upstream: List<UpstreamAddressModel>? = null
    ) {

        data class UpstreamAddressModel(

            @SerializedName("address")
            var address: String? = null
        )
    }

    data class TlsModel(

        @SerializedName("upstream")
        var upstream: List<UpstreamAddressModel>? = null
    ) {

        /**
         * This is a separate type from the UpstreamAddressModel inside Ipv4Model, so code must
         * refer to it as TlsModel.UpstreamAddressModel. Its port is a String, not a number.
         */
        data class UpstreamAddressModel(

            @SerializedName("address")
            var address: String? = null,

            @SerializedName("fqdn")
            var fqdn: String? = null,

            @SerializedName("port")
            var port: String? = null,

            @SerializedName("hash")
            var hash: String? = null
        )
    }

    data class HttpsModel(

        @SerializedName("upstream")
        var upstream: List<UpstreamUrlModel>? = null
    ) {

        data class UpstreamUrlModel(

            @SerializedName("url")
            var url: String? = null,

            @SerializedName("hash")
            var hash: String? = null,

            @SerializedName("domain")
            var domain: String? = null
        )
    }

    /**
     * Unlike the other fields, enable is a non-null Boolean. When the intercept block lacks this
     * key, it stays false rather than null.
     */
    data class InterceptModel(

        @SerializedName("enable")
        var enable: Boolean = false
    )
}
