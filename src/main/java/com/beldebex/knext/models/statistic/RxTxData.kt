/*
 * Gson model of three Long values mapped from "rx", "tx" and "ts", each defaulting to zero.
 */
package com.beldebex.knext.models.statistic

import com.google.gson.annotations.SerializedName

data class RxTxData(
        @SerializedName("rx") var rx: Long = 0L,
        @SerializedName("tx") var tx: Long = 0L,
        @SerializedName("ts") var ts: Long = 0L
)
