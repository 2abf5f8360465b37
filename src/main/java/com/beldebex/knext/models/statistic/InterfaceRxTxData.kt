/*
 * Pairs one parsed interface with its list of samples read from the "traffic" key.
 */
package com.beldebex.knext.models.statistic

import com.google.gson.annotations.SerializedName

data class InterfaceRxTxData(
        @SerializedName("iface") val iface: InterfaceInfo,
        @SerializedName("traffic") val traffic: List<RxTxData>
)
