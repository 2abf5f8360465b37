/*
 * Gson reads a JSON object with login and password strings and an assign list into this class,
 * leaving absent keys null.
 */
package com.beldebex.knext.models.show.dnsProxy

import com.google.gson.annotations.SerializedName

data class ShowRcSkyDnsModel(
  @SerializedName("login")            val login:  String?,
  @SerializedName("password")         val password:  String?,
  @SerializedName("assign")           val assign: List<ShowRcSkyDnsAssignModel>?
)
