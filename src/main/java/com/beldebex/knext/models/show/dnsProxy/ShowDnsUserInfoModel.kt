/*
 * Gson target for DNS user info: an optional plan and a list of RCI status entries.
 */
package com.beldebex.knext.models.show.dnsProxy

import com.google.gson.annotations.SerializedName
import com.beldebex.knext.models.rci.ResponseRciStatus

/**
 * The JSON key "status" fills the property named assign, and the constructor defaults are null and
 * an empty list.
 */
data class ShowDnsUserInfoModel(
        @SerializedName("plan")
        val plan: Plan? = null,
        @SerializedName("status")
        val assign: List<ResponseRciStatus> = emptyList())
