/*
 * Gson-mapped status entry of an RCI response, where every field is nullable because any key may
 * be missing from the JSON.
 */
package com.beldebex.knext.models.rci

import com.google.gson.annotations.SerializedName

data class ResponseRciStatus(
        @SerializedName("status") val status: String?,
        @SerializedName("code") val code: String?,
        @SerializedName("ident") val ident: String?,
        @SerializedName("source") val source: String?,
        @SerializedName("warning") val warning: String?,
        @SerializedName("message") val message: String?
) {
    /**
     * True only for the exact, case-sensitive status "error"; a null status counts as false.
     */
    val isError: Boolean get() = status == "error"
}
