/*
 * Holds a ping check profile and its settings. Raw values stay nullable inside, while host, port,
 * updateInterval and maxFails return empty, 0, 10 and 5 when a value is absent. One constructor
 * builds it from stored fields and works out pingCheckType from the mode string. Another builds it
 * from a chosen type, prefixing the profile name and taking mode from that type. The no-argument
 * form leaves every value null and the type OFF.
 */
package com.beldebex.knext.models.connectionsInterface.pingCheck

import java.io.Serializable

class PingCheck : Serializable {
    var profile: String? = null
        private set
    private var hostOrNull: String? = null
    private var portOrNull: Int? = null
    private var updateIntervalOrNull: Int? = null
    private var maxFailsOrNull: Int? = null
    var mode: String? = null
        private set
    var pingCheckType: PingCheckType = PingCheckType.OFF

    val host: String
        get() = hostOrNull ?: ""

    val port: Int
        get() = portOrNull ?: 0

    val updateInterval: Int
        get() = updateIntervalOrNull ?: 10

    val maxFails: Int
        get() = maxFailsOrNull ?: 5

    constructor(profile: String?,
                host: String?,
                port: Int?,
                updateInterval: Int?,
                maxFails: Int?,
                mode: String?) {
        this.profile = profile
        this.hostOrNull = host
        this.portOrNull = port
        this.updateIntervalOrNull = updateInterval
        this.maxFailsOrNull = maxFails
        this.mode = mode

        // A missing mode gives AUTO here, unlike PingCheckType.getType, which maps null to OFF;
        // any unrecognised string becomes OFF.
        pingCheckType = if (mode == null)
            PingCheckType.AUTO
        else
            PingCheckType.getType(mode)
    }

    constructor(profileName: String,
                host: String,
                port: Int,
                updateInterval: Int,
                maxFails: Int,
                type: PingCheckType) {

        // The prefix is added at most once: "main" becomes "_WEBADMIN_main", while
        // "_WEBADMIN_main" is kept as it is.
        profile = if (profileName.startsWith("_WEBADMIN_"))
            profileName
        else
            String.format("_WEBADMIN_%s", profileName)

        this.hostOrNull = host
        this.portOrNull = port
        this.updateIntervalOrNull = updateInterval
        this.maxFailsOrNull = maxFails
        this.mode = type.mode
        this.pingCheckType = type
    }

    constructor() : super()

    override fun toString(): String {
        return "PingCheck{" +
                "profile='" + profile + '\''.toString() +
                ", host='" + hostOrNull + '\''.toString() +
                ", port=" + portOrNull +
                ", updateInterval=" + updateIntervalOrNull +
                ", maxFails=" + maxFailsOrNull +
                ", mode='" + mode + '\''.toString() +
                ", pingCheckType=" + pingCheckType +
                '}'.toString()
    }
}
