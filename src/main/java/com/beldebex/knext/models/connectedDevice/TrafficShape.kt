/*
 * Holds a device's receive and transmit limits, a mode and an optional schedule, plus two flags
 * marked @Transient that are left out of both Gson and Java serialization.
 */
package com.beldebex.knext.models.connectedDevice

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TrafficShape(
    @SerializedName("rx")var rx: Long = 0L,
    @SerializedName(value = "tx")var tx: Long = 0L,
    @SerializedName(value = "mode")val mode: String,
    @SerializedName(value = "schedule")var schedule: String?,
    @Transient var asymmetricTrafficShapeAllowed: Boolean = false,
    @Transient var manuallyAsymmetricShape: Boolean = false
) : Serializable {
    /**
     * A limit exists only when both directions are nonzero, so rx=100 with tx=0 gives false.
     */
    fun hasLimit(): Boolean = rx !=0L && tx != 0L

    /**
     * With rx=tx=50 and the flag false this gives false.
     */
    fun asymmetricShapeSet() = (rx != tx) || manuallyAsymmetricShape
}
