/*
 * Gson-mapped server settings whose scalar fields default to null when missing; tunnels reuse the
 * SSTP model's Tunnel type, and the certificate flag arrives as a string.
 */
package com.beldebex.knext.models.show

import com.google.gson.annotations.SerializedName

data class ShowOCServerModel(
    @SerializedName("ndns-name") var ndnsName: String? = null,
    @SerializedName("fqdn") var fqdn: String? = null,
    @SerializedName("secret") var secret: String? = null,
    @SerializedName("has-ndns-certificate") var hasNdnsCertificate: String? = null,
    @SerializedName("tunnel") var tunnel: List<ShowSstpServerModel.Tunnel>
)
