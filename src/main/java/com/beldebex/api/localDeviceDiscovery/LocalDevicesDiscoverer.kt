/*
 * Looks up a local address or PeerInfo by cid, with nullable results when not found.
 */
package com.beldebex.api.localDeviceDiscovery

import com.beldebex.api.models.PeerInfo

import java.net.InetSocketAddress

interface LocalDevicesDiscoverer {
    fun getAddressIfAvailableLocal(cid: String): InetSocketAddress?
    fun getPeerInfoIfAvailableLocal(cid: String): PeerInfo?
}
