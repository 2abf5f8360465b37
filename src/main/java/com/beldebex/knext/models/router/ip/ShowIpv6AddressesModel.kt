/*
 * Address entry read from JSON, with iFace bound to the key interface.
 */
package com.beldebex.knext.models.router.ip

import com.google.gson.annotations.SerializedName

data class ShowIpv6AddressesModel(
    @SerializedName("address")
    var address: String?,
    @SerializedName("interface")
    var iFace: String?,
    @SerializedName("valid-lifetime")
    var validLifetime: String?,
    @SerializedName("proto")
    var proto: String?
) {
    /**
     * The check is case-sensitive, so "fe80::1" gives true, "FE80::1" gives false, and a null
     * address gives false.
     */
    fun isAddressStartWithLocalPrefix(): Boolean = address != null && address!!.startsWith("fe80")
}
