/*
 * Gson maps one operator entry: the plmn, name and mobile strings plus a list of status strings,
 * all nullable.
 */
package com.beldebex.knext.models.show.iface

import com.google.gson.annotations.SerializedName

data class OperatorModel(
	@SerializedName("plmn") val plmn: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("mobile") val mobile: String?,
    @SerializedName("status") val status: List<String>?
)
