/*
 * MTU and TTL settings shared by profiles.
 */
package com.beldebex.knext.models.connectionsInterface.profiles.genericSettings

interface MtuTtlSettings {
    /**
     * A null mtu makes mtuString empty, and 1500 gives "1500".
     */
    var mtu: Int?
    val mtuString: String
        get() = mtu?.toString() ?: ""

    var isNoDecrementTtl: Boolean
}
