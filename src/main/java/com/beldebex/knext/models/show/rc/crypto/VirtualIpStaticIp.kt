/*
 * Holds a single nullable address string that Gson reads from the address key.
 */
package com.beldebex.knext.models.show.rc.crypto

import com.google.gson.annotations.SerializedName

data class VirtualIpStaticIp (
        @SerializedName("address")
        var address: String?
)
