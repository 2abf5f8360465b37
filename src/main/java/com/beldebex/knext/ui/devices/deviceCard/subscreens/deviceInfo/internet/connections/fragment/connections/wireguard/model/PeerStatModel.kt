/*
 * Holds one peer's display values, all as ready-made strings, with no parsing.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.wireguard.model

data class PeerStatModel(val name: String, val rx: String, val tx: String, val addressAndPort: String, val lastHandshake: String)
