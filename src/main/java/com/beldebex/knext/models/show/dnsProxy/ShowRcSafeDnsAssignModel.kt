/*
 * One entry in the SafeDns assign list, with host, interface and a token read as a nullable Int
 * rather than a string.
 */
package com.beldebex.knext.models.show.dnsProxy

import com.google.gson.annotations.SerializedName

data class ShowRcSafeDnsAssignModel(
        @SerializedName("host")
        val host: String?,
        @SerializedName("iface")
        val iface: String?,
        @SerializedName("token")
        val token: Int?)
