/*
 * Pairs the peer info a peer reported with the socket address it was found at.
 */
package com.beldebex.api.models

import java.net.InetSocketAddress

data class LocalDiscoveredResource (
    val peerInfo: PeerInfo,
    val address: InetSocketAddress
        )
