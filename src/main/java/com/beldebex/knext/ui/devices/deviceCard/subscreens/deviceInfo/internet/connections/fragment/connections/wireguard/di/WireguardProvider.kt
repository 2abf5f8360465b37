package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.wireguard.di

/**
 * Contract for a holder that hands out a WireguardComponent.
 */
interface WireguardProvider {
    fun provideWireguardComponent(): WireguardComponent
}
