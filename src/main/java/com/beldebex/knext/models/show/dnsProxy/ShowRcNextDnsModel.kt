/*
 * Gson target for the NextDns reply: an auth token object plus a list of host and interface
 * assignments, both nullable.
 */
package com.beldebex.knext.models.show.dnsProxy

import com.google.gson.annotations.SerializedName

data class ShowRcNextDnsModel(
        @SerializedName("authtoken")
        val authtoken: AuthTokenModel?,
        @SerializedName("assign")
        val assign: List<ShowRcNextDnsAssignModel>?)
