/*
 * Holds one peer's statistics as five strings, compared by value through the data class's
 * generated equals.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.wireguard.model

data class PeerStatModel(
    val name: String,
    val rx: String,
    val tx: String,
    val addressAndPort: String,
    val lastHandshake: String
)
