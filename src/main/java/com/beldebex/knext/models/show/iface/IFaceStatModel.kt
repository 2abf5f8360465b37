/*
 * Gson reads packet and byte counters for received and sent traffic; the Long fields hold counts
 * beyond the Int range.
 */
package com.beldebex.knext.models.show.iface

import com.google.gson.annotations.SerializedName

data class IFaceStatModel(
    @SerializedName("rxpackets")            val rxpackets:  Long?,
    @SerializedName("rxbytes")              val rxbytes:  Long?,
    @SerializedName("txpackets")            val txpackets:  Long?,
    @SerializedName("txbytes")              val txbytes:  Long?
)
