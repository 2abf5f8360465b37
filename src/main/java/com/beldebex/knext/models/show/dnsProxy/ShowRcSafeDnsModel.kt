/*
 * Gson target for the SafeDns reply: login and password strings plus the list of host and
 * interface assignments. Every field is nullable.
 */
package com.beldebex.knext.models.show.dnsProxy

import com.google.gson.annotations.SerializedName

data class ShowRcSafeDnsModel(
        @SerializedName("login")
        val login: String?,
        @SerializedName("password")
        val password: String?,
        @SerializedName("assign")
        val assign: List<ShowRcSafeDnsAssignModel>?)
