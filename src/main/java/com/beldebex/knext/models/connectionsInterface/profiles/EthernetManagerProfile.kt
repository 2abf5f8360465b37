/*
 * Profile for an Ethernet internet connection that adds port, VoIP, DNS, TTL and ping-check
 * settings to the shared profile. The constructor fixes the kind to ETHERNET and the role to
 * "inet", and priority falls back to 700 when unset.
 */
package com.beldebex.knext.models.connectionsInterface.profiles

import com.beldebex.knext.models.connectionsInterface.pingCheck.PingCheck
import com.beldebex.knext.models.connectionsInterface.profiles.genericSettings.PingCheckSettings

class EthernetManagerProfile : EthernetBasedManagerProfile, PingCheckSettings {
    override fun getPriority_2(): Int {
        // For example, a null priority gives 700 and a priority of 300 gives 300.
        return if (priority != null) priority!! else 700
    }

    var isIgnoreDns: Boolean? = null
    var isNoDecrementTtl: Boolean? = null
    var port: String? = null
    var ipTvPort: String? = null
    var voipPort: String? = null
    var voipVlan: String? = null
    override var pingCheck: PingCheck? = null
    var hostname: String? = null
    /**
     * Set only in the one constructor, so a caller must choose it when building a profile.
     */
    val isNewCreated: Boolean

    constructor(isNewCreated: Boolean) : super() {
        interfaceType = InterfaceType.ETHERNET
        this.isNewCreated = isNewCreated
        role = "inet"
        port = null
        ipTvPort = null
    }

    override fun toString(): String {
        return "EthernetManagerProfile{" +
                "voipPort=" + voipPort +
                ", voipVlan='" + voipVlan + '\'' +
                '}'
    }
}
