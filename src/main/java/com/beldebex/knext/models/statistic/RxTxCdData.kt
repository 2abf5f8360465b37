/*
 * Gson model of a MAC string with Long rx and tx values, defaulting to empty text and zero.
 */
package com.beldebex.knext.models.statistic

import com.google.gson.annotations.SerializedName

data class RxTxCdData(
        @SerializedName("mac") var mac: String = "",
        @SerializedName("rx") var rx: Long = 0L,
        @SerializedName("tx") var tx: Long = 0L
)
