/*
 * Holds the "address" string of the "dns-server" object read by VirtualIpAdapter.
 */
package com.beldebex.knext.models.show.rc.crypto

import com.google.gson.annotations.SerializedName

data class VirtualIpDnsServer(
        @SerializedName("address") var address: String?
)
