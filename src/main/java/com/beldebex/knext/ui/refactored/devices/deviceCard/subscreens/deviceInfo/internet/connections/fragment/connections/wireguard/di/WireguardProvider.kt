/*
 * Supplies a WireguardComponent to callers without exposing which graph creates it.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.wireguard.di

interface WireguardProvider {
    fun provideWireguardComponent() : WireguardComponent
}
