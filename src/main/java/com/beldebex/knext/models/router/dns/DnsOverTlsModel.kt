/*
 * Gson-mapped settings for one DNS-over-TLS upstream, with a helper that joins address and port.
 */
package com.beldebex.knext.models.router.dns

import com.google.gson.annotations.SerializedName

open class DnsOverTlsModel (
    @SerializedName("address")
    var address: String? = null,
    @SerializedName("fqdn")
    var fqdn: String? = null,
    @SerializedName("domain")
    var domain: String? = null,
    @SerializedName("hash")
    var hash: String? = null,
    @SerializedName("interface")
    var iFace: String? = null,
    @SerializedName("port")
    var port: String? = null
    ) {

    /**
     * Adds the port suffix only when a port is set, e.g. address "x" with port "853" gives
     * "x:853", while a null or empty port gives "x".
     */
    fun getAddressWithPort(): String {
        return address + if (!port.isNullOrEmpty()) ":$port" else ""
    }

    override fun toString(): String {
        return "DnsOverTlsModel(address=$address, fqdn=$fqdn, domain=$domain, hash=$hash, iFace=$iFace, port=$port)"
    }
}
