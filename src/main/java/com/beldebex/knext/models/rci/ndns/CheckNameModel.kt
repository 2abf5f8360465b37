/*
 * Gson model for a name-check reply that carries a list wrapper of per-name availability items
 * plus the reply's status entries.
 */
package com.beldebex.knext.models.rci.ndns

import com.google.gson.annotations.SerializedName
import com.beldebex.knext.models.rci.ResponseRciStatus

data class CheckNameModel(
        @SerializedName("list") var item: ListObj?,
        @SerializedName("status") var status: List<ResponseRciStatus>?
) {
    data class ListObj(
            @SerializedName("item") var item: List<Item>?
    )

    data class Item(
            @SerializedName("domain") var domain: String?,
            @SerializedName("name") var name: String?,
            @SerializedName("available") var available: Boolean?,
            @SerializedName("acme") var acme: Boolean?
    )
}
