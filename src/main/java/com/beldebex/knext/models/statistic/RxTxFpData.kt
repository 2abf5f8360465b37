/*
 * Gson model whose uid property reads the JSON key "fp", alongside Long rx and tx values
 * defaulting to zero.
 */
package com.beldebex.knext.models.statistic

import com.google.gson.annotations.SerializedName

data class RxTxFpData(
        @SerializedName("fp") var uid: String = "",
        @SerializedName("rx") var rx: Long = 0L,
        @SerializedName("tx") var tx: Long = 0L
)
