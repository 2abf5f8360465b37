/*
 * One entry in the NextDns assign list, linking a host and an interface to a string token. All
 * three fields may be null.
 */
package com.beldebex.knext.models.show.dnsProxy

import com.google.gson.annotations.SerializedName

data class ShowRcNextDnsAssignModel(
        @SerializedName("host")
        val host: String?,
        @SerializedName("iface")
        val iface: String?,
        @SerializedName("token")
        val token: String?)
