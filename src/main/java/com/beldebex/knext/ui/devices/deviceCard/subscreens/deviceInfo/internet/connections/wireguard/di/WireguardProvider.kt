/*
 * Lets a host supply a WireguardComponent without callers knowing its class.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.wireguard.di

interface WireguardProvider {
    fun provide(): WireguardComponent
}
