/*
 * Display values for one peer, with every statistic held as a preformatted String.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.wireguard.model

data class PeerStatModel(
        val name: String,
        val rx: String,
        val tx: String,
        val addressAndPort: String,
        val lastHandshake: String
)
