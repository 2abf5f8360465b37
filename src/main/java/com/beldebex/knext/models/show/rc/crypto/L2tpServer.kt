/*
 * Maps each key of the "static-ip" JSON object to a VirtualIpStaticIp entry.
 */
package com.beldebex.knext.models.show.rc.crypto

import com.google.gson.annotations.SerializedName

data class L2tpServer(
        @SerializedName("static-ip")
        var staticIp: Map<String, VirtualIpStaticIp>?
)
