package com.beldebex.knext.models.deviceControl.oneInteraceParams

import com.google.gson.annotations.SerializedName

/**
 * One antenna of a mobile modem ("show interface antennas"): its channel and signal readings. Every
 * field is nullable, since a modem reports only some of them.
 */
data class AntennasModel(
    @SerializedName("channel")
    val channel: Int? = null,
    @SerializedName("rssi")
    val rssi: Double? = null,
    @SerializedName("rsrp")
    val rsrp: Double? = null,
    @SerializedName("rsrq")
    val rsrq: Double? = null,
    @SerializedName("phase")
    val phase: Double? = null
)
