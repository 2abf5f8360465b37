/*
 * One SkyDns assignment entry, with host and interface strings and a token parsed as a nullable
 * Int, the same shape as the SafeDns entry.
 */
package com.beldebex.knext.models.show.dnsProxy

import com.google.gson.annotations.SerializedName

data class ShowRcSkyDnsAssignModel(
        @SerializedName("host")
        val host: String?,
        @SerializedName("iface")
        val iface: String?,
        @SerializedName("token")
        val token: Int?)
