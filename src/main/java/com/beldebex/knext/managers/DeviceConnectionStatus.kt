/*
 * Lists a device's connection states; fromReachability maps the four same-named P2PSession
 * reachability values and returns null for any other value or null, so PEER_KEY_MISMATCH,
 * WRONG_LOGIN_OR_PASSWORD, EMPTY_PASSWORD and OFFLINE never come from it.
 */
package com.beldebex.knext.managers

import com.beldebex.api.session.P2PSession

enum class DeviceConnectionStatus {

    DIRECT_LOCAL,
    DIRECT_REMOTE,
    PROXY,
    PEER_KEY_MISMATCH,
    WRONG_LOGIN_OR_PASSWORD,
    EMPTY_PASSWORD,
    AVAILABLE,
    OFFLINE;

    companion object {

        @JvmStatic
        fun fromReachability(reachability: P2PSession.Reachability?): DeviceConnectionStatus? =
                when (reachability) {
                    P2PSession.Reachability.DIRECT_LOCAL -> DIRECT_LOCAL
                    P2PSession.Reachability.DIRECT_REMOTE -> DIRECT_REMOTE
                    P2PSession.Reachability.PROXY -> PROXY
                    P2PSession.Reachability.AVAILABLE -> AVAILABLE
                    else -> null
                }
    }
}
