/*
 * Gson-parsed status of a DSL disconnect report, with a nested upload record that carries its own
 * file, time and state.
 */
package com.beldebex.knext.models.show.iface.dsl

import com.google.gson.annotations.SerializedName

data class ShowIFaceDslDisconnectReportModel(
    @SerializedName("device") val device: String?,
    @SerializedName("state") val state: String?,
    @SerializedName("finished") val finished: String?,
    @SerializedName("file") val file: String?,
    @SerializedName("upload") val upload: Upload?,
) {
    val isStopped: Boolean get() = state == "STOPPED"
    /**
     * Both pre-run states count as initializing, and a null state makes isStopped and isInit both
     * false.
     */
    val isInit: Boolean get() = state == "INITIALIZING" || state == "WAIT_FOR_DISCONNECT"

    data class Upload(
        @SerializedName("file") val file: String?,
        @SerializedName("time") val time: String?,
        @SerializedName("state") val state: String?,
    )
}
