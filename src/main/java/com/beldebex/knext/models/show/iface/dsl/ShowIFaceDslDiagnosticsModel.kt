/*
 * Gson-parsed status of a DSL diagnostics run; isRunning is derived from the raw state string.
 */
package com.beldebex.knext.models.show.iface.dsl

import com.google.gson.annotations.SerializedName

data class ShowIFaceDslDiagnosticsModel(
    @SerializedName("device") val device: String?,
    @SerializedName("state") val state: String?,
    @SerializedName("finished") val finished: String?,
    @SerializedName("file") val file: String?,
    @SerializedName("duration") val duration: Long?,
    @SerializedName("left") val left: Long?,
) {
    /**
     * This is an exact, case-sensitive match, so a null or any other state reads as not running.
     */
    val isRunning: Boolean get() = state == "RUNNING"
}
