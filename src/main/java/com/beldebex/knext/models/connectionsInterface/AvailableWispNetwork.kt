/*
 * Holds one scanned wireless network for WISP selection as a serializable set of nullable fields
 * that callers fill and read directly.
 */
package com.beldebex.knext.models.connectionsInterface

import java.io.Serializable

class AvailableWispNetwork : Serializable {
    var mac: String? = null
    @JvmField
    var ssid: String? = null
    @JvmField
    var quality: Int? = null
    var channel: Int? = null
    @JvmField
    var security: WifiNetworkInfo.WifiNetworkSecurity? = null
    @JvmField
    var ieee: String? = null
}
